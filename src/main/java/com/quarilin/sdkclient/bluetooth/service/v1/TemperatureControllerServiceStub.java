/*
 * Carries out temperature-controller operations for a device reached over a BLE transport, each
 * one as a callable run on that device's executor through ExecuteWrapper.submit. A typical request
 * checks that the device is connected, sends one typed protocol-buffer message, receives one
 * reply, rejects an error reply or a mismatched message type with ProtocolException, and then
 * decodes the payload. Transport, timeout and protocol failures reach _exceptionCallable, which
 * disconnects the device. Messages the device sends on its own arrive through the
 * TransportListener returned by getTransportListener; they are handled on the same executor and
 * turned into listener callbacks. The alert maximum time is never sent to the device: it is kept
 * on the client as one repeating timer per device in _timerDeviceMap.
 */
package com.quarilin.sdkclient.bluetooth.service.v1;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.quarilin.sdkclient.base.ServiceDevice;
import com.quarilin.sdkclient.base.service.ExceptionCallable;
import com.quarilin.sdkclient.base.service.ExecuteWrapper;
import com.quarilin.sdkclient.base.service.TemperatureControllerServiceStubBase;
import com.quarilin.sdkclient.base.service.listeners.TransportListener;
import com.quarilin.sdkclient.bluetooth.service.SimpleBLETransport;
import com.quarilin.sdkclient.bluetooth.service.SousVideCookingService;
import com.quarilin.sdkclient.enums.TemperatureChangeReason;
import com.quarilin.sdkclient.enums.TemperatureSensor;
import com.quarilin.sdkclient.interfaces.IAsyncResultListener;
import com.quarilin.sdkclient.interfaces.ITemperatureListener;
import com.quarilin.sdkclient.protocolbuffer.ProtocolBufferExtension;
import com.quarilin.sdkclient.protocolbuffer.Purdue;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.protobuf.InvalidProtocolBufferException;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TemperatureControllerServiceStub extends TemperatureControllerServiceStubBase {
    /**
     * Held weakly. getService() dereferences it and throws IllegalStateException once the service
     * has been collected, so every operation here depends on the service still being alive.
     */
    private WeakReference<SousVideCookingService> _sousVideCookingService;

    /**
     * For each device, the repeating alert timer and its period in milliseconds.
     * _setAlertMaximumTime writes it, _getAlertMaximumTime reads it, and both _setAlertMaximumTime
     * and sendAlertExpiration remove entries.
     */
    private Map<ServiceDevice, Pair<ListenableFuture, Integer>> _timerDeviceMap = new HashMap<>();

    public TemperatureControllerServiceStub(Context context, SousVideCookingService service) {
        super(context, service);
        // The stub keeps its own reference typed as SousVideCookingService, which is needed to
        // reach getNeuronDeviceManager and _disconnect.
        this._sousVideCookingService = new WeakReference<>(service);
    }

    /**
     * Failure handler passed with every request submitted here. Only connection loss, timeouts,
     * and malformed or mismatched replies disconnect the device. An exception of any other type
     * leaves the connection up, and the handler returns null either way.
     */
    private ExceptionCallable<Void> _exceptionCallable = new ExceptionCallable<Void>() {
        @Override
        public Void call(ServiceDevice device, Exception e) throws Exception {
            if(e instanceof ConnectException || e instanceof TimeoutException || e instanceof ProtocolException || e instanceof InvalidProtocolBufferException) {
                getService()._disconnect(device);
            }

            return null;
        }
    };

    /**
     * Receives raw notification buffers from the transport. The work is moved onto the device's
     * executor, so parsing and listener callbacks run on the same executor as that device's
     * request callables.
     */
    private TransportListener _transportListener = new TransportListener() {
        @Override
        public void onChanged(final ServiceDevice serviceDevice, final byte[] buffer) {
            try {
                getService().getExecutor(serviceDevice).submit(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        // Unlike requests, any exception while decoding a notification disconnects
                        // the device, not only the protocol-level ones. Protocol-level failures
                        // are also logged.
                        try {
                            _onChanged(serviceDevice, buffer);
                        } catch (Exception e) {
                            if(e instanceof ProtocolException || e instanceof InvalidProtocolBufferException) {
                                Log.e(TemperatureControllerServiceStub.this.getClass().toString(), "Protocol Exception: " + e.toString());
                            }

                            // A failing disconnect is swallowed, so the callable still completes
                            // with null.
                            try {
                                getService()._disconnect(serviceDevice);
                            }
                            catch(Exception ignored) {

                            }

                            return null;
                        }

                        return null;
                    }
                });
            }
            catch (RejectedExecutionException ignored) {

            }
        }

        // Dispatches on the message type in the buffer. A buffer of any other type is ignored
        // without error.
        private void _onChanged(ServiceDevice serviceDevice, byte[] buffer) throws Exception {
            // message 22: change point reached, message 27: system alert bit vector
            if(ProtocolBufferExtension.isMessageType(buffer, 0, 22)) {
                Purdue.IntegerValue change_point = Purdue.IntegerValue.parseFrom(ProtocolBufferExtension.getUntypedMessageBytes(buffer));

                // The change point arrives in tenths of a degree, so a raw 625 is reported as
                // 62.5.
                sendChangePointAlert(serviceDevice, change_point.getValue() / (float)TEMPERATURE_SCALE);
            }
            else if(ProtocolBufferExtension.isMessageType(buffer, 0, 27)) {
                Purdue.SysAlertBitVector alertBitVector = Purdue.SysAlertBitVector.parseFrom(ProtocolBufferExtension.getUntypedMessageBytes(buffer));

                // XOR marks bits that flipped in either direction, and each check below also
                // requires the bit to be set in the current vector. Example: prev 0x0 and curr
                // 0x404 give changed 0x404, so SET_POINT_REACHED is sent and then
                // SET_POINT_CHANGED. Prev 0x4 and curr 0x0 flip bit 4, but it is clear now, so
                // nothing is sent.
                int changed_vector = alertBitVector.getPrevSetVector() ^ alertBitVector.getCurrVector();

                // report only bits that have just been set
                if((changed_vector & 4) != 0) {
                    if((alertBitVector.getCurrVector() & 4) != 0) {
                        sendTemperatureChangeReason(serviceDevice, TemperatureChangeReason.SET_POINT_REACHED);
                    }
                }

                // The checks are independent, so one vector can send up to three reasons, always
                // in the order reached, changed, units.
                if((changed_vector & 0x400) != 0) {
                    if((alertBitVector.getCurrVector() & 0x400) != 0) {
                        sendTemperatureChangeReason(serviceDevice, TemperatureChangeReason.SET_POINT_CHANGED);
                    }
                }

                if((changed_vector & 0x800) != 0) {
                    if((alertBitVector.getCurrVector() & 0x800) != 0) {
                        sendTemperatureChangeReason(serviceDevice, TemperatureChangeReason.UNITS_CHANGED);
                    }
                }
            }
        }
    };

    /**
     * Water readings come in hundredths of a degree. Set point and change point values use tenths
     * (TEMPERATURE_SCALE).
     */
    private static final int TEMPERATURE_WATER_SCALE = 100;
    private static final int TEMPERATURE_SCALE = 10;

    @Override
    protected void _getCurrentTemperature(final ServiceDevice device,final int[] temperatureSensors, IAsyncResultListener listener) {
        // Resolves to a map keyed by the caller's sensor indices, each index holding its matching
        // reading.
        ExecuteWrapper.submit(getServiceBase().getExecutor(device), new Callable<Map<Integer, Float>>() {
            @Override
            public Map<Integer, Float> call() throws Exception {

                // Same preamble in every device request: a disconnected device fails at once with
                // ConnectException, which _exceptionCallable answers by disconnecting.
                if (!getService().getNeuronDeviceManager().isConnected(device)) {
                    throw new ConnectException();
                }

                SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(device);

                // Type 5 is sent with no payload. The reply must carry no error and echo type 5,
                // or the request fails with ProtocolException, which also disconnects.
                transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 5, null));
                byte[] response = transport.receive();

                if (ProtocolBufferExtension.hasError(response)) {
                    throw new ProtocolException("error " + (int) ProtocolBufferExtension.getErrorCode(response));
                }
                else if (!ProtocolBufferExtension.isMessageType(response, 0, 5)) {
                    throw new ProtocolException("message type didn't match");
                }

                Purdue.SensorValueList sensorValueList = Purdue.SensorValueList.parseFrom(ProtocolBufferExtension.getUntypedMessageBytes(response));

                // A sensor missing from the reply stays 0. Only the water value is scaled, so a
                // raw 6250 becomes 62.5, while heater, triac and internal readings pass through
                // unscaled. Ordinal 3, and any ordinal not listed, is ignored.
                float water = 0;
                float heater = 0;
                float triac = 0;
                float internal = 0;
                for(Purdue.SensorValue sv : sensorValueList.getValuesList()) {
                    switch(sv.getSensorType().ordinal()) {
                        case 0:
                            water = sv.getValue() / (float)TEMPERATURE_WATER_SCALE;
                            break;
                        case 1:
                            heater = sv.getValue();
                            break;
                        case 2:
                            triac = sv.getValue();
                            break;
                        case 4:
                            internal = sv.getValue();
                            break;
                    }
                }

                Map<Integer, Float> returnable = new HashMap<>();
                for (int i : temperatureSensors) {
                    // Each requested index selects a TemperatureSensor by ordinal. An index
                    // outside values() throws ArrayIndexOutOfBoundsException and fails the whole
                    // request. A duplicate index just overwrites the same key, and a sensor with
                    // no case below is left out of the map.
                    TemperatureSensor sensor = TemperatureSensor.values()[i];
                    switch(sensor) {
                        case WATER:
                            returnable.put(i, water);
                            break;
                        case HEATER:
                            returnable.put(i, heater);
                            break;
                        case TRIAC:
                            returnable.put(i, triac);
                            break;
                        case INTERNAL_MCU:
                            returnable.put(i, internal);
                            break;
                    }
                }

                return returnable;
            }
        }, device, _exceptionCallable, listener);
    }

    @Override
    protected void _setTemperatureSetPoint(final ServiceDevice device,final float degrees, IAsyncResultListener listener) {
        ExecuteWrapper.submit(getServiceBase().getExecutor(device), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                if (!getService().getNeuronDeviceManager().isConnected(device)) {
                    throw new ConnectException();
                }

                SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(device);
                Purdue.IntegerValue.Builder builder = Purdue.IntegerValue.newBuilder();
                // Degrees become tenths, truncated toward zero: 62.57 becomes 625, and -0.05
                // becomes 0.
                builder.setValue((int)(degrees * TEMPERATURE_SCALE));

                Purdue.IntegerValue value = builder.build();

                // Type 3 carries the encoded value. Success is confirmed only by an error-free
                // type-3 reply, and the call then resolves to null.
                transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 3, value.toByteArray()));
                byte[] response = transport.receive();

                if (ProtocolBufferExtension.hasError(response)) {
                    throw new ProtocolException("error " + (int) ProtocolBufferExtension.getErrorCode(response));
                }
                else if (!ProtocolBufferExtension.isMessageType(response, 0, 3)) {
                    throw new ProtocolException("message type didn't match");
                }

                return null;
            }
        }, device, _exceptionCallable, listener);
    }

    @Override
    protected void _getTemperatureSetPoint(final ServiceDevice device, IAsyncResultListener listener) {
        // Resolves to the set point in degrees: it reads type 4 and divides by 10, so a raw 625
        // gives 62.5.
        ExecuteWrapper.submit(getServiceBase().getExecutor(device), new Callable<Float>() {
            @Override
            public Float call() throws Exception {
                if (!getService().getNeuronDeviceManager().isConnected(device)) {
                    throw new ConnectException();
                }

                SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(device);

                transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 4, null));
                byte[] response = transport.receive();

                if (ProtocolBufferExtension.hasError(response)) {
                    throw new ProtocolException("error " + (int) ProtocolBufferExtension.getErrorCode(response));
                }
                else if (!ProtocolBufferExtension.isMessageType(response, 0, 4)) {
                    throw new ProtocolException("message type didn't match");
                }

                Purdue.IntegerValue listEntity = Purdue.IntegerValue.parseFrom(ProtocolBufferExtension.getUntypedMessageBytes(response));

                return listEntity.getValue() / (float)TEMPERATURE_SCALE;
            }
        }, device, _exceptionCallable, listener);
    }

    @Override
    protected void _setTemperatureChangePointAlert(final ServiceDevice device,final float degrees, IAsyncResultListener listener) {
        ExecuteWrapper.submit(getServiceBase().getExecutor(device), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                if (!getService().getNeuronDeviceManager().isConnected(device)) {
                    throw new ConnectException();
                }

                SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(device);

                Purdue.IntegerValue.Builder builder = Purdue.IntegerValue.newBuilder();
                // Uses the same tenths encoding as the set point, sent as message type 20.
                builder.setValue((int)(degrees * TEMPERATURE_SCALE));

                Purdue.IntegerValue value = builder.build();

                transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 20, value.toByteArray()));
                byte[] response = transport.receive();

                if (ProtocolBufferExtension.hasError(response)) {
                    throw new ProtocolException("error " + (int) ProtocolBufferExtension.getErrorCode(response));
                }
                else if (!ProtocolBufferExtension.isMessageType(response, 0, 20)) {
                    throw new ProtocolException("message type didn't match");
                }

                return null;
            }
        }, device, _exceptionCallable, listener);
    }

    @Override
    protected void _getTemperatureChangePointAlert(final ServiceDevice device, IAsyncResultListener listener) {
        ExecuteWrapper.submit(getServiceBase().getExecutor(device), new Callable<Float>() {
            @Override
            public Float call() throws Exception {
                if (!getService().getNeuronDeviceManager().isConnected(device)) {
                    throw new ConnectException();
                }

                SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(device);

                // The query uses type 22, the same type _onChanged handles as a pushed
                // change-point notification. Here it is read back as the reply to this request.
                transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 22, null));
                byte[] response = transport.receive();

                if (ProtocolBufferExtension.hasError(response)) {
                    throw new ProtocolException("error " + (int) ProtocolBufferExtension.getErrorCode(response));
                }
                else if (!ProtocolBufferExtension.isMessageType(response, 0, 22)) {
                    throw new ProtocolException("message type didn't match");
                }

                Purdue.IntegerValue listEntity = Purdue.IntegerValue.parseFrom(ProtocolBufferExtension.getUntypedMessageBytes(response));

                return listEntity.getValue() / (float)TEMPERATURE_SCALE;
            }
        }, device, _exceptionCallable, listener);
    }

    @Override
    protected void _setAlertMaximumTime(final ServiceDevice device,final long milliseconds, IAsyncResultListener listener) throws Exception {
        ExecuteWrapper.submit(getServiceBase().getExecutor(device), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                if (!getService().getNeuronDeviceManager().isConnected(device)) {
                    throw new ConnectException();
                }

                // Any existing timer for the device is cancelled before a new one is scheduled, so
                // repeated calls replace the timer rather than stack timers.
                Pair<ListenableFuture, Integer> value = _timerDeviceMap.get(device);

                if(value != null) {
                    value.first.cancel(true);
                }

                if(milliseconds > 0) {
                    // The timer first fires after the given delay, then again that long after each
                    // run ends. For example, 60000 notifies listeners with INTERVAL_EXPIRED about
                    // once a minute until it is cancelled.
                    ListenableFuture<?> timer = getServiceBase().getExecutor(device).scheduleWithFixedDelay(new Runnable() {
                        @Override
                        public void run() {
                            sendAlertExpiration(device);
                        }
                    }, milliseconds, milliseconds, TimeUnit.MILLISECONDS);

                    // The period is stored as an int, and _getAlertMaximumTime widens it back to
                    // long.
                    _timerDeviceMap.put(device, new Pair<ListenableFuture, Integer>(timer, (int)milliseconds));
                }
                else if(_timerDeviceMap.containsKey(device)) {
                    _timerDeviceMap.remove(device);
                }

                return null;
            }
        }, device, _exceptionCallable, listener);
    }

    @Override
    protected void _getAlertMaximumTime(final ServiceDevice device, IAsyncResultListener listener) throws Exception {
        ExecuteWrapper.submit(getServiceBase().getExecutor(device), new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                if (!getService().getNeuronDeviceManager().isConnected(device)) {
                    throw new ConnectException();
                }

                // Resolves to the stored period, or 0 when no timer is set, which is the same
                // value that turns the alert off.
                Pair<ListenableFuture, Integer> value = _timerDeviceMap.get(device);

                if(value != null) {
                    return (long)(int)value.second;
                }

                return (long) 0;
            }
        }, device, _exceptionCallable, listener);
    }

    @Override
    protected void _setTemperatureUnits(final ServiceDevice device,final boolean C_or_F, IAsyncResultListener listener) throws Exception {
        ExecuteWrapper.submit(getServiceBase().getExecutor(device), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                if (!getService().getNeuronDeviceManager().isConnected(device)) {
                    throw new ConnectException();
                }

                SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(device);

                Purdue.IntegerValue.Builder builder = Purdue.IntegerValue.newBuilder();
                // true is encoded as 0 and false as 1, sent as type 6.
                builder.setValue(C_or_F ? 0 : 1);

                Purdue.IntegerValue value = builder.build();

                transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 6, value.toByteArray()));
                byte[] response = transport.receive();

                if (ProtocolBufferExtension.hasError(response)) {
                    throw new ProtocolException("error " + (int) ProtocolBufferExtension.getErrorCode(response));
                }
                else if (!ProtocolBufferExtension.isMessageType(response, 0, 6)) {
                    throw new ProtocolException("message type didn't match");
                }

                return null;
            }
        }, device, _exceptionCallable, listener);
    }

    @Override
    protected void _getTemperatureUnits(final ServiceDevice device, IAsyncResultListener listener) throws Exception {
        ExecuteWrapper.submit(getServiceBase().getExecutor(device), new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                if (!getService().getNeuronDeviceManager().isConnected(device)) {
                    throw new ConnectException();
                }

                SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(device);

                // Type 7 reads the stored units back, with the same reply checks as the other
                // requests.
                transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 7, null));
                byte[] response = transport.receive();

                if (ProtocolBufferExtension.hasError(response)) {
                    throw new ProtocolException("error " + (int) ProtocolBufferExtension.getErrorCode(response));
                }
                else if (!ProtocolBufferExtension.isMessageType(response, 0, 7)) {
                    throw new ProtocolException("message type didn't match");
                }

                Purdue.IntegerValue listEntity = Purdue.IntegerValue.parseFrom(ProtocolBufferExtension.getUntypedMessageBytes(response));

                // 0 reads as true (Celsius), the value the setter sends for true.
                return listEntity.getValue() == 0;
            }
        }, device, _exceptionCallable, listener);
    }

    /**
     * No per-device work is done on register or unregister. The send helpers read listeners
     * through getListeners when they fire.
     */
    @Override
    protected void _registerListener(final ServiceDevice device,final ITemperatureListener listener) {
    }

    @Override
    protected void _unregisterListener(final ServiceDevice device,ITemperatureListener listener) {
    }

    /**
     * Timer callback. It sends INTERVAL_EXPIRED to each listener and drops any listener whose call
     * throws RemoteException. Nothing is sent when there is no listener set or the device is
     * disconnected, and the timer keeps running in those cases.
     */
    private void sendAlertExpiration(final ServiceDevice device) {
        Set<ITemperatureListener> listeners = getListeners(device);

        if(listeners == null) {
            return;
        }

        if(!getService().getNeuronDeviceManager().isConnected(device))
            return;

        for (ITemperatureListener listener : listeners) {
            try {
                listener.onChanged(TemperatureChangeReason.INTERVAL_EXPIRED.ordinal());
            } catch (RemoteException e) {
                this.removeListener(device, listener);
            }
        }

        // When no listeners are left, the timer cancels itself and leaves the map, so
        // _getAlertMaximumTime then reports 0.
        if(listeners.size() == 0) {
            Pair<ListenableFuture, Integer> timer = _timerDeviceMap.get(device);

            if(timer != null) {
                timer.first.cancel(true);
                _timerDeviceMap.remove(device);
            }
        }
    }

    /**
     * Called from _onChanged with the change point already in degrees. It follows the same skip
     * and drop rules as sendAlertExpiration but never touches the timer.
     */
    private void sendChangePointAlert(final ServiceDevice device, final float temperature) {
        Set<ITemperatureListener> listeners = getListeners(device);

        if(listeners == null) {
            return;
        }

        if(!getService().getNeuronDeviceManager().isConnected(device))
            return;

        for (ITemperatureListener listener : listeners) {
            try {
                listener.onChangePointAlert(temperature);
            } catch (RemoteException e) {
                this.removeListener(device, listener);
            }
        }
    }

    /**
     * Sends the reason as its ordinal, so receivers must decode it with the same
     * TemperatureChangeReason order.
     */
    private void sendTemperatureChangeReason(final ServiceDevice device, TemperatureChangeReason temperatureChangeReason) {
        Set<ITemperatureListener> listeners = getListeners(device);

        if(listeners == null) {
            return;
        }

        if(!getService().getNeuronDeviceManager().isConnected(device))
            return;

        for (ITemperatureListener listener : listeners) {
            try {
                listener.onChanged(temperatureChangeReason.ordinal());
            } catch (RemoteException e) {
                this.removeListener(device, listener);
            }
        }
    }

    /**
     * Throws IllegalStateException once the service is gone. That type is not one of those for
     * which _exceptionCallable disconnects.
     */
    private SousVideCookingService getService() {
        SousVideCookingService service = _sousVideCookingService.get();
        if(service == null) {
            throw new IllegalStateException();
        }

        return service;
    }

    /**
     * Returns the single handler instance. Each buffer arrives with its device, so one instance
     * serves every device.
     */
    public TransportListener getTransportListener() {
        return _transportListener;
    }
}
