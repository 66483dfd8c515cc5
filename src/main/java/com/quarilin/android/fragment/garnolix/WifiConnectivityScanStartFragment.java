/*
 * Start screen for Wi-Fi connectivity scanning. It labels the button and asks the navigation
 * manager to show the scanning screen when start is clicked.
 */
package com.quarilin.android.fragment.garnolix;

import com.quarilin.android.R;

/**
 * Start Wifi Connectivity Scanning screen.
 */
public class WifiConnectivityScanStartFragment extends BaseGarnoLixFragment {

    /**
     * positiveButton must already be bound here, or this throws.
     */
    public void afterViews() {
        positiveButton.setText(R.string.fragment_wifi_connectivity_scan_start_button_text);
    }

    public void onStartClick() {
        getNavigationManager().showWifiConnectivityScanningFragment();
    }

}
