/*
 * Warns before calibration and offers three choices: proceed, proceed and stop future warnings, or
 * back out. Both proceeding buttons send the same RESULT_OK with null data to the target fragment,
 * so the caller cannot tell them apart from the result. They differ only in the preference write.
 * Cancel dismisses without calling the target.
 */
package com.quarilin.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.quarilin.android.R;
import com.quarilin.android.common.UserPrefs;

public class CautionCalibrationDialog extends BaseDialog {

    public static CautionCalibrationDialog newInstance() {
        return new CautionCalibrationDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.common_caution)
                .setMessage(R.string.dialog_caution_calibration_message)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The target fragment and request code must be set before this runs.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                        dismiss();
                    }
                })
                .setNeutralButton(R.string.common_dont_show_again, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Stores false under "show_caution_dialog" through UserPrefs first, then
                        // continues exactly as OK does.
                        UserPrefs.putBoolean(getContext(), "show_caution_dialog", false);
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                        dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The target's onActivityResult is never called here, so the caller cannot
                        // see a cancel.
                        dismiss();
                    }
                })
                .create();
    }
}
