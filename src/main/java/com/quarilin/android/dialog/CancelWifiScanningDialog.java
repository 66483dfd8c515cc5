/*
 * Shows a confirmation asking whether to cancel Wi-Fi scanning, reusing the cancel-setup layout
 * with its second message hidden. The confirm button reports RESULT_OK with no data to the target
 * fragment's onActivityResult and then dismisses. The close icon only dismisses, so the target
 * gets no callback in that case. A target fragment and request code must be set before the confirm
 * button is pressed, because its handler calls getTargetFragment() directly.
 */
package com.quarilin.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.ACustomFont;

public class CancelWifiScanningDialog extends BaseDialog {

    // Typeface fields are resolved by FontsAspect whenever they are read
    @ACustomFont(R.string.font_proxima_nova_semibold)
    private Typeface semibold;

    @ACustomFont(R.string.font_proxima_nova_bold)
    private Typeface bold;

    /**
     * Takes no arguments and sets none, so callers attach the target fragment separately.
     */
    public static CancelWifiScanningDialog getInstance() {
        return new CancelWifiScanningDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature has to be requested before the dialog's content view is set, which the
        // fragment does only after onCreateDialog returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cancel_setup, container);
        TextView text = (TextView) view.findViewById(R.id.cancel_setup_msg);
        text.setTypeface(semibold);
        text.setText(R.string.dialog_cancel_wifi_scanning);
        text = (TextView) view.findViewById(R.id.cancel_setup_extra_msg);
        text.setTypeface(semibold);
        // The layout's extra message line is not used here; GONE hides it and also removes the
        // space it would take.
        text.setVisibility(View.GONE);
        Button button = (Button) view.findViewById(R.id.yes_cancel_setup);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hands the result back through onActivityResult, so the target needs a non-null
                // target fragment at this point.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                dismiss();
            }
        });
        button.setTypeface(bold);
        button.setText(R.string.dialog_cancel_wifi_scanning_button_text);
        ImageView imageView = (ImageView) view.findViewById(R.id.close_dialog);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without confirming sends nothing to the target fragment.
                dismiss();
            }
        });
        return view;
    }
}
