/*
 * Device settings commands sent to the service.
 */
package com.quarilin.android.device;

public interface DeviceSettingsActionSender {
    void updateTemperatureUnit();
    void changeCalibrationFactor(String calibrationFactor);
}
