/*
 * Queues and forwards each call on the Wi-Fi connection view so that the screen's state survives
 * the view being detached and reattached. Every interface method wraps its arguments in a matching
 * ViewCommand and hands it to mViewCommands so the queue keeps it. It then runs the command on
 * each attached view and records it in that view's current-state set. When a view attaches later,
 * restoreState replays the queued commands through each command's apply, which calls the real view
 * method and marks the command as applied for that view. All six command types use the
 * add-to-end-single strategy, so the queue keeps only the latest call of each method.
 */
package com.quarilin.android.fragment.connect;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.ViewCommands;

import java.util.Set;

public class ConnectingAnovaToWifiView$$State extends MvpViewState<ConnectingAnovaToWifiView> implements ConnectingAnovaToWifiView {
    /**
     * Queue of commands kept for replay, shared by every view method below and by restoreState;
     * each command's strategy class decides how it replaces older entries here.
     */
    private ViewCommands<ConnectingAnovaToWifiView> mViewCommands = new ViewCommands<>();

    @Override
    public void restoreState(ConnectingAnovaToWifiView mvpView, Set<ViewCommand<ConnectingAnovaToWifiView>> currentState) {
        // An empty queue means no view method has been called on this state yet, so there is
        // nothing to replay.
        if (mViewCommands.isEmpty()) {
            return;
        }


        // Replays each queued command on the given view, skipping those already in currentState,
        // so a view that missed only some calls receives just those.
        this.mViewCommands.reapply(mvpView, currentState);
    }




    /**
     * Command for showDeviceConnectionError; the string passed to super is the command's tag, and
     * the strategy class controls how it replaces an earlier error command in the queue.
     */
    public class ShowDeviceConnectionErrorCommand extends ViewCommand<ConnectingAnovaToWifiView> {
        /**
         * Resource id of the error text, kept so that a replay shows the same message as the
         * original call.
         */
        public final int message;

        ShowDeviceConnectionErrorCommand(int message)
        {
            super("showDeviceConnectionError", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(ConnectingAnovaToWifiView mvpView)
        {
            mvpView.showDeviceConnectionError(this.message);
            // Marking the command as applied for this view lets a later restoreState skip it
            // instead of showing it twice.
            ConnectingAnovaToWifiView$$State.this.getCurrentState(mvpView).add(this);
        }


    }

    @Override
    public void showDeviceConnectionError(int message) {
        ShowDeviceConnectionErrorCommand showDeviceConnectionErrorCommand = new ShowDeviceConnectionErrorCommand(message);
        // Queued before any view is checked, so the call is remembered even when no view is
        // attached and is delivered on the next restoreState; an earlier error command is dropped,
        // so only the last message id is replayed.
        mViewCommands.beforeApply(showDeviceConnectionErrorCommand);

        // With no attached view the command simply stays queued, and afterApply is not reached.
        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectingAnovaToWifiView view : mViews)
                {
                    // Recording the command before calling the view keeps this path in step with
                    // apply, so a later restoreState does not repeat it for this view.
                    this.getCurrentState(view).add(showDeviceConnectionErrorCommand);
                    view.showDeviceConnectionError(message);
                }

        // Gives the strategy its after-delivery step once, after every attached view has received
        // the call.
        mViewCommands.afterApply(showDeviceConnectionErrorCommand);

    }

    /**
     * Command for showDeviceConnected, carrying the device id so that a replay reports the same
     * device.
     */
    public class ShowDeviceConnectedCommand extends ViewCommand<ConnectingAnovaToWifiView> {
        public final String deviceId;

        ShowDeviceConnectedCommand(String deviceId)
        {
            super("showDeviceConnected", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
            this.deviceId = deviceId;
        }

        @Override
        public void apply(ConnectingAnovaToWifiView mvpView)
        {
            mvpView.showDeviceConnected(this.deviceId);
            ConnectingAnovaToWifiView$$State.this.getCurrentState(mvpView).add(this);
        }


    }

    @Override
    public void showDeviceConnected(String deviceId) {
        ShowDeviceConnectedCommand showDeviceConnectedCommand = new ShowDeviceConnectedCommand(deviceId);
        // Same order as the other view methods: queue first, then deliver to attached views, then
        // afterApply.
        mViewCommands.beforeApply(showDeviceConnectedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectingAnovaToWifiView view : mViews)
                {
                    this.getCurrentState(view).add(showDeviceConnectedCommand);
                    view.showDeviceConnected(deviceId);
                }

        mViewCommands.afterApply(showDeviceConnectedCommand);

    }

    /**
     * Even without arguments, this command keeps only its latest entry in the queue, so repeated
     * failures replay once.
     */
    public class ShowDeviceConnectionFailedCommand extends ViewCommand<ConnectingAnovaToWifiView> {

        ShowDeviceConnectionFailedCommand()
        {
            super("showDeviceConnectionFailed", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConnectingAnovaToWifiView mvpView)
        {
            mvpView.showDeviceConnectionFailed();
            ConnectingAnovaToWifiView$$State.this.getCurrentState(mvpView).add(this);
        }


    }

    @Override
    public void showDeviceConnectionFailed() {
        ShowDeviceConnectionFailedCommand showDeviceConnectionFailedCommand = new ShowDeviceConnectionFailedCommand();
        mViewCommands.beforeApply(showDeviceConnectionFailedCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectingAnovaToWifiView view : mViews)
                {
                    this.getCurrentState(view).add(showDeviceConnectionFailedCommand);
                    view.showDeviceConnectionFailed();
                }

        mViewCommands.afterApply(showDeviceConnectionFailedCommand);

    }

    /**
     * Keep-screen-on and keep-screen-off are separate command types, so both can sit in the queue
     * together; each new call moves its command to the end, so replaying in queue order leaves the
     * screen as the most recent call set it.
     */
    public class TurnOnKeepScreenOnCommand extends ViewCommand<ConnectingAnovaToWifiView> {

        TurnOnKeepScreenOnCommand()
        {
            super("turnOnKeepScreenOn", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConnectingAnovaToWifiView mvpView)
        {
            mvpView.turnOnKeepScreenOn();
            ConnectingAnovaToWifiView$$State.this.getCurrentState(mvpView).add(this);
        }


    }

    @Override
    public void turnOnKeepScreenOn() {
        TurnOnKeepScreenOnCommand turnOnKeepScreenOnCommand = new TurnOnKeepScreenOnCommand();
        mViewCommands.beforeApply(turnOnKeepScreenOnCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectingAnovaToWifiView view : mViews)
                {
                    this.getCurrentState(view).add(turnOnKeepScreenOnCommand);
                    view.turnOnKeepScreenOn();
                }

        mViewCommands.afterApply(turnOnKeepScreenOnCommand);

    }

    public class TurnOffKeepScreenOnCommand extends ViewCommand<ConnectingAnovaToWifiView> {

        TurnOffKeepScreenOnCommand()
        {
            super("turnOffKeepScreenOn", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConnectingAnovaToWifiView mvpView)
        {
            mvpView.turnOffKeepScreenOn();
            ConnectingAnovaToWifiView$$State.this.getCurrentState(mvpView).add(this);
        }


    }

    @Override
    public void turnOffKeepScreenOn() {
        TurnOffKeepScreenOnCommand turnOffKeepScreenOnCommand = new TurnOffKeepScreenOnCommand();
        mViewCommands.beforeApply(turnOffKeepScreenOnCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectingAnovaToWifiView view : mViews)
                {
                    this.getCurrentState(view).add(turnOffKeepScreenOnCommand);
                    view.turnOffKeepScreenOn();
                }

        mViewCommands.afterApply(turnOffKeepScreenOnCommand);

    }

    /**
     * Show and hide progress are separate types as well; for example, after showProgressView then
     * hideProgressView, both stay queued and a replay ends with the progress view hidden.
     */
    public class ShowProgressViewCommand extends ViewCommand<ConnectingAnovaToWifiView> {

        ShowProgressViewCommand()
        {
            super("showProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConnectingAnovaToWifiView mvpView)
        {
            mvpView.showProgressView();
            ConnectingAnovaToWifiView$$State.this.getCurrentState(mvpView).add(this);
        }


    }

    @Override
    public void showProgressView() {
        ShowProgressViewCommand showProgressViewCommand = new ShowProgressViewCommand();
        mViewCommands.beforeApply(showProgressViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectingAnovaToWifiView view : mViews)
                {
                    this.getCurrentState(view).add(showProgressViewCommand);
                    view.showProgressView();
                }

        mViewCommands.afterApply(showProgressViewCommand);

    }

    public class HideProgressViewCommand extends ViewCommand<ConnectingAnovaToWifiView> {

        HideProgressViewCommand()
        {
            super("hideProgressView", com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(ConnectingAnovaToWifiView mvpView)
        {
            mvpView.hideProgressView();
            ConnectingAnovaToWifiView$$State.this.getCurrentState(mvpView).add(this);
        }


    }

    @Override
    public void hideProgressView() {
        HideProgressViewCommand hideProgressViewCommand = new HideProgressViewCommand();
        mViewCommands.beforeApply(hideProgressViewCommand);

        if (mViews == null || mViews.isEmpty()) {
            return;
        }

        for(ConnectingAnovaToWifiView view : mViews)
                {
                    this.getCurrentState(view).add(hideProgressViewCommand);
                    view.hideProgressView();
                }

        mViewCommands.afterApply(hideProgressViewCommand);

    }
}
