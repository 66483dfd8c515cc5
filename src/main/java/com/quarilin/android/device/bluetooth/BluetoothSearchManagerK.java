package com.quarilin.android.device.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.quarilin.android.common.constants.AnovaDeviceConst;

import java.util.UUID;

/**
 * Scanner for API levels before 21, using BluetoothAdapter.startLeScan with a filter on the device
 * service UUID.
 */
public class BluetoothSearchManagerK extends BluetoothSearchManager {

  /**
   * Reports every advertisement with type code 2, as the L scanner does. Nothing is de-duplicated
   * here.
   */
  @SuppressWarnings("deprecation")
  private final BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
    @Override
    public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
      if (null != onScanResultLister) {
        onScanResultLister.onScanResult(new BluetoothScanDevice(device.getAddress(), 2));
      }
    }
  };

  protected BluetoothSearchManagerK(final Context context) {
    super(context);
  }

  public static BluetoothSearchManagerK create(final Context context) {
    return new BluetoothSearchManagerK(context);
  }

  @SuppressWarnings("deprecation")
  @Override protected void scanDevices() {
    searching = true;
    // Queues the 5000 ms delayed stop before scanning starts. stopScanning removes it if the scan
    // ends early.
    handler.postDelayed(delayStopLeScan, 5000);
    getBluetoothAdapter().startLeScan(new UUID[]{AnovaDeviceConst.SERVICE_DEVICE_UUID}, leScanCallback);
  }

  @SuppressWarnings("deprecation")
  @Override
  public synchronized void stopScanning() {
    // With the adapter missing or off, nothing changes, as in the L scanner.
    if (null == getBluetoothAdapter() || !getBluetoothAdapter().isEnabled()) {
      return;
    }
    searching = false;
    getBluetoothAdapter().stopLeScan(leScanCallback);
    handler.removeCallbacks(delayStopLeScan);
  }
}
