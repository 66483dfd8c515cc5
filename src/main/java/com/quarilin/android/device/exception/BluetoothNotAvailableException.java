/*
 * Unchecked exception with a fixed message, created without any arguments.
 */
package com.quarilin.android.device.exception;

public class BluetoothNotAvailableException extends RuntimeException {
  public BluetoothNotAvailableException() {
    super("Bluetooth does not available on the phone");
  }
}
