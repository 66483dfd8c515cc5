/*
 * Setup-cancel confirmation with a custom layout instead of an AlertDialog. onCreateDialog strips
 * the window title, then onCreateView inflates dialog_cancel_setup, sets the texts and
 * aspect-supplied fonts and wires the two controls. Only the confirm button reports to the target
 * fragment, with RESULT_OK; the close icon just dismisses, so the target gets no callback for it.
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

public class CancelSetupDialog extends BaseDialog {

    // Typeface fields are resolved by FontsAspect whenever they are read
    @ACustomFont(R.string.font_proxima_nova_semibold)
    private Typeface semibold;

    @ACustomFont(R.string.font_proxima_nova_bold)
    private Typeface bold;

    public static CancelSetupDialog getInstance() {
        return new CancelSetupDialog();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The title feature must be requested before the dialog gets its content, which happens
        // only after onCreateDialog returns; asking later throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_cancel_setup, container);
        TextView text = (TextView) view.findViewById(R.id.cancel_setup_msg);
        // Each read of semibold goes through the font aspect; the same face is applied to both
        // message views.
        text.setTypeface(semibold);
        text.setText(R.string.dialog_cancel_setup_message);
        text = (TextView) view.findViewById(R.id.cancel_setup_extra_msg);
        text.setTypeface(semibold);
        text.setText(R.string.dialog_cancel_setup_extra_message);
        Button button = (Button) view.findViewById(R.id.yes_cancel_setup);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation goes to the target fragment, which must be set before showing.
                getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                dismiss();
            }
        });
        // The button label reuses the Wi-Fi scanning cancel text and is set in bold, unlike the
        // semibold messages.
        button.setTypeface(bold);
        button.setText(R.string.dialog_cancel_wifi_scanning_button_text);
        ImageView imageView = (ImageView) view.findViewById(R.id.close_dialog);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon only dismisses, so setup goes on.
                dismiss();
            }
        });
        return view;
    }
}
