/*
 * Shared ice bath dialog. A static factory stores title and message string ids in the arguments.
 * onCreateDialog reads them back, adds a button for each non-zero id from the two text hooks, and
 * routes every button through sendResult. Subclasses only override the hooks and call
 * setBundleToDialog from their own factories.
 */
package com.quarilin.android.dialog.icebath;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

import com.quarilin.android.R;
import com.quarilin.android.dialog.BaseDialog;

/**
 * Ice bath dialog built from a title and a message resource. The positive button reports
 * RESULT_OK and the negative one RESULT_CANCELED to the target fragment, when one is set.
 * Subclasses change the texts; a button text of 0 leaves that button out.
 */
public class IcebathBaseDialog extends BaseDialog {

    private static final String EXTRA_TITLE = "EXTRA_TITLE";
    private static final String EXTRA_MESSAGE = "EXTRA_MESSAGE";

    public static IcebathBaseDialog newInstance(int title, int message) {
        IcebathBaseDialog dialog = new IcebathBaseDialog();
        setBundleToDialog(dialog, title, message);
        return dialog;
    }

    /**
     * Replaces any earlier arguments; it must run before the dialog is shown, since onCreateDialog
     * reads these keys from getArguments().
     */
    protected static void setBundleToDialog(IcebathBaseDialog dialog, int title, int message) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_TITLE, title);
        args.putInt(EXTRA_MESSAGE, message);
        dialog.setArguments(args);
    }

    protected int getPositiveButtonText() {
        return R.string.label_learn_more;
    }

    protected int getNegativeButtonText() {
        return R.string.common_ok;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A missing key reads as 0 from getInt.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getInt(EXTRA_TITLE))
                .setMessage(getArguments().getInt(EXTRA_MESSAGE));
        // The hook is called again for the label, so it should return the same id each time.
        if (getPositiveButtonText() != 0) {
            builder.setPositiveButton(getPositiveButtonText(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    sendResult(Activity.RESULT_OK);
                }
            });
        }
        if (getNegativeButtonText() != 0) {
            builder.setNegativeButton(getNegativeButtonText(), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    sendResult(Activity.RESULT_CANCELED);
                }
            });
        }
        return builder.create();
    }

    private void sendResult(int resultCode) {
        // The null check lets subclasses be shown without a target; the click then only dismisses.
        if (getTargetFragment() != null) {
            getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, null);
        }
        dismiss();
    }
}
