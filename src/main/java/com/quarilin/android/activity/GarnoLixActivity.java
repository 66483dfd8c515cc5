/*
 * Runs a fragment flow through a GarnoLixNavigationManager that onCreate binds to the support
 * fragment manager and onDestroy releases. The first fragment is shown only on a fresh start.
 * After recreation the fragment manager restores its own fragments, so adding it again would stack
 * a duplicate.
 */
package com.quarilin.android.activity;

import android.os.Bundle;

import com.quarilin.android.manager.BaseActivityNavigationManager;
import com.quarilin.android.manager.GarnoLixNavigationManager;

public class GarnoLixActivity extends BaseActivity implements BaseActivityNavigationManager {


    private GarnoLixNavigationManager navigationManager = new GarnoLixNavigationManager();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        navigationManager.init(getSupportFragmentManager());

        if (savedInstanceState == null) {
            navigationManager.showWifiConnectivityScanStartFragment();
        }
    }

    @Override
    protected void onDestroy() {

        navigationManager.destroy();
        super.onDestroy();
    }

    @Override
    public void goBack() {
        MainActivity_.intent(this).start();
        finish();
    }

    @Override
    public void onBackPressed() {
        // action code 5 is sent to the current fragment for the back press
        Object handledBackPress = navigationManager.notifyCurrentFragment(
                navigationManager.createActionBundle(5));

        // A null result means the current fragment did not consume the press, so the default back
        // handling runs.
        if (handledBackPress == null) {
            super.onBackPressed();
        }
    }
}
