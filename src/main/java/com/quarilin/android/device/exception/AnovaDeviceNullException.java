/*
 * Unchecked exception that carries only the detail message its thrower supplies.
 */
package com.quarilin.android.device.exception;

public class AnovaDeviceNullException extends RuntimeException{

  public AnovaDeviceNullException(String detailMessage) {
    super(detailMessage);
  }
}
