/*
 * Prompt to re-enable push notifications, as an AlertDialog whose answer reaches the caller only
 * through the target fragment's onActivityResult. The request code from setTargetFragment is
 * echoed back unchanged.
 */
package com.quarilin.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.quarilin.android.R;

/**
 * Offers to turn notifications back on. Turn on reports RESULT_OK to the target fragment, which
 * stores the preference; Cancel only dismisses.
 */
public class TurnOnNotificatonsDialog extends BaseDialog {

    public static TurnOnNotificatonsDialog newInstance() {
        return new TurnOnNotificatonsDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.title_push_notifications)
                .setMessage(R.string.dialog_caution_notification_text)
                .setPositiveButton(R.string.label_turn_on, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive choice is reported, with null data; the target must be
                        // set, or this click throws a NullPointerException.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                        dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel sends nothing, so the target never sees RESULT_CANCELED and must
                        // not wait for a reply to clean up.
                        dismiss();
                    }
                })
                .create();
    }
}
