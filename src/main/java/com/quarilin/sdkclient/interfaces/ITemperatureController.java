/*
 * Asynchronous temperature settings: units as a boolean, set point, change-point alert and maximum
 * alert time in ticks. Each has a getter and a setter that return a ListenableFuture.
 */
package com.quarilin.sdkclient.interfaces;

import com.quarilin.sdkclient.enums.TemperatureSensor;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.Map;
import java.util.Set;

public interface ITemperatureController extends ITemperatureSink, AutoCloseable {
	ListenableFuture<Boolean> getTemperatureUnits();
	ListenableFuture<Void> setTemperatureUnits(boolean temperatureUnits);
	ListenableFuture<Float> getTemperatureSetPoint();
	ListenableFuture<Void> setTemperatureSetPoint(float temperatureSetPoint);
	ListenableFuture<Float> getTemperatureChangePointAlert();
	ListenableFuture<Void> setTemperatureChangePointAlert(float temperatureChangePointAlert);
	ListenableFuture<Long> getAlertMaximumTime();
	ListenableFuture<Void> setAlertMaximumTime(long alertMaximumTicks);
	/**
	 * Reads the chosen sensors and completes with a map from sensor to temperature.
	 */
	ListenableFuture<Map<TemperatureSensor, Float>> getCurrentTemperature(Set<TemperatureSensor> temperatureSensors);
}
