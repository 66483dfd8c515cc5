/*
 * Provides a mock device-control backend that answers each device request from in-memory state
 * instead of real hardware. Each operation wraps its work in a Callable and submits it through
 * ExecuteWrapper to the executor the service supplies for that device, handing the caller's result
 * listener along with it. Inside the task the Device is looked up in the shared static
 * DeviceMapper table, and the request fails unless that device exists and is CONNECTED. Because
 * entries are created only by the owning SousVideCookingService, a device must be connected
 * through the service before any call here can succeed.
 */
package com.quarilin.sdkclient.mock.service;

import android.content.Context;

import com.quarilin.sdkclient.base.ServiceDevice;
import com.quarilin.sdkclient.base.service.DeviceControllerServiceStubBase;
import com.quarilin.sdkclient.base.service.ExecuteWrapper;
import com.quarilin.sdkclient.data.BLEConnectionParameters;
import com.quarilin.sdkclient.data.DeviceInformation;
import com.quarilin.sdkclient.data.FirmwareInformation;
import com.quarilin.sdkclient.enums.ConnectionState;
import com.quarilin.sdkclient.interfaces.IAsyncResultListener;
import com.quarilin.sdkclient.interfaces.IDeviceListener;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.util.concurrent.Callable;

/**
 * Implementation of the DeviceControllerServiceStubBase class. This will be internally created by the service
 */
class DeviceControllerServiceStub extends DeviceControllerServiceStubBase {
    /**
     * Weak link back to the owning service, so this stub does not keep the service from being
     * garbage collected.
     */
    private WeakReference<SousVideCookingService> _sousVideCookingService;

    /**
     * Create a DeviceControllerServiceStub class and link it to the service
     */
    DeviceControllerServiceStub(Context context, SousVideCookingService sousVideCookingService) {
        super(context, sousVideCookingService);
        _sousVideCookingService = new WeakReference<>(sousVideCookingService);
    }

    /**
     * Succeeds only for a mapped, connected device; the file path and reset flag are accepted but
     * never read, so the call has no effect beyond the connection check.
     */
    @Override
    protected void _updateDevice(final ServiceDevice serviceDevice, String filePath,final boolean shouldReset, IAsyncResultListener asyncResultListener) throws ConnectException {
        // The work runs on the executor the base service returns for this device, not on the
        // calling thread. The listener is handed to ExecuteWrapper together with the task.
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Device device = DeviceMapper.get(serviceDevice);
                // DeviceMapper.get returns null for a device the service never mapped. A mapped
                // device in any state other than CONNECTED is refused too. The ConnectException is
                // thrown inside the submitted task, not by this method itself.
                if(device == null || device.getConnectionState() != ConnectionState.CONNECTED) {
                    throw new ConnectException();
                }
                //Do not actually do anything in this stub
                return null;
            }
        }, null,null,asyncResultListener);
    }

    /**
     * Like _updateDevice, this only gates on the connection state and changes no device state.
     */
    @Override
    protected void _resetDevice(final ServiceDevice serviceDevice, IAsyncResultListener asyncResultListener) throws Exception {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Device device = DeviceMapper.get(serviceDevice);
                if(device == null || device.getConnectionState() != ConnectionState.CONNECTED) {
                    throw new ConnectException();
                }
                //Do not actually do anything in this stub
                return null;
            }
        }, null,null,asyncResultListener);
    }

    /**
     * The level is stored on the Device unchanged, with no range check, and _getSoundLevel reads
     * back exactly this value.
     */
    @Override
    protected void _setSoundLevel(final ServiceDevice serviceDevice, final float soundLevel, IAsyncResultListener asyncResultListener) throws ConnectException {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Device device = DeviceMapper.get(serviceDevice);
                //If the device is not found then the device is not mapped
                if(device == null || device.getConnectionState() != ConnectionState.CONNECTED) {
                    throw new ConnectException();
                }
                device.setSoundLevel(soundLevel);
                return null;
            }
        },null,null,asyncResultListener);
    }

    @Override
    protected void _getSoundLevel(final ServiceDevice serviceDevice, IAsyncResultListener asyncResultListener) throws ConnectException {
        // The task's Float result is the stored level, autoboxed from the Device getter.
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Float>() {
            @Override
            public Float call() throws Exception {
                Device device = DeviceMapper.get(serviceDevice);
                //If the device is not found then the device is not mapped
                if(device == null || device.getConnectionState() != ConnectionState.CONNECTED) {
                    throw new ConnectException();
                }
                return device.getSoundLevel();
            }
        },null,null, asyncResultListener);
    }

    /**
     * Stores brightness as given, with no clamping; _getDisplayBrightness returns the same value.
     */
    @Override
    protected void _setDisplayBrightness(final ServiceDevice serviceDevice, final float brightness, IAsyncResultListener asyncResultListener) throws ConnectException {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Device device = DeviceMapper.get(serviceDevice);
                //If the device is not found then the device is not mapped
                if(device == null || device.getConnectionState() != ConnectionState.CONNECTED) {
                    throw new ConnectException();
                }
                device.setDisplayBrightness(brightness);
                return null;
            }
        },null,null, asyncResultListener);
    }

    @Override
    protected void _getDisplayBrightness(final ServiceDevice serviceDevice, IAsyncResultListener asyncResultListener) throws ConnectException {
        // The result is whatever brightness was last stored on the Device.
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Float>() {
            @Override
            public Float call() throws Exception {
                Device device = DeviceMapper.get(serviceDevice);
                //If the device is not found then the device is not mapped
                if(device == null || device.getConnectionState() != ConnectionState.CONNECTED) {
                    throw new ConnectException();
                }
                return device.getDisplayBrightness();
            }
        },null,null, asyncResultListener);
    }

    /**
     * Left empty: no device listener is stored here.
     */
    @Override
    protected void _registerListener(ServiceDevice serviceDevice, IDeviceListener deviceListener) {

    }

    /**
     * Left empty to match _registerListener, so there is nothing to remove.
     */
    @Override
    protected void _unregisterListener(ServiceDevice serviceDevice, IDeviceListener iDeviceListener) {

    }

    /**
     * Simulates a log download by pushing synthetic chunks through the device's log handler rather
     * than returning them as the task result.
     */
    @Override
    protected void _retrieveSystemLog(final ServiceDevice serviceDevice, IAsyncResultListener asyncResultListener) throws ConnectException {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final Device device = DeviceMapper.get(serviceDevice);
                if(device == null || device.getConnectionState() != ConnectionState.CONNECTED) {
                    throw new ConnectException();
                }
                // 128 bytes holding 0, 1, 2 … 127, so every index fits in a signed byte without
                // wrapping.
                final byte[] bogusLogData = new byte[128];
                for(int i = 0; i < bogusLogData.length; i++) bogusLogData[i] = (byte)i;
                // Ten posts share the same array instance, giving the receiver 10 × 128 = 1280
                // bytes in total.
                for(int i = 0; i < 10; i++) {
                    device.getLogHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            device.sendLogData(bogusLogData);
                        }
                    });
                }
                // The task completes as soon as the posts are queued, which may be before any
                // chunk has actually been sent.
                return null;
            }
        },null,null, asyncResultListener);
    }

    /**
     * Clearing the log only performs the connection check; no log data is kept to clear.
     */
    @Override
    protected void _clearSystemLog(final ServiceDevice serviceDevice, IAsyncResultListener asyncResultListener) throws ConnectException {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Device device = DeviceMapper.get(serviceDevice);
                if(device == null || device.getConnectionState() != ConnectionState.CONNECTED) {
                    throw new ConnectException();
                }
                return null;
            }
        },null,null, asyncResultListener);
    }

    /**
     * Stores the new parameters first and then announces the change.
     */
    @Override
    protected void _setBLEConnectionParameters(final ServiceDevice serviceDevice, final BLEConnectionParameters connectionParameters, IAsyncResultListener asyncResultListener) throws ConnectException {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                final Device device = DeviceMapper.get(serviceDevice);
                if(device == null || device.getConnectionState() != ConnectionState.CONNECTED) {
                    throw new ConnectException();
                }
                device.setBLEConnectionParameters(connectionParameters);
                // The change notice is queued on the config handler after the store, so whatever
                // handles it can already read the new parameters.
                device.getConfigHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        device.sendBLEChanged();
                    }
                });
                return null;
            }
        },null,null, asyncResultListener);
    }

    @Override
    protected void _getBLEConnectionParameters(final ServiceDevice serviceDevice, IAsyncResultListener asyncResultListener) throws ConnectException {
        // Returns the object last stored by _setBLEConnectionParameters or whatever the Device
        // started with.
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<BLEConnectionParameters>() {
            @Override
            public BLEConnectionParameters call() throws Exception {
                Device device = DeviceMapper.get(serviceDevice);
                if(device == null || device.getConnectionState() != ConnectionState.CONNECTED) {
                    throw new ConnectException();
                }
                return device.getBLEConnectionParameters();
            }
        },null,null, asyncResultListener);
    }

    /**
     * The Device supplies its information object directly as the task result.
     */
    @Override
    protected void _getDeviceInformation(final ServiceDevice serviceDevice, IAsyncResultListener asyncResultListener) throws ConnectException {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<DeviceInformation>() {
            @Override
            public DeviceInformation call() throws Exception {
                Device device = DeviceMapper.get(serviceDevice);
                if(device == null || device.getConnectionState() != ConnectionState.CONNECTED) {
                    throw new ConnectException();
                }
                return device.getDeviceInformation();
            }
        },null,null, asyncResultListener);
    }

    /**
     * Firmware information is likewise taken from the Device as is.
     */
    @Override
    protected void _getFirmwareInformation(final ServiceDevice serviceDevice, IAsyncResultListener asyncResultListener) throws ConnectException {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice), new Callable<FirmwareInformation>() {
            @Override
            public FirmwareInformation call() throws Exception {
                Device device = DeviceMapper.get(serviceDevice);
                if(device == null || device.getConnectionState() != ConnectionState.CONNECTED) {
                    throw new ConnectException();
                }
                return device.getFirmwareInformation();
            }
        },null,null, asyncResultListener);
    }
}
