/*
 * Runs a Bluetooth LE scan with the API level 21 scanner, filtered to one service UUID, and passes
 * each hit to the listener held by the base class. scanDevices sets searching, schedules the base
 * class's delayStopLeScan 5000 ms ahead and starts the scan. stopScanning undoes all three steps.
 */
package com.quarilin.android.device.bluetooth;

import android.annotation.TargetApi;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.ParcelUuid;

import com.quarilin.android.common.constants.AnovaDeviceConst;

import java.util.ArrayList;
import java.util.List;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class BluetoothSearchManagerL extends BluetoothSearchManager {

  private final String TAG = BluetoothSearchManagerL.class.getSimpleName();

  private BluetoothLeScanner bluetoothLeScanner;


  /**
   * Each result is wrapped by address alone. The same device can be reported many times, and
   * nothing here removes duplicates.
   */
  private final ScanCallback scanCallback = new ScanCallback() {
    @Override
    public void onScanResult(final int callbackType, final ScanResult result) {
      if (null != onScanResultLister) {
        onScanResultLister
                .onScanResult(new BluetoothScanDevice(result.getDevice().getAddress(), 2));
      }
    }
  };

  protected BluetoothSearchManagerL(final Context context) {
    super(context);
  }

  public static BluetoothSearchManagerL create(final Context context) {
    return new BluetoothSearchManagerL(context);
  }

  /**
   * Fetched lazily and cached. A null from the adapter is not cached, so the next call asks again.
   */
  private BluetoothLeScanner getBluetoothLeScanner() {
    if (bluetoothLeScanner == null) {
      bluetoothLeScanner = getBluetoothAdapter().getBluetoothLeScanner();
    }
    return bluetoothLeScanner;
  }

  @Override protected void scanDevices() {
    searching = true;
    final ScanFilter.Builder builderScanFilter =
            new ScanFilter.Builder();
    builderScanFilter
            .setServiceUuid(new ParcelUuid(AnovaDeviceConst.SERVICE_DEVICE_UUID));
    List<ScanFilter> scanFilterList =
            new ArrayList<ScanFilter>();
    scanFilterList.add(builderScanFilter.build());

    ScanSettings scanSettings =
            new ScanSettings.Builder()
                    .build();
    // Posted before startScan so the base class's stop runnable fires 5 s later even if nothing
    // calls stopScanning.
    handler.postDelayed(delayStopLeScan,5000);
    getBluetoothLeScanner().startScan(scanFilterList, scanSettings, scanCallback);
  }

  @Override
  public synchronized void stopScanning() {
    // With no adapter, or with Bluetooth off, it returns before touching the scanner, the flag or
    // the pending stop.
    if (null == getBluetoothAdapter() || !getBluetoothAdapter().isEnabled()){
      return;
    }
    searching = false;
    getBluetoothLeScanner().stopScan(scanCallback);
    handler.removeCallbacks(delayStopLeScan);
  }
}
