/*
 * Shows one of four Wi-Fi connectivity scan screens (start, scanning, stopped, success) by
 * building a new fragment through its builder and handing it to the inherited
 * makeFragmentTransition with a fade animation. The start screen passes false as the second
 * transition argument, while the other three pass true. notifyCurrentFragment forwards a Bundle
 * through the base class, aimed at the R.id.activity_frame container, and returns whatever the
 * base class returns.
 */
package com.quarilin.android.manager;

import android.os.Bundle;

import com.quarilin.android.R;
import com.quarilin.android.fragment.garnolix.WifiConnectivityScanStartFragment;
import com.quarilin.android.fragment.garnolix.WifiConnectivityScanStartFragment_;
import com.quarilin.android.fragment.garnolix.WifiConnectivityScanningFragment;
import com.quarilin.android.fragment.garnolix.WifiConnectivityScanningFragment_;
import com.quarilin.android.fragment.garnolix.WifiConnectivityStoppedFragment;
import com.quarilin.android.fragment.garnolix.WifiConnectivityStoppedFragment_;
import com.quarilin.android.fragment.garnolix.WifiConnectivitySuccessFragment;
import com.quarilin.android.fragment.garnolix.WifiConnectivitySuccessFragment_;

public class GarnoLixNavigationManager extends BaseNavigationManager {

    public void showWifiConnectivityScanStartFragment() {
        WifiConnectivityScanStartFragment fragment = WifiConnectivityScanStartFragment_.builder().build();
        // The second argument is false here only; the scanning, stopped and success screens all
        // pass true.
        makeFragmentTransition(fragment, false, animationsFactory.fadeAnimation());
    }

    public void showWifiConnectivityScanningFragment() {
        WifiConnectivityScanningFragment fragment = WifiConnectivityScanningFragment_.builder().build();
        makeFragmentTransition(fragment, true, animationsFactory.fadeAnimation());
    }

    public void showWifiConnectivityStoppedFragment() {
        WifiConnectivityStoppedFragment fragment = WifiConnectivityStoppedFragment_.builder().build();
        makeFragmentTransition(fragment, true, animationsFactory.fadeAnimation());
    }

    public void showWifiConnectivitySuccessFragment() {
        WifiConnectivitySuccessFragment fragment = WifiConnectivitySuccessFragment_.builder().build();
        makeFragmentTransition(fragment, true, animationsFactory.fadeAnimation());
    }

    /**
     * The container id is fixed to R.id.activity_frame, so callers pass only the data Bundle.
     */
    public Object notifyCurrentFragment(Bundle data) {
        return super.notifyCurrentFragment(data, R.id.activity_frame);
    }
}
