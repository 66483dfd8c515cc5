/*
 * Opens GATT connections to a remote Bluetooth device by address, with all connection events going
 * to the callback given at creation. The system BluetoothManager and its adapter are looked up
 * lazily through the application context and cached. connect makes a first attempt and
 * tryConnectAgain reconnects to the device behind an existing BluetoothGatt; each attempt is
 * reported to the analytics tracker with its attempt number.
 */
package com.quarilin.android.device.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.quarilin.android.AnovaApplication_;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.device.exception.BluetoothNotAvailableException;
import com.velvetro.common.Logger;

public class BluetoothConnector {

  private static final String TAG = BluetoothConnector.class.getSimpleName();

  private AnalyticTracker analyticTracker;
  private BluetoothAdapter bluetoothAdapter;
  private BluetoothManager bluetoothManager;
  private BluetoothGattCallback bluetoothGattCallback;

  private BluetoothConnector(BluetoothGattCallback bluetoothGattCallback, AnalyticTracker analyticTracker) {
    this.bluetoothGattCallback = bluetoothGattCallback;
    this.analyticTracker = analyticTracker;
  }

  public static BluetoothConnector create(BluetoothGattCallback bluetoothGattCallback, AnalyticTracker analyticTracker) {
    return new BluetoothConnector(bluetoothGattCallback, analyticTracker);
  }

  private BluetoothAdapter getBluetoothAdapter() {
    if (bluetoothAdapter == null) {
      // Cached only once non-null; a null manager or adapter is looked up again on the next call.
      bluetoothAdapter = getBluetoothManager() != null ? getBluetoothManager().getAdapter() : null;
    }
    return bluetoothAdapter;
  }

  private BluetoothManager getBluetoothManager() {
    if (bluetoothManager == null) {
      bluetoothManager = (BluetoothManager)
                    AnovaApplication_.getInstance().getSystemService(Context.BLUETOOTH_SERVICE);
    }
    return bluetoothManager;
  }

  public boolean connect(final String address) {
    Logger.d(TAG, "Connect to " + address);
    if (getBluetoothAdapter() == null || !getBluetoothAdapter().isEnabled()) {
      Logger.d(TAG, "Bluetooth does not available.");
      // A missing or disabled adapter throws, while an unknown device returns false, so callers
      // must handle both outcomes.
      throw new BluetoothNotAvailableException();
    }
    // getRemoteDevice throws IllegalArgumentException for a malformed address instead of returning
    // null.
    BluetoothDevice device = getBluetoothAdapter().getRemoteDevice(address);
    if (device == null) {
      Logger.d(TAG, "Device not found.  Unable to connect.");
      return false;
    } else {
      // Attempt number 0 marks a first connection; tryConnectAgain passes the caller's count
      // instead.
      analyticTracker.trackBluetoothConnecting("Legacy", 0);
      // With autoConnect false this is a direct attempt; the outcome arrives later in
      // bluetoothGattCallback, so true means only that the attempt started.
      device.connectGatt(AnovaApplication_.getInstance(), false, bluetoothGattCallback);
      Logger.d(TAG, "Trying to create a new connection.");
      return true;
    }
  }

  public void tryConnectAgain(BluetoothGatt bluetoothGatt, int attemptRestoreConnection) {
    // A null gatt does nothing and records no attempt.
    if (bluetoothGatt != null) {
      BluetoothDevice bluetoothDevice = bluetoothGatt.getDevice();
      analyticTracker.trackBluetoothConnecting("Legacy", attemptRestoreConnection);
      bluetoothDevice.connectGatt(AnovaApplication_.getInstance(), false, bluetoothGattCallback );
    }
  }

}
