/*
 * Base for bottom-sheet fragments that need the coarse location permission to use Bluetooth.
 * onActivityCreated builds a RequestPermissionReceiver keyed by the subclass's page id. The
 * receiver's listener asks the system for the permission. The answer arrives in
 * onRequestPermissionsResult, which calls onPermissionGranted, or shows a denial dialog and then
 * calls onPermissionDenied. handlePhoneBluetoothStatus turns a status into a dialog. For the
 * permission case it passes the same page id the receiver was built with. onDestroyView detaches
 * the listener.
 */
package com.quarilin.android.fragment.connect;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.quarilin.android.R;
import com.quarilin.android.common.Utils;
import com.quarilin.android.device.bluetooth.PhoneBluetoothStatus;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.receivers.RequestPermissionReceiver;
import com.velvetro.common.Logger;

public abstract class BaseConnectBTFragment extends BaseBottomFragment {

    /**
     * Request code 1 tags this fragment's permission request; onRequestPermissionsResult acts only
     * on results carrying this code.
     */
    protected static final int PERMISSION_REQUEST_COARSE_LOCATION = 1;
    private static final String TAG = BaseConnectBTFragment.class.getSimpleName();

    private RequestPermissionReceiver requestPermissionReceiver;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getPageId() is called here, so a subclass must be able to answer it by the time the
        // activity is created.
        requestPermissionReceiver = new RequestPermissionReceiver(getPageId());
        requestPermissionReceiver.setListener(new RequestPermissionReceiver.ActionListener() {
            @TargetApi(Build.VERSION_CODES.M)
            @Override
            public void requestPermission() {
                // requestPermissions needs the fragment attached to an activity, so a callback
                // that arrives while it is detached is ignored.
                if (isAdded()) {
                    // A RuntimeException from the request shows a try-again toast and is logged,
                    // instead of ending the app.
                    try {
                        requestPermissions(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                                PERMISSION_REQUEST_COARSE_LOCATION);
                    } catch (RuntimeException e) {
                        Utils.showToast(R.string.common_try_again);
                        Logger.d(TAG, "Error: ", e);
                    }
                }
            }
        });
    }

    protected abstract int getPageId();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_COARSE_LOCATION) {
            // An empty grantResults array, as when the request is cut short, counts as a denial.
            // Only index 0 is checked because exactly one permission is requested.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Logger.d(TAG, "Coarse location permission granted");
                onPermissionGranted();
            } else {
                DialogsManager.showSimpleDialog(R.string.dialog_coarse_permission_deny_title,
                        R.string.dialog_coarse_permission_deny_message);
                onPermissionDenied();
            }
        }
    }

    protected abstract void onPermissionGranted();

    /**
     * Default does nothing; subclasses override it to react to a refusal after the dialog is
     * shown.
     */
    protected void onPermissionDenied() {

    }


    /**
     * Statuses other than these four show no dialog. A null status also matches none, because
     * equals is called on the constant.
     */
    protected void handlePhoneBluetoothStatus(PhoneBluetoothStatus phoneBluetoothStatus) {

        if (PhoneBluetoothStatus.BLUETOOTH_NOT_SUPPORTED.equals(phoneBluetoothStatus)) {
            DialogsManager.showSimpleDialog(R.string.dialog_bluetooth_title, R.string.dialog_bluetooth_not_supported_message);
        } else if (PhoneBluetoothStatus.BLE_NOT_SUPPORTED.equals(phoneBluetoothStatus)) {
            DialogsManager.showSimpleDialog(R.string.dialog_bluetooth_title, R.string.dialog_bluetooth_le_not_supported_message);
        } else if (PhoneBluetoothStatus.ENABLE_LOCATION_SERVICE.equals(phoneBluetoothStatus)) {
            DialogsManager.showEnableLocationDialog();
        } else if (PhoneBluetoothStatus.NEED_COARSE_LOCATION_PERMISSION.equals(phoneBluetoothStatus)) {
            DialogsManager.showMessageBeforeRequestPermission(R.string.dialog_coarse_permission_request_title,
                    R.string.dialog_coarse_permission_request_message, getPageId());
        }
    }

    @Override
    public void onDestroyView() {
        // The receiver is null if onActivityCreated never ran. Clearing the listener stops later
        // receiver callbacks from reaching this fragment once its view is gone.
        if (requestPermissionReceiver != null) {
            requestPermissionReceiver.setListener(null);
        }
        super.onDestroyView();
    }
}
