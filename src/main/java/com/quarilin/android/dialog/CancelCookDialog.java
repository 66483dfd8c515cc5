/*
 * Stop-cook confirmation built as an AlertDialog whose two buttons answer through the target
 * fragment's onActivityResult. The request code given with setTargetFragment is passed back, so
 * the caller can tell this answer apart from others.
 */
package com.quarilin.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.quarilin.android.R;

/**
 * Asks before stopping the cook. Stop reports RESULT_OK and Cancel reports RESULT_CANCELED to the
 * target fragment, so a target fragment must be set before showing.
 */
public class CancelCookDialog extends BaseDialog {

    public static CancelCookDialog getInstance() {
        return new CancelCookDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.dialog_cancel_cook_message)
                .setPositiveButton(R.string.common_stop_anova, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Sent with null data, so the caller reads only the result code; a missing
                        // target fails here with a NullPointerException.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                        dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel also reports, so the target always hears back whichever button is
                        // pressed, before the dialog goes away.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
                        dismiss();
                    }
                })
                .create();
    }
}
