/*
 * Keeps scanner listeners and receives scan start, each discovered device and scan stop, along
 * with the scanner involved.
 */
package com.quarilin.sdkclient.interfaces;

import com.quarilin.sdkclient.listeners.ScannerListener;

public interface IScannerSink {
	void registerListener(ScannerListener scannerDevice);
	void unregisterListener(ScannerListener scannerListener);
	void onStartScanning(IScanner scanner);
	void onDiscoveredDevice(IScanner scanner, IDevice device);
	void onStopScanning(IScanner scanner);
}
