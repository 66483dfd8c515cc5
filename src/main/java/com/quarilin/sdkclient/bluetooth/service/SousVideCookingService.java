/*
 * Binds the SDK's sous-vide service base to BLE devices reached through a NeuronDeviceManager, and
 * creates the cooking and device-controller stubs that the base hands out. Connect work runs as a
 * task on each device's executor through ExecuteWrapper. Disconnect runs on the caller's thread
 * and reports back through a ServiceBundle. Connection-state changes go out to the
 * IConnectionListeners registered for the device. The stubs hold this service weakly and reach the
 * device manager and the blocking _disconnect through it.
 */
package com.quarilin.sdkclient.bluetooth.service;

import android.os.RemoteException;

import com.quarilin.sdkclient.base.ServiceBundle;
import com.quarilin.sdkclient.base.ServiceDevice;
import com.quarilin.sdkclient.base.service.CookingControllerServiceStubBase;
import com.quarilin.sdkclient.base.service.DeviceControllerServiceStubBase;
import com.quarilin.sdkclient.base.service.ExceptionCallable;
import com.quarilin.sdkclient.base.service.ExecuteWrapper;
import com.quarilin.sdkclient.base.service.SousVideCookingServiceBase;
import com.quarilin.sdkclient.bluetooth.service.v1.CookingControllerServiceStub;
import com.quarilin.sdkclient.bluetooth.service.v1.DeviceControllerServiceStub;
import com.quarilin.sdkclient.interfaces.IAsyncResultListener;
import com.quarilin.sdkclient.interfaces.IConnectionListener;
import com.h.a.b.a_2;
import com.h.a.NeuronDevice;

import java.net.ConnectException;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeoutException;

public class SousVideCookingService extends SousVideCookingServiceBase {

    /**
     * Created in onCreate and shared with the stubs through getNeuronDeviceManager; it resolves
     * each ServiceDevice to its NeuronDevice and transport.
     */
    private NeuronDeviceManager _neuronDeviceManager;
    private CookingControllerServiceStub _cookingControllerServiceStub;
    private DeviceControllerServiceStub _deviceControllerServiceStub;

    @Override
    public void onCreate() {
        super.onCreate();

        // Both stubs and the manager are built only after super.onCreate and receive the
        // application context plus this service; until then the stub getters below return null.
        _cookingControllerServiceStub = new CookingControllerServiceStub(getApplicationContext(), this);
        _deviceControllerServiceStub = new DeviceControllerServiceStub(getApplicationContext(), this);
        _neuronDeviceManager = new NeuronDeviceManager(getApplicationContext(), this);
    }

    @Override
    protected CookingControllerServiceStubBase getCookingControllerServiceStub() {
        return _cookingControllerServiceStub;
    }

    @Override
    protected DeviceControllerServiceStubBase getDeviceControllerServiceStub() {
        return _deviceControllerServiceStub;
    }

    @Override
    protected void _registerDevice(ServiceDevice serviceDevice) throws Exception {

    }

    @Override
    protected void _unregisterDevice(ServiceDevice serviceDevice) throws Exception {

    }

    @Override
    protected void _connect(final ServiceDevice serviceDevice, IAsyncResultListener listener) {
        ExecuteWrapper.submit(getExecutor(serviceDevice), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // This runs on the device's executor, so the blocking get() waits for the
                // connection without holding the caller; a ConnectException or TimeoutException
                // raised here makes _exceptionCallable disconnect the device.
                NeuronDevice neuronDevice = _neuronDeviceManager.getDevice(serviceDevice);
                neuronDevice.connect(false).get();

                return null;
            }
        }, serviceDevice, _exceptionCallable, listener);
    }

    @Override
    protected void _disconnect(ServiceDevice serviceDevice, IAsyncResultListener listener) {
        try {
            // The disconnect completes on the caller's thread before the listener is told; on
            // success the bundle is built from a callable that returns null.
            _disconnect(serviceDevice);
            listener.onComplete(ServiceBundle.create(new Callable() {
                @Override
                public Object call() throws Exception {
                    return null;
                }
            }));
        } catch (final Exception e) {
            try {
                // The caught exception is rethrown from inside the callable, so the bundle handed
                // to the listener is built from the failure; an exception from this second report
                // is swallowed.
                listener.onComplete(ServiceBundle.create(new Callable() {
                    @Override
                    public Object call() throws Exception {
                        throw e;
                    }
                }));
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    protected void _registerListener(final ServiceDevice serviceDevice, IConnectionListener listener) {
        // The listener is not stored here; the device's current state is converted and pushed to
        // every listener that getListeners returns for that device.
        NeuronDevice neuronDevice = _neuronDeviceManager.getDevice(serviceDevice);
        updateConnectionStatus(serviceDevice, _neuronDeviceManager.fromConnectionState(neuronDevice.getConnectionState()));
    }

    @Override
    protected void _unregisterListener(ServiceDevice serviceDevice, IConnectionListener listener) {

    }

    public void updateConnectionStatus(ServiceDevice serviceDevice, a_2 connectionState) {

        // getListeners may return null when the device has none, and then nothing is sent.
        Set<IConnectionListener> listeners = getListeners(serviceDevice);

        if (listeners != null) {

            Iterator<IConnectionListener> i = listeners.iterator();

            while (i.hasNext()) {

                IConnectionListener listener = i.next();

                try {
                    // Listeners receive the state's ordinal; one that throws RemoteException is
                    // removed and the loop goes on to the others.
                    listener.onChanged(connectionState.ordinal());
                } catch (RemoteException e) {
                    removeListener(serviceDevice, listener);
                }
            }
        }
    }

    public NeuronDeviceManager getNeuronDeviceManager() {
        return _neuronDeviceManager;
    }

    /**
     * Passed to ExecuteWrapper with each connect task; only ConnectException and TimeoutException
     * cause a disconnect, and other exceptions leave the link as it is.
     */
    private ExceptionCallable<Void> _exceptionCallable = new ExceptionCallable<Void>() {
        @Override
        public Void call(ServiceDevice serviceDevice, Exception ex) throws Exception {

            if(ex instanceof ConnectException || ex instanceof TimeoutException) {
                _disconnect(serviceDevice);
            }

            return null;
        }
    };

    /**
     * Blocks until the NeuronDevice has finished disconnecting; used by the listener-based
     * _disconnect and by both exception callbacks, so its exceptions propagate to those callers.
     */
    public void _disconnect(ServiceDevice serviceDevice) throws Exception {
        NeuronDevice neuronDevice = _neuronDeviceManager.getDevice(serviceDevice);
        neuronDevice.disconnect().get();
    }
}
