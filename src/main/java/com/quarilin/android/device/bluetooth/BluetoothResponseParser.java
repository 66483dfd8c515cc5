/*
 * Turns responses from Bluetooth commands into calls on an AnovaCallback. onGetCommand picks a
 * handler by the command's runtime type. Each handler reads the response text, parses it as a
 * float, an integer, a status word or a unit code, and forwards the value to the callback. Restore
 * commands report a parse failure through onBTRestoreCommandFailed with their class. A restore
 * sequence is bracketed by onBTRestoringStarted in the device-status restore and
 * onBTRestoringEnded in the timer restore. Plain reads that fail to parse print the stack trace
 * and send nothing.
 */
package com.quarilin.android.device.bluetooth;

import android.text.TextUtils;

import com.quarilin.android.common.Utils;
import com.quarilin.android.device.AnovaCallback;
import com.quarilin.android.device.ResponseValidator;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.pojo.commands.bluetooth.CalibrationFactor;
import com.quarilin.android.pojo.commands.bluetooth.CheckWifiSupport;
import com.quarilin.android.pojo.commands.bluetooth.Command;
import com.quarilin.android.pojo.commands.bluetooth.CurrentTemperature;
import com.quarilin.android.pojo.commands.bluetooth.DeviceStatus;
import com.quarilin.android.pojo.commands.bluetooth.EmptyCommand;
import com.quarilin.android.pojo.commands.bluetooth.GetIdCard;
import com.quarilin.android.pojo.commands.bluetooth.ReadFirmware;
import com.quarilin.android.pojo.commands.bluetooth.ReadTargetTemperature;
import com.quarilin.android.pojo.commands.bluetooth.ReadUnitCommand;
import com.quarilin.android.pojo.commands.bluetooth.ServerPara;
import com.quarilin.android.pojo.commands.bluetooth.SetCalibrationFactor;
import com.quarilin.android.pojo.commands.bluetooth.SetSecretKey;
import com.quarilin.android.pojo.commands.bluetooth.SetTargetTemperature;
import com.quarilin.android.pojo.commands.bluetooth.SetTemperatureUnit;
import com.quarilin.android.pojo.commands.bluetooth.SmartLinkStart;
import com.quarilin.android.pojo.commands.bluetooth.TargetTemperature;
import com.quarilin.android.pojo.commands.bluetooth.TimerStatus;
import com.quarilin.android.pojo.commands.bluetooth.WifiPara;
import com.quarilin.android.pojo.commands.bluetooth.restoring.RestoreCalibrationFactor;
import com.quarilin.android.pojo.commands.bluetooth.restoring.RestoreCurrentTemperature;
import com.quarilin.android.pojo.commands.bluetooth.restoring.RestoreDeviceStatus;
import com.quarilin.android.pojo.commands.bluetooth.restoring.RestoreTargetTemperature;
import com.quarilin.android.pojo.commands.bluetooth.restoring.RestoreTemperatureUnit;
import com.quarilin.android.pojo.commands.bluetooth.restoring.RestoreTimerStatus;
import com.velvetro.common.Logger;

public class BluetoothResponseParser {
    private static final String TAG = BluetoothResponseParser.class.getSimpleName();

    /**
     * One validator per parser, used only to decide whether a smart link start response means the
     * link is running.
     */
    private ResponseValidator responseValidator = ResponseValidator.create();

    private AnovaCallback anovaCallback;

    /**
     * Private, so instances come from create; the callback is stored as given and receives every
     * parsed result.
     */
    private BluetoothResponseParser(AnovaCallback anovaCallback) {
        this.anovaCallback = anovaCallback;
    }

    public static BluetoothResponseParser create(AnovaCallback anovaCallback) {
        return new BluetoothResponseParser(anovaCallback);
    }

    /**
     * Restore subtypes are tested before the plain types, so a restore class that also extends a
     * plain type still reaches its restore handler. A command that matches no branch, null
     * included, is dropped without a callback or a log. ReadTargetTemperature is passed to the
     * TargetTemperature overload, so it is handled exactly like TargetTemperature.
     */
    public void onGetCommand(Command command) {
        if (command instanceof RestoreDeviceStatus) {
            this.onRestoreDeviceStatus((RestoreDeviceStatus) command);
        } else if (command instanceof RestoreTargetTemperature) {
            this.onRestoreTargetTemperature((RestoreTargetTemperature) command);
        } else if (command instanceof RestoreCurrentTemperature) {
            this.onRestoreCurrentTemperature((RestoreCurrentTemperature) command);
        } else if (command instanceof RestoreTemperatureUnit) {
            this.onRestoreTemperatureUnit((RestoreTemperatureUnit) command);
        } else if (command instanceof RestoreCalibrationFactor) {
            this.onRestoreCalibrationFactor((RestoreCalibrationFactor) command);
        } else if (command instanceof RestoreTimerStatus) {
            this.onRestoreTimerStatus((RestoreTimerStatus) command);
        } else if (command instanceof DeviceStatus) {
            this.deviceStatus((DeviceStatus) command);
        } else if (command instanceof CurrentTemperature) {
            this.currentTemperature((CurrentTemperature) command);
        } else if (command instanceof TimerStatus) {
            this.parseTimeStatus((TimerStatus) command);
        } else if (command instanceof ReadTargetTemperature) {
            this.parseTargetTemperature((ReadTargetTemperature) command);
        } else if (command instanceof TargetTemperature) {
            this.parseTargetTemperature((TargetTemperature) command);
        } else if (command instanceof ReadUnitCommand) {
            this.parseTemperatureUnit(command.getResponse());
        } else if (command instanceof CalibrationFactor) {
            this.parseCalibrationFactor((CalibrationFactor) command);
        } else if (command instanceof SetCalibrationFactor) {
            this.parseCalibrationFactor((SetCalibrationFactor) command);
        } else if (command instanceof SetTargetTemperature) {
            this.parseSetTargetTemperature((SetTargetTemperature) command);
        } else if (command instanceof SetTemperatureUnit) {
            this.parseTemperatureUnit(command.getResponse());
        } else if (command instanceof CheckWifiSupport) {
            this.parseCheckWifiSupport((CheckWifiSupport) command);
        } else if (command instanceof GetIdCard) {
            this.parseGetCardId((GetIdCard) command);
        } else if (command instanceof ServerPara) {
            this.parseServerPara((ServerPara) command);
        } else if (command instanceof EmptyCommand) {
            Logger.d(TAG, "EmptyCommand: " + command.getResponse());
        } else if (command instanceof SmartLinkStart) {
            this.parseSmartLinkStart((SmartLinkStart) command);
        } else if (command instanceof WifiPara) {
            this.parseWifiPara((WifiPara) command);
        } else if (command instanceof SetSecretKey) {
            this.parseSetSecretKey((SetSecretKey) command);
        } else if (command instanceof ReadFirmware) {
            this.parseFirmwareVersion((ReadFirmware) command);
        }
    }

    /**
     * onBTRestoringStarted fires before the status is checked, so the callback sees the start even
     * when the status word is unknown. The response is matched as received, without the
     * lowercasing the plain DeviceStatus path applies, so only exact lowercase words such as
     * "running" map to a status.
     */
    private void onRestoreDeviceStatus(RestoreDeviceStatus command) {
        com.quarilin.android.device.DeviceStatus deviceStatus = converDeviceStatusToEnum(command.getResponse());

        this.anovaCallback.onBTRestoringStarted();

        if (deviceStatus != null)
            this.anovaCallback.onDeviceStatus(deviceStatus);
        else {
            this.anovaCallback.onBTRestoreCommandFailed(RestoreDeviceStatus.class);
        }
    }

    /**
     * A response such as "60.5" reaches onTargetTemperature as 60.5f; text that is not a number
     * goes to onBTRestoreCommandFailed instead, so exactly one of the two callbacks fires.
     */
    private void onRestoreTargetTemperature(RestoreTargetTemperature command) {
        try {
            this.anovaCallback.onTargetTemperature(parseFloat(command.getResponse()));
        } catch (NumberFormatException e) {
            Logger.e(TAG, "Error during parsing RestoreTargetTemperature", e);

            this.anovaCallback.onBTRestoreCommandFailed(RestoreTargetTemperature.class);
        }
    }

    /**
     * Same pattern as the target restore: a parsed float goes to onCurrentTemp, and a
     * NumberFormatException reports this restore class as failed.
     */
    private void onRestoreCurrentTemperature(RestoreCurrentTemperature command) {
        try {
            this.anovaCallback.onCurrentTemp(parseFloat(command.getResponse()));
        } catch (NumberFormatException e) {
            Logger.e(TAG, "Error during parsing RestoreCurrentTemperature", e);

            this.anovaCallback.onBTRestoreCommandFailed(RestoreCurrentTemperature.class);
        }
    }

    private void onRestoreCalibrationFactor(RestoreCalibrationFactor command) {
        try {
            this.anovaCallback.onCalibrationFactor(parseFloat(command.getResponse()));
        } catch (NumberFormatException e) {
            Logger.e(TAG, "Error during parsing RestoreCalibrationFactor", e);

            this.anovaCallback.onBTRestoreCommandFailed(RestoreCalibrationFactor.class);
        }
    }

    /**
     * Unlike parseTemperatureUnit, an UNKNOWN result is treated as a failed restore and is not
     * passed on as a unit.
     */
    private void onRestoreTemperatureUnit(RestoreTemperatureUnit command) {
        TemperatureUnit temperatureUnit = TemperatureUnit.fromShortValue(command.getResponse());

        if (TemperatureUnit.UNKNOWN.equals(temperatureUnit))
            this.anovaCallback.onBTRestoreCommandFailed(RestoreTemperatureUnit.class);
        else
            this.anovaCallback.onReadTemperatureUnit(temperatureUnit);
    }

    /**
     * onBTRestoringEnded runs only after the timer parses and onReadTime has been called. The
     * timer must be a plain integer string such as "30". Values like "30.5", an empty string or
     * surrounding spaces throw NumberFormatException, which reports the failure and leaves the
     * restore without its end callback.
     */
    private void onRestoreTimerStatus(RestoreTimerStatus command) {
        try {
            this.anovaCallback.onReadTime(Utils.minutesToSeconds(parseInteger(command.getTimer())));
            this.anovaCallback.onBTRestoringEnded();
        } catch (NumberFormatException e) {
            Logger.e(TAG, "Error during parsing RestoreTimerStatus", e);

            this.anovaCallback.onBTRestoreCommandFailed(RestoreTimerStatus.class);
        }
    }

    private void deviceStatus(DeviceStatus deviceStatus) {
        // Starting from "" means a null or empty response is matched as "", which maps to no
        // status, so no callback fires. Non-empty text is lowercased first, so "Running" becomes
        // RUNNING.
        String response = "";
        if (!TextUtils.isEmpty(deviceStatus.getResponse())) {
            response = deviceStatus.getResponse().toLowerCase();
        }
        Logger.d(TAG, "Device status : " + response);
        com.quarilin.android.device.DeviceStatus status = converDeviceStatusToEnum(response);
        if (status != null)
            this.anovaCallback.onDeviceStatus(status);
    }

    /**
     * Parse failures are printed and dropped; the callback is not told.
     */
    private void currentTemperature(CurrentTemperature currentTemperature) {
        try {
            this.anovaCallback.onCurrentTemp(parseFloat(currentTemperature.getResponse()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * The timer text is parsed as an integer and converted with Utils.minutesToSeconds before it
     * is sent with the timer state. NumberFormatException and StringIndexOutOfBoundsException
     * raised in the block are both printed and swallowed, so a malformed reply produces no
     * onTimerStatus call.
     */
    private void parseTimeStatus(TimerStatus timerStatus) {
        try {
            int time = parseInteger(timerStatus.getTimer());
            this.anovaCallback.onTimerStatus(Utils.minutesToSeconds(time), timerStatus.getTimerState());
        } catch (NumberFormatException | StringIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    private void parseTargetTemperature(TargetTemperature targetTemperature) {
        try {
            this.anovaCallback.onTargetTemperature(parseFloat(targetTemperature.getResponse()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * The set command's reply is parsed like a read, so the value in the reply is reported through
     * onTargetTemperature.
     */
    private void parseSetTargetTemperature(SetTargetTemperature targetTemperature) {
        try {
            this.anovaCallback.onTargetTemperature(parseFloat(targetTemperature.getResponse()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Whatever fromShortValue returns, UNKNOWN included, is forwarded; only the restore path
     * filters out UNKNOWN.
     */
    private void parseTemperatureUnit(String readUnitCommand) {
        this.anovaCallback.onReadTemperatureUnit(TemperatureUnit.fromShortValue(readUnitCommand));

    }

    private void parseCalibrationFactor(CalibrationFactor calibrationFactor) {
        try {
            this.anovaCallback.onCalibrationFactor(parseFloat(calibrationFactor.getResponse()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only when the command text starts with "cal". The first four characters of the response
     * are dropped and the rest is parsed, so "abcd0.95" yields 0.95f. A response of exactly four
     * characters leaves "" and throws a NumberFormatException that is caught. A shorter or null
     * response is skipped by the length check.
     */
    private void parseCalibrationFactor(SetCalibrationFactor calibrationFactor) {
        try {
            if (calibrationFactor.getCommand().startsWith("cal")) {

                String response = calibrationFactor.getResponse();
                if (response != null && response.length() >= 4) {
                    String calib = calibrationFactor.getResponse().substring(4, response.length());
                    this.anovaCallback.onCalibrationFactor(parseFloat(calib));
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    private void parseGetCardId(GetIdCard getIdCard) {

        String cardId = getIdCard.getResponse();
        Logger.d(TAG, "GetIdCard: " + cardId);
        this.anovaCallback.onGetCardId(cardId);
    }

    private void parseServerPara(ServerPara serverPara) {
        String response = serverPara.getResponse();
        Logger.d(TAG, "ServerPara: " + response);
        this.anovaCallback.onServerPara(response);
    }

    /**
     * Exactly one of onSmartLinkStart and onSmartLinkFailed fires, decided by isSmartLinkRun on
     * the raw response.
     */
    private void parseSmartLinkStart(SmartLinkStart smartLinkStart) {
        Logger.d(TAG, "Smart link start: " + smartLinkStart.getResponse());
        if (responseValidator.isSmartLinkRun(smartLinkStart.getResponse())) {
            this.anovaCallback.onSmartLinkStart();
        } else {
            this.anovaCallback.onSmartLinkFailed();
        }
    }

    /**
     * "Invalid Command" in any letter case gives code 1. Text containing lowercase "anova" gives
     * code 2 and is also forwarded as the card id. Anything else, null included, gives code 3. The
     * null check can follow equalsIgnoreCase because that call returns false for a null argument.
     */
    private void parseCheckWifiSupport(CheckWifiSupport checkWifiSupport) {

        String response = checkWifiSupport.getResponse();
        Logger.d(TAG, "Device supported wifi: " + response);
        if ("Invalid Command".equalsIgnoreCase(response))
            this.anovaCallback.wifiSupportResult(1);
        else if (response != null && response.contains("anova")) {
            this.anovaCallback.wifiSupportResult(2);
            this.anovaCallback.onGetCardId(response);
        } else
            this.anovaCallback.wifiSupportResult(3);
    }

    /**
     * This and the next two handlers pass the raw response through without parsing or checking it.
     */
    private void parseWifiPara(WifiPara wifiPara) {
        this.anovaCallback.onWifiParaResponse(wifiPara.getResponse());
    }

    private void parseSetSecretKey(SetSecretKey setSecretKey) {
        this.anovaCallback.onSetSecretKeyResponse(setSecretKey.getResponse());
    }

    private void parseFirmwareVersion(ReadFirmware firmware) {
        this.anovaCallback.onReadFirmwareVersion(firmware.getResponse());
    }

    /**
     * Integer.valueOf does not trim, so " 5" fails; the boxed result is unboxed to int.
     */
    private int parseInteger(String data) throws NumberFormatException {
        return Integer.valueOf(data);
    }

    /**
     * Float.valueOf trims surrounding whitespace, so " 72.5 " parses as 72.5f.
     */
    private float parseFloat(String data) throws NumberFormatException {
        return Float.valueOf(data);
    }

    /**
     * Exact, case-sensitive match against the listed words. Any other text containing "delay",
     * e.g. "delay 10", also counts as STOPPED. Anything else returns null, which callers read as
     * an unrecognized status.
     */
    private com.quarilin.android.device.DeviceStatus converDeviceStatusToEnum(String deviceStatus) {
        return "running".equals(deviceStatus) ? com.quarilin.android.device.DeviceStatus.RUNNING :
                "stopped".equals(deviceStatus) ? com.quarilin.android.device.DeviceStatus.STOPPED :
                        "low water".equals(deviceStatus) ? com.quarilin.android.device.DeviceStatus.LOW_WATER :
                                "heater error".equals(deviceStatus) ? com.quarilin.android.device.DeviceStatus.HEATER_ERROR :
                                        "power loss".equals(deviceStatus) ? com.quarilin.android.device.DeviceStatus.POWER_INTERRUPT_ERROR :
                                                "user change parameter".equals(deviceStatus) ? com.quarilin.android.device.DeviceStatus.USER_CHANGE_PARAMETER
                                                        : deviceStatus.contains("delay") ? com.quarilin.android.device.DeviceStatus.STOPPED
                                                        : null;
    }
}
