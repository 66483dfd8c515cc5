/*
 * Turns show and hide events into calls on one listener and ignores the sender. It is registered
 * under the receiver_keyboard string resource.
 */
package com.quarilin.android.receivers;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(R.string.receiver_keyboard)
public class CookStatusModalEditModeReceiver {

    private ActionListener listener;

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public CookStatusModalEditModeReceiver() {
    }

    public void show(Object sender) {
        if (listener != null) {
            listener.show();
        }
    }

    /**
     * Like show, this does nothing while no listener is set.
     */
    public void hide(Object sender) {
        if (listener != null) {
            listener.hide();
        }
    }

    public interface ActionListener {
        void show();
        void hide();
    }
}
