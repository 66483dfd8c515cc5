/*
 * Shows a network error dialog whose message is a string resource id given at creation, and
 * reports the user's choice to the fragment that targeted it. Try again sends RESULT_OK and cancel
 * sends RESULT_CANCELED through the target's onActivityResult with the target request code, so the
 * caller must set a target fragment before showing it.
 */
package com.quarilin.android.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.quarilin.android.R;

public final class RequestFailedDialog extends BaseDialog
{

    private static final String EXTRA_ERROR = "EXTRA_ERROR";

    private int error;

    /**
     * The error id goes into the arguments bundle rather than a field, so it is still there when
     * the fragment is recreated and onCreateDialog reads it back.
     */
    public static RequestFailedDialog newInstance(final int error)
    {
        RequestFailedDialog frag = new RequestFailedDialog();
        Bundle args = new Bundle();
        args.putInt(EXTRA_ERROR, error);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState)
    {
        // The int is passed to setMessage as a resource id, so it must name a string resource.
        error = getArguments().getInt(EXTRA_ERROR);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.common_network)
                .setMessage(error)
                .setPositiveButton(R.string.common_try_again, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which)
                    {
                        // No Intent data is sent; the result code alone tells the target whether
                        // to retry.
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which)
                    {
                        getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
                        dialog.dismiss();
                    }
                })
                .create();
    }

}
