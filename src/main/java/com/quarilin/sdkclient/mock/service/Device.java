/*
 * Simulated state of one cooking device, shared by the service stubs, which read and write its
 * fields from executor threads while its handlers run posted work on the service's main looper.
 * The constructor starts a heater loop that every 100 ms moves the water temperature toward the
 * set point or toward room temperature and reports SET_POINT_REACHED. The send and update methods
 * look up the current listener sets through the owning service and its stubs, call each listener,
 * and drop any that throw RemoteException. All of them except updateConnectionState stay silent
 * unless the device is CONNECTED.
 */
package com.quarilin.sdkclient.mock.service;

import android.os.Handler;
import android.os.RemoteException;

import com.quarilin.sdkclient.base.ServiceDevice;
import com.quarilin.sdkclient.data.BLEConnectionParameters;
import com.quarilin.sdkclient.data.DeviceInformation;
import com.quarilin.sdkclient.data.FirmwareInformation;
import com.quarilin.sdkclient.enums.ConnectionState;
import com.quarilin.sdkclient.enums.CookingTimerChangeReason;
import com.quarilin.sdkclient.enums.TemperatureChangeReason;
import com.quarilin.sdkclient.interfaces.IConnectionListener;
import com.quarilin.sdkclient.interfaces.ICookingListener;
import com.quarilin.sdkclient.interfaces.IDeviceListener;
import com.quarilin.sdkclient.interfaces.ITemperatureListener;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Set;

/**
 * Mock service-side state of a Sous Vide cooking device, simulating
 * the water temperature and notifying the registered listeners.
 */
final class Device {
    /**
     * Starting water temperature and the floor for cooling. It is also the lowest ceiling heating
     * aims for, so heating with a set point below it, or 0, holds the water here.
     */
    private static final float WATER_ROOM_TEMP = 21f;
    /**
     * Heater tick period; with the 0.1 step this gives 1 degree per second, so going from 21 to a
     * set point of 60 takes 390 ticks, about 39 s.
     */
    private static final int TEMP_UPDATE_MILLIS = 100;

    /**
     * Held weakly so this device does not keep the service alive; once the service is collected,
     * the heater loop stops and getService throws.
     */
    private final WeakReference<SousVideCookingService> _sousVideCookingService;
    /**
     * Each of these is its own Handler, so removeCallbacksAndMessages(null) on one, as the timer
     * code does on the cooking handler, clears only that handler's work.
     */
    private Handler _cookingHandler, _heaterHandler;
    private Handler _logHandler, _configHandler, _alertHandler;
    private ConnectionState _connectionState = ConnectionState.DISCONNECTED;
    /**
     * The cooking stub stores an absolute SystemClock.uptimeMillis() deadline in
     * _cookingStopTimeDelta, not a delta.
     */
    private long _cookingStartTimeDelta = 0, _cookingStopTimeDelta = 0;
    private float _cookingMaxPower = 0;
    private float _soundLevel = 1f;
    private long _alertMaximumTime;
    private float _displayBrightness = 1f;
    private final ServiceDevice _serviceDevice;
    private BLEConnectionParameters _parameters =
            new BLEConnectionParameters.Builder().build();
    private DeviceInformation _deviceInformation =
            new DeviceInformation(0, 0, 0, 0, 0, 0,
                    0, null);
    private FirmwareInformation _information =
            new FirmwareInformation(null, 0, null);
    private boolean _heating = false;
    private float _waterTemperature = WATER_ROOM_TEMP;
    private float _temperatureChangePointAlert = 0;
    private float _temperatureSetPoint = 0;
    private boolean _celsius = true;
    private boolean _timerActive = false;

    // Simulates heating and cooling of the water, rescheduling itself periodically.
    private Runnable _heaterRunnable = new Runnable() {
        @Override
        public void run() {
            if (_sousVideCookingService.get() == null) {
                return;
            }
            float prevWaterTemperature = _waterTemperature;
            if (_heating) {
                // Heating adds 0.1 but never goes past max(set point, 21). If the set point is
                // lowered below the current water temperature, the water snaps down to it in one
                // tick: water at 50 with set point 40 becomes 40 on the next tick.
                _waterTemperature =
                        Math.min(_waterTemperature + 0.1f, Math.max(_temperatureSetPoint,
                                WATER_ROOM_TEMP));
            } else {
                _waterTemperature = Math.max(_waterTemperature - 0.1f, WATER_ROOM_TEMP);
            }
            // Fires on a tick where the water actually moved and is now at or above the set point.
            // Once the value is pinned at the set point it stops changing, so the event is sent
            // once per arrival rather than on every tick. A set point of 0 never fires.
            if (prevWaterTemperature != _waterTemperature && _heating
                    && _waterTemperature >= _temperatureSetPoint && _temperatureSetPoint != 0) {
                Device.this.sendTemperatureChangeReason(TemperatureChangeReason.SET_POINT_REACHED);
            }
            // The loop reschedules itself on every tick, whatever the connection or heating state,
            // until the service has been collected.
            _heaterHandler.postDelayed(_heaterRunnable, TEMP_UPDATE_MILLIS);
        }
    };

    Device(final ServiceDevice serviceDevice, final SousVideCookingService sousVideCookingService) {
        // A clone of the caller's ServiceDevice is kept and used as the key for every listener
        // lookup below.
        _serviceDevice = (ServiceDevice) serviceDevice.clone();
        _sousVideCookingService = new WeakReference<>(sousVideCookingService);

        // All five handlers post to the service's main looper, so their runnables run one at a
        // time on that thread.
        _cookingHandler = new Handler(sousVideCookingService.getMainLooper());
        _heaterHandler = new Handler(sousVideCookingService.getMainLooper());
        _logHandler = new Handler(sousVideCookingService.getMainLooper());
        _configHandler = new Handler(sousVideCookingService.getMainLooper());
        _alertHandler = new Handler(sousVideCookingService.getMainLooper());

        // Starts the heater loop, whose first tick runs 100 ms after construction.
        _heaterHandler.postDelayed(_heaterRunnable, TEMP_UPDATE_MILLIS);
    }

    /**
     * Stores the state without notifying anyone; updateConnectionState is the path that notifies.
     */
    void setConnectionState(ConnectionState connectionState) {
        _connectionState = connectionState;
    }

    ConnectionState getConnectionState() {
        return _connectionState;
    }

    void setCelsius(boolean celsius) {
        _celsius = celsius;
    }

    boolean getCelsius() {
        return _celsius;
    }

    void setHeating(boolean heating) {
        _heating = heating;
    }

    boolean getHeating() {
        return _heating;
    }

    void setCookingStartTimeDelta(long cookingStartTimeDelta) {
        _cookingStartTimeDelta = cookingStartTimeDelta;
    }

    long getCookingStartTimeDelta() {
        return _cookingStartTimeDelta;
    }

    void setCookingStopTimeDelta(long cookingStopTimeDelta) {
        _cookingStopTimeDelta = cookingStopTimeDelta;
    }

    long getCookingStopTimeDelta() {
        return _cookingStopTimeDelta;
    }

    void setCookingMaxPower(float cookingMaxPower) {
        _cookingMaxPower = cookingMaxPower;
    }

    float getCookingMaxPower() {
        return _cookingMaxPower;
    }

    void setTimerActive(boolean active) {
        _timerActive = active;
    }

    boolean getTimerActive() {
        return _timerActive;
    }

    void setSoundLevel(float soundLevel) {
        _soundLevel = soundLevel;
    }

    float getSoundLevel() {
        return _soundLevel;
    }

    void setDisplayBrightness(float displayBrightness) {
        _displayBrightness = displayBrightness;
    }

    float getDisplayBrightness() {
        return _displayBrightness;
    }

    void setBLEConnectionParameters(BLEConnectionParameters parameters) {
        _parameters = parameters;
    }

    BLEConnectionParameters getBLEConnectionParameters() {
        return _parameters;
    }

    DeviceInformation getDeviceInformation() {
        return _deviceInformation;
    }

    FirmwareInformation getFirmwareInformation() {
        return _information;
    }

    float getWaterTemperature() {
        return _waterTemperature;
    }

    void setTemperatureSetPoint(float temperatureSetPoint) {
        _temperatureSetPoint = temperatureSetPoint;
    }

    float getTemperatureSetPoint() {
        return _temperatureSetPoint;
    }

    void setTemperatureChangePointAlert(float temperatureChangePointAlert) {
        _temperatureChangePointAlert = temperatureChangePointAlert;
    }

    float getTemperatureChangePointAlert() {
        return _temperatureChangePointAlert;
    }

    void setAlertMaximumTime(long millis) {
        _alertMaximumTime = millis;
    }

    long getAlertMaximumTime() {
        return _alertMaximumTime;
    }

    Handler getCookingHandler() {
        return _cookingHandler;
    }

    Handler getLogHandler() {
        return _logHandler;
    }

    Handler getConfigHandler() {
        return _configHandler;
    }

    Handler getAlertHandler() {
        return _alertHandler;
    }

    /**
     * Listeners receive the enum's ordinal, so the number they see depends on the declaration
     * order of CookingTimerChangeReason. Events raised while not CONNECTED are dropped, although
     * callers such as the timer runnables still change _timerActive.
     */
    void sendCookingChangeReason(CookingTimerChangeReason reason) {
        final SousVideCookingService sousVideCookingService = getService();
        final CookingControllerServiceStub controllerServiceStub =
                (CookingControllerServiceStub) sousVideCookingService
                        .getCookingControllerServiceStub();
        final Set<ICookingListener> listeners = controllerServiceStub.getListeners(_serviceDevice);
        if (listeners != null && _connectionState == ConnectionState.CONNECTED) {
            Iterator<ICookingListener> i = listeners.iterator();
            while (i.hasNext()) {
                ICookingListener listener = i.next();
                try {
                    listener.onChanged(reason.ordinal());
                } catch (RemoteException e) {
                    controllerServiceStub.removeListener(_serviceDevice, listener);
                }
            }
        }
    }

    /**
     * Reaches the temperature stub through the cooking stub's
     * getTemperatureControllerServiceStubBase and relies on that returning a
     * TemperatureControllerServiceStub.
     */
    void sendTemperatureChangeReason(TemperatureChangeReason reason) {
        final SousVideCookingService sousVideCookingService = getService();
        final CookingControllerServiceStub controllerServiceStub =
                (CookingControllerServiceStub) sousVideCookingService.getCookingControllerServiceStub();
        final TemperatureControllerServiceStub temperatureControllerServiceStub =
                (TemperatureControllerServiceStub) controllerServiceStub
                        .getTemperatureControllerServiceStubBase();
        final Set<ITemperatureListener> listeners =
                temperatureControllerServiceStub.getListeners(_serviceDevice);
        if (listeners != null && _connectionState == ConnectionState.CONNECTED) {
            Iterator<ITemperatureListener> i = listeners.iterator();
            while (i.hasNext()) {
                ITemperatureListener listener = i.next();
                try {
                    listener.onChanged(reason.ordinal());
                } catch (RemoteException e) {
                    temperatureControllerServiceStub.removeListener(_serviceDevice, listener);
                }
            }
        }
    }

    /**
     * Sends whatever parameters are stored at the time, so setBLEConnectionParameters has to be
     * called first for listeners to see a new value.
     */
    void sendBLEChanged() {
        final SousVideCookingService sousVideCookingService = getService();
        final DeviceControllerServiceStub controllerServiceStub =
                (DeviceControllerServiceStub) sousVideCookingService.getDeviceControllerServiceStub();
        final Set<IDeviceListener> listeners = controllerServiceStub.getListeners(_serviceDevice);
        if (listeners != null && _connectionState == ConnectionState.CONNECTED) {
            Iterator<IDeviceListener> i = listeners.iterator();
            while (i.hasNext()) {
                IDeviceListener listener = i.next();
                try {
                    listener.onBLEChanged(_parameters);
                } catch (RemoteException e) {
                    controllerServiceStub.removeListener(_serviceDevice, listener);
                }
            }
        }
    }

    /**
     * Passes the same array to every listener, as given.
     */
    void sendLogData(byte[] logData) {
        final SousVideCookingService sousVideCookingService = getService();
        final DeviceControllerServiceStub controllerServiceStub =
                (DeviceControllerServiceStub) sousVideCookingService.getDeviceControllerServiceStub();
        final Set<IDeviceListener> listeners = controllerServiceStub.getListeners(_serviceDevice);
        if (listeners != null && _connectionState == ConnectionState.CONNECTED) {
            Iterator<IDeviceListener> i = listeners.iterator();
            while (i.hasNext()) {
                IDeviceListener listener = i.next();
                try {
                    listener.onLogData(logData);
                } catch (RemoteException e) {
                    controllerServiceStub.removeListener(_serviceDevice, listener);
                }
            }
        }
    }

    /**
     * Notifies connection listeners with the new state's ordinal before storing it, so
     * _connectionState still holds the old value during the callbacks. If the service returns no
     * listener set, the state is not stored at all. Unlike the other send methods there is no
     * CONNECTED check, so a change to or from DISCONNECTED is announced too.
     */
    void updateConnectionState(ConnectionState connectionState) {
        final SousVideCookingService sousVideCookingService = getService();
        final Set<IConnectionListener> listeners =
                sousVideCookingService.getListeners(_serviceDevice);
        if (listeners != null) {
            Iterator<IConnectionListener> i = listeners.iterator();
            while (i.hasNext()) {
                IConnectionListener listener = i.next();
                try {
                    listener.onChanged(connectionState.ordinal());
                } catch (RemoteException e) {
                    sousVideCookingService.removeListener(_serviceDevice, listener);
                }
            }
            _connectionState = connectionState;
        }
    }

    /**
     * Throws IllegalStateException once the service has been collected, so every send and update
     * method fails from then on instead of quietly doing nothing.
     */
    private SousVideCookingService getService() {
        final SousVideCookingService sousVideCookingService = _sousVideCookingService.get();
        if (sousVideCookingService == null) {
            throw new IllegalStateException();
        }
        return sousVideCookingService;
    }
}
