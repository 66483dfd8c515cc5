/*
 * Turns requests for the device into Command objects and puts them on the queue that
 * BluetoothCommandConsumer drains, so every method only enqueues and returns at once. The device
 * is contacted later, in queue order, and replies go through the consumer to its response parser,
 * never back through these methods. Most methods enqueue with offer, the restore and firmware
 * methods with add, so a full bounded queue is handled differently by the two groups.
 */
package com.quarilin.android.device.bluetooth;

import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.pojo.commands.bluetooth.CalibrationFactor;
import com.quarilin.android.pojo.commands.bluetooth.CheckWifiSupport;
import com.quarilin.android.pojo.commands.bluetooth.ClearAlarm;
import com.quarilin.android.pojo.commands.bluetooth.Command;
import com.quarilin.android.pojo.commands.bluetooth.CurrentTemperature;
import com.quarilin.android.pojo.commands.bluetooth.DeviceStatus;
import com.quarilin.android.pojo.commands.bluetooth.EmptyCommand;
import com.quarilin.android.pojo.commands.bluetooth.GetIdCard;
import com.quarilin.android.pojo.commands.bluetooth.ReadFirmware;
import com.quarilin.android.pojo.commands.bluetooth.ReadUnitCommand;
import com.quarilin.android.pojo.commands.bluetooth.ServerPara;
import com.quarilin.android.pojo.commands.bluetooth.SetCalibrationFactor;
import com.quarilin.android.pojo.commands.bluetooth.SetSecretKey;
import com.quarilin.android.pojo.commands.bluetooth.SetTargetTemperature;
import com.quarilin.android.pojo.commands.bluetooth.SetTemperatureUnit;
import com.quarilin.android.pojo.commands.bluetooth.SetTimer;
import com.quarilin.android.pojo.commands.bluetooth.SmartLinkStart;
import com.quarilin.android.pojo.commands.bluetooth.StartDevice;
import com.quarilin.android.pojo.commands.bluetooth.StartTimer;
import com.quarilin.android.pojo.commands.bluetooth.StopDevice;
import com.quarilin.android.pojo.commands.bluetooth.StopTimer;
import com.quarilin.android.pojo.commands.bluetooth.TargetTemperature;
import com.quarilin.android.pojo.commands.bluetooth.TimerStatus;
import com.quarilin.android.pojo.commands.bluetooth.VersionCommand;
import com.quarilin.android.pojo.commands.bluetooth.WifiPara;
import com.quarilin.android.pojo.commands.bluetooth.restoring.RestoreCalibrationFactor;
import com.quarilin.android.pojo.commands.bluetooth.restoring.RestoreCurrentTemperature;
import com.quarilin.android.pojo.commands.bluetooth.restoring.RestoreDeviceStatus;
import com.quarilin.android.pojo.commands.bluetooth.restoring.RestoreTargetTemperature;
import com.quarilin.android.pojo.commands.bluetooth.restoring.RestoreTemperatureUnit;
import com.quarilin.android.pojo.commands.bluetooth.restoring.RestoreTimerStatus;
import com.velvetro.common.Logger;

import java.util.concurrent.BlockingQueue;

public class BluetoothCommandProducer {

    private static final String TAG = BluetoothCommandProducer.class.getSimpleName();

    /**
     * Shared with the consumer; apart from one removal in startTimer, this class only adds to it.
     */
    private BlockingQueue<Command> commandBlockingQueue;

    private BluetoothCommandProducer(BlockingQueue<Command> commandBlockingQueue) {
        this.commandBlockingQueue = commandBlockingQueue;
    }

    /**
     * Sole way to build a producer; commands reach the device only if this queue is the one handed
     * to the consumer.
     */
    public static BluetoothCommandProducer create(BlockingQueue<Command> commandBlockingQueue) {
        return new BluetoothCommandProducer(commandBlockingQueue);
    }

    public void askDeviceStatus() {
        // offer returns false when a bounded queue is full, and that result is ignored here, so
        // the command is then dropped without notice.
        commandBlockingQueue.offer(new DeviceStatus());
    }

    public void askCurrentTemperature() {
        commandBlockingQueue.offer(new CurrentTemperature());
    }

    public void askVersion() {
        commandBlockingQueue.offer(new VersionCommand());
    }

    public void askTimerStatus() {
        commandBlockingQueue.offer(new TimerStatus());
    }

    public void askTargetTemperature() {
        commandBlockingQueue.offer(new TargetTemperature());
    }

    public void askTemperatureUnit() {
        commandBlockingQueue.offer(new ReadUnitCommand());
    }

    public void askCalibrationFactor() {
        commandBlockingQueue.offer(new CalibrationFactor());
    }

    public void startDevice() {
        commandBlockingQueue.offer(new StartDevice());
    }

    public void stopDevice() {
        commandBlockingQueue.offer(new StopDevice());
    }

    public void sendTargetTemperature(float temperature, TemperatureUnit temperatureUnit) {
        commandBlockingQueue.offer(new SetTargetTemperature(temperature));
    }

    public void sendTemperatureUnit(TemperatureUnit temperatureUnit) {
        commandBlockingQueue.offer(new SetTemperatureUnit(temperatureUnit));
    }

    public void sendTimer(int time) {
        commandBlockingQueue.offer(new SetTimer(time));
    }

    public void startTimer() {
        // Removes at most one queued element equal to a new TimerStatus, as decided by its equals;
        // a status request the consumer has already taken still runs before StartTimer.
        commandBlockingQueue.remove(new TimerStatus());
        commandBlockingQueue.offer(new StartTimer());
    }

    public void stopTimer() {
        commandBlockingQueue.offer(new StopTimer());
    }

    public void clearAlarm() {
        commandBlockingQueue.offer(new ClearAlarm());
    }

    public void sendCalibrationFactor(float value) {
        commandBlockingQueue.offer(new SetCalibrationFactor(value));
    }

    public void askCardId() {
        commandBlockingQueue.offer(new GetIdCard());
    }

    public void checkWifiSupport() {
        // size() is read before the offer, so the logged figure does not include this command.
        Logger.d(TAG, "Add check wifi support to queue with size: " + commandBlockingQueue.size());
        commandBlockingQueue.offer(new CheckWifiSupport());
    }

    public void startSmartLink() {
        commandBlockingQueue.offer(new SmartLinkStart());
    }

    public void serverPara(String ip, int port) {
        // The ip and port are passed into the command unchanged, with no checks here.
        commandBlockingQueue.offer(new ServerPara(ip, port));
    }

    public void wifiPara(String ssid, String password) {
        commandBlockingQueue.offer(new WifiPara(ssid, password));
    }

    public void sendSecretKey(String key) {
        commandBlockingQueue.offer(new SetSecretKey(key));
    }

    public void emptyCommand() {
        commandBlockingQueue.offer(new EmptyCommand());
    }

    public void restoreCalibrationFactor() {
        // add, unlike offer, throws IllegalStateException when a bounded queue is full, so a
        // restore request is never silently lost but can fail the caller.
        commandBlockingQueue.add(new RestoreCalibrationFactor());
    }

    public void readFirmwareVersion() {
        // Uses add like the restore methods, with the same exception on a full bounded queue.
        commandBlockingQueue.add(new ReadFirmware());
    }

    public void restoreCurrentTemperature() {
        commandBlockingQueue.add(new RestoreCurrentTemperature());
    }

    public void restoreDeviceStatus() {
        commandBlockingQueue.add(new RestoreDeviceStatus());
    }

    public void restoreTargetTemperature() {
        commandBlockingQueue.add(new RestoreTargetTemperature());
    }

    public void restoreTemperatureUnit() {
        commandBlockingQueue.add(new RestoreTemperatureUnit());
    }

    public void restoreTimerStatus() {
        commandBlockingQueue.add(new RestoreTimerStatus());
    }
}
