/*
 * Mock cooking-controller service that carries out each request against the simulated Device found
 * through DeviceMapper. Every operation wraps its work in a Callable and submits it, together with
 * the caller's IAsyncResultListener, to the executor the service base returns for that device.
 * Inside the Callable, a device that is missing or not CONNECTED makes it throw ConnectException.
 * The power and heating calls only read or write Device fields. The timer calls post runnables on
 * the device's cooking handler, which flip the timer flag and push CookingTimerChangeReason events
 * to listeners. A TemperatureControllerServiceStub is created alongside and is what Device reaches
 * for temperature events.
 */
package com.quarilin.sdkclient.mock.service;

import android.content.Context;
import android.os.SystemClock;

import com.quarilin.sdkclient.base.ServiceDevice;
import com.quarilin.sdkclient.base.service.CookingControllerServiceStubBase;
import com.quarilin.sdkclient.base.service.ExecuteWrapper;
import com.quarilin.sdkclient.base.service.TemperatureControllerServiceStubBase;
import com.quarilin.sdkclient.enums.ConnectionState;
import com.quarilin.sdkclient.enums.CookingTimerChangeReason;
import com.quarilin.sdkclient.interfaces.IAsyncResultListener;
import com.quarilin.sdkclient.interfaces.ICookingListener;
import com.quarilin.sdkclient.interfaces.ITemperatureListener;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.util.Set;
import java.util.concurrent.Callable;

class CookingControllerServiceStub extends CookingControllerServiceStubBase {

    /**
     * Created once in the constructor and returned by getTemperatureControllerServiceStubBase, so
     * Device's cast of that result to TemperatureControllerServiceStub holds for this class.
     */
    private TemperatureControllerServiceStub _temperatureControllerServiceStub;
    private WeakReference<SousVideCookingService> _sousVideCookingService;

    CookingControllerServiceStub(Context applicationContext, SousVideCookingService service) {
        super(applicationContext, service);
        _temperatureControllerServiceStub =
                new TemperatureControllerServiceStub(applicationContext, service);
        _sousVideCookingService = new WeakReference<>(service);
    }

    @Override
    protected TemperatureControllerServiceStubBase getTemperatureControllerServiceStubBase() {
        return _temperatureControllerServiceStub;
    }

    @Override
    protected void _setCookingPowerLevel(final ServiceDevice device, final float powerLevel,
                                         final IAsyncResultListener cb)
            throws ConnectException {
        // The Callable runs on the device's executor rather than the caller's thread, and null,
        // null and cb are passed to ExecuteWrapper with it. The level is stored as given with no
        // range check, and _getCookingPowerLevel reads it back, which is 0 until it is first set.
        ExecuteWrapper.submit(getServiceBase().getExecutor(device), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final Device deviceService = DeviceMapper.get(device);
                if (deviceService != null
                        && deviceService.getConnectionState() == ConnectionState.CONNECTED) {
                    deviceService.setCookingMaxPower(powerLevel);
                    return null;
                }
                throw new ConnectException();
            }
        }, null, null, cb);
    }

    @Override
    protected void _getCookingPowerLevel(final ServiceDevice device, final IAsyncResultListener cb)
            throws ConnectException {
        ExecuteWrapper.submit(getServiceBase().getExecutor(device), new Callable<Float>() {
            @Override
            public Float call() throws Exception {
                final Device deviceService = DeviceMapper.get(device);
                if (deviceService != null
                        && deviceService.getConnectionState() == ConnectionState.CONNECTED) {
                    return deviceService.getCookingMaxPower();
                }
                throw new ConnectException();
            }
        }, null, null, cb);
    }

    @Override
    protected void _startCooking(final ServiceDevice device, final IAsyncResultListener cb)
            throws ConnectException {
        ExecuteWrapper.submit(getServiceBase().getExecutor(device), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final Device deviceService = DeviceMapper.get(device);
                if (deviceService != null
                        && deviceService.getConnectionState() == ConnectionState.CONNECTED) {
                    // Turning heating on makes Device's heater loop raise the water 0.1 per 100 ms
                    // tick toward the set point; turning it off lets the water fall back toward
                    // room temperature. Nothing else is started here.
                    deviceService.setHeating(true);
                    return null;
                }
                throw new ConnectException();
            }
        }, null, null, cb);
    }

    @Override
    protected void _stopCooking(final ServiceDevice device, final IAsyncResultListener cb)
            throws ConnectException {
        ExecuteWrapper.submit(getServiceBase().getExecutor(device), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final Device deviceService = DeviceMapper.get(device);
                if (deviceService != null
                        && deviceService.getConnectionState() == ConnectionState.CONNECTED) {
                    deviceService.setHeating(false);
                    return null;
                }
                throw new ConnectException();
            }
        }, null, null, cb);
    }

    @Override
    protected void _isCookingActive(final ServiceDevice device, final IAsyncResultListener cb)
            throws ConnectException {
        ExecuteWrapper.submit(getServiceBase().getExecutor(device), new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                final Device deviceService = DeviceMapper.get(device);
                if (deviceService != null
                        && deviceService.getConnectionState() == ConnectionState.CONNECTED) {
                    // Reports only the heating flag, so it follows _startCooking and _stopCooking
                    // and not whether the timer is running.
                    return deviceService.getHeating();
                }
                throw new ConnectException();
            }
        }, null, null, cb);
    }

    @Override
    protected void _startTimer(final ServiceDevice device, final long millis,
                               final IAsyncResultListener cb) throws ConnectException {
        ExecuteWrapper.submit(getServiceBase().getExecutor(device), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final Device deviceService = DeviceMapper.get(device);
                if (deviceService != null
                        && deviceService.getConnectionState() == ConnectionState.CONNECTED) {
                    // remove all pending tasks, they are not needed any more
                    deviceService.getCookingHandler().removeCallbacksAndMessages(null);
                    // Stores an absolute uptime deadline, not a duration: millis 60000 at uptime
                    // 1000 gives 61000, which _getTimerTicks later subtracts the current uptime
                    // from. Clearing the handler just before drops a previous timer's pending
                    // expiry, so a restart never sends a stale COOKING_TIMER_EXPIRED. The heater
                    // loop runs on a different handler and keeps going.
                    deviceService.setCookingStopTimeDelta(SystemClock.uptimeMillis() + millis);
                    // set timer active
                    deviceService.getCookingHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // The flag is set on the main looper, not in this Callable. A
                            // _getTimerTicks call that runs before this posted runnable therefore
                            // still sees the timer as inactive and gets 0.
                            deviceService.setTimerActive(true);
                            deviceService
                                    .sendCookingChangeReason(CookingTimerChangeReason.COOKING_TIMER_STARTED);
                        }
                    });
                    // set timer stop
                    deviceService.getCookingHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Runs millis after posting unless a later _startTimer or _stopTimer
                            // clears the cooking handler first, in which case no EXPIRED is sent
                            // for this timer.
                            deviceService.setTimerActive(false);
                            deviceService
                                    .sendCookingChangeReason(CookingTimerChangeReason.COOKING_TIMER_EXPIRED);
                        }
                    }, millis);
                    return null;
                }
                throw new ConnectException();
            }
        }, null, null, cb);

    }

    @Override
    protected void _stopTimer(final ServiceDevice device, final IAsyncResultListener cb)
            throws ConnectException {
        ExecuteWrapper.submit(getServiceBase().getExecutor(device), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final Device deviceService = DeviceMapper.get(device);
                if (deviceService != null
                        && deviceService.getConnectionState() == ConnectionState.CONNECTED) {
                    // remove all pending tasks, they are not needed any more
                    deviceService.getCookingHandler().removeCallbacksAndMessages(null);
                    // set timer inactive
                    deviceService.getCookingHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // STOPPED is sent even when no timer was running. Because the pending
                            // expiry was removed above, a stopped timer never also reports
                            // EXPIRED.
                            deviceService.setTimerActive(false);
                            deviceService
                                    .sendCookingChangeReason(CookingTimerChangeReason.COOKING_TIMER_STOPPED);
                        }
                    });
                    return null;
                }
                throw new ConnectException();
            }
        }, null, null, cb);
    }

    @Override
    protected void _getTimerTicks(final ServiceDevice device, final IAsyncResultListener cb)
            throws ConnectException {
        // Reports the time left on an active timer, in the milliseconds _startTimer takes, else 0.
        ExecuteWrapper.submit(getServiceBase().getExecutor(device), new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                final Device deviceService = DeviceMapper.get(device);
                if (deviceService != null
                        && deviceService.getConnectionState() == ConnectionState.CONNECTED) {
                    // Math.max clamps to 0 in the gap after the deadline has passed but before the
                    // posted expiry runnable clears the flag. For example, deadline 61000 at
                    // uptime 31000 gives 30000, and at uptime 61005 gives 0.
                    return deviceService.getTimerActive() ? Math.max(0, deviceService.getCookingStopTimeDelta() - SystemClock.uptimeMillis()) : 0L;
                }
                throw new ConnectException();
            }
        }, null, null, cb);
    }

    /**
     * No per-device work is done here; Device reads cooking listeners through getListeners, which
     * this class inherits rather than overrides.
     */
    @Override
    protected void _registerListener(final ServiceDevice device, final ICookingListener listener) {
        // do nothing
    }

    @Override
    protected void _unregisterListener(final ServiceDevice device, final ICookingListener listener) {
        // do nothing
    }

    /**
     * Returns the nested temperature stub's listener set for the given device.
     */
    Set<ITemperatureListener> getTemperatureListeners(ServiceDevice serviceDevice) {
        return _temperatureControllerServiceStub.getListeners(serviceDevice);
    }
}
