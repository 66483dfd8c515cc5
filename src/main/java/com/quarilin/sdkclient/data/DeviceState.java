/*
 * read starts five controller requests at once, before waiting on any of them, and joins them with
 * Guava's whenAllSucceed into one immutable DeviceState. After that the object makes no further
 * calls; its getters only read the stored fields, with the timer converted to seconds.
 */
package com.quarilin.sdkclient.data;

import com.quarilin.sdkclient.enums.TemperatureSensor;
import com.quarilin.sdkclient.interfaces.ICookingController;
import com.quarilin.sdkclient.interfaces.ITemperatureController;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.EnumSet;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Snapshot of a cooker read through its cooking and temperature controllers: water and target
 * temperature, units, whether it cooks, and the timer (its ticks are the minutes startTimer takes).
 */
public final class DeviceState {
	private final float _currentTemperature;
	private final float _targetTemperature;
	private final boolean _celsius;
	private final boolean _running;
	private final long _timerTicks;

	private DeviceState(float currentTemperature, float targetTemperature, boolean celsius, boolean running, long timerTicks) {
		_currentTemperature = currentTemperature;
		_targetTemperature = targetTemperature;
		_celsius = celsius;
		_running = running;
		_timerTicks = timerTicks;
	}

	/**
	 * Fails if any of the reads fails.
	 */
	public static ListenableFuture<DeviceState> read(ICookingController cookingController) {
		ITemperatureController temperatureController = cookingController.getTemperatureController();
		// Asks for every sensor, though only the WATER entry is used below.
		final ListenableFuture<Map<TemperatureSensor, Float>> current = temperatureController.getCurrentTemperature(EnumSet.allOf(TemperatureSensor.class));
		final ListenableFuture<Float> target = temperatureController.getTemperatureSetPoint();
		final ListenableFuture<Boolean> celsius = temperatureController.getTemperatureUnits();
		final ListenableFuture<Boolean> running = cookingController.isCookingActive();
		final ListenableFuture<Long> ticks = cookingController.getTimerTicks();
		// directExecutor runs the Callable on whichever thread completes the last future, or on
		// the caller's thread if all five are already done.
		return Futures.whenAllSucceed(current, target, celsius, running, ticks).call(new Callable<DeviceState>() {
			@Override
			public DeviceState call() throws Exception {
				// A map without a WATER entry gives 0 instead of failing the read.
				Float water = Futures.getDone(current).get(TemperatureSensor.WATER);
				// getDone cannot block here because this runs only after all five succeeded; a
				// null Float or Boolean would throw on unboxing and so fail the returned future.
				return new DeviceState(water == null ? 0 : water, Futures.getDone(target), Futures.getDone(celsius),
						Futures.getDone(running), Futures.getDone(ticks));
			}
		}, MoreExecutors.directExecutor());
	}

	public float getCurrentTemperature() {
		return _currentTemperature;
	}

	public float getTargetTemperature() {
		return _targetTemperature;
	}

	public boolean isCelsius() {
		return _celsius;
	}

	public boolean isRunning() {
		return _running;
	}

	public boolean isTimerRunning() {
		// Only a positive count counts as running; zero or a negative count does not.
		return _timerTicks > 0;
	}

	/**
	 * Time left on the timer, in seconds.
	 */
	public int getTimerValue() {
		// 90 ticks give 5400 seconds; the int stays exact for counts up to 35,791,394 ticks.
		return (int) TimeUnit.MINUTES.toSeconds(_timerTicks);
	}
}
