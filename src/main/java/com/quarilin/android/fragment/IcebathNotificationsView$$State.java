/*
 * Stands in for IcebathNotificationsView. Each call is wrapped in a command object that holds its
 * arguments. The command is passed to every attached view and queued in mViewCommands, so a view
 * that attaches later can catch up. All twelve methods share one sequence: build the command, call
 * beforeApply, mark the command applied in each attached view's current-state set and call that
 * view, then call afterApply. restoreState replays the queue onto an attaching view through each
 * command's apply. Every command uses OneExecutionStateStrategy: a command that reached attached
 * views leaves the queue, and one issued with none attached waits there for restoreState.
 */
package com.quarilin.android.fragment;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

public class IcebathNotificationsView$$State extends MvpViewState<IcebathNotificationsView> implements IcebathNotificationsView {

    /**
     * Ordered queue of commands still waiting to be delivered. It is the only state this class
     * adds to MvpViewState, and the strategy named in each command decides what beforeApply and
     * afterApply do to it.
     */
    private ViewCommands<IcebathNotificationsView> mViewCommands = new ViewCommands<>();


    /**
     * Receives a view and the set of commands that view has already been given; the early return
     * skips any replay when nothing is queued.
     */
    @Override
    public void restoreState(IcebathNotificationsView view, Set<ViewCommand<IcebathNotificationsView>> currentState) {
        if (mViewCommands.isEmpty()) {
            return;
        }

        // reapply applies the queued commands to the view in order, and each apply below also
        // records itself in that view's current state.
        mViewCommands.reapply(view, currentState);
    }

    /**
     * This path is shared by every method below. For example, disableSwitch() called with no view
     * attached queues the command and returns before afterApply, so it stays queued and the next
     * restoreState calls disableSwitch on the new view.
     */
    @Override
    public void disableSwitch() {
        DisableSwitchCommand disableSwitchCommand = new DisableSwitchCommand();
        // beforeApply must run even when no view is attached, since that is what queues the
        // command for a later restoreState.
        mViewCommands.beforeApply(disableSwitchCommand);

        // With no attached views the method stops here and skips afterApply, leaving the command
        // in the queue.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IcebathNotificationsView view : mViews) {
            // The command joins the view's current-state set before the view method runs, keeping
            // that set in step with what each view has been shown.
            getCurrentState(view).add(disableSwitchCommand);
            view.disableSwitch();
        }

        // Runs once, after all views have been called; under OneExecutionStateStrategy it removes
        // the command from the queue, so a view attached afterwards does not see it again.
        mViewCommands.afterApply(disableSwitchCommand);
    }

    /**
     * Replayable form of disableSwitch; it carries no arguments, so any two instances do the same
     * thing.
     */
    public class DisableSwitchCommand extends ViewCommand<IcebathNotificationsView> {
        DisableSwitchCommand() {
            // The first argument is the command's tag and the second is the strategy class that
            // mViewCommands consults in beforeApply and afterApply.
            super("disableSwitch", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IcebathNotificationsView mvpView) {
            mvpView.disableSwitch();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Both int arguments are captured in the command so a replay passes the same values; for
     * example, showIcebathLearnMore(7, 9) with no view attached later reaches the attaching view
     * as showIcebathLearnMore(7, 9).
     */
    @Override
    public void showIcebathLearnMore(int dialogWifiOnlyFeatureTitle, int dialogWifiOnlyFeatureMessage) {
        ShowIcebathLearnMoreCommand showIcebathLearnMoreCommand = new ShowIcebathLearnMoreCommand(dialogWifiOnlyFeatureTitle, dialogWifiOnlyFeatureMessage);
        mViewCommands.beforeApply(showIcebathLearnMoreCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IcebathNotificationsView view : mViews) {
            getCurrentState(view).add(showIcebathLearnMoreCommand);
            view.showIcebathLearnMore(dialogWifiOnlyFeatureTitle, dialogWifiOnlyFeatureMessage);
        }

        mViewCommands.afterApply(showIcebathLearnMoreCommand);
    }

    public class ShowIcebathLearnMoreCommand extends ViewCommand<IcebathNotificationsView> {
        /**
         * Final, so a queued command replays exactly the values given at call time.
         */
        public final int dialogWifiOnlyFeatureTitle;
        public final int dialogWifiOnlyFeatureMessage;

        ShowIcebathLearnMoreCommand(int dialogWifiOnlyFeatureTitle, int dialogWifiOnlyFeatureMessage) {
            super("showIcebathLearnMore", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.dialogWifiOnlyFeatureTitle = dialogWifiOnlyFeatureTitle;
            this.dialogWifiOnlyFeatureMessage = dialogWifiOnlyFeatureMessage;
        }

        @Override
        public void apply(IcebathNotificationsView mvpView) {
            mvpView.showIcebathLearnMore(dialogWifiOnlyFeatureTitle, dialogWifiOnlyFeatureMessage);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Same sequence as disableSwitch, with no arguments to capture.
     */
    @Override
    public void showTurnOnPushNotifications() {
        ShowTurnOnPushNotificationsCommand showTurnOnPushNotificationsCommand = new ShowTurnOnPushNotificationsCommand();
        mViewCommands.beforeApply(showTurnOnPushNotificationsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IcebathNotificationsView view : mViews) {
            getCurrentState(view).add(showTurnOnPushNotificationsCommand);
            view.showTurnOnPushNotifications();
        }

        mViewCommands.afterApply(showTurnOnPushNotificationsCommand);
    }

    public class ShowTurnOnPushNotificationsCommand extends ViewCommand<IcebathNotificationsView> {
        ShowTurnOnPushNotificationsCommand() {
            super("showTurnOnPushNotifications", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IcebathNotificationsView mvpView) {
            mvpView.showTurnOnPushNotifications();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Same sequence; the command is a fresh object per call, so two calls made while no view is
     * attached queue two commands and both are replayed in order.
     */
    @Override
    public void showIcebathConnectToWifi() {
        ShowIcebathConnectToWifiCommand showIcebathConnectToWifiCommand = new ShowIcebathConnectToWifiCommand();
        mViewCommands.beforeApply(showIcebathConnectToWifiCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IcebathNotificationsView view : mViews) {
            getCurrentState(view).add(showIcebathConnectToWifiCommand);
            view.showIcebathConnectToWifi();
        }

        mViewCommands.afterApply(showIcebathConnectToWifiCommand);
    }

    public class ShowIcebathConnectToWifiCommand extends ViewCommand<IcebathNotificationsView> {
        ShowIcebathConnectToWifiCommand() {
            super("showIcebathConnectToWifi", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IcebathNotificationsView mvpView) {
            mvpView.showIcebathConnectToWifi();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Same sequence as showIcebathConnectToWifi, with its own command type.
     */
    @Override
    public void showIcebathReconnectToWifi() {
        ShowIcebathReconnectToWifiCommand showIcebathReconnectToWifiCommand = new ShowIcebathReconnectToWifiCommand();
        mViewCommands.beforeApply(showIcebathReconnectToWifiCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IcebathNotificationsView view : mViews) {
            getCurrentState(view).add(showIcebathReconnectToWifiCommand);
            view.showIcebathReconnectToWifi();
        }

        mViewCommands.afterApply(showIcebathReconnectToWifiCommand);
    }

    public class ShowIcebathReconnectToWifiCommand extends ViewCommand<IcebathNotificationsView> {
        ShowIcebathReconnectToWifiCommand() {
            super("showIcebathReconnectToWifi", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IcebathNotificationsView mvpView) {
            mvpView.showIcebathReconnectToWifi();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Same sequence; its replay order relative to hideCheckingDialogs follows call order, since
     * both sit in the one queue.
     */
    @Override
    public void showIcebathChecking() {
        ShowIcebathCheckingCommand showIcebathCheckingCommand = new ShowIcebathCheckingCommand();
        mViewCommands.beforeApply(showIcebathCheckingCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IcebathNotificationsView view : mViews) {
            getCurrentState(view).add(showIcebathCheckingCommand);
            view.showIcebathChecking();
        }

        mViewCommands.afterApply(showIcebathCheckingCommand);
    }

    public class ShowIcebathCheckingCommand extends ViewCommand<IcebathNotificationsView> {
        ShowIcebathCheckingCommand() {
            super("showIcebathChecking", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IcebathNotificationsView mvpView) {
            mvpView.showIcebathChecking();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Stores the two strings by reference in the command, so a replay passes the same objects,
     * null included.
     */
    @Override
    public void showSuccessDialog(String title, String message) {
        ShowSuccessDialogCommand showSuccessDialogCommand = new ShowSuccessDialogCommand(title, message);
        mViewCommands.beforeApply(showSuccessDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IcebathNotificationsView view : mViews) {
            getCurrentState(view).add(showSuccessDialogCommand);
            view.showSuccessDialog(title, message);
        }

        mViewCommands.afterApply(showSuccessDialogCommand);
    }

    public class ShowSuccessDialogCommand extends ViewCommand<IcebathNotificationsView> {
        public final String title;
        public final String message;

        ShowSuccessDialogCommand(String title, String message) {
            super("showSuccessDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(IcebathNotificationsView mvpView) {
            mvpView.showSuccessDialog(title, message);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Worked case: setNotificationChecked(true) then setNotificationChecked(false) with no view
     * attached leaves both commands queued; restoreState applies them in that order, so the view
     * ends with false.
     */
    @Override
    public void setNotificationChecked(boolean icebathNotificationsEnabled) {
        SetNotificationCheckedCommand setNotificationCheckedCommand = new SetNotificationCheckedCommand(icebathNotificationsEnabled);
        mViewCommands.beforeApply(setNotificationCheckedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IcebathNotificationsView view : mViews) {
            getCurrentState(view).add(setNotificationCheckedCommand);
            view.setNotificationChecked(icebathNotificationsEnabled);
        }

        mViewCommands.afterApply(setNotificationCheckedCommand);
    }

    public class SetNotificationCheckedCommand extends ViewCommand<IcebathNotificationsView> {
        /**
         * Primitive copy of the switch value taken at call time.
         */
        public final boolean icebathNotificationsEnabled;

        SetNotificationCheckedCommand(boolean icebathNotificationsEnabled) {
            super("setNotificationChecked", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.icebathNotificationsEnabled = icebathNotificationsEnabled;
        }

        @Override
        public void apply(IcebathNotificationsView mvpView) {
            mvpView.setNotificationChecked(icebathNotificationsEnabled);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Same sequence, capturing the single title string for replay.
     */
    @Override
    public void showSwitchTitle(String title) {
        ShowSwitchTitleCommand showSwitchTitleCommand = new ShowSwitchTitleCommand(title);
        mViewCommands.beforeApply(showSwitchTitleCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IcebathNotificationsView view : mViews) {
            getCurrentState(view).add(showSwitchTitleCommand);
            view.showSwitchTitle(title);
        }

        mViewCommands.afterApply(showSwitchTitleCommand);
    }

    public class ShowSwitchTitleCommand extends ViewCommand<IcebathNotificationsView> {
        public final String title;

        ShowSwitchTitleCommand(String title) {
            super("showSwitchTitle", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(IcebathNotificationsView mvpView) {
            mvpView.showSwitchTitle(title);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Same sequence as showSuccessDialog but with its own command type, so the two dialog calls
     * stay separate commands in the queue.
     */
    @Override
    public void showIcebathErrorDialog(String title, String message) {
        ShowIcebathErrorDialogCommand showIcebathErrorDialogCommand = new ShowIcebathErrorDialogCommand(title, message);
        mViewCommands.beforeApply(showIcebathErrorDialogCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IcebathNotificationsView view : mViews) {
            getCurrentState(view).add(showIcebathErrorDialogCommand);
            view.showIcebathErrorDialog(title, message);
        }

        mViewCommands.afterApply(showIcebathErrorDialogCommand);
    }

    public class ShowIcebathErrorDialogCommand extends ViewCommand<IcebathNotificationsView> {
        public final String title;
        public final String message;

        ShowIcebathErrorDialogCommand(String title, String message) {
            super("showIcebathErrorDialog", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
            this.title = title;
            this.message = message;
        }

        @Override
        public void apply(IcebathNotificationsView mvpView) {
            mvpView.showIcebathErrorDialog(title, message);
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Same sequence; it is queued like any other command, so on replay it runs after whichever
     * commands were queued before it.
     */
    @Override
    public void hideCheckingDialogs() {
        HideCheckingDialogsCommand hideCheckingDialogsCommand = new HideCheckingDialogsCommand();
        mViewCommands.beforeApply(hideCheckingDialogsCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IcebathNotificationsView view : mViews) {
            getCurrentState(view).add(hideCheckingDialogsCommand);
            view.hideCheckingDialogs();
        }

        mViewCommands.afterApply(hideCheckingDialogsCommand);
    }

    public class HideCheckingDialogsCommand extends ViewCommand<IcebathNotificationsView> {
        HideCheckingDialogsCommand() {
            super("hideCheckingDialogs", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IcebathNotificationsView mvpView) {
            mvpView.hideCheckingDialogs();
            getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Same sequence as disableSwitch; a disable followed by an enable, both issued with no view
     * attached, replay in that order.
     */
    @Override
    public void enableSwitch() {
        EnableSwitchCommand enableSwitchCommand = new EnableSwitchCommand();
        mViewCommands.beforeApply(enableSwitchCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for (IcebathNotificationsView view : mViews) {
            getCurrentState(view).add(enableSwitchCommand);
            view.enableSwitch();
        }

        mViewCommands.afterApply(enableSwitchCommand);
    }

    public class EnableSwitchCommand extends ViewCommand<IcebathNotificationsView> {
        EnableSwitchCommand() {
            super("enableSwitch", com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(IcebathNotificationsView mvpView) {
            mvpView.enableSwitch();
            getCurrentState(mvpView).add(this);
        }
    }
}
