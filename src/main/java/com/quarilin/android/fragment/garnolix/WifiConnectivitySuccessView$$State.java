/*
 * Stands in for WifiConnectivitySuccessView. Each call is wrapped in a command object, handed to
 * the command queue, run on every attached view and recorded in that view's current state.
 * restoreState replays queued commands onto a view that attaches later, so text requested while no
 * view was attached is not lost. All three commands use AddToEndStrategy.
 */
package com.quarilin.android.fragment.garnolix;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

public class WifiConnectivitySuccessView$$State extends MvpViewState<WifiConnectivitySuccessView> implements WifiConnectivitySuccessView {

    /**
     * Holds the display name so the same value can be replayed later. apply both calls the view
     * and marks the command as part of that view's current state.
     */
    public class ShowDisplayNameCommand extends ViewCommand<WifiConnectivitySuccessView> {
        public final String displayName;

        ShowDisplayNameCommand(String displayName) {
            super("showDisplayName", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
            this.displayName = displayName;
        }

        @Override
        public void apply(WifiConnectivitySuccessView mvpView) {
            mvpView.showDisplayName(this.displayName);
            WifiConnectivitySuccessView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public class ShowDefaultSuccessTextCommand extends ViewCommand<WifiConnectivitySuccessView> {
        ShowDefaultSuccessTextCommand() {
            super("showDefaultSuccessText", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(WifiConnectivitySuccessView mvpView) {
            mvpView.showDefaultSuccessText();
            WifiConnectivitySuccessView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    public class ShowFacebookSuccessTextCommand extends ViewCommand<WifiConnectivitySuccessView> {
        ShowFacebookSuccessTextCommand() {
            super("showFacebookSuccessText", com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy.class);
        }

        @Override
        public void apply(WifiConnectivitySuccessView mvpView) {
            mvpView.showFacebookSuccessText();
            WifiConnectivitySuccessView$$State.this.getCurrentState(mvpView).add(this);
        }
    }

    /**
     * Queue of commands kept for replay, shared by all three show methods and restoreState.
     */
    private ViewCommands<WifiConnectivitySuccessView> mViewCommands = new ViewCommands<>();

    @Override
    public void restoreState(WifiConnectivitySuccessView mvpView, Set<ViewCommand<WifiConnectivitySuccessView>> currentState) {
        // With an empty queue there is nothing to replay, and currentState is left as it is.
        if (!this.mViewCommands.isEmpty()) {
            this.mViewCommands.reapply(mvpView, currentState);
        }
    }

    @Override
    public void showFacebookSuccessText() {
        ShowFacebookSuccessTextCommand showFacebookSuccessTextCommand = new ShowFacebookSuccessTextCommand();
        // beforeApply runs even when no view is attached, so the command is still queued for a
        // later restoreState. afterApply runs only after at least one view has received it.
        this.mViewCommands.beforeApply(showFacebookSuccessTextCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (WifiConnectivitySuccessView view : this.mViews) {
                // The command is recorded in the view's state before the view method runs.
                getCurrentState(view).add(showFacebookSuccessTextCommand);
                view.showFacebookSuccessText();
            }
            this.mViewCommands.afterApply(showFacebookSuccessTextCommand);
        }
    }

    @Override
    public void showDefaultSuccessText() {
        ShowDefaultSuccessTextCommand showDefaultSuccessTextCommand = new ShowDefaultSuccessTextCommand();
        this.mViewCommands.beforeApply(showDefaultSuccessTextCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (WifiConnectivitySuccessView view : this.mViews) {
                getCurrentState(view).add(showDefaultSuccessTextCommand);
                view.showDefaultSuccessText();
            }
            this.mViewCommands.afterApply(showDefaultSuccessTextCommand);
        }
    }

    @Override
    public void showDisplayName(String displayName) {
        // Example: showDisplayName("Guest") with two attached views calls each view with "Guest"
        // and adds the same command object to both views' states. With no views it is only queued.
        ShowDisplayNameCommand showDisplayNameCommand = new ShowDisplayNameCommand(displayName);
        this.mViewCommands.beforeApply(showDisplayNameCommand);
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (WifiConnectivitySuccessView view : this.mViews) {
                getCurrentState(view).add(showDisplayNameCommand);
                view.showDisplayName(displayName);
            }
            this.mViewCommands.afterApply(showDisplayNameCommand);
        }
    }
}
