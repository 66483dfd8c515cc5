package com.quarilin.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.ANotify;

public class CautionNotificationDialog extends BaseDialog {

    public static CautionNotificationDialog newInstance() {
        return new CautionNotificationDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is created by the builder and handed back to the fragment to show.
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.common_caution)
                .setMessage(R.string.dialog_caution_notification_text)
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative button enables the notification and leaves closing to the
                        // button's default handling.
                        enableNotification();
                    }
                })
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dismissed before the disable handler is called.
                        dialog.dismiss();
                        disableNotification();
                    }
                })
                .create();
    }

    // Work is done by NotificationsAspect before this method runs
    @ANotify(2131755457)
    private void disableNotification() {

    }

    // Work is done by NotificationsAspect before this method runs
    @ANotify(2131755457)
    private void enableNotification() {

    }

}
