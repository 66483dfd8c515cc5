/*
 * Keeps temperature listeners and receives temperature changes with their reason, and change-point
 * alerts carrying a temperature value, each with the controller involved.
 */
package com.quarilin.sdkclient.interfaces;

import com.quarilin.sdkclient.enums.TemperatureChangeReason;
import com.quarilin.sdkclient.listeners.TemperatureListener;

public interface ITemperatureSink {
	void registerListener(TemperatureListener temperatureListener);
	void unregisterListener(TemperatureListener temperatureListener);
	void onChanged(ITemperatureController temperatureController, TemperatureChangeReason temperatureChangeReason);
	void onChangePointAlert(ITemperatureController temperatureController, float temperatureChangePoint);
}
