/*
 * A variant of the simple alert that takes string resource ids instead of text. When asked to, it
 * calls requestPermission with a parent id after the OK button dismisses the alert. The factory
 * writes ints under the inherited title and message keys, and the overriding onCreateDialog reads
 * them back with getInt, so the parent's string-based reading is never used for this class.
 */
package com.quarilin.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.ANotify;

public final class SimpleDialogWithNotify extends SimpleDialog {

    /**
     * These keys are used only by this class, next to the inherited title and message keys.
     */
    private static final String EXTRA_NOTIFY = "EXTRA_NOTIFY";
    private static final String EXTRA_PARENT_ID = "EXTRA_PARENT_ID";

    /**
     * The short form turns notify off and uses parent id 0, so pressing OK only dismisses the
     * alert.
     */
    public static SimpleDialogWithNotify newInstance(int title, int description){
        return newInstance(title, description, false, 0);
    }

    public static SimpleDialogWithNotify newInstance(int title, int description, boolean notify, int parentId) {
        SimpleDialogWithNotify frag = new SimpleDialogWithNotify();
        Bundle b = new Bundle();
        // Stores ints under keys that the parent fills with strings; only this class's
        // onCreateDialog reads them, and it uses getInt.
        b.putInt(EXTRA_TITLE, title);
        b.putInt(EXTRA_MESSAGE, description);
        b.putBoolean(EXTRA_NOTIFY, notify);
        b.putInt(EXTRA_PARENT_ID, parentId);

        frag.setArguments(b);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        int title = getArguments().getInt(EXTRA_TITLE);
        int description = getArguments().getInt(EXTRA_MESSAGE);
        // Captured as finals so the click listener can still use them after onCreateDialog has
        // returned.
        final boolean notify = getArguments().getBoolean(EXTRA_NOTIFY);
        final int parentId = getArguments().getInt(EXTRA_PARENT_ID);

        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(description)
                .setPositiveButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();

                        // The alert is dismissed first; requestPermission then receives parentId
                        // boxed to an Integer.
                        if (notify) {
                            requestPermission(parentId);
                        }
                    }
                }
        ).create();
    }

    // The work is done by the NotificationsAspect before-advice bound to @ANotify
    @ANotify(2131755459)
    public void requestPermission(Integer parentId) {
    }

}
