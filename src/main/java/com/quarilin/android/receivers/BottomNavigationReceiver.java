/*
 * Relays a show-item event to one replaceable listener. The sender is ignored, and nothing happens
 * until setListener is called.
 */
package com.quarilin.android.receivers;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(R.string.receiver_bottom_navigation)
public class BottomNavigationReceiver {

    private ActionListener listener;

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public BottomNavigationReceiver() {
    }

    /**
     * With a listener set, a null item throws NullPointerException when it is unboxed to the
     * listener's int parameter.
     */
    public void showItem(Object sender, Integer item) {
        if (listener != null) {
            listener.showItem(item);
        }
    }

    public interface ActionListener {
        void showItem(int position);
    }
}
