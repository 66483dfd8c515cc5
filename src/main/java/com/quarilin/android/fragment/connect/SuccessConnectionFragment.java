/*
 * Screen for a successful connection. afterViews fills the success texts, hides the bottom bar,
 * repositions the phone image, and then asks the device for its firmware number and for Wi-Fi
 * support. A local broadcast receiver, registered in onActivityCreated and removed in
 * onDestroyView, reads the Wi-Fi check result. Depending on that result it opens the Wi-Fi setup
 * page, repeats the check or moves to the cooking status page; a disconnect broadcast leads to the
 * unsuccessful-connect page. The views must be bound by a subclass before afterViews is called.
 */
package com.quarilin.android.fragment.connect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.common.Utils;
import com.crashlytics.android.Crashlytics;
import com.velvetro.aspects.annotations.ACustomFont;

public class SuccessConnectionFragment
    extends BaseBottomFragment
{

    public static final String TAG = SuccessConnectionFragment.class.getName();
    /**
     * Cap on repeats after the first check. Because attempts start at 0, result 3 can trigger up
     * to three more checks, four in all, before giving up.
     */
    private static final int MAX_ATTEMPTS_TO_CHECK_WIFI_SUPPORT = 3;
    @ACustomFont(R.string.font_proxima_nova_bold)
    protected TextView screenTitle;
    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView screenMessage;
    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView bottomConnectionBar;
    protected ImageView phoneImage;
    /**
     * Retry counter; only the receiver raises it, and it is never reset, so it counts across every
     * result this instance sees.
     */
    private int wifiSupportCheckingAttempt;

    /**
     * Protected so that a subclass can change when it happens; every path in the receiver that
     * leads to the cooking status page goes through here.
     */
    protected void showCookingStatusPage() {
        navigationManager.showCookingStatusPage();
    }

    /**
     * Expects screenTitle, screenMessage, bottomConnectionBar and phoneImage to be bound already,
     * since each is dereferenced. The bottom bar gets its text but starts out GONE.
     */
    protected void afterViews() {
        analyticTracker.pageNav("Bluetooth Device Found");
        analyticTracker.pageNav("Bluetooth Successful");
        screenTitle.setText(R.string.common_success);
        screenTitle.setVisibility(View.VISIBLE);
        screenMessage.setText(R.string.fragment_connect_via_bluetooth_header_successful_message);
        screenMessage.setVisibility(View.VISIBLE);
        bottomConnectionBar.setText(R.string.common_success);
        bottomConnectionBar.setVisibility(View.GONE);
        //update phone image margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The new params replace whatever the layout gave phoneImage: wrap content, centered
        // horizontally, placed above connection_result_icon, with a bottom margin from
        // Utils.dpiToPixels(17).
        layoutParams.bottomMargin = Utils.dpiToPixels(17);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.connection_result_icon);
        phoneImage.setLayoutParams(layoutParams);

        // Both requests go out together; of the two, only the answer to the Wi-Fi check is handled
        // by the receiver below.
        readFirmwareNumber();
        checkWifiSupport();
    }

    /**
     * The bottom bar doubles as the header view for BaseBottomFragment.
     */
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

    /**
     * A tap on the bottom bar expands the fragment.
     */
    @Override
    protected void onBottomBarClicked() {
        expandFragment();
    }

    private final BroadcastReceiver deviceStatusReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context context, final Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                if ("com.quarilin.android.BIA_RESULT_CHECKING_WIFI".equals(action)) {
                    // A missing extra defaults to 3 and is handled as a retry. Trace: the first
                    // check returns 3 with attempt 0, so attempt becomes 1 and the check repeats.
                    // After three such repeats attempt is 3, and the next 3 shows the cooking
                    // status page. Any value other than 2 or 3 goes there at once.
                    int result = intent.getIntExtra("EXTRA_RESULT_CHECKING_WIFI", 3);
                    if (2 == result) {
                        //redirect user to connect wifi page.
                        navigationManager.showConnectAnovaToWifiPage(false);
                    } else if (3 == result) {
                        if (wifiSupportCheckingAttempt < MAX_ATTEMPTS_TO_CHECK_WIFI_SUPPORT) {
                            wifiSupportCheckingAttempt++;
                            checkWifiSupport();
                        } else {
                            showCookingStatusPage();
                        }
                    } else {
                        showCookingStatusPage();
                    }
                } else if ("com.quarilin.android.BIA_DEVICE_DISCONNECTED".equals(action)) {
                    // The flag passed says whether the bottom bar is visible at this moment.
                    navigationManager.showUnsuccessfulConnectPage(null, bottomConnectionBar.getVisibility() == View.VISIBLE);
                }
                // Logged for every non-null intent, whichever action it carries.
                Crashlytics.log(TAG + " Attempts : " + wifiSupportCheckingAttempt);
            }
        }

    };

    /**
     * Only these two actions are delivered; the receiver is registered here and removed in
     * onDestroyView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.quarilin.android.BIA_RESULT_CHECKING_WIFI");
        filter.addAction("com.quarilin.android.BIA_DEVICE_DISCONNECTED");

        Utils.registerLocalReceiver(deviceStatusReceiver, filter);
    }


    private void readFirmwareNumber() {
        deviceActionSender.readFirmwareNumber();
    }

    private void checkWifiSupport() {
        deviceActionSender.checkWifiSupport();
    }

    /**
     * Unregistered before super, so no broadcast is handled once the view is being torn down.
     */
    @Override
    public void onDestroyView() {
        Utils.unregisterLocalReceiver(deviceStatusReceiver);
        super.onDestroyView();
    }

}
