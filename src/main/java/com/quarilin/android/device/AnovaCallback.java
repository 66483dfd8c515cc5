/*
 * Declares every device-event hook as an empty method, so a listener subclass overrides only the
 * events it handles and the rest are silently ignored. The hooks cover connection state, cooker
 * readings, Wi-Fi setup, cook progress, ice-bath results, and Bluetooth, Nano and Wi-Fi restoring.
 * The class has no abstract methods; being abstract only forces a subclass to be written.
 */
package com.quarilin.android.device;

import com.quarilin.android.pojo.RecipeData;
import com.quarilin.android.pojo.commands.bluetooth.TimerStatus;
import com.quarilin.android.pojo.commands.wifi.Job;

@SuppressWarnings("unused")
public abstract class AnovaCallback {

    public void onDeviceConnected(DeviceType type) {
    }

    public void onDeviceDisconnect(DeviceType type) {
    }

    public void onUnableConnectToDevice(DeviceType type) {
    }

    public void onDeviceStatus(DeviceStatus deviceStatus) {
    }

    public void tempMonitorFinished() {
    }

    public void onCurrentTemp(float temp) {
    }

    public void onTimerStatus(int time, TimerStatus.TimerState timerState) {
    }

    public void onReadFirmwareVersion(String firmwareVersion) {
    }

    public void onTargetTemperature(float targetTemp) {
    }

    public void onReadTemperatureUnit(TemperatureUnit temperatureUnit) {
    }

    public void onCalibrationFactor(float factor) {
    }

    public void onGetCardId(String cardId) {
    }

    public void onServerPara(String serverPara) {
    }

    public void onSmartLinkStart() {
    }

    public void onSmartLinkFailed() {
    }

    public void onConnectionError() {
    }

    public void wifiSupportResult(int result) {
    }

    public void onWifiParaResponse(final String cid) {
    }

    public void onSetSecretKeyResponse(final String cid) {
    }

    public void onReadTime(final int time) {
    }

    public void onJobUpdate(Job job) {
    }

    public void onIceBathResult(final Job job){};

    public void deviceConnectedToServerViaWifi(String cid){}

    public void deviceNotConnectedToServerViaWifi(String cid){}

    public void showTempReachedDialog() {
    }

    public void onPreheatStarted() {
    }

    public void onUpdatedCookStatus(CookStatus cookStatus) {
    }

    /**
     * Seconds and percentOfCookTime arrive in one call, so a listener can update a countdown and a
     * progress value together.
     */
    public void onUpdateCookTime(int seconds, int percentOfCookTime) {
    }

    public void onUpdatePercentOfPreheat(int percentOfPreheat) {
    }

    public void showCookTimeEndedDialog(int title, int message) {
    }

    public void onNewRecipeData(RecipeData recipeData) {
    }

    public void onCommandNotSent() {
    }

    /**
     * Receives the command's Class rather than an instance, identifying which type of restore
     * command failed.
     */
    public void onBTRestoreCommandFailed(Class command) {
    }

    public void onBTRestoringStarted() {
    }

    public void onBTRestoringEnded() {
    }

    public void onNanoRestoringStarted() {
    }

    public void onNanoRestoringEnded() {
    }

    public void onNanoRestoringFailed() {
    }

    /**
     * The two overloads take either int or String title and message; overriding one does not cover
     * calls made to the other.
     */
    public void showSimpleDialog(int title, int message) {
    }

    public void showSimpleDialog(String title, String message) {
    }

    public void onWifiRestoreSuccess() {
    }
}
