package com.quarilin.sdkclient.listeners;

import com.quarilin.sdkclient.enums.CookingTimerChangeReason;
import com.quarilin.sdkclient.interfaces.ICookingController;

/**
 * Abstract class that gets notified of events that happen in a Sous Vide
 * cooking appliance during Sous Vide cooking. Clients interested in these events
 * should register listeners of this type.
 */
public abstract class CookingListener {

    /**
     * Called when the cooking timer of the device changes.
     *
     * @param cooking The cooking controller representing the device in which
     *                the event occurred.
     * @param value   The reason of the timer change.
     */
    public void onChanged(final ICookingController cooking, final CookingTimerChangeReason value) {
    }
}
