/*
 * Base for connection screens shown inside a host activity that implements SlidingUpView. In
 * onActivityCreated it adds a slide listener that hides or shows the header and runs the
 * runAfterCollapsed or runAfterExpanded actions on state changes. It also registers a local
 * receiver whose disconnect broadcast leads to the Bluetooth connect page. Cancelling runs from
 * the cancel dialog's OK result, or from notify when it gets action 6. In both cases onCancelSetup
 * queues analytics and navigation to run after the collapse, collapses the screen and broadcasts
 * the cancel. Dependencies are injected in onCreateView before the parent builds the view.
 */
package com.quarilin.android.fragment.connect;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.analytic.event.statusbar.StatusBarEvent;
import com.quarilin.android.common.ActionNotifier;
import com.quarilin.android.common.Utils;
import com.quarilin.android.device.DeviceActionSender;
import com.quarilin.android.fragment.ManageableFragment;
import com.quarilin.android.fragment.recipes.BaseMvpFragment;
import com.quarilin.android.manager.BaseNavigationManager;
import com.quarilin.android.manager.BottomSheetNavigationManager;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.manager.MainActivityNavigationManager;
import com.quarilin.android.service.layer.IdentityService;
import com.quarilin.android.view.SlidingUpView;
import com.velvetro.aspects.MainThreadAspect;
import com.velvetro.aspects.annotations.AMainThread;

import org.aspectj.runtime.reflect.Factory;

import javax.inject.Inject;

public abstract class BaseBottomFragment
    extends BaseMvpFragment
    implements ManageableFragment
{

    /**
     * Links the cancel dialog's result to onActivityResult; results with other request codes are
     * ignored here.
     */
    private final static int REQUEST_CODE_CANCEL_SETUP = 103;
    private static org.aspectj.lang.JoinPoint.StaticPart delayCollapseScreenPoint = null;
    /**
     * Created with the fragment and returned by getNavigationManager; it drives the navigation
     * after a disconnect and after a cancel.
     */
    protected BottomSheetNavigationManager navigationManager = new BottomSheetNavigationManager();
    /**
     * Set only when the host activity implements MainActivityNavigationManager; otherwise it stays
     * null.
     */
    protected MainActivityNavigationManager mainActivityNavigationManager;
    /**
     * The host activity when it implements SlidingUpView. It is set in onActivityCreated and
     * cleared in onDestroyView, and the null checks in collapseScreen, expandFragment and
     * onSlideClicked cover hosts without it.
     */
    protected SlidingUpView slidingUpView;
    /**
     * Perform action after collapse
     */
    protected final ActionNotifier runAfterCollapsed = new ActionNotifier();

    /**
     * Perform action after expand
     */
    protected final ActionNotifier runAfterExpanded = new ActionNotifier();
    /**
     * Filled by the application component's inject call in onCreateView, so they are null before
     * that.
     */
    @Inject
    AnalyticTracker analyticTracker;
    @Inject
    IdentityService identityService;
    @Inject
    StatusBarEvent statusBarEvent;
    @Inject
    DeviceActionSender deviceActionSender;
    /**
     * Slide View Listener.
     */
    private SlidingUpView.Listener listener = new SlidingUpView.Listener() {
        @Override
        public void slideToTop() {
            onSlideToTop();
        }

        @Override
        public void slideToBottom() {
            onSlideToBottom();
        }

        @Override
        public void onStateChanged(int state) {
            onSlideStateChanged(state);
        }
    };
    /**
     * Local broadcast manager
     */
    protected android.support.v4.content.LocalBroadcastManager localBroadcastManager;
    /**
     * Broadcast receiver for device disconnect events
     */
    private final BroadcastReceiver deviceBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The null check and the exact action match keep any other intent from starting the
            // disconnect path.
            if (intent != null && "com.quarilin.android.BIA_DEVICE_DISCONNECTED".equals(intent.getAction())) {
                onDeviceDisconnected();
            }
        }
    };

    static {
        BaseBottomFragment.initJoinPoints();
    }

    /**
     * The single StaticPart describes the execution of delayCollapseScreen and goes to
     * MainThreadAspect on every call.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BaseBottomFragment.java", BaseBottomFragment.class);
        BaseBottomFragment.delayCollapseScreenPoint = factory.makeSJP("method-execution", factory.makeMethodSig("4", "delayCollapseScreen", "com.quarilin.android.fragment.connect.BaseBottomFragment", "", "", "", "void"), 179);
    }

    /**
     * @return - the header view, hidden while slid to top
     */
    protected abstract View getHeaderView();

    @Override
    protected BaseNavigationManager getNavigationManager() {
        return navigationManager;
    }

    /**
     * Click on the bottom bar.
     */
    protected abstract void onBottomBarClicked();

    /**
     * Slide to top
     */
    protected abstract void slideToTop();

    /**
     * Slide to bottom
     */
    protected abstract void slideToBottom();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The broadcast manager and the injected fields are ready before the parent's
        // onCreateView, so anything the parent does while building the view can use them.
        localBroadcastManager = android.support.v4.content.LocalBroadcastManager.getInstance(getContext());
        AnovaApplication.getAppComponent().inject(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // If the host is not a SlidingUpView, no slide callbacks arrive, and collapse and expand
        // do nothing.
        if (getActivity() instanceof SlidingUpView) {
            slidingUpView = (SlidingUpView) getActivity();
            slidingUpView.setBackgroundResource(R.drawable.bg_blue_to_white_gradient);
            slidingUpView.addListener(listener);
        }
        if (getActivity() instanceof MainActivityNavigationManager) {
            mainActivityNavigationManager = (MainActivityNavigationManager) getActivity();
        }
        // Registered here and unregistered in onDestroyView, so disconnect broadcasts reach the
        // fragment only between those two calls.
        registerReceiver();
    }

    /**
     * Sliding up view slide to top.
     */
    private void onSlideToTop() {
        slideToTop();
        // The header is optional; a subclass returning null just skips the visibility change, here
        // and in onSlideToBottom.
        if (getHeaderView() != null) {
            getHeaderView().setVisibility(View.GONE);
        }
    }

    /**
     * Sliding up view slide to bottom.
     */
    private void onSlideToBottom() {
        slideToBottom();
        if (getHeaderView() != null) {
            getHeaderView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Slide screen to bottom.
     */
    protected void collapseScreen() {
        if (slidingUpView != null) {
            slidingUpView.collapse();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // isAdded stops a result that arrives after the fragment has left its activity. Only an OK
        // result with the cancel request code starts the cancel flow, so dismissing the dialog
        // changes nothing.
        if (isAdded() && REQUEST_CODE_CANCEL_SETUP == requestCode && Activity.RESULT_OK == resultCode) {
            onCancelSetup();
        }
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter("com.quarilin.android.BIA_DEVICE_DISCONNECTED");
        Utils.registerLocalReceiver(deviceBroadcastReceiver, intentFilter);
    }

    /**
     * May be overridden
     */
    protected void onDeviceDisconnected() {
        // needHandleDisconnect returns true here; a subclass overrides it to stay on its page when
        // the device disconnects.
        if (needHandleDisconnect()) {
            navigationManager.showConnectViaBluetoothPage();
        }
    }

    protected boolean needHandleDisconnect() {
        return true;
    }

    @Override
    public void onDestroyView() {
        // Reverses the setup from onActivityCreated: the receiver and the slide listener are
        // removed before the parent's teardown.
        Utils.unregisterLocalReceiver(deviceBroadcastReceiver);
        slidingUpView.removeListener(listener);
        slidingUpView = null;
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes any dialogs this fragment opened whenever it stops, so none outlive it on screen.
        DialogsManager.dismissAllDialogsByFragment(this);
    }

    /**
     * The real body of delayCollapseScreen, reached only through DelayCollapseScreenClosure.run.
     */
    static final void delayCollapseScreenBody(BaseBottomFragment fragment) {
        fragment.collapseScreen();
    }

    /**
     * Slide screen to bottom on the main thread after a delay
     */
    @AMainThread(delay = 1200L)
    protected void delayCollapseScreen() {
        // Nothing is collapsed here. The fragment and a join point are packed into a closure and
        // handed, with the static part, to MainThreadAspect's around advice; the closure's run
        // then calls delayCollapseScreenBody.
        MainThreadAspect aspect = MainThreadAspect.aspectOf();
        Object[] state = {this, Factory.makeJP(BaseBottomFragment.delayCollapseScreenPoint, this, this)};
        aspect.aroundMethodCall(new DelayCollapseScreenClosure(state).linkClosureAndJoinPoint(),
                BaseBottomFragment.delayCollapseScreenPoint);
    }

    /**
     * Expand the sliding up view.
     */
    protected void expandFragment() {
        if (slidingUpView != null) {
            slidingUpView.expand();
        }
    }

    /**
     * @param state - the state (4 = collapsed, 3 = expanded)
     */
    private void onSlideStateChanged(int state) {
        // Any other state value does nothing. A matching state fires whatever callback the
        // notifier holds at that moment.
        if (4 == state) {
            runAfterCollapsed.action();
        } else if (3 == state) {
            runAfterExpanded.action();
        }
    }

    /**
     * Cancel setup.
     */
    protected void cancelSetup() {
        DialogsManager.showCancelSetupDialog(this, REQUEST_CODE_CANCEL_SETUP);
    }

    /**
     * Cancel setup.
     */
    protected void onCancelSetup() {
        // The callback clears itself after running, so a later collapse does not repeat the
        // analytics event or the navigation. It is set before collapseScreen so the collapse state
        // change can find it.
        runAfterCollapsed.setCallback(new Runnable() {
            @Override
            public void run() {
                analyticTracker.skipped();
                navigationManager.showCookingStatusPage();
                runAfterCollapsed.setCallback(null);
            }
        });
        collapseScreen();
        // The cancel broadcast goes out at once, without waiting for the collapse to finish.
        localBroadcastManager.sendBroadcast(
                new Intent("com.quarilin.android.BIA_CANCEL_SETUP"));
    }

    protected void onNeedHelpClicked() {
        final String title =
                "Precision Cooker WI-FI Connectivity Troubleshooting \u2013 ExampleCo";
        final String url =
                "https://support.vendor.example/hc/en-us/articles/205924616-Precision-Cooker-WI-FI-Connectivity-Troubleshooting";
        onLinkClicked(title, url);
    }

    /**
     * Open link in a web page
     */
    protected void onLinkClicked(String title, String url) {
        mainActivityNavigationManager.showWebPage(url);
    }

    /**
     * Slide screen to bottom
     */
    protected void onSlideClicked() {
        if (slidingUpView != null) {
            slidingUpView.collapse();
        }
    }

    private void onActionCancelSetup(boolean dataArray) {
        boolean connected = dataArray;
        // The connected flag decides the path: true cancels the setup, false takes the same route
        // as a disconnect broadcast.
        if (connected) {
            onCancelSetup();
            //If already collapsed, run the pending action now; otherwise it runs when collapsing ends
            if (slidingUpView.isCollapsed()) {
                runAfterCollapsed.action();
            }
        } else {
            onDeviceDisconnected();
        }
    }

    @Override
    public Object notify(Bundle bundle) {
        // Only action 6 is handled. It reads EXTRA_DEVICE_CONNECTED from the same bundle and
        // returns true, while any other action returns null.
        int action = extractAction(bundle);
        if (6 == action) {
            onActionCancelSetup(bundle.getBoolean("EXTRA_DEVICE_CONNECTED"));
            return true;
        }
        return null;
    }
}
