/*
 * Wraps one Bluetooth SDK device behind the app's device interface. The constructor builds the
 * device and registers connection, device, cooking and temperature listeners, and connectDevice
 * starts the link. The first CONNECTED event restores state, marks the object paired and starts
 * polling readCookerData on a class-wide Handler. A later DISCONNECTED tears everything down
 * through destroySelf. Commands send SDK requests whose futures report to the callback when they
 * complete, and the Wi-Fi, calibration and alarm methods do nothing.
 */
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
import com.quarilin.sdkclient.SousVideDevice;
import com.quarilin.sdkclient.enums.DeviceAlertReason;
import com.quarilin.sdkclient.enums.CookingTimerChangeReason;
import com.quarilin.sdkclient.enums.ConnectionState;
import com.quarilin.sdkclient.enums.TemperatureChangeReason;
import com.quarilin.sdkclient.interfaces.ICookingController;
import com.quarilin.sdkclient.interfaces.IDeviceController;
import com.quarilin.sdkclient.interfaces.ISousVideCooking;
import com.quarilin.sdkclient.interfaces.ITemperatureController;
import com.quarilin.sdkclient.base.FuturesExtension;
import com.quarilin.sdkclient.listeners.ConnectionListener;
import com.quarilin.sdkclient.listeners.CookingListener;
import com.quarilin.sdkclient.listeners.DeviceListener;
import com.quarilin.sdkclient.listeners.TemperatureListener;
import com.quarilin.sdkclient.data.BLEConnectionParameters;
import com.quarilin.sdkclient.data.DeviceState;
import com.quarilin.sdkclient.data.FirmwareInformation;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.velvetro.common.Logger;

/**
 * Nano cooker reached through the SDK controllers. Turns SDK listener events and future
 * results into AnovaCallback calls.
 */
public class NanoAnovaDevice extends DeviceListener implements AnovaDevice {

  private final String TAG = NanoAnovaDevice.class.getSimpleName();

  /**
   * Owned here: created in the constructor and closed in destroySelf.
   */
  private final SousVideDevice sousVideDevice;

  /**
   * Despite its name this holds the cooking controller. Device-level calls such as the firmware
   * read go through sousVideDevice.getDeviceController().
   */
  private final ICookingController deviceController;

  private final AnovaCallback anovaCallback;

  AnalyticTracker analyticTracker;

  /**
   * Set on the first CONNECTED and cleared on DISCONNECTED. It keeps a repeated CONNECTED from
   * restoring state again or starting a second polling chain.
   */
  private boolean paired;

  /**
   * True from a CONNECTING event until either CONNECTED or a DISCONNECTED that never paired. That
   * DISCONNECTED is then reported as a failed attempt.
   */
  private boolean connecting;

  private boolean isCooking;

  /**
   * Milliseconds between polls, the unit Handler.postDelayed takes: 6000 ms gives one read every 6
   * s.
   */
  private final static int UPDATE_DEVICE_STATUS_TIME = 6000;

  /**
   * Milliseconds from the first CONNECTED to the first scheduled poll.
   */
  private final static int DELAY_START_UPDATE_DEVICE_STATUS = 500;

  /**
   * Static and built with the no-argument constructor, so it binds to the Looper of whichever
   * thread first initializes this class and is shared by every instance. That thread must have a
   * Looper.
   */
  private final static Handler UPDATE_DEVICE_STATE = new Handler();

  public NanoAnovaDevice(final Context context, final AnovaCallback anovaCallback,
      final String address, final AnalyticTracker analyticTracker) {
    this.anovaCallback = anovaCallback;
    this.analyticTracker = analyticTracker;
    // Not the cached createSousVideDevice instance: destroySelf closes this one.
    sousVideDevice = new SousVideDevice(context, SousVideDevice.BLUETOOTH_INTERFACE, address,
        null, null, 0);
    deviceController = sousVideDevice.getCookingController();
    // Listeners are attached before any connect() call, which only connectDevice makes, so the
    // first state change is not missed.
    sousVideDevice.registerConnectionListener(connectionListener);
    // Registers this object, a DeviceListener, for device events such as onAlert.
    sousVideDevice.getDeviceController().registerListener(this);
    deviceController.registerListener(cookingListener);
    deviceController.getTemperatureController().registerListener(temperatureListener);
  }

  /**
   * Field initializers run before the constructor body, so this field and the other listener
   * fields are already set when the constructor registers them.
   */
  private final ConnectionListener connectionListener = new ConnectionListener() {
    @Override public void onChanged(final ISousVideCooking client, final ConnectionState newState) {
      onConnectionStateUpdate(client, newState);
    }
  };

  private final CookingListener cookingListener = new CookingListener() {
    @Override public void onChanged(final ICookingController cooking,
        final CookingTimerChangeReason value) {
      onCookingTimerUpdate(cooking, value);
    }
  };

  private final TemperatureListener temperatureListener = new TemperatureListener() {
    @Override public void onChanged(final ITemperatureController temperature,
        final TemperatureChangeReason value) {
      onTemperatureUpdate(temperature, value);
    }
  };

  /**
   * CONNECTING sets connecting. A DISCONNECTED with paired false and connecting true reports a
   * failed attempt. CONNECTED while already paired does nothing, and any other state is ignored.
   * The parameter shadows the deviceController field and is unused.
   */
  public void onConnectionStateUpdate(final ISousVideCooking deviceController,
      final ConnectionState connectionState) {
    switch (connectionState) {
      case CONNECTED:
        if (!paired) {
          // restoreCookerData issues one read immediately. The polled reads follow 500 ms later
          // and then every 6 s.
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
          // Stops polling, reports the disconnect, detaches this listener and closes the SDK
          // device.
          destroySelf();
        } else if (connecting) {
          // Reached only when a connection attempt started but never paired.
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

  public void onCookingTimerUpdate(final ICookingController deviceController,
      final CookingTimerChangeReason cookingTimerChangeReason) {
    // STOPPED reports cook STOPPED and device STOPPED, and STARTED reports COOKING and RUNNING.
    // Reasons not listed here are ignored.
    if (cookingTimerChangeReason == CookingTimerChangeReason.COOKING_TIMER_STOPPED) {
      anovaCallback.onUpdatedCookStatus(CookStatus.STOPPED);
      Logger.d(TAG, "COOKING_TIMER_STOPPED" );
      anovaCallback.onDeviceStatus(DeviceStatus.STOPPED);
    } else if (cookingTimerChangeReason == CookingTimerChangeReason.COOKING_TIMER_STARTED) {
      anovaCallback.onUpdatedCookStatus(CookStatus.COOKING);
      anovaCallback.onDeviceStatus(DeviceStatus.RUNNING);
      Logger.d(TAG, "COOKING_TIMER_STARTED" );

    } else if (cookingTimerChangeReason == CookingTimerChangeReason.COOKING_TIMER_EXPIRED) {
      // On expiry the cook status becomes MAINTAINING and no device status is sent, so the last
      // reported one stands. The timer is reported as 0 and stopped.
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

  public void onTemperatureUpdate(final ITemperatureController deviceController,
      final TemperatureChangeReason temperatureChangeReason) {
    // SET_POINT_REACHED shows a dialog and UNITS_CHANGED re-reads the unit from the device. Every
    // other reason is only logged.
    if (temperatureChangeReason == TemperatureChangeReason.SET_POINT_REACHED) {
      Logger.d(TAG, "SET_POINT_REACHED" );
      anovaCallback.showTempReachedDialog();

    } else if (temperatureChangeReason == TemperatureChangeReason.UNITS_CHANGED) {
      try {
        ListenableFuture<Boolean> temperatureUnitListener =
            deviceController.getTemperatureUnits();
        FuturesExtension.addListener(temperatureUnitListener, new FutureCallback<Boolean>() {
          @Override public void onSuccess(final Boolean result) {
            // true means Celsius, the same convention sendTemperatureUnit uses when it calls
            // setTemperatureUnits(isCelsius).
            anovaCallback.onReadTemperatureUnit(
                result ? TemperatureUnit.CELCIUS
                    : TemperatureUnit.FARENHEIT);
          }

          // A failed read is dropped, so the callback keeps the last unit it was given.
          @Override public void onFailure(final Throwable t) {
          }
        });
      } catch (Exception e) {
        // Only exceptions thrown while issuing the request or attaching the listener arrive here.
        // A failed future goes to onFailure instead.
        Logger.e(TAG, e.getMessage(), e);
      }
    } else {
      Logger.d(TAG, temperatureChangeReason.toString());
    }
  }

  /**
   * This handler and the log and BLE parameter handlers below receive events but produce no
   * callback.
   */
  @Override
  public void onUpdateTransfer(final IDeviceController deviceController, final int bytesSent,
      final int totalBytes) {
  }

  public void onLogFull(final IDeviceController deviceController) {

  }

  public void onLogData(final IDeviceController deviceController, final byte[] log) {

  }

  /**
   * Only WATER_LOW is mapped. Every other alert reason is dropped.
   */
  @Override public void onAlert(final IDeviceController deviceController,
      final DeviceAlertReason deviceAlertReason) {
    if (deviceAlertReason.equals(DeviceAlertReason.WATER_LOW)) {
      anovaCallback.onDeviceStatus(DeviceStatus.LOW_WATER);
    }
  }

  public void onBLEChanged(final IDeviceController deviceController,
      final BLEConnectionParameters bleConnectionParameters) {
  }

  /**
   * The macAddress argument is only logged; the link uses the address given to the constructor.
   * Success only logs and tracks, because onDeviceConnected comes from the CONNECTED event.
   */
  @Override
  public void connectDevice(final String macAddress) {
    ListenableFuture<Void> connectListener = sousVideDevice.connect();
    FuturesExtension.addListener(connectListener, new FutureCallback<Void>() {
      @Override public void onSuccess(final Void result) {
        Logger.d(TAG, " Connected Successfully to " + macAddress);
        analyticTracker.trackBluetoothConnecting("ANVDeviceNano", 0);
      }

      @Override public void onFailure(final Throwable t) {
        // A failed connect future reports the attempt as failed directly, without waiting for a
        // DISCONNECTED event.
        anovaCallback.onUnableConnectToDevice(DeviceType.NANO);
      }
    });
  }

  /**
   * Reposts itself right after starting each read, so reads run every 6 s until
   * stopUpdateDeviceStatus removes it. The interval does not wait for the previous read's future,
   * so slow reads can overlap.
   */
  private final Runnable updateDeviceStateCommand = new Runnable() {
    @Override
    public void run() {
      readCookerData();
      UPDATE_DEVICE_STATE.postDelayed(this, UPDATE_DEVICE_STATUS_TIME);
    }
  };

  /**
   * Does nothing. Only the address overload opens a connection.
   */
  @Override
  public void connectDevice(final String deviceId, final String secretKey) {
  }

  /**
   * Polling stops first so no scheduled read runs against a device that is being closed. An
   * exception at any step skips the remaining steps and is only logged.
   */
  @Override
  public void destroySelf() {
    try {
      stopUpdateDeviceStatus();
      analyticTracker.trackBluetoothDisconnected("ANVDeviceNano");
      anovaCallback.onDeviceDisconnect(DeviceType.NANO);
      sousVideDevice.unregisterConnectionListener(connectionListener);
      sousVideDevice.getDeviceController().unregisterListener(this);
      deviceController.unregisterListener(cookingListener);
      deviceController.getTemperatureController().unregisterListener(temperatureListener);
      sousVideDevice.close();
    } catch (Exception e) {
      Logger.e(TAG, "Error during close()" + e);
    }
  }

  /**
   * Only requests the disconnect. Teardown happens when the resulting DISCONNECTED event arrives
   * while paired.
   */
  @Override
  public void disconnectDevice() {
    ListenableFuture<Void> disconnect = sousVideDevice.disconnect();
    FuturesExtension.addListener(disconnect, new FutureCallback<Void>() {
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
    // Each call starts another self-reposting chain, which is why CONNECTED calls this only while
    // not yet paired.
    UPDATE_DEVICE_STATE.postDelayed(updateDeviceStateCommand, DELAY_START_UPDATE_DEVICE_STATUS);
  }

  private void stopUpdateDeviceStatus() {
    Logger.d(TAG, "stopUpdateDeviceStatus()");
    // Removes only pending posts of this instance's runnable, so other instances' polls on the
    // shared Handler are untouched.
    UPDATE_DEVICE_STATE.removeCallbacks(updateDeviceStateCommand);
  }

  /**
   * Sets the target and starts heating. When the converted duration is above 0 it starts the timer
   * without waiting for startCooking's result, whereas startCooking waits for confirmation first.
   */
  @Override
  public void startPreheat(final RecipeData recipeData) {
    float temperature = extractTemperature(recipeData);
    TemperatureUnit temperatureUnit = recipeData.getTemperatureUnit();
    long timer = Utils.secondsToMinutes(recipeData.getDuration());
    // sendTargetTemperature does not pass the unit on. The value chosen by extractTemperature
    // reaches the device as it is.
    sendTargetTemperature(temperature, temperatureUnit);
    ListenableFuture<Void> listen = deviceController.startCooking();
    FuturesExtension.addListener(listen, new FutureCallback<Void>() {
      @Override public void onSuccess(final Void result) {
        anovaCallback.onPreheatStarted();
        anovaCallback.onUpdatedCookStatus(CookStatus.PREHEAT);
        anovaCallback.onDeviceStatus(DeviceStatus.RUNNING);
      }

      // On failure only the cook status is reset. The timer call below may already have been sent.
      @Override public void onFailure(final Throwable t) {
        anovaCallback.onUpdatedCookStatus(CookStatus.STOPPED);
      }
    });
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

  /**
   * Works in two steps: after startCooking succeeds, isCookingActive confirms heating. Only a true
   * answer reports COOKING and RUNNING and starts the timer. A false answer or a failure at either
   * step reports STOPPED.
   */
  @Override
  public void startCooking(final RecipeData recipeData) {
    float temperature = extractTemperature(recipeData);
    TemperatureUnit temperatureUnit = recipeData.getTemperatureUnit();
    // Declared final so the nested callbacks can read it.
    final long timer = Utils.secondsToMinutes(recipeData.getDuration());
    sendTargetTemperature(temperature, temperatureUnit);
    ListenableFuture<Void> listen = deviceController.startCooking();
    FuturesExtension.addListener(listen, new FutureCallback<Void>() {
      @Override public void onSuccess(final Void result) {
        ListenableFuture<Boolean> isCookingListener = deviceController.isCookingActive();
        FuturesExtension.addListener(isCookingListener, new FutureCallback<Boolean>() {
          @Override public void onSuccess(final Boolean result) {
            if (result) {
              anovaCallback.onUpdatedCookStatus(CookStatus.COOKING);
              anovaCallback.onDeviceStatus(DeviceStatus.RUNNING);
              if (timer > 0) {
                deviceController.startTimer(timer);
              }
            } else {
              anovaCallback.onUpdatedCookStatus(CookStatus.STOPPED);
            }
          }

          @Override public void onFailure(final Throwable t) {
            Logger.e(TAG, "isCookingActive() failed ", t);
            anovaCallback.onUpdatedCookStatus(CookStatus.STOPPED);
          }
        });
      }

      // If heating fails, the state is reported as STOPPED.
      @Override public void onFailure(final Throwable t) {
        Logger.e(TAG, "startCooking() failed ", t);
        anovaCallback.onUpdatedCookStatus(CookStatus.STOPPED);
      }
    });

  }

  @Override
  public void sendTargetTemperature(final float temperature,
      final TemperatureUnit temperatureUnit) {
    // The returned future is not observed, and the unit argument is unused.
    deviceController.getTemperatureController().setTemperatureSetPoint(temperature);
  }

  @Override
  public void stopCooking(final String jobId) {
    // The jobId is unused. Success reports device STOPPED only, and a failure is silently dropped.
    ListenableFuture<Void> stopCookingFuture = deviceController.stopCooking();
    FuturesExtension.addListener(stopCookingFuture, new FutureCallback<Void>() {
      @Override public void onSuccess(final Void result) {
        anovaCallback.onDeviceStatus(DeviceStatus.STOPPED);
      }

      @Override public void onFailure(final Throwable t) {
      }
    });
  }

  @Override
  public void startTimer(final int seconds, final String jobId) {
    // Utils converts the seconds to minutes before they reach the device. The jobId is unused and
    // both outcomes are only logged.
    long minutes = Utils.secondsToMinutes(seconds);
    ListenableFuture<Void> timerStarted = deviceController.startTimer(minutes);
    FuturesExtension.addListener(timerStarted, new FutureCallback<Void>() {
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
    // Both outcomes are only logged; this method sends no timer status to the callback.
    ListenableFuture<Void> stoppedTimer = deviceController.stopTimer();
    FuturesExtension.addListener(stoppedTimer, new FutureCallback<Void>() {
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
    // Any unit other than CELCIUS, null included, is sent as Fahrenheit.
    boolean isCelsius = temperatureUnit == TemperatureUnit.CELCIUS;
    ListenableFuture<Void> tempUnitChanged =
        deviceController.getTemperatureController().setTemperatureUnits(isCelsius);
    FuturesExtension.addListener(tempUnitChanged, new FutureCallback<Void>() {
      @Override public void onSuccess(final Void result) {
        // Echoes the requested unit on success instead of reading it back from the device.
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

  /**
   * Always false, so every response counts as invalid. The secret key check below does the same.
   */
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
    // Uses the device controller, not the cooking controller held in deviceController.
    ListenableFuture<FirmwareInformation> readFirmware =
        sousVideDevice.getDeviceController().getFirmwareInformation();
    FuturesExtension.addListener(readFirmware, new FutureCallback<FirmwareInformation>() {
      @Override public void onSuccess(final FirmwareInformation result) {
        // A null result gives no callback. Otherwise the firmware tag id is what gets reported.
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
    // Answers at once with the constant 1, without asking the device.
    anovaCallback.wifiSupportResult(1);
  }

  @Override
  public void readCookerData() {
    // One snapshot read, used by both restoreCookerData and the 6 s poll. A null snapshot is
    // ignored and a failure is only logged.
    ListenableFuture<DeviceState> deviceStateListenableFuture = DeviceState.read(deviceController);
    FuturesExtension.addListener(deviceStateListenableFuture, new FutureCallback<DeviceState>() {
      @Override public void onSuccess(final DeviceState result) {
        if (result != null) {
          Logger.i(TAG, "Received DeviceState");
          // Callbacks fire in this order: target temperature, device status, current temperature,
          // unit, then timer.
          anovaCallback.onTargetTemperature(result.getTargetTemperature());
          anovaCallback.onDeviceStatus(result.isRunning() ? DeviceStatus.RUNNING :
              DeviceStatus.STOPPED);
          anovaCallback.onCurrentTemp(result.getCurrentTemperature());
          anovaCallback.onReadTemperatureUnit(
              result.isCelsius() ? TemperatureUnit.CELCIUS
                  : TemperatureUnit.FARENHEIT);
          // The timer value is sent in both branches; only the reported state differs.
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

  public void restoreCookerData() {
    // readCookerData returns before its future completes, so the restoring-ended callback fires
    // before the restored values arrive.
    anovaCallback.onNanoRestoringStarted();
    readCookerData();
    anovaCallback.onNanoRestoringEnded();
  }

  private float extractTemperature(final RecipeData recipeData) {
    // Only FARENHEIT picks the Fahrenheit field. CELCIUS, null or any other unit gets the Celsius
    // one.
    return TemperatureUnit.FARENHEIT.equals(recipeData.getTemperatureUnit())
        ? recipeData.getCookingTemperatureFahrenheit() : recipeData.getCookingTemperatureCelcius();
  }
}
