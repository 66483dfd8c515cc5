/*
 * Forwards chosen-variation and clear events to a single listener set through setListener,
 * dropping the sender. Events that arrive while no listener is set are lost, not queued.
 */
package com.quarilin.android.receivers;

import com.quarilin.android.R;
import com.quarilin.android.pojo.merge.Guide;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(R.string.receiver_chosen_variation)
public class ChosenVariationReceiver {

    private ActionListener listener;

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public ChosenVariationReceiver() {
    }

    public void onChosenVariation(Object sender, Guide guide) {
        if (listener != null) {
            listener.onChosenVariation(guide);
        }
    }
    /**
     * The counterpart to onChosenVariation; it passes no Guide to the listener.
     */
    public void clear(Object sender) {
        if (listener != null) {
            listener.clear();
        }
    }

    public interface ActionListener {
        void onChosenVariation(Guide guide);
        void clear();
    }
}
