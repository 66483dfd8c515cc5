/*
 * Fragment shown while a Wi-Fi connectivity scan runs: it shows the presenter's progress and asks
 * for coarse location permission when the presenter reports it missing. Error callbacks, the
 * location prompt and permission denial share one path that stops the scan, clears the
 * keep-screen-on flag and opens the stopped screen. The presenter field is filled by the companion
 * presenter binder. The presenter drives this view through the WifiConnectivityScanningView
 * callbacks.
 */
package com.quarilin.android.fragment.garnolix;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.quarilin.android.R;
import com.quarilin.android.common.Utils;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.presenter.garnolix.WifiConnectivityScanningPresenter;
import com.quarilin.android.view.Window;
import com.velvetro.common.Logger;

public class WifiConnectivityScanningFragment extends BaseGarnoLixFragment implements WifiConnectivityScanningView {

    private static final String TAG = WifiConnectivityScanningFragment.class.getSimpleName();

    /**
     * The request code used by requestPermission and checked in onRequestPermissionsResult;
     * results carrying any other code are ignored here.
     */
    private static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;

    WifiConnectivityScanningPresenter presenter;

    private Window window;

    /**
     * Once views are bound, the start button is hidden and the progress area is shown, reset to
     * zero.
     */
    public void afterViews() {
        positiveButton.setVisibility(View.GONE);
        progress.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // window stays null when the hosting activity does not implement Window, and both
        // keep-screen-on methods dereference it.
        if (getActivity() instanceof Window) {
            window = (Window) getActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_COARSE_LOCATION) {
            // An empty results array, which Android returns when the request is interrupted,
            // counts as denial; only a grant for the first requested permission starts the scan.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.d(TAG, "Coarse location permission granted");
                presenter.startScan();
            } else {
                DialogsManager.showSimpleDialog(R.string.dialog_coarse_permission_deny_title,
                        R.string.dialog_coarse_permission_deny_message);
                returnToStoppedFragment();
            }
        }
    }

    @Override
    public void showProgress(int percent) {
        progressBar.setProgress(percent);
    }

    @Override
    public void showComplete() {
        getNavigationManager().showWifiConnectivitySuccessFragment();
    }

    @Override
    public void showEnableLocationDialog() {
        DialogsManager.showEnableLocationDialog();
        returnToStoppedFragment();
    }

    @Override
    public void showMissingLocationPermission() {
        requestPermission();
    }

    private void showDialog(int messageId) {
        DialogsManager.showSimpleDialog(R.string.common_oops, messageId);
    }

    @Override
    public void showNoInternetConnection() {
        DialogsManager.showLostConnectionDialog();
        returnToStoppedFragment();
    }

    @Override
    public void showErrorInvalidApiKey() {
        showDialog(R.string.fragment_wifi_connectivity_scanning_invalid_api_key_error);
        returnToStoppedFragment();
    }

    @Override
    public void showNoWifiError() {
        showDialog(R.string.fragment_wifi_connectivity_scanning_no_wifi_error);
        returnToStoppedFragment();
    }

    @Override
    public void showErrorAnalysisAlreadyRunning() {
        showDialog(R.string.fragment_wifi_connectivity_scanning_already_running_error);
        returnToStoppedFragment();
    }

    @Override
    public void showUnknownError() {
        showDialog(R.string.fragment_wifi_connectivity_scanning_default_error);
        returnToStoppedFragment();
    }

    @Override
    public void turnOnKeepScreenOn() {
        window.addFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

    }

    @Override
    public void turnOffKeepScreenOn() {
        window.removeFlag(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Stops the scan, then clears the screen flag, then navigates; notify below runs the same
     * first two steps before going to the main fragment instead.
     */
    private void returnToStoppedFragment() {
        presenter.stopScan();
        turnOffKeepScreenOn();
        getNavigationManager().showWifiConnectivityStoppedFragment();
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void requestPermission() {
        // Does nothing while the fragment is not added; a RuntimeException from the request is
        // turned into a retry toast and a log entry instead of propagating.
        if (isAdded()) {
            try {
                requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                        PERMISSION_REQUEST_COARSE_LOCATION);
            } catch (RuntimeException exc) {
                Utils.showToast(R.string.common_try_again);
                Logger.d(TAG, "Error: ", exc);
            }
        }
    }

    @Override
    public void onCloseClick() {
        // The cancel dialog, given this fragment and code 101, opens only when
        // garnoLixActivityNavigationManager is set; otherwise the tap is ignored.
        if (garnoLixActivityNavigationManager != null) {
            DialogsManager.showCancelWifiScanningDialog(this, 101);
        }
    }

    @Override
    public Object notify(Bundle args) {
        // Action 5 stops the scan, clears the keep-screen-on flag, returns to the main fragment
        // and answers true; any other action answers null and changes nothing.
        int action = extractAction(args);

        switch (action) {
            case 5:
                presenter.stopScan();
                turnOffKeepScreenOn();
                returnToMainFragment();
                return true;
            default:
                return null;
        }
    }
}
