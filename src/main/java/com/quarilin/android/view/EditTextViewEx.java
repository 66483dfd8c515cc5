/*
 * EditText that reports presses of the back key to an optional listener while the keyboard may
 * still be open, without consuming the key.
 */
package com.quarilin.android.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class EditTextViewEx extends EditText {

    public interface OnBackButtonListener {
        void pressed();
    }

    /**
     * Optional; while it is null, back presses are not reported.
     */
    private OnBackButtonListener backButtonListener;

    public OnBackButtonListener getBackButtonListener() {
        return backButtonListener;
    }

    public void setBackButtonListener(OnBackButtonListener backButtonListener) {
        this.backButtonListener = backButtonListener;
    }

    public EditTextViewEx(Context context) {
        super(context);
    }

    public EditTextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public EditTextViewEx(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // the back key is seen here before the IME consumes it to close the keyboard
    @Override
    public boolean dispatchKeyEventPreIme(KeyEvent event) {
        // Only ACTION_DOWN is checked, so releasing the back key is not reported.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (getBackButtonListener() != null) {
                    getBackButtonListener().pressed();
                }
            }
        }
        // The event always continues to super, so the input method and normal back handling still
        // see it after the listener runs.
        return super.dispatchKeyEventPreIme(event);
    }
}
