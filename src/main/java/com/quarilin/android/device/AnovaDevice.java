/*
 * Declares the command surface for a cooker connection: connecting by MAC address or by cid and
 * rcid, reading firmware and cooker data, Wi-Fi and server setup, and cooking control. Apart from
 * the two boolean validators, every method returns void, so no command hands back a result
 * directly.
 */
package com.quarilin.android.device;

import com.quarilin.android.pojo.RecipeData;

public interface AnovaDevice {

    // base connection
    void connectDevice(String macAddr);
    void connectDevice(String cid, String rcid);
    void disconnectDevice();
    boolean isValidSecretKey(String secretKey);
    boolean isValidServerPara(String serverPara);

    // base commands
    void sendCalibrationFactor(float factor);
    void readFirmwareVersion();

    // non connection commands
    void checkIceBathResult(String cid);
    void startIceBathTest(TemperatureUnit unit);
    void checkWifiSupport();
    void smartLinkStart();
    void continueConfigureWifiWithSmartLink();
    void cancelWifiConfigure();
    void startConfigureWifiWithSmartLink(String ssid, int result, String password);
    void continueConfigureWifiWithWifiPara(String para1, String para2);
    void startConfigureWithWifiPara(String cid, int type, String wifiInfo);
    void sendWifiPara(String para1, String para2);
    void sendServerPara(String ip, int port);
    void readCookerData();
    void sendSecretKey(String cartId);
    void askCardId();

    // cooking commands
    void startPreheat(RecipeData data);
    void changeTimerWhilePreheat(int cookTime);
    void startCooking(RecipeData data);
    /**
     * stopCooking and startTimer take a cookId tying the command to a specific cook, while
     * stopTimer and clearAlarm take none.
     */
    void stopCooking(String cookId);
    void startTimer(int time, String cookId);
    void stopTimer();
    void clearAlarm();
    void emptyCommand();
    void sendTargetTemperature(float temp, TemperatureUnit unit);
    void startTempMonitor(TemperatureUnit unit);
    void sendTemperatureUnit(TemperatureUnit unit);
    void destroySelf();
}
