/*
 * Implements the sous-vide cooking controls (power level, start and stop, activity query, timer)
 * as request/reply protobuf exchanges over a per-device BLE transport. Each command is a task on
 * the device's executor that checks the link and sends a typed message through SimpleBLETransport.
 * It then blocks for one reply and rejects a reply that flags an error or does not echo the
 * request's message type. Failures go to _exceptionCallable, which disconnects on link or protocol
 * errors. Unsolicited alert frames arrive through the TransportListener and are decoded on the
 * same executor into timer-change events for ICookingListeners.
 */
package com.quarilin.sdkclient.bluetooth.service.v1;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.quarilin.sdkclient.base.ServiceDevice;
import com.quarilin.sdkclient.base.service.CookingControllerServiceStubBase;
import com.quarilin.sdkclient.base.service.ExceptionCallable;
import com.quarilin.sdkclient.base.service.ExecuteWrapper;
import com.quarilin.sdkclient.base.service.TemperatureControllerServiceStubBase;
import com.quarilin.sdkclient.base.service.listeners.TransportListener;
import com.quarilin.sdkclient.bluetooth.service.SimpleBLETransport;
import com.quarilin.sdkclient.bluetooth.service.SousVideCookingService;
import com.quarilin.sdkclient.enums.CookingTimerChangeReason;
import com.quarilin.sdkclient.interfaces.IAsyncResultListener;
import com.quarilin.sdkclient.interfaces.ICookingListener;
import com.quarilin.sdkclient.protocolbuffer.ProtocolBufferExtension;
import com.quarilin.sdkclient.protocolbuffer.Purdue;
import com.google.protobuf.InvalidProtocolBufferException;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeoutException;

public class CookingControllerServiceStub extends CookingControllerServiceStubBase {

    /**
     * Device scale for power: the 0.0–1.0 fraction maps onto 0..32 and back.
     */
    static final private int COOKING_POWER_MAX_LEVEL = 32;

    /**
     * Created alongside this stub and returned to the base class as the temperature controller.
     */
    private TemperatureControllerServiceStub _temperatureControllerServiceStub;
    /**
     * Held weakly; getService throws IllegalStateException once the service has been collected.
     */
    private WeakReference<SousVideCookingService> _sousVideCookingService;

    public CookingControllerServiceStub(Context context, SousVideCookingService sousVideCookingService) {
        super(context, sousVideCookingService);

        _temperatureControllerServiceStub = new TemperatureControllerServiceStub(context, sousVideCookingService);
        _sousVideCookingService = new WeakReference<>(sousVideCookingService);
    }

    @Override
    protected TemperatureControllerServiceStubBase getTemperatureControllerServiceStubBase() {
        return _temperatureControllerServiceStub;
    }

    @Override
    protected void _setCookingPowerLevel(final ServiceDevice serviceDevice, final float power, IAsyncResultListener listener) {

        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Void>() {
            @Override
            public Void call() throws Exception {

                // The connection check comes first, so a dropped link fails fast with
                // ConnectException, which _exceptionCallable answers by disconnecting.
                if(!getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
                    throw new ConnectException();
                }

                // The range check runs after the connection check, so a disconnected device
                // reports ConnectException even for an out-of-range power value.
                if(power < 0.0f || power > 1.0f) {
                    throw new IllegalArgumentException("power");
                }

                SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(serviceDevice);

                Purdue.IntegerValue.Builder data = Purdue.IntegerValue.newBuilder();
                // The cast truncates toward zero: power 0.5 gives 16, 0.3 gives 9.6 and so 9, and
                // 1.0 gives 32.
                data.setValue((int) (power * COOKING_POWER_MAX_LEVEL));
                Purdue.IntegerValue integerValue = data.build();
                // The request is tagged with type (0, 8), and the reply must carry the same pair;
                // the IntegerValue bytes are the payload.
                transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 8, integerValue.toByteArray()));

                // The next frame received is treated as the reply to this request.
                byte[] response = transport.receive();

                // The error flag is checked before the type, so the device's error code is
                // reported rather than a generic mismatch.
                if(ProtocolBufferExtension.hasError(response)) {
                    throw new ProtocolException("error "+ (int) ProtocolBufferExtension.getErrorCode(response));
                }

                if(!ProtocolBufferExtension.isMessageType(response, 0, 8)) {
                    throw new ProtocolException("message type didn't match");
                }

                return null;
            }
        }, serviceDevice, _exceptionCallable, listener);
    }

    @Override
    protected void _getCookingPowerLevel(final ServiceDevice serviceDevice, IAsyncResultListener listener) {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Float>() {
            @Override
            public Float call() throws Exception {

                // Same check, send, receive and validate sequence as _setCookingPowerLevel, but
                // the request (type 9) has no payload.
                if(!getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
                    throw new ConnectException();
                }

                SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(serviceDevice);
                transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 9, null));

                byte[] response = transport.receive();

                if(ProtocolBufferExtension.hasError(response)) {
                    throw new ProtocolException("error "+ (int) ProtocolBufferExtension.getErrorCode(response));
                }

                if(!ProtocolBufferExtension.isMessageType(response, 0, 9)) {
                    throw new ProtocolException("message type didn't match");
                }

                // The untyped message bytes are parsed as IntegerValue; a malformed body throws
                // InvalidProtocolBufferException, which also leads to a disconnect.
                Purdue.IntegerValue integerValue = Purdue.IntegerValue.parseFrom(ProtocolBufferExtension.getUntypedMessageBytes(response));

                // Converts back to a fraction: 16 becomes 0.5 and 9 becomes 0.28125, so setting
                // 0.3 and reading it back gives a slightly smaller value.
                return ((float)integerValue.getValue() / (float)COOKING_POWER_MAX_LEVEL);
            }
        }, serviceDevice, _exceptionCallable, listener);
    }

    @Override
    protected void _startCooking(final ServiceDevice serviceDevice, IAsyncResultListener listener) {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Void>() {
            @Override
            public Void call() throws Exception {

                if(!getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
                    throw new ConnectException();
                }

                SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(serviceDevice);
                // Start (type 10) sends an empty request and only verifies the echoed type;
                // nothing from the reply body is used.
                transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 10, null));

                byte[] response = transport.receive();

                if(ProtocolBufferExtension.hasError(response)) {
                    throw new ProtocolException("error "+ (int) ProtocolBufferExtension.getErrorCode(response));
                }

                if(!ProtocolBufferExtension.isMessageType(response, 0, 10)) {
                    throw new ProtocolException("message type didn't match");
                }

                return null;
            }
        }, serviceDevice, _exceptionCallable, listener);
    }

    @Override
    protected void _stopCooking(final ServiceDevice serviceDevice, IAsyncResultListener listener) {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Void>() {
            @Override
            public Void call() throws Exception {

                if(!getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
                    throw new ConnectException();
                }

                SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(serviceDevice);
                // Stop mirrors start with type 11 and likewise ignores any reply payload.
                transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 11, null));

                byte[] response = transport.receive();

                if(ProtocolBufferExtension.hasError(response)) {
                    throw new ProtocolException("error "+ (int) ProtocolBufferExtension.getErrorCode(response));
                }

                if(!ProtocolBufferExtension.isMessageType(response, 0, 11)) {
                    throw new ProtocolException("message type didn't match");
                }

                return null;
            }
        }, serviceDevice, _exceptionCallable, listener);
    }

    @Override
    protected void _isCookingActive(final ServiceDevice serviceDevice, IAsyncResultListener listener) {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {

                if(!getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
                    throw new ConnectException();
                }

                SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(serviceDevice);
                // Queries the alert bit vector (type 27), the same message the transport listener
                // decodes when it arrives unasked.
                transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 27, null));

                byte[] response = transport.receive();

                if(ProtocolBufferExtension.hasError(response)) {
                    throw new ProtocolException("error "+ (int) ProtocolBufferExtension.getErrorCode(response));
                }

                if(!ProtocolBufferExtension.isMessageType(response, 0, 27)) {
                    throw new ProtocolException("message type didn't match");
                }

                // Only the current vector is used here; for example currVector 0x3 masked with 2
                // gives 2, so cooking is reported active.
                Purdue.SysAlertBitVector sysAlertBitVector = Purdue.SysAlertBitVector.parseFrom(ProtocolBufferExtension.getUntypedMessageBytes(response));

                // bit 0x2 marks active cooking
                return (sysAlertBitVector.getCurrVector() & 2) == 2;
            }
        }, serviceDevice, _exceptionCallable, listener);
    }

    @Override
    protected void _startTimer(final ServiceDevice serviceDevice, final long minutes, IAsyncResultListener listener) {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Void>() {
            @Override
            public Void call() throws Exception {

                if(!getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
                    throw new ConnectException();
                }

                SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(serviceDevice);

                Purdue.IntegerValue.Builder data = Purdue.IntegerValue.newBuilder();
                // minutes is cast to int to fit the IntegerValue field before sending with type
                // 16.
                data.setValue((int)minutes);
                Purdue.IntegerValue integerValue = data.build();
                transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 16, integerValue.toByteArray()));

                byte[] response = transport.receive();

                if(ProtocolBufferExtension.hasError(response)) {
                    throw new ProtocolException("error "+ (int) ProtocolBufferExtension.getErrorCode(response));
                }

                if(!ProtocolBufferExtension.isMessageType(response, 0, 16)) {
                    throw new ProtocolException("message type didn't match");
                }

                return null;
            }
        }, serviceDevice, _exceptionCallable, listener);
    }

    @Override
    protected void _stopTimer(final ServiceDevice serviceDevice, IAsyncResultListener listener) {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Void>() {
            @Override
            public Void call() throws Exception {

                if(!getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
                    throw new ConnectException();
                }

                SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(serviceDevice);
                // Stopping the timer uses its own message type 19 with no payload.
                transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 19, null));

                byte[] response = transport.receive();

                if(ProtocolBufferExtension.hasError(response)) {
                    throw new ProtocolException("error "+ (int) ProtocolBufferExtension.getErrorCode(response));
                }

                if(!ProtocolBufferExtension.isMessageType(response, 0, 19)) {
                    throw new ProtocolException("message type didn't match");
                }

                return null;
            }
        }, serviceDevice, _exceptionCallable, listener);
    }

    @Override
    protected void _getTimerTicks(final ServiceDevice serviceDevice, IAsyncResultListener listener) {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Long>() {
            @Override
            public Long call() throws Exception {

                if(!getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
                    throw new ConnectException();
                }

                SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(serviceDevice);
                // The tick read (type 18) sends no payload and expects an IntegerValue back.
                transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 18, null));

                byte[] response = transport.receive();

                if(ProtocolBufferExtension.hasError(response)) {
                    throw new ProtocolException("error "+ (int) ProtocolBufferExtension.getErrorCode(response));
                }

                if(!ProtocolBufferExtension.isMessageType(response, 0, 18)) {
                    throw new ProtocolException("message type didn't match");
                }

                Purdue.IntegerValue integerValue = Purdue.IntegerValue.parseFrom(ProtocolBufferExtension.getUntypedMessageBytes(response));

                // The raw tick count is widened to long without scaling, so callers get whatever
                // unit the device reports.
                return (long)integerValue.getValue();
            }
        }, serviceDevice, _exceptionCallable, listener);
    }

    @Override
    protected void _registerListener(ServiceDevice serviceDevice, ICookingListener listener) {

    }

    @Override
    protected void _unregisterListener(ServiceDevice serviceDevice, ICookingListener listener) {

    }

    /**
     * This handler covers more cases than the service's: besides ConnectException and
     * TimeoutException, a failed or mismatched reply (ProtocolException) or an unparsable body
     * (InvalidProtocolBufferException) also drops the connection.
     */
    private ExceptionCallable<Void> _exceptionCallable = new ExceptionCallable<Void>() {
        @Override
        public Void call(ServiceDevice serviceDevice, Exception ex) throws Exception {

            if(ex instanceof ConnectException || ex instanceof TimeoutException ||
               ex instanceof ProtocolException || ex instanceof InvalidProtocolBufferException) {
                getService()._disconnect(serviceDevice);
            }

            return null;
        }
    };

    //
    // Callbacks
    //

    private TransportListener _transportListener = new TransportListener() {
        // Called for each pushed frame; decoding is handed to the device's executor so that it
        // runs there rather than on the calling thread.
        @Override
        public void onChanged(final ServiceDevice serviceDevice, final byte[] buffer) {

            try {
                // If the executor refuses the task, the RejectedExecutionException is caught and
                // the frame is dropped without notifying anyone.
                getService().getExecutor(serviceDevice).submit(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {

                        try {
                            // Any exception while decoding disconnects the device; protocol and
                            // parse errors are logged as well, and a failure of the disconnect
                            // itself is swallowed.
                            _onChanged(serviceDevice, buffer);
                        } catch (Exception ex) {

                            if(ex instanceof ProtocolException || ex instanceof InvalidProtocolBufferException) {
                                Log.e(CookingControllerServiceStub.this.getClass().toString(), "Protocol Exception: "+ ex.toString());
                            }

                            try {
                                getService()._disconnect(serviceDevice);
                            } catch (Exception e) {}
                        }

                        return null;
                    }
                });
            } catch (RejectedExecutionException e) {
                // do nothing
            }
        }

        private void _onChanged(ServiceDevice serviceDevice, byte[] buffer) throws Exception {
            // Only alert bit-vector frames (type 27) are acted on; frames of any other type are
            // ignored.
            if(ProtocolBufferExtension.isMessageType(buffer, 0, 27)) {

                Purdue.SysAlertBitVector sysAlertBitVector = Purdue.SysAlertBitVector.parseFrom(ProtocolBufferExtension.getUntypedMessageBytes(buffer));

                // XOR of the previous and current vectors leaves only the bits that changed, so
                // events come only from transitions.
                int vectorsToUpdate = sysAlertBitVector.getPrevSetVector() ^ sysAlertBitVector.getCurrVector();
                // Example: prev 0x200 and curr 0x2000 give changes 0x2200; 0x2000 is now set, so
                // EXPIRED is sent, and the cleared 0x200 bit would mean STOPPED but sentExpired
                // suppresses it, so an expiring timer yields one event.
                boolean sentExpired = false;

                // bit 0x2000: cooking time limit reached
                if((vectorsToUpdate & 0x2000) != 0) {
                    // A time-limit bit that changed but is now clear sends nothing.
                    if((sysAlertBitVector.getCurrVector() & 0x2000) != 0) {
                        sendCookingTimerChangeReason(serviceDevice, CookingTimerChangeReason.COOKING_TIMER_EXPIRED);
                        sentExpired = true;
                    }
                }

                // bit 0x200: cooking timer active
                if((vectorsToUpdate & 0x200) != 0) {
                    // A newly set timer bit sends STARTED; a newly cleared one sends STOPPED
                    // unless expiry was already reported for this frame.
                    if((sysAlertBitVector.getCurrVector() & 0x200) != 0) {
                        sendCookingTimerChangeReason(serviceDevice, CookingTimerChangeReason.COOKING_TIMER_STARTED);
                    } else if(!sentExpired) {
                        sendCookingTimerChangeReason(serviceDevice, CookingTimerChangeReason.COOKING_TIMER_STOPPED);
                    }
                }
            }
        }
    };

    /**
     * Returns the single TransportListener this stub holds for every device; each onChanged call
     * supplies its own device.
     */
    public TransportListener getTransportListener() {
        return _transportListener;
    }

    private void sendCookingTimerChangeReason(ServiceDevice serviceDevice, CookingTimerChangeReason reason) {
        Set<ICookingListener> listeners = getListeners(serviceDevice);

        // Events go out only while the device is still connected and has listeners; otherwise the
        // reason is dropped.
        if (listeners != null && getService().getNeuronDeviceManager().isConnected(serviceDevice)) {

            Iterator<ICookingListener> i = listeners.iterator();

            while (i.hasNext()) {

                ICookingListener listener = i.next();

                try {
                    // Listeners receive the reason's ordinal; one that throws RemoteException is
                    // removed and the loop continues with the rest.
                    listener.onChanged(reason.ordinal());
                } catch (RemoteException e) {
                    removeListener(serviceDevice, listener);
                }
            }
        }
    }

    //
    // Helpers
    //

    private SousVideCookingService getService() {
        // Every access to the service goes through here, so after the service has been collected
        // any command or event fails with IllegalStateException instead of dereferencing null.
        SousVideCookingService sousVideCookingService = _sousVideCookingService.get();
        if(sousVideCookingService == null) {
            throw new IllegalStateException();
        }

        return sousVideCookingService;
    }
}
