/*
 * Hot-water caution built as an AlertDialog: both buttons hand the choice to the target fragment's
 * onActivityResult with the request code set by setTargetFragment, then dismiss. What each answer
 * triggers is decided by the caller.
 */
package com.quarilin.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.quarilin.android.R;

/**
 * Warns that the water is hotter than the target. OK reports RESULT_OK and Cancel reports
 * RESULT_CANCELED to the target fragment, so a target fragment must be set before showing.
 */
public class WaterIsHotDialog extends BaseDialog {

    public static WaterIsHotDialog getInstance() {
        return new WaterIsHotDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.common_caution)
                .setMessage(R.string.dialog_water_is_hot_message)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Null data goes with the code; without a target fragment this line throws
                        // a NullPointerException.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                        dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel reports too, so every button press gives the target exactly one
                        // callback; dismissing by back or an outside touch sends none.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
                        dismiss();
                    }
                })
                .create();
    }
}
