/*
 * Stands between the presenter and CookerModalView instances, turning each view call into a
 * command object that holds the call's arguments. On the live path a command is recorded in
 * mViewCommands and in the current-state set of each attached view. restoreState later replays the
 * stored commands to a view through mViewCommands.reapply, which calls each command's apply. Every
 * apply repeats the live path's bookkeeping by adding itself to that view's current state, so a
 * replayed view ends up with the same record as one that was attached at call time. mViews and
 * getCurrentState come from MvpViewState.
 */
package com.quarilin.android.fragment.cooker;

import com.quarilin.android.device.DeviceStatus;
import com.quarilin.android.device.DeviceType;
import com.quarilin.android.pojo.RecipeData;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy;

import java.util.Iterator;
import java.util.Set;

/**
 * Every method follows one pattern. The command goes to mViewCommands.beforeApply first. Then, if views are
 * attached, each view records the command and runs it. Finally, the command goes to
 * mViewCommands.afterApply.
 */
public class CookerModalView$$State extends MvpViewState<CookerModalView> implements CookerModalView {
    /**
     * Holds the commands that outlive the call, so a view attached later can be brought up to
     * date.
     */
    private ViewCommands<CookerModalView> mViewCommands = new ViewCommands<>();

    public CookerModalView$$State() {
    }

    @Override
    public void restoreState(CookerModalView view, Set<ViewCommand<CookerModalView>> currentState) {
        // The view and its current state are handed to mViewCommands only when mViewCommands.isEmpty()
        // returns false.
        if(!this.mViewCommands.isEmpty()) {
            // currentState is the set of commands this view has already received, which lets
            // reapply see what the view has run.
            this.mViewCommands.reapply(view, currentState);
        }
    }

    @Override
    public void setCookingBackground() {
        // A new command is built on every call, so two calls make two distinct commands even when
        // their arguments match.
        CookerModalView$$State.SetCookingBackgroundCommand setCookingBackgroundCommand = new CookerModalView$$State.SetCookingBackgroundCommand();
        // Under AddToEndSingleStrategy, beforeApply removes any earlier queued command of the same
        // class and appends this one, so the queue keeps only the latest cooking-background
        // request.
        this.mViewCommands.beforeApply(setCookingBackgroundCommand);
        // With mViews null or empty, the command reaches only mViewCommands.beforeApply. No view runs it
        // now, and afterApply is never called for it.
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<CookerModalView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                CookerModalView view = iterator.next();
                // The command is added to the view's current state before the view runs it. If the
                // view method throws, the state already lists the command, and afterApply is
                // skipped.
                this.getCurrentState(view).add(setCookingBackgroundCommand);
                view.setCookingBackground();
            }

            // afterApply is called once, after every attached view has run the command, not once per view.
            this.mViewCommands.afterApply(setCookingBackgroundCommand);
        }
    }

    @Override
    public void setIdlingBackground() {
        CookerModalView$$State.SetIdlingBackgroundCommand setIdlingBackgroundCommand = new CookerModalView$$State.SetIdlingBackgroundCommand();
        // setCookingBackground and setIdlingBackground use separate command classes, so one does
        // not replace the other in the queue. For example, the calls cooking, idling, cooking
        // leave the queue as idling then cooking, and a replay ends on the cooking background.
        this.mViewCommands.beforeApply(setIdlingBackgroundCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<CookerModalView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                CookerModalView view = iterator.next();
                this.getCurrentState(view).add(setIdlingBackgroundCommand);
                view.setIdlingBackground();
            }

            this.mViewCommands.afterApply(setIdlingBackgroundCommand);
        }
    }

    @Override
    public void switchToStatus(RecipeData recipeData) {
        // recipeData is captured in the command so a replay passes the same object the presenter
        // sent. After two calls with recipes A then B, only the B command stays queued.
        CookerModalView$$State.SwitchToStatusCommand switchToStatusCommand = new CookerModalView$$State.SwitchToStatusCommand(recipeData);
        this.mViewCommands.beforeApply(switchToStatusCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<CookerModalView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                CookerModalView view = iterator.next();
                this.getCurrentState(view).add(switchToStatusCommand);
                view.switchToStatus(recipeData);
            }

            this.mViewCommands.afterApply(switchToStatusCommand);
        }
    }

    @Override
    public void expandSlidingView() {
        CookerModalView$$State.ExpandSlidingViewCommand expandSlidingViewCommand = new CookerModalView$$State.ExpandSlidingViewCommand();
        this.mViewCommands.beforeApply(expandSlidingViewCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<CookerModalView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                CookerModalView view = iterator.next();
                this.getCurrentState(view).add(expandSlidingViewCommand);
                view.expandSlidingView();
            }

            this.mViewCommands.afterApply(expandSlidingViewCommand);
        }
    }

    @Override
    public void showErrorDialog(DeviceStatus deviceStatus) {
        // A null deviceStatus is stored and passed on unchanged; the fragment then shows the
        // unknown-error dialog.
        CookerModalView$$State.ShowErrorDialogCommand showErrorDialogCommand = new CookerModalView$$State.ShowErrorDialogCommand(deviceStatus);
        this.mViewCommands.beforeApply(showErrorDialogCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<CookerModalView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                CookerModalView view = iterator.next();
                this.getCurrentState(view).add(showErrorDialogCommand);
                view.showErrorDialog(deviceStatus);
            }

            this.mViewCommands.afterApply(showErrorDialogCommand);
        }
    }

    @Override
    public void showPreheatDialog(int mode, DeviceType deviceType) {
        // Both mode and deviceType are kept in the command, so a replay repeats the same preheat
        // request, and the view decides whether the dialog shows again.
        CookerModalView$$State.ShowPreheatDialogCommand showPreheatDialogCommand = new CookerModalView$$State.ShowPreheatDialogCommand(mode, deviceType);
        this.mViewCommands.beforeApply(showPreheatDialogCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<CookerModalView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                CookerModalView view = iterator.next();
                this.getCurrentState(view).add(showPreheatDialogCommand);
                view.showPreheatDialog(mode, deviceType);
            }

            this.mViewCommands.afterApply(showPreheatDialogCommand);
        }
    }

    @Override
    public void disablePreheatDialog() {
        CookerModalView$$State.DisablePreheatDialogCommand disablePreheatDialogCommand = new CookerModalView$$State.DisablePreheatDialogCommand();
        this.mViewCommands.beforeApply(disablePreheatDialogCommand);
        if(this.mViews != null && !this.mViews.isEmpty()) {
            Iterator<CookerModalView> iterator = this.mViews.iterator();

            while(iterator.hasNext()) {
                CookerModalView view = iterator.next();
                this.getCurrentState(view).add(disablePreheatDialogCommand);
                view.disablePreheatDialog();
            }

            this.mViewCommands.afterApply(disablePreheatDialogCommand);
        }
    }

    /**
     * Each command class keeps the arguments its method needs. In apply, it reruns the call on the
     * given view and records itself in that view's current state.
     */
    public class SetCookingBackgroundCommand extends ViewCommand<CookerModalView> {
        SetCookingBackgroundCommand() {
            // The tag is the method name. All seven commands here use the AddToEndSingleStrategy strategy class.
            super("setCookingBackground", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CookerModalView mvpView) {
            // Here the view runs the call before the command is recorded, the reverse of the live
            // path's order. If the view throws during a replay, the command is not added to its
            // current state.
            mvpView.setCookingBackground();
            // CookerModalView$$State.this reaches the enclosing state object, whose
            // getCurrentState returns the set for the given view.
            CookerModalView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public class SetIdlingBackgroundCommand extends ViewCommand<CookerModalView> {
        SetIdlingBackgroundCommand() {
            super("setIdlingBackground", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CookerModalView mvpView) {
            mvpView.setIdlingBackground();
            CookerModalView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public class SwitchToStatusCommand extends ViewCommand<CookerModalView> {
        /**
         * Public and final, so the argument is fixed once the command is queued.
         */
        public final RecipeData recipeData;

        SwitchToStatusCommand(RecipeData recipeData) {
            super("switchToStatus", AddToEndSingleStrategy.class);
            this.recipeData = recipeData;
        }

        @Override
        public void apply(CookerModalView mvpView) {
            mvpView.switchToStatus(this.recipeData);
            CookerModalView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public class ExpandSlidingViewCommand extends ViewCommand<CookerModalView> {
        ExpandSlidingViewCommand() {
            super("expandSlidingView", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CookerModalView mvpView) {
            mvpView.expandSlidingView();
            CookerModalView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public class ShowErrorDialogCommand extends ViewCommand<CookerModalView> {
        public final DeviceStatus deviceStatus;

        ShowErrorDialogCommand(DeviceStatus deviceStatus) {
            super("showErrorDialog", AddToEndSingleStrategy.class);
            this.deviceStatus = deviceStatus;
        }

        @Override
        public void apply(CookerModalView mvpView) {
            mvpView.showErrorDialog(this.deviceStatus);
            CookerModalView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public class ShowPreheatDialogCommand extends ViewCommand<CookerModalView> {
        /**
         * mode is an int passed through unchanged; no range is checked here.
         */
        public final int mode;
        public final DeviceType deviceType;

        ShowPreheatDialogCommand(int mode, DeviceType deviceType) {
            super("showPreheatDialog", AddToEndSingleStrategy.class);
            this.mode = mode;
            this.deviceType = deviceType;
        }

        @Override
        public void apply(CookerModalView mvpView) {
            mvpView.showPreheatDialog(this.mode, this.deviceType);
            CookerModalView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public class DisablePreheatDialogCommand extends ViewCommand<CookerModalView> {
        DisablePreheatDialogCommand() {
            super("disablePreheatDialog", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(CookerModalView mvpView) {
            mvpView.disablePreheatDialog();
            CookerModalView$$State.this.getCurrentState(mvpView).add(this);
        }
    }
}
