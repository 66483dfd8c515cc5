package com.quarilin.android.device.nano;

import android.content.Context;
import android.os.Handler;

import com.quarilin.android.R;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.common.Utils;
import com.quarilin.android.device.AnovaCallback;
import com.quarilin.android.device.AnovaDevice;
import com.quarilin.android.device.CookStatus;
import com.quarilin.android.device.DeviceStatus;
import com.quarilin.android.device.DeviceType;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.pojo.RecipeData;
import com.quarilin.android.pojo.commands.bluetooth.TimerStatus;
import com.quarilin.sdk.SousVideDevice;
import com.quarilin.sdk.enums.AlertReason;
import com.quarilin.sdk.enums.CookingTimerChangeReason;
import com.quarilin.sdk.enums.ConnectionState;
import com.quarilin.sdk.enums.TemperatureChangeReason;
import com.quarilin.sdk.controller.DeviceController;
import com.quarilin.sdk.base.FutureUtils;
import com.quarilin.sdk.listener.DeviceListener;
import com.quarilin.sdk.data.BLEConnectionParameters;
import com.quarilin.sdk.data.DeviceState;
import com.quarilin.sdk.data.DeviceTemperatureUnit;
import com.quarilin.sdk.data.FirmwareInformation;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.hardware.api.model.DeviceModelFamily;
import com.velvetro.common.Logger;

/**
 * Nano cooker reached through the SDK DeviceController. Turns SDK listener events and future
 * results into AnovaCallback calls.
 */
public class NanoAnovaDevice implements AnovaDevice, DeviceListener {

  private final String TAG = NanoAnovaDevice.class.getSimpleName();

  private final SousVideDevice sousVideDevice;

  private final DeviceController deviceController;

  private final AnovaCallback anovaCallback;

  private final AnalyticTracker analyticTracker;

  private boolean paired;

  private boolean connecting;

  private boolean isCooking;

  /**
   * Milliseconds: the state is polled every 6 s, with the first poll 0.5 s after connecting.
   */
  private final static int UPDATE_DEVICE_STATUS_TIME = 6000;

  private final static int DELAY_START_UPDATE_DEVICE_STATUS = 500;

  /**
   * Static, so every instance shares one Handler. It binds to the looper of the thread that loads
   * the class. Each instance removes only its own runnable.
   */
  private final static Handler UPDATE_DEVICE_STATE = new Handler();

  /**
   * Only registers for events. No connection starts until connectDevice.
   */
  public NanoAnovaDevice(final Context context, final AnovaCallback anovaCallback,
      final String address, final AnalyticTracker analyticTracker) {
    this.anovaCallback = anovaCallback;
    this.analyticTracker = analyticTracker;
    sousVideDevice = SousVideDevice.create(context, address, DeviceModelFamily.NANO);
    deviceController = sousVideDevice.getDeviceController();
    deviceController.addListener(this);
  }

  @Override
  public void onConnectionStateUpdate(final DeviceController deviceController,
      final ConnectionState connectionState) {
    // paired stops a repeated CONNECTED from restoring twice. connecting tells a failed attempt
    // apart from a dropped link.
    switch (connectionState) {
      case CONNECTED:
        if (!paired) {
          // Restore and polling start before paired is set and onDeviceConnected is sent.
          restoreCookerData();
          startUpdateDeviceStatus();
          paired = true;
          connecting = false;
          anovaCallback.onDeviceConnected(DeviceType.NANO);
          analyticTracker.trackBluetoothConnected("ANVDeviceNano");
        }
        break;
      case CONNECTING:
        connecting = true;
        break;
      case DISCONNECTED:
        if (paired) {
          paired = false;
          // Stops polling, detaches this listener and closes the SDK device before the disconnect
          // is reported here.
          destroySelf();
          analyticTracker.trackBluetoothDisconnected("ANVDeviceNano");
          anovaCallback.onDeviceDisconnect(DeviceType.NANO);
        } else if (connecting) {
          analyticTracker.trackBluetoothConnectingFail("ANVDeviceNano");
          anovaCallback.onUnableConnectToDevice(DeviceType.NANO);
          connecting = false;
        }
        break;
    }
  }

  /**
   * Called when the cooking timer of the device changes state.
   *
   * @param cookingTimerChangeReason The different possible reasons.
   */

  @Override
  public void onCookingTimerUpdate(final DeviceController deviceController,
      final CookingTimerChangeReason cookingTimerChangeReason) {
    if (cookingTimerChangeReason == CookingTimerChangeReason.COOKING_TIMER_STOPPED) {
      anovaCallback.onUpdatedCookStatus(CookStatus.STOPPED);
      Logger.d(TAG, "COOKING_TIMER_STOPPED" );
      anovaCallback.onDeviceStatus(DeviceStatus.STOPPED);
    } else if (cookingTimerChangeReason == CookingTimerChangeReason.COOKING_TIMER_STARTED) {
      anovaCallback.onUpdatedCookStatus(CookStatus.COOKING);
      anovaCallback.onDeviceStatus(DeviceStatus.RUNNING);
      Logger.d(TAG, "COOKING_TIMER_STARTED" );

    } else if (cookingTimerChangeReason == CookingTimerChangeReason.COOKING_TIMER_EXPIRED) {
      // On expiry the cooker keeps holding temperature, so the state becomes MAINTAINING, and the
      // timer is reported as 0 and STOPPED.
      anovaCallback.onUpdatedCookStatus(CookStatus.MAINTAINING);
      anovaCallback.showCookTimeEndedDialog(R.string.dialog_time_is_up_title,
              R.string.dialog_time_is_up_text);
      anovaCallback.onTimerStatus(0, TimerStatus.TimerState.STOPPED);
      Logger.d(TAG, "COOKING_TIMER_EXPIRED" );

    }

  }

  /**
   * Called when the device reports a temperature-related change.
   *
   * @param temperatureChangeReason The reason for the transition
   */

  @Override
  public void onTemperatureUpdate(final DeviceController deviceController,
      final TemperatureChangeReason temperatureChangeReason) {
    if (temperatureChangeReason == TemperatureChangeReason.SET_POINT_REACHED) {
      Logger.d(TAG, "SET_POINT_REACHED" );
      anovaCallback.showTempReachedDialog();

    } else if (temperatureChangeReason == TemperatureChangeReason.UNITS_CHANGED) {
      // Covers only setting up the future. Exceptions thrown inside the callbacks are not caught
      // here.
      try {
        ListenableFuture<DeviceTemperatureUnit> temperatureUnitListener =
            deviceController.getTemperatureUnit();
        FutureUtils.addCallback(temperatureUnitListener, new FutureCallback<DeviceTemperatureUnit>() {
          @Override public void onSuccess(final DeviceTemperatureUnit result) {
            // Any unit other than C is reported as Fahrenheit.
            anovaCallback.onReadTemperatureUnit(
                result == DeviceTemperatureUnit.C ? TemperatureUnit.CELCIUS
                    : TemperatureUnit.FARENHEIT);
          }

          // On failure nothing is reported, so the last known unit stays in effect.
          @Override public void onFailure(final Throwable t) {
          }
        });
      } catch (Exception e) {
        Logger.e(TAG, e.getMessage(), e);
      }
    } else {
      Logger.d(TAG, temperatureChangeReason.toString());
    }
  }

  @Override
  public void onUpdateTransfer(final DeviceController deviceController, final float progress) {
  }

  public void onLogFull(final DeviceController deviceController) {

  }

  public void onLogData(final DeviceController deviceController, final byte[] log) {

  }

  @Override public void onAlert(final DeviceController deviceController,
      final AlertReason deviceAlertReason) {
    // Only WATER_LOW is passed on. Other alerts are ignored.
    if (deviceAlertReason.equals(AlertReason.WATER_LOW)) {
      anovaCallback.onDeviceStatus(DeviceStatus.LOW_WATER);
    }
  }

  public void onBLEChanged(final DeviceController deviceController,
      final BLEConnectionParameters bleConnectionParameters) {
  }

  @Override
  public void connectDevice(final String macAddress) {
    // The address used was fixed at construction. macAddress only appears in the log.
    ListenableFuture<Void> connectListener = deviceController.connect();
    FutureUtils.addCallback(connectListener, new FutureCallback<Void>() {
      @Override public void onSuccess(final Void result) {
        Logger.d(TAG, " Connected Successfully to " + macAddress);
        // Success only logs. The connected state reaches callers through onConnectionStateUpdate.
        analyticTracker.trackBluetoothConnecting("ANVDeviceNano", 0);
      }

      @Override public void onFailure(final Throwable t) {
        anovaCallback.onUnableConnectToDevice(DeviceType.NANO);
      }
    });
  }

  /**
   * Reposts itself after each read, so polling runs until stopUpdateDeviceStatus removes it. Each
   * pass issues a new getDeviceState request.
   */
  private final Runnable updateDeviceStateCommand = new Runnable() {
    @Override
    public void run() {
      readCookerData();
      UPDATE_DEVICE_STATE.postDelayed(this, UPDATE_DEVICE_STATUS_TIME);
    }
  };

  @Override
  public void connectDevice(final String deviceId, final String secretKey) {
  }

  @Override
  public void destroySelf() {
    // Any failure during teardown is logged and swallowed, so callers never see an exception from
    // here.
    try {
      stopUpdateDeviceStatus();
      analyticTracker.trackBluetoothDisconnected("ANVDeviceNano");
      anovaCallback.onDeviceDisconnect(DeviceType.NANO);
      deviceController.removeListener(this);
      sousVideDevice.close();
    } catch (Exception e) {
      Logger.e(TAG, "Error during close()" + e);
    }
  }

  @Override
  public void disconnectDevice() {
    // The resulting state change is reported through onConnectionStateUpdate. This callback only
    // logs.
    ListenableFuture<Void> disconnect = deviceController.disconnect();
    FutureUtils.addCallback(disconnect, new FutureCallback<Void>() {
      @Override public void onSuccess(final Void result) {
        Logger.d(TAG, "Nano device disconnected!");
      }

      @Override public void onFailure(final Throwable t) {
        Logger.e(TAG, "Disconnect Exception: ", t);
      }
    });
  }

  private void startUpdateDeviceStatus() {
    Logger.d(TAG, "startUpdateDeviceStatus()");
    // Posting again without removing first would run two polling chains. The paired check in
    // CONNECTED keeps it to one.
    UPDATE_DEVICE_STATE.postDelayed(updateDeviceStateCommand, DELAY_START_UPDATE_DEVICE_STATUS);
  }

  private void stopUpdateDeviceStatus() {
    Logger.d(TAG, "stopUpdateDeviceStatus()");
    UPDATE_DEVICE_STATE.removeCallbacks(updateDeviceStateCommand);
  }

  @Override
  public void startPreheat(final RecipeData recipeData) {
    // The Fahrenheit or Celsius value is chosen by the recipe unit, but only the number reaches
    // the device.
    float temperature = extractTemperature(recipeData);
    TemperatureUnit temperatureUnit = recipeData.getTemperatureUnit();
    // recipeData duration is in seconds; the device timer takes minutes.
    long timer = Utils.secondsToMinutes(recipeData.getDuration());
    // Does not wait for the set-temperature future. startHeating is sent right after.
    sendTargetTemperature(temperature, temperatureUnit);
    ListenableFuture<Void> listen = deviceController.startHeating();
    FutureUtils.addCallback(listen, new FutureCallback<Void>() {
      @Override public void onSuccess(final Void result) {
        anovaCallback.onPreheatStarted();
        anovaCallback.onUpdatedCookStatus(CookStatus.PREHEAT);
        anovaCallback.onDeviceStatus(DeviceStatus.RUNNING);
      }

      @Override public void onFailure(final Throwable t) {
        anovaCallback.onUpdatedCookStatus(CookStatus.STOPPED);
      }
    });
    // Starts the timer at once, without waiting for heating to succeed. startCooking waits
    // instead.
    if (timer > 0) {
      deviceController.startTimer(timer);
    }
  }

  @Override
  public void startIceBathTest(final TemperatureUnit temperatureUnit) {

  }

  @Override
  public void checkIceBathResult(final String jobId) {

  }

  @Override
  public void startTempMonitor(final TemperatureUnit temperatureUnit) {

  }

  @Override
  public void startCooking(final RecipeData recipeData) {
    float temperature = extractTemperature(recipeData);
    TemperatureUnit temperatureUnit = recipeData.getTemperatureUnit();
    final long timer = Utils.secondsToMinutes(recipeData.getDuration());
    sendTargetTemperature(temperature, temperatureUnit);
    ListenableFuture<Void> listen = deviceController.startHeating();
    FutureUtils.addCallback(listen, new FutureCallback<Void>() {
      @Override public void onSuccess(final Void result) {
        // Heating must be confirmed by isCooking before COOKING is reported and the timer starts.
        ListenableFuture<Boolean> isCookingListener = deviceController.isCooking();
        FutureUtils.addCallback(isCookingListener, new FutureCallback<Boolean>() {
          @Override public void onSuccess(final Boolean result) {
            if (result) {
              anovaCallback.onUpdatedCookStatus(CookStatus.COOKING);
              anovaCallback.onDeviceStatus(DeviceStatus.RUNNING);
              if (timer > 0) {
                deviceController.startTimer(timer);
              }
            } else {
              // isCooking returned false, so the state is reported as STOPPED and no timer is
              // started.
              anovaCallback.onUpdatedCookStatus(CookStatus.STOPPED);
            }
          }

          @Override public void onFailure(final Throwable t) {
          }
        });
      }

      // If heating fails, nothing is reported and the status stays as it was.
      @Override public void onFailure(final Throwable t) {
      }
    });

  }

  @Override
  public void sendTargetTemperature(final float temperature,
      final TemperatureUnit temperatureUnit) {
    // The unit argument is not used. The value is sent unchanged.
    deviceController.setTargetTemperature(temperature);
  }

  @Override
  public void stopCooking(final String jobId) {
    // jobId is not used for the Nano.
    ListenableFuture<Void> stopCookingFuture = deviceController.stopCooking();
    FutureUtils.addCallback(stopCookingFuture, new FutureCallback<Void>() {
      @Override public void onSuccess(final Void result) {
        anovaCallback.onDeviceStatus(DeviceStatus.STOPPED);
      }

      @Override public void onFailure(final Throwable t) {
      }
    });
  }

  @Override
  public void startTimer(final int seconds, final String jobId) {
    // The argument is in seconds; the device timer takes minutes.
    long minutes = Utils.secondsToMinutes(seconds);
    ListenableFuture<Void> timerStarted = deviceController.startTimer(minutes);
    FutureUtils.addCallback(timerStarted, new FutureCallback<Void>() {
      @Override public void onSuccess(final Void result) {
        Logger.i(TAG, "Started timer: ");
      }

      @Override public void onFailure(final Throwable t) {
        Logger.e(TAG, "error starting timer: ", t);
      }
    });
  }

  @Override
  public void stopTimer() {
    ListenableFuture<Void> stoppedTimer = deviceController.stopTimer();
    FutureUtils.addCallback(stoppedTimer, new FutureCallback<Void>() {
      @Override public void onSuccess(final Void result) {
        Logger.i(TAG, "Stopped timer: ");
      }

      @Override public void onFailure(final Throwable t) {
        Logger.e(TAG, "error stopping timer: ", t);
      }
    });
  }

  @Override
  public void clearAlarm() {

  }

  @Override
  public void sendCalibrationFactor(final float calibrationFactor) {

  }

  @Override
  public void sendTemperatureUnit(final TemperatureUnit temperatureUnit) {
    // Any unit other than CELCIUS, including null, selects Fahrenheit.
    boolean isCelsius = temperatureUnit == TemperatureUnit.CELCIUS;
    ListenableFuture<Void> tempUnitChanged = deviceController.setTemperatureUnit(isCelsius);
    FutureUtils.addCallback(tempUnitChanged, new FutureCallback<Void>() {
      @Override public void onSuccess(final Void result) {
        // Reports the requested unit only after the device confirms the change.
        anovaCallback.onReadTemperatureUnit(temperatureUnit);
      }

      @Override public void onFailure(final Throwable t) {
        Logger.e(TAG, "error setting temp unit" + t.toString(), t);
      }
    });
  }

  @Override
  public void askCardId() {

  }

  @Override
  public void sendServerPara(final String server, final int port) {

  }

  @Override
  public boolean isValidServerPara(final String response) {
    return false;
  }

  @Override
  public void sendWifiPara(final String ssid, final String password) {

  }

  @Override
  public void sendSecretKey(final String secretKey) {

  }

  @Override public boolean isValidSecretKey(final String response) {
    return false;
  }

  @Override
  public void startConfigureWifiWithSmartLink(final String ip, final int port,
      final String secretKey) {

  }

  @Override
  public void continueConfigureWifiWithSmartLink() {

  }

  @Override
  public void startConfigureWithWifiPara(final String ip, final int port,
      final String secretKey) {

  }

  @Override public void continueConfigureWifiWithWifiPara(final String ssid,
      final String password) {
  }

  @Override public void cancelWifiConfigure() {
  }

  @Override
  public void emptyCommand() {

  }

  @Override
  public void smartLinkStart() {

  }

  @Override
  public void readFirmwareVersion() {
    ListenableFuture<FirmwareInformation> readFirmware =
        deviceController.readFirmwareInformation();
    FutureUtils.addCallback(readFirmware, new FutureCallback<FirmwareInformation>() {
      @Override public void onSuccess(final FirmwareInformation result) {
        // A null result is dropped without a callback. The tag id is passed on as the version.
        if (result != null) {
          Logger.d(TAG, "Read firmware success ");
          anovaCallback.onReadFirmwareVersion(result.getTagId());
        }
      }

      @Override public void onFailure(final Throwable t) {
        Logger.e(TAG, "Get firmware info exception: ", t);
      }
    });
  }

  @Override
  public void checkWifiSupport() {
    // Always reports 1, whatever the device state.
    anovaCallback.wifiSupportResult(1);
  }

  @Override
  public void readCookerData() {
    ListenableFuture<DeviceState> deviceStateListenableFuture = deviceController.getDeviceState();
    FutureUtils.addCallback(deviceStateListenableFuture, new FutureCallback<DeviceState>() {
      @Override public void onSuccess(final DeviceState result) {
        // A null state is dropped without any callback.
        if (result != null) {
          Logger.i(TAG, "Received DeviceState");
          anovaCallback.onTargetTemperature(result.getTargetTemperature());
          anovaCallback.onDeviceStatus(result.isRunning() ? DeviceStatus.RUNNING :
              DeviceStatus.STOPPED);
          anovaCallback.onCurrentTemp(result.getCurrentTemperature());
          anovaCallback.onReadTemperatureUnit(
              result.getTemperatureUnit() == DeviceTemperatureUnit.C ? TemperatureUnit.CELCIUS
                  : TemperatureUnit.FARENHEIT);
          // The timer value is sent in both branches. Only the running or stopped state differs.
          if (result.isTimerRunning()) {
            anovaCallback.onTimerStatus(result.getTimerValue(),
                TimerStatus.TimerState.RUNNING);
          } else {
            anovaCallback.onTimerStatus(result.getTimerValue(),
                TimerStatus.TimerState.STOPPED);
          }
        }
      }

      @Override public void onFailure(final Throwable t) {
        Logger.e(TAG, "getDeviceState() failed ", t);
      }
    });
  }

  @Override
  public void changeTimerWhilePreheat(final int seconds) {

  }

  /**
   * readCookerData only starts an async request, so onNanoRestoringEnded fires before the data
   * arrives.
   */
  public void restoreCookerData() {
    anovaCallback.onNanoRestoringStarted();
    readCookerData();
    anovaCallback.onNanoRestoringEnded();
  }

  private float extractTemperature(final RecipeData recipeData) {
    // Any unit other than FARENHEIT, including null, uses the Celsius value.
    return TemperatureUnit.FARENHEIT.equals(recipeData.getTemperatureUnit())
        ? recipeData.getCookingTemperatureFahrenheit() : recipeData.getCookingTemperatureCelcius();
  }
}
