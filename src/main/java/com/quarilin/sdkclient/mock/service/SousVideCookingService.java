/*
 * Runs a mock sous-vide service that keeps simulated devices in memory instead of talking to
 * hardware. On creation it builds the cooking and device controller stubs that the base class
 * hands out. Connect, disconnect and listener registration all go through updateDeviceMapping,
 * which creates and records a Device in DeviceMapper the first time a ServiceDevice is seen, and
 * then set its connection state. The controller stubs reject requests for devices that are missing
 * from that table or not CONNECTED, so _connect must run first. On destruction the service shuts
 * its thread pool down and insists that it terminates.
 */
package com.quarilin.sdkclient.mock.service;

import com.quarilin.sdkclient.base.ServiceDevice;
import com.quarilin.sdkclient.base.service.CookingControllerServiceStubBase;
import com.quarilin.sdkclient.base.service.DeviceControllerServiceStubBase;
import com.quarilin.sdkclient.base.service.ExecuteWrapper;
import com.quarilin.sdkclient.base.service.SousVideCookingServiceBase;
import com.quarilin.sdkclient.enums.ConnectionState;
import com.quarilin.sdkclient.interfaces.IAsyncResultListener;
import com.quarilin.sdkclient.interfaces.IConnectionListener;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class SousVideCookingService extends SousVideCookingServiceBase {
    private CookingControllerServiceStub _cookingControllerServiceStub;
    private DeviceControllerServiceStub _deviceControllerServiceStub;

    /**
     * Unbounded pool that reuses idle threads. It is shut down in destroyExecutor when the service
     * is destroyed.
     */
    ExecutorService _executorService = Executors.newCachedThreadPool();
    private static final long SHUTDOWN_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(2);

    /**
     * Stubs are built after super.onCreate and receive the application context rather than the
     * service.
     */
    public void onCreate() {
        super.onCreate();
        _cookingControllerServiceStub = new CookingControllerServiceStub(getApplicationContext(), this);
        _deviceControllerServiceStub = new DeviceControllerServiceStub(getApplicationContext(), this);
    }

    /**
     * Runs the base teardown first, then stops the pool; a pool that does not stop makes this
     * throw.
     */
    public void onDestroy() {
        super.onDestroy();
        destroyExecutor();
    }

    private void destroyExecutor() {
        // shutdownNow interrupts running tasks and returns those never started. Any of those that
        // are Futures are also cancelled, so nobody waiting on them blocks.
        List<Runnable> runnables = _executorService.shutdownNow();
        for (Runnable r : runnables) {
            if (r instanceof Future) {
                ((Future) r).cancel(true);
            }
        }
        boolean isTerminated;
        try {
            // Waits at most 2000 ms for running tasks to finish.
            isTerminated = _executorService.awaitTermination(SHUTDOWN_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // If the wait is interrupted, the current termination state is used and the interrupt
            // flag is set again for callers.
            isTerminated = _executorService.isTerminated();
            Thread.currentThread().interrupt();
        }
        if (!isTerminated) {
            throw new IllegalStateException("_executorService failed to terminate");
        }
    }

    /**
     * Retrieve the Cooking Controller Service Stub
     * @return CookingControllerServiceStub
     */
    @Override
    protected CookingControllerServiceStubBase getCookingControllerServiceStub() {
        return _cookingControllerServiceStub;
    }

    /**
     * Retrieve the Device Controller Service Stub
     */
    @Override
    protected DeviceControllerServiceStubBase getDeviceControllerServiceStub() {
        return _deviceControllerServiceStub;
    }

    @Override
    protected void _registerDevice(final ServiceDevice serviceDevice) throws Exception {
        //We don't use this in the mock device
    }

    @Override
    protected void _unregisterDevice(final ServiceDevice serviceDevice) throws Exception {
        //We don't use this in the mock device
    }

    @Override
    protected void _connect(final ServiceDevice serviceDevice, IAsyncResultListener listener) {
        // Connecting creates the Device if this ServiceDevice is new and marks it CONNECTED, which
        // lets the controller stubs' checks pass.
        ExecuteWrapper.submit(getExecutor(serviceDevice), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Device device = updateDeviceMapping(serviceDevice);
                device.updateConnectionState(ConnectionState.CONNECTED);
                return null;
            }
        }, null,null, listener );
    }

    @Override
    protected void _disconnect(final ServiceDevice serviceDevice, IAsyncResultListener listener) {
        ExecuteWrapper.submit(getExecutor(serviceDevice), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Disconnecting also creates a mapping if none exists, so an unknown device ends
                // up mapped but DISCONNECTED.
                Device device = updateDeviceMapping(serviceDevice);
                device.updateConnectionState(ConnectionState.DISCONNECTED);
                return null;
            }
        }, null,null, listener);
    }

    @Override
    protected void _registerListener(ServiceDevice serviceDevice, IConnectionListener listener) {
        // Ensures a Device exists and passes it its own current state again; the listener itself
        // is not stored.
        Device device = updateDeviceMapping(serviceDevice);
        device.updateConnectionState(device.getConnectionState());
    }

    @Override
    protected void _unregisterListener(ServiceDevice serviceDevice, IConnectionListener listener) {

    }

    private Device updateDeviceMapping(ServiceDevice serviceDevice) {
        // Locks the same monitor that DeviceMapper's static synchronized methods use, so the
        // lookup and insert happen atomically and two threads cannot create two Devices for one
        // ServiceDevice.
        synchronized (DeviceMapper.class) {
            Device device = DeviceMapper.get(serviceDevice);
            if(device == null) {
                device = new Device(serviceDevice, this);
                DeviceMapper.map(serviceDevice, device);
            }
            return device;
        }
    }
}
