/*
 * Connects to and disconnects from a cooker asynchronously, and hands out its device and cooking
 * controllers.
 */
package com.quarilin.sdkclient.interfaces;

import com.google.common.util.concurrent.ListenableFuture;

public interface ISousVideCooking extends IConnectionSink, AutoCloseable {
	ListenableFuture<Void> connect();
	ListenableFuture<Void> disconnect();
	IDeviceController getDeviceController();
	ICookingController getCookingController();
}
