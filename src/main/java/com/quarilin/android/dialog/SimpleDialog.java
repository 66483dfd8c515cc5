/*
 * A fragment-hosted, one-button alert whose title, message and optional button label travel in the
 * arguments bundle, so onCreateDialog reads them back even after the fragment is recreated. The
 * factory methods fill that bundle through setBundleToDialog. getButtonText falls back to the
 * shared OK string when no label was given. The keys are protected so subclasses can store their
 * own values under the same names.
 */
package com.quarilin.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import com.quarilin.android.R;

public class SimpleDialog extends BaseDialog {

    /**
     * These keys are shared with subclasses; SimpleDialogWithNotify stores int resource ids under
     * the title and message keys instead of strings.
     */
    protected static final String EXTRA_TITLE = "EXTRA_TITLE";
    protected static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";
    protected static final String EXTRA_BUTTON_TEXT = "EXTRA_BUTTON_TEXT";

    /**
     * Passes null as the label, which makes getButtonText use the default OK text.
     */
    public static SimpleDialog newInstance(String title, String description){
        return newInstance(title,description,null);
    }

    public static SimpleDialog newInstance(String title, String description, String buttonText) {
        SimpleDialog frag = new SimpleDialog();
        setBundleToDialog(frag, title, description, buttonText);

        return frag;
    }

    /**
     * Replaces any earlier arguments with a fresh bundle; null values are stored as-is and read
     * back as null.
     */
    protected static void setBundleToDialog(SimpleDialog frag,String title, String description, String buttonText) {
        Bundle b = new Bundle();
        b.putString(EXTRA_TITLE, title);
        b.putString(EXTRA_MESSAGE, description);
        b.putString(EXTRA_BUTTON_TEXT,buttonText);
        frag.setArguments(b);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // getArguments() is null when the fragment was built with the plain constructor, so these
        // reads assume that one of the factory methods was used.
        String title = getArguments().getString(EXTRA_TITLE);
        String description = getArguments().getString(EXTRA_MESSAGE);

        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(getButtonText(), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                }
        ).create();
    }

    private String getButtonText() {
        String buttonText = getArguments().getString(EXTRA_BUTTON_TEXT);
        // isEmpty catches both null and "", so both newInstance(t, d) and newInstance(t, d, "")
        // show common_ok on the button.
        if(TextUtils.isEmpty(buttonText)){
            buttonText = getString(R.string.common_ok);
        }
        return buttonText;
    }

}
