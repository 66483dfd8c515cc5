/*
 * Shows a modal alert telling the user they are signed out. It has a login button that runs a
 * caller-supplied callback and then closes the alert, and a close button that only dismisses it.
 */
package com.quarilin.android.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.quarilin.android.R;

import rx.functions.Action0;

public class SignedOutDialog {

    public static void show(final Action0 action0, Context context){
        // Cancelable is off, so back or an outside tap does not close the alert; the user has to
        // press one of the two buttons.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(R.string.singed_out_dialog_title)
                .setMessage(R.string.singed_out_dialog_message)
                .setCancelable(false)
                .setPositiveButton(R.string.singed_out_dialog_login, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The callback runs before the dismiss, so an exception thrown by the
                        // callback skips the dismiss and leaves the alert on screen.
                        action0.call();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.common_close, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        // Creates and shows the alert at once on the given context; the dialog is not handed back,
        // so the caller cannot dismiss it later.
        builder.show();

    }

}
