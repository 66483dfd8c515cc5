/*
 * Shows the screen used while the device joins the Wi-Fi network named by ssidName. The presenter
 * is built from ssidName and wifiPassword, and it drives this view through the
 * ConnectingAnovaToWifiView callbacks: progress dots, keep-screen-on, and the connected or failed
 * result. On success the fragment stores the device id and Wi-Fi flags in UserPrefs, switches the
 * action sender to Wi-Fi, shows the success state and then opens the cooking status page. Failures
 * go to the unsuccessful Wi-Fi page with a message resource. Back, skip and cancel each tell the
 * presenter to cancel the configuration.
 */
package com.quarilin.android.fragment.connect;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.AnovaApplication_;
import com.quarilin.android.R;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.presenter.connect.ConnectingAnovaToWifiPresenter;
import com.quarilin.android.view.ProgressDotsView;
import com.quarilin.android.view.Window;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.common.Logger;

/**
 * Connect Anova via wifi parameters
 */
public class ConnectingAnovaToWifiFragment extends BaseBottomFragment implements ConnectingAnovaToWifiView {

    private static final String TAG = ConnectingAnovaToWifiFragment.class.getSimpleName();

    protected ProgressDotsView progressDotsView;

    protected ImageView resultImage;

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView bottomConnectionBar;

    @ACustomFont(R.string.font_proxima_nova_bold)
    protected TextView screenTitle;

    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView screenMessage;

    @ACustomFont(R.string.font_proxima_nova_medium)
    protected TextView userSsid;

    protected ImageView routerImage;

    /**
     * Package-private so a subclass in this package can fill it from fragment arguments; it is
     * read when the presenter is created.
     */
    String wifiPassword;

    String ssidName;

    /**
     * Assigned by the presenter binder's bind, which needs package-level access to this field.
     */
    ConnectingAnovaToWifiPresenter connectingAnovaToWifiPresenter;

    /**
     * Stays null when the host activity does not implement Window; the keep-screen-on callbacks
     * use it.
     */
    private Window window;

    /**
     * Set to true only in showDeviceConnected and never reset here, so a disconnect that comes
     * after success does not open the failure page.
     */
    private boolean deviceConnected;

    /**
     * Reads ssidName and wifiPassword at call time, so both must already be injected; if an
     * argument key was missing, that value is passed as null.
     */
    ConnectingAnovaToWifiPresenter provideConnectingAnovaToWifiPresenter() {
        return new ConnectingAnovaToWifiPresenter(ssidName, wifiPassword);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity() instanceof Window) {
            window = (Window) getActivity();
        }
    }

    /**
     * Sets the initial state: the header bar is hidden, the title is visible and the chosen SSID
     * is shown. It needs all four text views to be bound already.
     */
    protected void afterViews() {
        bottomConnectionBar.setVisibility(View.INVISIBLE);
        screenTitle.setVisibility(View.VISIBLE);
        screenTitle.setText(R.string.fragment_connecting_anova_to_wifi_title);
        bottomConnectionBar.setText(R.string.fragment_connecting_anova_to_wifi_title);
        screenMessage.setText(R.string.fragment_connecting_anova_to_wifi_screen_message);
        userSsid.setText(ssidName);
    }

    private void onAnovaConnected() {
        screenTitle.setText(R.string.common_success);
        screenMessage.setText(R.string.fragment_connecting_anova_to_wifi_successful_title);
        bottomConnectionBar.setText(R.string.fragment_connecting_anova_to_wifi_successful_title);
        progressDotsView.stopAnimation();
        progressDotsView.setVisibility(View.GONE);
        resultImage.setVisibility(View.VISIBLE);
        // The progress dots are now GONE, so the SSID label is re-anchored above the result icon;
        // a view without layout params is left as it is.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) userSsid.getLayoutParams();
        if (params != null) {
            params.addRule(RelativeLayout.ABOVE, R.id.result_icon);
        }

        deviceActionSender.switchToWifiDevice();

        // Navigates at once only when the sliding panel exists and is collapsed. Otherwise,
        // including when slidingUpView is null, navigation waits for the runAfterCollapsed
        // callback and a delayed collapse is started.
        if (slidingUpView != null && slidingUpView.isCollapsed()) {
            navigationManager.showCookingStatusPage();
        } else {
            runAfterCollapsed.setCallback(new Runnable() {
                @Override
                public void run() {
                    navigationManager.showCookingStatusPage();
                }
            });
            delayCollapseScreen();
        }
    }

    @Override
    protected void onNeedHelpClicked() {
        super.onNeedHelpClicked();
    }

    protected void onSkipClicked() {
        cancelSetup();
    }

    @Override
    protected void onCancelSetup() {
        super.onCancelSetup();
        // The base cancel runs first; the presenter is then told to stop the Wi-Fi configuration.
        connectingAnovaToWifiPresenter.onCancelWifiConfiguration();
    }

    protected void onBackClicked() {
        // Cancels the configuration before leaving, so the presenter does not report a result to a
        // screen that is being replaced.
        connectingAnovaToWifiPresenter.onCancelWifiConfiguration();
        navigationManager.showEnterPasswordPage(true);
    }

    @Override
    protected void onDeviceDisconnected() {
        // A disconnect before success is treated as a failure and uses the same 0 message as
        // showDeviceConnectionFailed.
        if (!deviceConnected) {
            navigationManager.showUnsuccessfulWifiPage(ssidName, 0);
        }
    }

    private void onAnovaFailed(int message) {
        Log.d(TAG, "onAnovaFailed");
        navigationManager.showUnsuccessfulWifiPage(ssidName, message);
    }

    @Override
    protected View getHeaderView() {
        return bottomConnectionBar;
    }

    @Override
    protected void slideToTop() {
        screenTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void slideToBottom() {
        screenTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onBottomBarClicked() {
        expandFragment();
    }

    @Override
    public Object notify(Bundle args) {
        // Action type 1 is consumed here by returning true; every other type is left to the base
        // class.
        int type = extractAction(args);
        if (1 == type) {
            return true;
        }
        return super.notify(args);
    }

    @Override
    public void showProgressView() {
        progressDotsView.startAnimation();
    }

    @Override
    public void hideProgressView() {
        progressDotsView.stopAnimation();
    }

    @Override
    public void showDeviceConnectionError(int message) {
        Logger.d(TAG, "Error");
        onAnovaFailed(message);
    }

    @Override
    public void showDeviceConnected(String deviceId) {
        Logger.d(TAG, "onDeviceConnected");
        deviceConnected = true;
        // The device id is written through the application instance, while the flags use
        // getContext(), which is non-null only while the fragment is attached.
        UserPrefs.putString(AnovaApplication_.getInstance(), "device_id", deviceId);
        UserPrefs.putBoolean(getContext(), "has_wifi_supported", true);
        UserPrefs.putBoolean(getContext(), "PREFERENCE_EVER_CONNECTED_WIFI", true);
        // The preferences are written before the UI switches to success and navigation starts.
        onAnovaConnected();
    }

    @Override
    public void showDeviceConnectionFailed() {
        Logger.d(TAG, "onDeviceConnectionFailed");
        onAnovaFailed(0);
    }

    @Override
    public void turnOnKeepScreenOn() {
        // Uses the window captured in onAttach.
        window.addFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    public void turnOffKeepScreenOn() {
        window.removeFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
