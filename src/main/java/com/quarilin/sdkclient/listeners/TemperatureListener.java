package com.quarilin.sdkclient.listeners;

import com.quarilin.sdkclient.enums.TemperatureChangeReason;
import com.quarilin.sdkclient.interfaces.ITemperatureController;

/**
 * This abstract class defines events that will happen as the user interacts with a
 * Sous Vide temperature controls. Clients interested in these events should implement and
 * register a listener of this type.
 */
public abstract class TemperatureListener {

    /**
     * Called when there is a change in Sous Vide temperature controller.
     *
     * @param temperature The temperature controller representing the device.
     * @param value       The reason of the change.
     */
    public void onChanged(final ITemperatureController temperature,
                          final TemperatureChangeReason value) {

    }

    /**
     * Called when the change point alert of the cooking device is triggered.
     *
     * @param temperature        The temperature controller representing the device.
     * @param currentTemperature The temperature reported with the alert.
     */
    public void onChangePointAlert(final ITemperatureController temperature,
                                   final float currentTemperature) {
        // do nothing
    }

}
