/*
 * A two-button confirmation fragment that reports the user's choice back to its target fragment
 * through onActivityResult, with the caller's info bundle attached to the result intent. The
 * factories build the arguments with createBundle and then add the message, either as the string
 * Utils.getString returns for a resource id or as the text given. onCreateDialog reads everything
 * back and picks the positive label. Both buttons send the same intent, with RESULT_OK or
 * RESULT_CANCELED, and then dismiss.
 */
package com.quarilin.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.quarilin.android.R;
import com.quarilin.android.common.Utils;

public class SimpleResultDialog extends BaseDialog {

    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    /**
     * Public so that the receiver of onActivityResult can read the info bundle back from the
     * intent, and so that callers can put the label key into additionalParams.
     */
    public static final String EXTRA_INFO = "EXTRA_INFO";
    public static final String EXTRA_POSITIVE_BUTTON_TEXT = "EXTRA_POSITIVE_BUTTON_TEXT";
    public static final String EXTRA_CANCELABLE = "EXTRA_CANCELABLE";

    /**
     * The message is stored as the string Utils.getString returns for the id, not as the id
     * itself.
     */
    public static SimpleResultDialog getInstance(int title, int message, Bundle additionalParams, Bundle info) {
        SimpleResultDialog instance = new SimpleResultDialog();
        // EXTRA_MESSAGE is written after createBundle, so it wins over the same key if
        // additionalParams contains it.
        Bundle args = createBundle(title, additionalParams, info);
        args.putString(EXTRA_MESSAGE, Utils.getString(message));
        instance.setArguments(args);
        return instance;
    }

    public static SimpleResultDialog getInstance(int title, String message, Bundle additionalParams, Bundle info) {
        SimpleResultDialog instance = new SimpleResultDialog();
        Bundle args = createBundle(title, additionalParams, info);
        args.putString(EXTRA_MESSAGE, message);
        instance.setArguments(args);
        return instance;
    }

    /**
     * additionalParams is merged last, so its keys override the title and info written just
     * before. For example, passing EXTRA_POSITIVE_BUTTON_TEXT = "Delete" here later labels the
     * positive button "Delete". A null additionalParams is skipped.
     */
    private static Bundle createBundle(int title, Bundle additionalParams, Bundle info) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_TITLE, title);
        args.putBundle(EXTRA_INFO, info);
        if (additionalParams != null) {
            args.putAll(additionalParams);
        }
        return args;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int title = getArguments().getInt(EXTRA_TITLE);
        String description = getArguments().getString(EXTRA_MESSAGE);
        final Bundle bundle = getArguments().getBundle(EXTRA_INFO);
        // Whether the key is present decides the label, not its value: a key mapped to null gives
        // a null label rather than common_yes.
        final String positiveButton = getArguments().containsKey(EXTRA_POSITIVE_BUTTON_TEXT)
                ? getArguments().getString(EXTRA_POSITIVE_BUTTON_TEXT)
                : getString(R.string.common_yes);

        // One intent object serves both buttons; its info extra is null if the caller passed null
        // info.
        final Intent resultIntent = new Intent();
        resultIntent.putExtra(EXTRA_INFO, bundle);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Requires a target set with setTargetFragment before the dialog is shown,
                        // because a null getTargetFragment() throws here. The result is sent
                        // before dismiss() is called.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, resultIntent);
                        dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, resultIntent);
                        dismiss();
                    }
                });
        return builder.create();
    }
}
