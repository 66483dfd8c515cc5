/*
 * Shows a preheat-finished alert whose title, message and button text depend on the device type
 * and on a timer mode passed in the arguments. onCreateDialog injects the cook action sender
 * first. It then picks the getWifi* texts for WIFI or NANO and the getBluetooth* texts for every
 * other type, including null. onDismiss later uses the injected sender to report that ingredients
 * were placed, but only for BLUETOOTH.
 */
package com.quarilin.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.device.CookActionSender;
import com.quarilin.android.device.DeviceType;

public class TempReachedDialog extends BaseDialog {

    public static final String ARG_DEVICE_TYPE = "device_type";
    public static final String ARG_MODE = "arg_mode";

    /**
     * Any mode other than MODE_TIMER_SET gets the not-set texts, because each selector only tests
     * for equality with MODE_TIMER_SET.
     */
    public static final int MODE_TIMER_SET = 0;
    public static final int MODE_TIMER_NOT_SET = 1;

    /**
     * Package-private so TempReachedDialog_MembersInjector can assign it; it stays null until
     * onCreateDialog runs the injection.
     */
    CookActionSender cookActionSender;

    public static TempReachedDialog newInstance(int mode, DeviceType deviceType) {
        TempReachedDialog instance = new TempReachedDialog();
        Bundle args = new Bundle();
        // DeviceType is stored as a Serializable so it can travel in the arguments bundle.
        args.putSerializable(ARG_DEVICE_TYPE, deviceType);
        args.putInt(ARG_MODE, mode);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This has to run before onDismiss, which uses cookActionSender.
        AnovaApplication.getAppComponent().inject(this);
        int mode = getArguments().getInt(ARG_MODE);
        DeviceType deviceType = (DeviceType) getArguments().getSerializable(ARG_DEVICE_TYPE);

        // Worked example: BLUETOOTH with MODE_TIMER_SET gives dialog_preheat_ended_title,
        // dialog_preheat_ended_message and a common_start_timer button. WIFI with MODE_TIMER_SET
        // gives dialog_preheat_ended_title_timer_set, dialog_preheat_ended_message_wifi and
        // common_ok.
        if (!DeviceType.WIFI.equals(deviceType) && !DeviceType.NANO.equals(deviceType)) {
            return new AlertDialog.Builder(getActivity())
                    .setTitle(getBluetoothTitle())
                    .setMessage(getBluetoothMessage(mode))
                    .setPositiveButton(getBluetoothPositive(mode), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Dismissing leads to onDismiss, which sends the ingredients notice
                            // for BLUETOOTH; the button itself sends nothing.
                            dialog.dismiss();
                        }
                    }).create();
        } else {
            return new AlertDialog.Builder(getActivity())
                    .setTitle(getWifiTitle(mode))
                    .setMessage(getWifiMessage(mode))
                    .setPositiveButton(getWifiPositive(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The type is read again from the arguments because it is not kept in a field.
        DeviceType deviceType = (DeviceType) getArguments().getSerializable(ARG_DEVICE_TYPE);

        if (!DeviceType.WIFI.equals(deviceType)) {
            // Only BLUETOOTH calls ingredientsWasPlaced; NANO, null and any other type fall
            // through without a call.
            if (DeviceType.BLUETOOTH.equals(deviceType)) {
                cookActionSender.ingredientsWasPlaced();
            } else if (DeviceType.NANO.equals(deviceType)) {
                //nothing
            }
        }
        // Called last, so the fragment's own dismiss handling runs after the notice has been sent.
        super.onDismiss(dialog);
    }

    private int getBluetoothTitle() {
        return R.string.dialog_preheat_ended_title;
    }

    private int getWifiTitle(int mode) {
        return mode == MODE_TIMER_SET ? R.string.dialog_preheat_ended_title_timer_set : R.string.dialog_preheat_ended_title;
    }

    private int getBluetoothMessage(int mode) {
        return mode == MODE_TIMER_SET ? R.string.dialog_preheat_ended_message : R.string.dialog_preheat_ended_message_timer_not_set;
    }

    private int getWifiMessage(int mode) {
        return mode == MODE_TIMER_SET ? R.string.dialog_preheat_ended_message_wifi : R.string.dialog_preheat_ended_message_timer_not_set;
    }

    private int getBluetoothPositive(int mode) {
        return mode == MODE_TIMER_SET ? R.string.common_start_timer : R.string.common_ok;
    }

    private int getWifiPositive() {
        return R.string.common_ok;
    }
}
