/*
 * Starts, stops and queries device scanning, each answered through a ListenableFuture.
 */
package com.quarilin.sdkclient.interfaces;

import com.google.common.util.concurrent.ListenableFuture;

public interface IScanner extends IScannerSink {
	ListenableFuture<Boolean> isScanning();
	ListenableFuture<Boolean> startScanning();
	ListenableFuture<Void> stopScanning();
}
