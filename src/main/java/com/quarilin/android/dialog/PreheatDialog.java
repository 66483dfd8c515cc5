/*
 * Shows a non-cancelable preheat alert whose message depends on device type and timer mode.
 * getInstance packs mode and device type into the arguments, and onCreateDialog reads them back.
 * OK only dismisses. "Don't show again" stores false under show_preheat_dialog in UserPrefs and
 * then dismisses.
 */
package com.quarilin.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.quarilin.android.R;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.device.DeviceType;

public class PreheatDialog extends BaseDialog {

    /**
     * Only MODE_TIMER_SET picks the timer message; any other int, such as 1 or 5, gets the
     * timer-not-set text.
     */
    public static final int MODE_TIMER_SET = 0;
    public static final int MODE_TIMER_NOT_SET = 1;

    public static final String ARG_MODE = "arg_mode";
    public static final String ARG_DEVICE_TYPE = "device_type";

    public PreheatDialog() {
    }

    public static PreheatDialog getInstance(int mode, DeviceType deviceType) {
        PreheatDialog dialog = new PreheatDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode);
        args.putSerializable(ARG_DEVICE_TYPE, deviceType);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // getArguments is null if the dialog was made with the empty constructor instead of
        // getInstance, so this line would throw.
        int mode = getArguments().getInt(ARG_MODE);
        DeviceType deviceType = (DeviceType) getArguments().getSerializable(ARG_DEVICE_TYPE);

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_preheat_start_title)
                .setMessage(DeviceType.BLUETOOTH.equals(deviceType) ? getBluetoothDeviceMessage(mode) : getWifiDeviceMessage(mode))
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNeutralButton(R.string.common_dont_show_again, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only writes the flag; nothing in this class reads it, so whoever shows
                        // the dialog must check it first.
                        UserPrefs.putBoolean(getContext(), "show_preheat_dialog", false);
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .create();
    }

    private int getBluetoothDeviceMessage(int mode){
        // Both device types share the timer-not-set string and differ only when a timer is set.
        return mode == MODE_TIMER_SET ? R.string.dialog_preheat_start_message : R.string.dialog_preheat_start_message_timer_not_set;
    }

    private int getWifiDeviceMessage(int mode){
        return mode == MODE_TIMER_SET ? R.string.dialog_preheat_start_message_wifi : R.string.dialog_preheat_start_message_timer_not_set;
    }
}
