/*
 * Connectivity notice with a single OK button that reports no result, so it needs no target
 * fragment and can be shown from any host.
 */
package com.quarilin.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.quarilin.android.R;

/**
 * Tells that there is no internet connection. It has no target fragment; OK only dismisses.
 */
public class LostConnectionDialog extends BaseDialog {

    public static LostConnectionDialog newInstance() {
        return new LostConnectionDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.common_network)
                .setMessage(R.string.connectivity_error_message_def)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Closes the Dialog handed to the listener; DialogFragment then tears
                        // itself down through its dismiss callback.
                        dialog.dismiss();
                    }
                })
                .create();
    }
}
