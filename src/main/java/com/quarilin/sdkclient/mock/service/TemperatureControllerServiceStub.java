/*
 * Provides a mock temperature-control backend that keeps set points, alerts and units on the
 * in-memory Device mapped in DeviceMapper. Each call submits a task to the per-device executor,
 * and that task fails with ConnectException unless the device is mapped and CONNECTED.
 * Temperatures are stored in Celsius. Incoming values pass through getUnitTemperature and outgoing
 * ones through getUserTemperature, both driven by the device's Celsius flag, so switching units
 * changes how stored values read back without rewriting them. The alert timer is a self-reposting
 * runnable on the device's alert handler.
 */
package com.quarilin.sdkclient.mock.service;

import android.content.Context;

import com.quarilin.sdkclient.base.ServiceDevice;
import com.quarilin.sdkclient.base.service.ExecuteWrapper;
import com.quarilin.sdkclient.base.service.TemperatureControllerServiceStubBase;
import com.quarilin.sdkclient.enums.ConnectionState;
import com.quarilin.sdkclient.enums.TemperatureChangeReason;
import com.quarilin.sdkclient.enums.TemperatureSensor;
import com.quarilin.sdkclient.interfaces.IAsyncResultListener;
import com.quarilin.sdkclient.interfaces.ITemperatureListener;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class TemperatureControllerServiceStub extends TemperatureControllerServiceStubBase {
    /**
     * Weak link to the owning service, so the stub does not keep it alive.
     */
    private WeakReference<SousVideCookingService> _sousVideCookingService;

    TemperatureControllerServiceStub(Context context, SousVideCookingService sousVideCookingService) {
        super(context, sousVideCookingService);
        _sousVideCookingService = new WeakReference<>(sousVideCookingService);
    }

    /**
     * Left empty: temperature listeners are not stored.
     */
    @Override
    protected void _registerListener(ServiceDevice serviceDevice, ITemperatureListener temperatureListener) {

    }

    @Override
    protected void _unregisterListener(ServiceDevice serviceDevice, ITemperatureListener temperatureListener) {

    }

    /**
     * Returns a map keyed by the sensor ordinals exactly as requested.
     */
    @Override
    protected void _getCurrentTemperature(final ServiceDevice serviceDevice, final int temperatureSensor[], IAsyncResultListener asyncResultListener) throws ConnectException {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Map<Integer, Float>>() {
            @Override
            public Map<Integer, Float> call() throws Exception {
                Device device = DeviceMapper.get(serviceDevice);
                if(device == null || device.getConnectionState() != ConnectionState.CONNECTED) {
                    throw new ConnectException();
                }
                Map<Integer, Float> temps = new HashMap<>();
                // An empty array yields an empty map. A repeated ordinal collapses into one map
                // entry.
                for (int i : temperatureSensor) {
                    // Only WATER gets a reading; every other sensor reports 0.0.
                    if(i != TemperatureSensor.WATER.ordinal()) {
                        temps.put(i, 0.0f);
                    } else {
                        // The water reading is converted to the user's unit; for example, 60 °C is
                        // returned as 140 when the device is set to Fahrenheit.
                        temps.put(i, getUserTemperature(device, device.getWaterTemperature()));
                    }
                }
                return temps;
            }
        },null,null,asyncResultListener);
    }

    @Override
    protected void _setTemperatureSetPoint(final ServiceDevice serviceDevice, final float temperature, IAsyncResultListener asyncResultListener) throws ConnectException {
        // The value arrives in the user's unit and is stored in Celsius: 212 in Fahrenheit mode is
        // stored as 100.
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Device device = DeviceMapper.get(serviceDevice);
                if(device == null || device.getConnectionState() != ConnectionState.CONNECTED) {
                    throw new ConnectException();
                }
                device.setTemperatureSetPoint(getUnitTemperature(device, temperature));
                return null;
            }
        },null,null,asyncResultListener);
    }

    @Override
    protected void _getTemperatureSetPoint(final ServiceDevice serviceDevice, IAsyncResultListener asyncResultListener) throws ConnectException {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Float>() {
            @Override
            public Float call() throws Exception {
                Device device = DeviceMapper.get(serviceDevice);
                if(device == null || device.getConnectionState() != ConnectionState.CONNECTED) {
                    throw new ConnectException();
                }
                // The stored Celsius set point is converted back to the current unit on every
                // read.
                return getUserTemperature(device, device.getTemperatureSetPoint());
            }
        },null,null,asyncResultListener);
    }

    @Override
    protected void _setTemperatureChangePointAlert(final ServiceDevice serviceDevice, final float temperature, IAsyncResultListener asyncResultListener) throws ConnectException {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Device device = DeviceMapper.get(serviceDevice);
                if(device == null || device.getConnectionState() != ConnectionState.CONNECTED) {
                    throw new ConnectException();
                }
                // Stored in Celsius, the same way as the set point.
                device.setTemperatureChangePointAlert(getUnitTemperature(device, temperature));
                return null;
            }
        },null,null,asyncResultListener);
    }

    @Override
    protected void _getTemperatureChangePointAlert(final ServiceDevice serviceDevice, IAsyncResultListener asyncResultListener) throws ConnectException {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Float>() {
            @Override
            public Float call() throws Exception {
                Device device = DeviceMapper.get(serviceDevice);
                if(device == null || device.getConnectionState() != ConnectionState.CONNECTED) {
                    throw new ConnectException();
                }
                // Converted to the current unit on every read.
                return getUserTemperature(device, device.getTemperatureChangePointAlert());
            }
        },null,null,asyncResultListener);
    }

    @Override
    protected void _setAlertMaximumTime(final ServiceDevice serviceDevice, final long millis, IAsyncResultListener asyncResultListener) throws ConnectException {
        // Stores the interval and restarts the repeating INTERVAL_EXPIRED alert.
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final Device device = DeviceMapper.get(serviceDevice);
                if(device == null || device.getConnectionState() != ConnectionState.CONNECTED) {
                    throw new ConnectException();
                }
                device.setAlertMaximumTime(millis);
                // A null token clears every pending callback on the alert handler, which stops any
                // earlier alert loop before a new one starts.
                device.getAlertHandler().removeCallbacksAndMessages(null);
                // Zero or a negative value only stops the alerts. The value is still stored and
                // reported by _getAlertMaximumTime.
                if(millis > 0) {
                    Runnable alertHandler = new Runnable() {
                        @Override
                        public void run() {
                            device.sendTemperatureChangeReason(TemperatureChangeReason.INTERVAL_EXPIRED);
                            // Reposts itself, so with millis = 5000 the reason fires at 5 s, 10 s,
                            // 15 s and so on until the next call clears the handler.
                            device.getAlertHandler().postDelayed(this, millis);
                        }
                    };
                    device.getAlertHandler().postDelayed(alertHandler, millis);
                }
                return null;
            }
        },null,null,asyncResultListener);
    }

    @Override
    protected void _getAlertMaximumTime(final ServiceDevice serviceDevice, IAsyncResultListener asyncResultListener) throws ConnectException {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                Device device = DeviceMapper.get(serviceDevice);
                if(device == null || device.getConnectionState() != ConnectionState.CONNECTED) {
                    throw new ConnectException();
                }
                // Returns the stored millisecond value, including zero or negative values.
                return device.getAlertMaximumTime();
            }
        },null,null,asyncResultListener);
    }

    @Override
    protected void _setTemperatureUnits(final ServiceDevice serviceDevice, final boolean isCelsius, IAsyncResultListener asyncResultListener) throws ConnectException {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Device device = DeviceMapper.get(serviceDevice);
                if(device == null || device.getConnectionState() != ConnectionState.CONNECTED) {
                    throw new ConnectException();
                }
                // Only the flag changes. A set point stored as 100 °C reads back as 212 once
                // Fahrenheit is selected.
                device.setCelsius(isCelsius);
                return null;
            }
        },null,null,asyncResultListener);
    }

    @Override
    protected void _getTemperatureUnits(final ServiceDevice serviceDevice, IAsyncResultListener asyncResultListener) throws ConnectException {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                Device device = DeviceMapper.get(serviceDevice);
                if(device == null || device.getConnectionState() != ConnectionState.CONNECTED) {
                    throw new ConnectException();
                }
                // true means Celsius, and that flag drives both conversion helpers.
                return device.getCelsius();
            }
        },null,null,asyncResultListener);
    }

    /**
     * Convert from Fahrenheit to Celsius
     * @param temperature The temperature to convert
     */
    private float getUnitTemperature(Device device, float temperature) {
        // Conversion applies only in Fahrenheit mode: 212 becomes (212 − 32) × 5/9 = 100. In
        // Celsius mode the value passes through unchanged.
        if(!device.getCelsius()) {
            return (temperature - 32) * (5.0f/9.0f);
        } else return temperature;
    }

    /**
     * Convert from Celsius to Fahrenheit
     * @param temperature The temperature to convert
     */
    private float getUserTemperature(Device device, float temperature) {
        // The inverse of getUnitTemperature: 100 becomes 100 × 9/5 + 32 = 212 in Fahrenheit mode,
        // and the value is returned as is in Celsius mode.
        if(!device.getCelsius()) {
            return (temperature * (9.0f/5.0f)) + 32;
        } else return temperature;
    }
}
