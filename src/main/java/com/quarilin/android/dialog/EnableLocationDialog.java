package com.quarilin.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import com.quarilin.android.R;

/**
 * Asks to turn on location services, which Bluetooth scanning needs from Android 6.0. It has no
 * target fragment: Settings opens the system location settings, Cancel only dismisses.
 */
public class EnableLocationDialog extends BaseDialog {

    public static EnableLocationDialog getInstance() {
        return new EnableLocationDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_enable_location_title)
                .setMessage(R.string.dialog_enable_location_message)
                .setPositiveButton(R.string.common_settings, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Started before dismissing, while the fragment is still attached.
                        startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                    }
                })
                .create();
    }
}
