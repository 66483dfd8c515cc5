/*
 * Sits between the caller and the WifiConnectivityScanningView instances attached to it. Each view
 * method is recorded as a command in mViewCommands and also forwarded at once to every attached
 * view. When a view attaches, restoreState replays the queued commands so it shows the same state.
 * Each command uses AddToEndSingleStrategy, which in this library drops an earlier queued command
 * of the same class and appends the new one. The queue therefore holds at most one command per
 * method, ordered by last call, while getCurrentState tracks per view which commands it has
 * already received.
 */
package com.quarilin.android.fragment.garnolix;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

public class WifiConnectivityScanningView$$State extends MvpViewState<WifiConnectivityScanningView> implements WifiConnectivityScanningView{

    /**
     * Queue of commands to replay; it keeps its commands whether or not any view is attached.
     */
    private ViewCommands<WifiConnectivityScanningView> mViewCommands
            = new ViewCommands<>();

    @Override
    public void restoreState(WifiConnectivityScanningView view, Set<ViewCommand<WifiConnectivityScanningView>> currentState) {
        // Replays only a non-empty queue; currentState is the set of commands this view already
        // has, which reapply uses to skip those instead of applying them twice.
        if (!mViewCommands.isEmpty()) {
            mViewCommands.reapply(view, currentState);
        }
    }

    @Override
    public void showComplete() {

        // Steps shared by every method here: build the command, let the strategy update the queue,
        // then call each attached view directly.
        ShowCompleteCommand command = new ShowCompleteCommand();
        // beforeApply runs even with no view attached, so a call made while detached is still
        // replayed on the next restoreState.
        mViewCommands.beforeApply(command);

        // mViews can be null before any view has attached; then only the queue changes.
        if (mViews != null) {
            // Computed before the loop; it is false when no view is attached, and afterApply is
            // then skipped.
            boolean someoneRestored = !mViews.isEmpty();

            for (WifiConnectivityScanningView view : mViews) {
                // The command is marked as applied for this view before the call, so a later
                // restoreState for the same view does not repeat it.
                getCurrentState(view).add(command);
                view.showComplete();
            }

            if (someoneRestored) {
                mViewCommands.afterApply(command);
            }
        }

    }

    /**
     * Replay form of showComplete; apply calls the view and then records itself in that view's
     * current state.
     */
    public class ShowCompleteCommand extends ViewCommand<WifiConnectivityScanningView> {

        ShowCompleteCommand() {
            super("showComplete", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WifiConnectivityScanningView mvpView) {
            mvpView.showComplete();

            // Recording after the call marks this view as up to date for this command.
            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showProgress(int progress) {

        // For example showProgress(10) then showProgress(40) leaves one ShowProgressCommand in the
        // queue, holding 40, so a view restored afterwards goes straight to 40.
        ShowProgressCommand command = new ShowProgressCommand(progress);
        mViewCommands.beforeApply(command);

        if (mViews != null) {
            boolean someoneRestored = !mViews.isEmpty();

            // Each attached view gets the new value immediately, in addition to the queued copy.
            for (WifiConnectivityScanningView view : mViews) {
                getCurrentState(view).add(command);
                view.showProgress(progress);
            }

            if (someoneRestored) {
                mViewCommands.afterApply(command);
            }
        }

    }

    public class ShowProgressCommand extends ViewCommand<WifiConnectivityScanningView> {

        /**
         * Value captured for replay; a newer call replaces this command in the queue.
         */
        public final int progress;

        ShowProgressCommand(int progress) {
            super("showProgress", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.progress = progress;
        }

        @Override
        public void apply(WifiConnectivityScanningView mvpView) {
            mvpView.showProgress(progress);

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showEnableLocationDialog() {

        // A view instance that has not yet received this command is asked to show the dialog when
        // it is restored.
        ShowEnableLocationDialogCommand command = new ShowEnableLocationDialogCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null) {
            boolean someoneRestored = !mViews.isEmpty();

            for (WifiConnectivityScanningView view : mViews) {
                getCurrentState(view).add(command);
                view.showEnableLocationDialog();
            }

            if (someoneRestored) {
                mViewCommands.afterApply(command);
            }
        }

    }

    public class ShowEnableLocationDialogCommand extends ViewCommand<WifiConnectivityScanningView> {

        ShowEnableLocationDialogCommand() {
            super("showEnableLocationDialog", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WifiConnectivityScanningView mvpView) {
            mvpView.showEnableLocationDialog();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showNoInternetConnection() {

        ShowNoInternetConnectionCommand command = new ShowNoInternetConnectionCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null) {
            boolean someoneRestored = !mViews.isEmpty();

            for (WifiConnectivityScanningView view : mViews) {
                getCurrentState(view).add(command);
                view.showNoInternetConnection();
            }

            if (someoneRestored) {
                mViewCommands.afterApply(command);
            }
        }

    }

    public class ShowNoInternetConnectionCommand extends ViewCommand<WifiConnectivityScanningView> {

        ShowNoInternetConnectionCommand() {
            super("showNoInternetConnection", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WifiConnectivityScanningView mvpView) {
            mvpView.showNoInternetConnection();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showMissingLocationPermission() {

        ShowMissingLocationPermissionCommand command = new ShowMissingLocationPermissionCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null) {
            boolean someoneRestored = !mViews.isEmpty();

            for (WifiConnectivityScanningView view : mViews) {
                getCurrentState(view).add(command);
                view.showMissingLocationPermission();
            }

            if (someoneRestored) {
                mViewCommands.afterApply(command);
            }
        }

    }

    public class ShowMissingLocationPermissionCommand extends ViewCommand<WifiConnectivityScanningView> {

        ShowMissingLocationPermissionCommand() {
            super("showMissingLocationPermission", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WifiConnectivityScanningView mvpView) {
            mvpView.showMissingLocationPermission();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showErrorInvalidApiKey() {

        // Each error has its own command class, so showing one error does not remove another from
        // the queue; a restored view replays every queued error in order of last call.
        ShowErrorInvalidApiKeyCommand command = new ShowErrorInvalidApiKeyCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null) {
            boolean someoneRestored = !mViews.isEmpty();

            for (WifiConnectivityScanningView view : mViews) {
                getCurrentState(view).add(command);
                view.showErrorInvalidApiKey();
            }

            if (someoneRestored) {
                mViewCommands.afterApply(command);
            }
        }

    }

    public class ShowErrorInvalidApiKeyCommand extends ViewCommand<WifiConnectivityScanningView> {

        ShowErrorInvalidApiKeyCommand() {
            super("showErrorInvalidApiKey", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WifiConnectivityScanningView mvpView) {
            mvpView.showErrorInvalidApiKey();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showNoWifiError() {

        ShowNoWifiErrorCommand command = new ShowNoWifiErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null) {
            boolean someoneRestored = !mViews.isEmpty();

            for (WifiConnectivityScanningView view : mViews) {
                getCurrentState(view).add(command);
                view.showNoWifiError();
            }

            if (someoneRestored) {
                mViewCommands.afterApply(command);
            }
        }

    }

    public class ShowNoWifiErrorCommand extends ViewCommand<WifiConnectivityScanningView> {

        ShowNoWifiErrorCommand() {
            super("showNoWifiError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WifiConnectivityScanningView mvpView) {
            mvpView.showNoWifiError();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showErrorAnalysisAlreadyRunning() {

        ShowErrorAnalysisAlreadyRunningCommand command = new ShowErrorAnalysisAlreadyRunningCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null) {
            boolean someoneRestored = !mViews.isEmpty();

            for (WifiConnectivityScanningView view : mViews) {
                getCurrentState(view).add(command);
                view.showErrorAnalysisAlreadyRunning();
            }

            if (someoneRestored) {
                mViewCommands.afterApply(command);
            }
        }

    }

    public class ShowErrorAnalysisAlreadyRunningCommand extends ViewCommand<WifiConnectivityScanningView> {

        ShowErrorAnalysisAlreadyRunningCommand() {
            super("showErrorAnalysisAlreadyRunning", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WifiConnectivityScanningView mvpView) {
            mvpView.showErrorAnalysisAlreadyRunning();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void showUnknownError() {

        ShowUnknownErrorCommand command = new ShowUnknownErrorCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null) {
            boolean someoneRestored = !mViews.isEmpty();

            for (WifiConnectivityScanningView view : mViews) {
                getCurrentState(view).add(command);
                view.showUnknownError();
            }

            if (someoneRestored) {
                mViewCommands.afterApply(command);
            }
        }

    }

    public class ShowUnknownErrorCommand extends ViewCommand<WifiConnectivityScanningView> {

        ShowUnknownErrorCommand() {
            super("showUnknownError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WifiConnectivityScanningView mvpView) {
            mvpView.showUnknownError();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void turnOnKeepScreenOn() {

        // TurnOn and TurnOff are different classes, so both can be queued: on then off gives [On,
        // Off] and a restored view ends with the setting off; a later on removes On and appends it
        // again, giving [Off, On].
        TurnOnKeepScreenOnCommand command = new TurnOnKeepScreenOnCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null) {
            boolean someoneRestored = !mViews.isEmpty();

            for (WifiConnectivityScanningView view : mViews) {
                getCurrentState(view).add(command);
                view.turnOnKeepScreenOn();
            }

            if (someoneRestored) {
                mViewCommands.afterApply(command);
            }
        }

    }

    public class TurnOnKeepScreenOnCommand extends ViewCommand<WifiConnectivityScanningView> {

        TurnOnKeepScreenOnCommand() {
            super("turnOnKeepScreenOn", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WifiConnectivityScanningView mvpView) {
            mvpView.turnOnKeepScreenOn();

            getCurrentState(mvpView).add(this);
        }
    }

    @Override
    public void turnOffKeepScreenOn() {

        TurnOffKeepScreenOnCommand command = new TurnOffKeepScreenOnCommand();
        mViewCommands.beforeApply(command);

        if (mViews != null) {
            boolean someoneRestored = !mViews.isEmpty();

            for (WifiConnectivityScanningView view : mViews) {
                getCurrentState(view).add(command);
                view.turnOffKeepScreenOn();
            }

            if (someoneRestored) {
                mViewCommands.afterApply(command);
            }
        }

    }

    /**
     * Counterpart of TurnOnKeepScreenOnCommand; their order in the queue decides which setting a
     * restored view ends with.
     */
    public class TurnOffKeepScreenOnCommand extends ViewCommand<WifiConnectivityScanningView> {

        TurnOffKeepScreenOnCommand() {
            super("turnOffKeepScreenOn", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(WifiConnectivityScanningView mvpView) {
            mvpView.turnOffKeepScreenOn();

            getCurrentState(mvpView).add(this);
        }
    }

}
