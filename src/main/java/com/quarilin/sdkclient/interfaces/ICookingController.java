/*
 * Asynchronous cooking controls for start, stop, power level and a timer counted in ticks. Each
 * returns a ListenableFuture, and the controller hands out its temperature controller.
 */
package com.quarilin.sdkclient.interfaces;

import com.google.common.util.concurrent.ListenableFuture;

public interface ICookingController extends ICookingSink, AutoCloseable {
	ListenableFuture<Boolean> isCookingActive();
	ListenableFuture<Void> startCooking();
	ListenableFuture<Void> stopCooking();
	ListenableFuture<Float> getCookingPowerLevel();
	ListenableFuture<Void> setCookingPowerLevel(float cookingPowerLevel);
	ListenableFuture<Long> getTimerTicks();
	ListenableFuture<Void> startTimer(long timerTicks);
	ListenableFuture<Void> stopTimer();
	ITemperatureController getTemperatureController();
}
