/*
 * Keeps the latest known state of one cooking device in memory: connection code, current and
 * target temperature, timer value, calibration factor, temperature unit, device type, device and
 * cook status and the recipe data in use. Setters store values as given, and the boolean helpers
 * derive answers from those fields, such as whether the device is running or reports one of three
 * error statuses. The temperature unit is read lazily from user preferences on first access and
 * cached. A later change to the preference is not seen until setCurrentUnit is called; passing
 * null there makes the next read consult preferences again.
 */
package com.quarilin.android.pojo.po;

import com.quarilin.android.AnovaApplication_;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.device.CookStatus;
import com.quarilin.android.device.DeviceStatus;
import com.quarilin.android.device.DeviceType;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.pojo.RecipeData;

public class AnovaDeviceStatus {
    private int connectionStatus;
    private float currentTemperature;
    /**
     * Starts as STOPPED, and resetDeviceStatus puts it back to STOPPED; it is kept separate from
     * currentCookStatus.
     */
    private DeviceStatus currentDeviceStatus = DeviceStatus.STOPPED;
    private int currentTime;
    private boolean isRestoring;
    /**
     * null means not yet resolved; getCurrentUnit fills it from preferences on the first read.
     */
    private TemperatureUnit currentUnit = null;
    private float currentCalibrationFactor;
    private float currentTargetTemperature;
    /**
     * Defaults to BLUETOOTH, so isBluetoothDevice is true and isNanoDevice false until
     * setDeviceType changes it.
     */
    private DeviceType deviceType = DeviceType.BLUETOOTH;
    private CookStatus currentCookStatus = CookStatus.STOPPED;
    private RecipeData currentCookingData;

    public int getConnectionStatus() {
        return connectionStatus;
    }

    public void setConnectionStatus(int connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    public float getCurrentTemperature() {
        return currentTemperature;
    }

    public void setCurrentTemperature(float currentTemperature) {
        this.currentTemperature = currentTemperature;
    }

    public void setIsRestoring(boolean isRestoring) {
        this.isRestoring = isRestoring;
    }

    public boolean getIsRestoring() {
        return isRestoring;
    }

    /**
     * When no unit is cached, reads the "temperature_unit" preference with "F" as the fallback,
     * maps the short value through TemperatureUnit.fromShortValue and caches the result. This path
     * needs AnovaApplication_.getInstance() to be available. If fromShortValue yields null, the
     * field stays null and the lookup repeats on every call.
     */
    public TemperatureUnit getCurrentUnit() {
        if (currentUnit == null) {
            String temperatureUnitString = UserPrefs.getString(AnovaApplication_.getInstance(), "temperature_unit", "F");
            currentUnit = TemperatureUnit.fromShortValue(temperatureUnitString);
        }
        return currentUnit;
    }

    public void setCurrentUnit(TemperatureUnit currentUnit) {
        this.currentUnit = currentUnit;
    }

    public float getCurrentCalibrationFactor() {
        return currentCalibrationFactor;
    }

    public void setCurrentCalibrationFactor(float currentCalibrationFactor) {
        this.currentCalibrationFactor = currentCalibrationFactor;
    }

    public float getCurrentTargetTemperature() {
        return currentTargetTemperature;
    }

    public void setCurrentTargetTemperature(float currentTargetTemperature) {
        this.currentTargetTemperature = currentTargetTemperature;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public DeviceStatus getCurrentDeviceStatus() {
        return currentDeviceStatus;
    }

    public void setCurrentDeviceStatus(DeviceStatus currentDeviceStatus) {
        this.currentDeviceStatus = currentDeviceStatus;
    }

    public CookStatus getCurrentCookStatus() {
        return currentCookStatus;
    }

    public void setCurrentCookStatus(CookStatus currentCookStatus) {
        this.currentCookStatus = currentCookStatus;
    }

    public RecipeData getCurrentCookingData() {
        return currentCookingData;
    }

    public void setCurrentCookingData(RecipeData currentCookingData) {
        this.currentCookingData = currentCookingData;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Connected only when connectionStatus is exactly 2; every other code, including the initial
     * 0, reads as not connected.
     */
    public boolean isConnected() {
        return connectionStatus == 2;
    }

    public boolean isBluetoothDevice() {
        return DeviceType.BLUETOOTH.equals(deviceType);
    }

    public boolean isNanoDevice() {
        return DeviceType.NANO.equals(deviceType);
    }

    /**
     * Goes through getCurrentUnit rather than the field, so calling it can trigger the preference
     * lookup.
     */
    public boolean isFahrenheitUnit() {
        return TemperatureUnit.FARENHEIT.equals(getCurrentUnit());
    }

    public boolean isRunning() {
        return DeviceStatus.RUNNING.equals(currentDeviceStatus);
    }

    /**
     * True for LOW_WATER, HEATER_ERROR or POWER_INTERRUPT_ERROR only; RUNNING, STOPPED and any
     * other status count as no error.
     */
    public boolean hasError() {
        return DeviceStatus.LOW_WATER.equals(getCurrentDeviceStatus())
                || DeviceStatus.HEATER_ERROR.equals(getCurrentDeviceStatus())
                || DeviceStatus.POWER_INTERRUPT_ERROR.equals(getCurrentDeviceStatus());
    }

    /**
     * Only the device status changes; cook status, temperatures, timer and recipe data keep their
     * values.
     */
    public void resetDeviceStatus() {
        this.currentDeviceStatus = DeviceStatus.STOPPED;
    }

    @Override
    public String toString() {
        // Prints the currentUnit field directly, so it shows null if the unit was never read and
        // does not trigger the preference lookup; isRestoring is not part of the output.
        return "AnovaDeviceStatus{" +
                "connectionStatus=" + connectionStatus +
                ", currentTemperature=" + currentTemperature +
                ", currentDeviceStatus=" + currentDeviceStatus +
                ", currentTime=" + currentTime +
                ", currentUnit=" + currentUnit +
                ", currentCalibrationFactor=" + currentCalibrationFactor +
                ", currentTargetTemperature=" + currentTargetTemperature +
                ", deviceType=" + deviceType +
                ", currentCookStatus=" + currentCookStatus +
                ", currentCookingData=" + currentCookingData +
                '}';
    }
}
