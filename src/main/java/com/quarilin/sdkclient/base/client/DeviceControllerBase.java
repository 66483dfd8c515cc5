/*
 * Client-side device controller that binds to a remote device service, runs each device command
 * against it on the client's executor, and relays five kinds of service events to local listeners:
 * update transfer progress, log full, log data, alerts and BLE parameter changes.
 * onServiceConnected stores the typed service and registers _deviceListenerStub. Each event then
 * flows from the stub through the matching on* method, which snapshots the listener set and
 * dispatches through ContextExtension.runOnUiThread. _lock guards the listener set and the
 * connect, disconnect and close steps. _service is volatile so executor tasks see the current
 * binding.
 */
package com.quarilin.sdkclient.base.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.quarilin.sdkclient.base.ContextExtension;
import com.quarilin.sdkclient.base.ServiceBundle;
import com.quarilin.sdkclient.base.client.listeners.AsyncResultListener;
import com.quarilin.sdkclient.data.BLEConnectionParameters;
import com.quarilin.sdkclient.data.DeviceInformation;
import com.quarilin.sdkclient.data.FirmwareInformation;
import com.quarilin.sdkclient.enums.DeviceAlertReason;
import com.quarilin.sdkclient.interfaces.IDeviceController;
import com.quarilin.sdkclient.interfaces.IDeviceControllerService;
import com.quarilin.sdkclient.interfaces.IDeviceListener;
import com.quarilin.sdkclient.interfaces.IDeviceSink;
import com.quarilin.sdkclient.listeners.DeviceListener;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

class DeviceControllerBase implements ServiceConnection, IDeviceController, IDeviceSink
{
    /**
     * Registered listeners, touched only under _lock. Because this is a HashSet, adding the same
     * listener twice stores it once.
     */
    private Set<DeviceListener> _deviceListeners = new HashSet<>();
    private final Object _lock = new Object();
    /**
     * Weak so this controller does not keep the client reachable by itself. getClient turns a
     * cleared reference into IllegalStateException.
     */
    private WeakReference<SousVideCookingClientBase> _client;
    /**
     * Null before onServiceConnected and after onServiceDisconnected. It is volatile because
     * executor tasks read it without the lock.
     */
    private volatile IDeviceControllerService _service;

    DeviceControllerBase()
    {
    }

    /**
     * Only this constructor sets _client, which getClient and every command depend on.
     */
    DeviceControllerBase(SousVideCookingClientBase client)
    {
        _client = new WeakReference<>(client);
    }

    @Override
    public void onUpdateTransfer(IDeviceController controller, int bytesSent, int totalBytes)
    {
        Set<DeviceListener> deviceListeners;

        synchronized (_lock)
        {
            // The listener set is copied under the lock and iterated outside it. This lets a
            // listener unregister itself during dispatch without a
            // ConcurrentModificationException, and it keeps user code from running while _lock is
            // held.
            deviceListeners = Collections.unmodifiableSet(new HashSet<>(_deviceListeners));
        }

        // getClient runs on the delivering binder thread, so a collected client raises
        // IllegalStateException here and no listener is called.
        ContextExtension.runOnUiThread(getClient().getContext(), new Runnable() {
            @Override
            public void run() {
                for(DeviceListener dl : deviceListeners) {
                    dl.onUpdateTransfer(controller, bytesSent, totalBytes);
                }
            }
        });
    }

    @Override
    public void onLogFull(IDeviceController controller)
    {
        Set<DeviceListener> deviceListeners;

        synchronized (_lock)
        {
            deviceListeners = Collections.unmodifiableSet(new HashSet<>(_deviceListeners));
        }

        // Same snapshot-then-dispatch sequence as onUpdateTransfer. The event carries no payload
        // beyond the controller.
        ContextExtension.runOnUiThread(getClient().getContext(), new Runnable() {
            @Override
            public void run() {
                for(DeviceListener dl : deviceListeners) {
                    dl.onLogFull(controller);
                }
            }
        });
    }

    @Override
    public void onLogData(IDeviceController controller, byte[] data)
    {
        Set<DeviceListener> deviceListeners;

        synchronized (_lock)
        {
            deviceListeners = Collections.unmodifiableSet(new HashSet<>(_deviceListeners));
        }

        ContextExtension.runOnUiThread(getClient().getContext(), new Runnable() {
            @Override
            public void run() {
                for(DeviceListener dl : deviceListeners) {
                    dl.onLogData(controller, data);
                }
            }
        });
    }

    @Override
    public void onAlert(IDeviceController controller, DeviceAlertReason reason)
    {
        Set<DeviceListener> deviceListeners;

        synchronized (_lock)
        {
            deviceListeners = Collections.unmodifiableSet(new HashSet<>(_deviceListeners));
        }

        ContextExtension.runOnUiThread(getClient().getContext(), new Runnable() {
            @Override
            public void run() {
                for(DeviceListener dl : deviceListeners) {
                    dl.onAlert(controller, reason);
                }
            }
        });
    }

    @Override
    public void onBLEChanged(IDeviceController controller, BLEConnectionParameters parameters)
    {
        Set<DeviceListener> deviceListeners;

        synchronized (_lock)
        {
            deviceListeners = Collections.unmodifiableSet(new HashSet<>(_deviceListeners));
        }

        ContextExtension.runOnUiThread(getClient().getContext(), new Runnable() {
            @Override
            public void run() {
                for(DeviceListener dl : deviceListeners) {
                    dl.onBLEChanged(controller, parameters);
                }
            }
        });
    }

    @Override
    public void registerListener(DeviceListener listener)
    {
        synchronized (_lock)
        {
            // Null is ignored, so no null entry can ever be dispatched to.
            if(listener != null) {
                _deviceListeners.add(listener);
            }
        }
    }

    @Override
    public void unregisterListener(DeviceListener listener)
    {
        synchronized (_lock)
        {
            // Removing an unknown listener has no effect.
            if(listener != null) {
                _deviceListeners.remove(listener);
            }
        }
    }

    /**
     * Each command below follows one shape. The task is submitted to the client's executor, and
     * inside it a new AsyncResultListener is passed to the service method. The service call's
     * getResult() value is discarded, and the future completes with the result of the
     * ServiceBundle that await() returns. Failures inside the task surface through the future,
     * while getClient failing before submit throws to the caller.
     */
    @Override
    public ListenableFuture<Void> updateDevice(final String path, final boolean shouldReset)
    {
        return getClient().getExecutor().submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                AsyncResultListener asyncResultListener = new AsyncResultListener();

                // path and shouldReset are forwarded as given. This side does not check that the
                // path exists.
                _service.updateDevice(getClient().getDevice().getServiceDevice(), path, shouldReset, asyncResultListener).getResult();

                ServiceBundle<Void> sb = asyncResultListener.await();

                return sb.getResult();
            }
        });
    }

    @Override
    public ListenableFuture<Void> resetDevice()
    {
        return getClient().getExecutor().submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                AsyncResultListener asyncResultListener = new AsyncResultListener();

                _service.resetDevice(getClient().getDevice().getServiceDevice(), asyncResultListener).getResult();

                ServiceBundle<Void> sb = asyncResultListener.await();

                return sb.getResult();
            }
        });
    }

    @Override
    public ListenableFuture<Void> setSoundLevel(final float soundLevel)
    {
        return getClient().getExecutor().submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                AsyncResultListener asyncResultListener = new AsyncResultListener();

                // soundLevel is forwarded without any range check.
                _service.setSoundLevel(getClient().getDevice().getServiceDevice(), soundLevel, asyncResultListener).getResult();

                ServiceBundle<Void> sb = asyncResultListener.await();

                return sb.getResult();
            }
        });
    }

    @Override
    public ListenableFuture<Float> getSoundLevel()
    {
        return getClient().getExecutor().submit(new Callable<Float>() {
            @Override
            public Float call() throws Exception {
                AsyncResultListener asyncResultListener = new AsyncResultListener();

                _service.getSoundLevel(getClient().getDevice().getServiceDevice(), asyncResultListener).getResult();

                ServiceBundle<Float> sb = asyncResultListener.await();

                return sb.getResult();
            }
        });
    }

    @Override
    public ListenableFuture<Void> setDisplayBrightness(final float brightness)
    {
        return getClient().getExecutor().submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                AsyncResultListener asyncResultListener = new AsyncResultListener();

                // brightness is forwarded unchanged, as with soundLevel.
                _service.setDisplayBrightness(getClient().getDevice().getServiceDevice(), brightness, asyncResultListener).getResult();

                ServiceBundle<Void> sb = asyncResultListener.await();

                return sb.getResult();
            }
        });
    }

    @Override
    public ListenableFuture<Float> getDisplayBrightness()
    {
        return getClient().getExecutor().submit(new Callable<Float>() {
            @Override
            public Float call() throws Exception {
                AsyncResultListener asyncResultListener = new AsyncResultListener();

                _service.getDisplayBrightness(getClient().getDevice().getServiceDevice(), asyncResultListener).getResult();

                ServiceBundle<Float> sb = asyncResultListener.await();

                return sb.getResult();
            }
        });
    }

    @Override
    public ListenableFuture<Void> retrieveSystemLog()
    {
        return getClient().getExecutor().submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                AsyncResultListener asyncResultListener = new AsyncResultListener();

                // Only a Void result comes back here. The log bytes arrive separately through
                // onLogData callbacks on the registered stub.
                _service.retrieveSystemLog(getClient().getDevice().getServiceDevice(), asyncResultListener).getResult();

                ServiceBundle<Void> sb = asyncResultListener.await();

                return sb.getResult();
            }
        });
    }

    @Override
    public ListenableFuture<Void> clearSystemLog()
    {
        return getClient().getExecutor().submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                AsyncResultListener asyncResultListener = new AsyncResultListener();

                _service.clearSystemLog(getClient().getDevice().getServiceDevice(), asyncResultListener).getResult();

                ServiceBundle<Void> sb = asyncResultListener.await();

                return sb.getResult();
            }
        });
    }

    @Override
    public ListenableFuture<Void> setBLEConnectionParameters(final BLEConnectionParameters parameters)
    {
        return getClient().getExecutor().submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                AsyncResultListener asyncResultListener = new AsyncResultListener();

                // The parameters object is sent as given. Later changes are reported back through
                // onBLEChanged.
                _service.setBLEConnectionParameters(getClient().getDevice().getServiceDevice(), parameters, asyncResultListener).getResult();

                ServiceBundle<Void> sb = asyncResultListener.await();

                return sb.getResult();
            }
        });
    }

    @Override
    public ListenableFuture<BLEConnectionParameters> getBLEConnectionParameters()
    {
        return getClient().getExecutor().submit(new Callable<BLEConnectionParameters>() {
            @Override
            public BLEConnectionParameters call() throws Exception {
                AsyncResultListener asyncResultListener = new AsyncResultListener();

                _service.getBLEConnectionParameters(getClient().getDevice().getServiceDevice(), asyncResultListener).getResult();

                ServiceBundle<BLEConnectionParameters> sb = asyncResultListener.await();

                return sb.getResult();
            }
        });
    }

    @Override
    public ListenableFuture<DeviceInformation> getDeviceInformation()
    {
        return getClient().getExecutor().submit(new Callable<DeviceInformation>() {
            @Override
            public DeviceInformation call() throws Exception {
                AsyncResultListener asyncResultListener = new AsyncResultListener();

                // The future completes with whatever DeviceInformation the service put into the
                // bundle.
                _service.getDeviceInformation(getClient().getDevice().getServiceDevice(), asyncResultListener).getResult();

                ServiceBundle<DeviceInformation> sb = asyncResultListener.await();

                return sb.getResult();
            }
        });
    }

    @Override
    public ListenableFuture<FirmwareInformation> getFirmwareInformation()
    {
        return getClient().getExecutor().submit(new Callable<FirmwareInformation>() {
            @Override
            public FirmwareInformation call() throws Exception {
                AsyncResultListener asyncResultListener = new AsyncResultListener();

                _service.getFirmwareInformation(getClient().getDevice().getServiceDevice(), asyncResultListener).getResult();

                ServiceBundle<FirmwareInformation> sb = asyncResultListener.await();

                return sb.getResult();
            }
        });
    }

    /**
     * A no-op when no service is bound. Otherwise it unregisters the stub so the service stops
     * delivering events to this controller.
     */
    @Override
    public void close() throws Exception
    {
        synchronized (_lock)
        {
            if(_service != null)
            {
                _service.unregisterListener(getClient().getServiceDevice(), _deviceListenerStub);
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service)
    {
        synchronized (_lock)
        {
            try
            {
                // asInterface wraps the binder in the typed proxy that the executor tasks call
                // through.
                _service = IDeviceControllerService.Stub.asInterface(service);

                // If registration throws RemoteException, _service stays assigned but no events
                // will arrive. The failure is only logged.
                _service.registerListener(getClient().getServiceDevice(), _deviceListenerStub);
            }
            catch (RemoteException rex)
            {
                Log.e("DeviceControllerBase", "Failed to register device listener with service", rex);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        synchronized (_lock)
        {
            // Clearing the reference makes close skip unregistering against a service that is
            // already gone.
            _service = null;
        }
    }

    public SousVideCookingClientBase getClient()
    {
        SousVideCookingClientBase client = _client.get();

        if(client == null)
        {
            throw new IllegalStateException();
        }

        return client;
    }


    /**
     * Binder callback object registered with the service. Each method forwards to the matching on*
     * method, passing this controller as the source.
     */
    private final IDeviceListener.Stub _deviceListenerStub = new IDeviceListener.Stub()
    {
        @Override
        public void onUpdateTransfer(int bytesSent, int totalBytes) throws RemoteException {
            DeviceControllerBase.this.onUpdateTransfer(DeviceControllerBase.this, bytesSent, totalBytes);
        }

        @Override
        public void onLogFull() throws RemoteException {
            DeviceControllerBase.this.onLogFull(DeviceControllerBase.this);
        }

        @Override
        public void onLogData(byte[] data) throws RemoteException {
            DeviceControllerBase.this.onLogData(DeviceControllerBase.this, data);
        }

        @Override
        public void onAlert(int reason) throws RemoteException {
            // Converts the int reason by ordinal. For example, 1 selects the second
            // DeviceAlertReason constant, and a value at or beyond the number of constants throws
            // ArrayIndexOutOfBoundsException on the binder thread.
            DeviceControllerBase.this.onAlert(DeviceControllerBase.this, DeviceAlertReason.values()[reason]);
        }

        @Override
        public void onBLEChanged(BLEConnectionParameters params) throws RemoteException {
            DeviceControllerBase.this.onBLEChanged(DeviceControllerBase.this, params);
        }
    };
}
