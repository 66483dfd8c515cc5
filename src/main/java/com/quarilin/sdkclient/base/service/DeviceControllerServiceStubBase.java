/*
 * Server-side base for the device management binder interface, covering device update and reset,
 * sound and display levels, the system log, BLE connection parameters and device and firmware
 * information. Each of these calls captures its arguments in a Callable that forwards them, with
 * the caller's result listener, to an abstract hook. The Callable is then passed to
 * ServiceBundle.create. Device listeners are tracked per device as sets of binders in one map
 * behind a single lock, and the subclass is told of registration changes while that lock is held.
 * The owning service is held weakly, and getServiceBase throws once it has been collected.
 */
package com.quarilin.sdkclient.base.service;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.quarilin.sdkclient.base.ServiceBundle;
import com.quarilin.sdkclient.base.ServiceDevice;
import com.quarilin.sdkclient.data.BLEConnectionParameters;
import com.quarilin.sdkclient.interfaces.IAsyncResultListener;
import com.quarilin.sdkclient.interfaces.IDeviceControllerService;
import com.quarilin.sdkclient.interfaces.IDeviceListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public abstract class DeviceControllerServiceStubBase extends IDeviceControllerService.Stub
{
    private WeakReference<Context> _context;

    /**
     * Weak, so the service can be collected while this stub is still alive; getServiceBase reports
     * that as an IllegalStateException.
     */
    private WeakReference<SousVideCookingServiceBase> _sousVideCookingServiceBase;

    /**
     * Every access to _deviceListeners and its sets goes through synchronized(_lock); neither the
     * HashMap nor the HashSets synchronize themselves.
     */
    private final Object _lock = new Object();
    /**
     * Device to set of listener binders; storing asBinder() means a registration is matched by
     * binder, not by the interface wrapper object.
     */
    private final Map<ServiceDevice, Set<IBinder>> _deviceListeners = new HashMap<>();

    /**
     * Private and unused inside the class, so every instance comes from the two-argument
     * constructor with both references set.
     */
    private DeviceControllerServiceStubBase()
    {
        super();
    }

    public DeviceControllerServiceStubBase(Context context, SousVideCookingServiceBase serviceBase)
    {
        super();

        _context =  new WeakReference<>(context);
        _sousVideCookingServiceBase = new WeakReference<>(serviceBase);
    }

    /**
     * path and shouldReset are forwarded to _updateDevice without any check; the Callable returns
     * null because the hook is void.
     */
    @Override
    public ServiceBundle<Void> updateDevice(final ServiceDevice serviceDevice, final String path, final boolean shouldReset, final IAsyncResultListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                _updateDevice(serviceDevice, path, shouldReset, listener);

                return null;
            }
        });
    }

    /**
     * Same pattern as updateDevice: final parameters let the anonymous Callable capture them
     * before ServiceBundle.create runs it.
     */
    @Override
    public ServiceBundle<Void> resetDevice(final ServiceDevice serviceDevice, final IAsyncResultListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                _resetDevice(serviceDevice, listener);

                return null;
            }
        });
    }

    /**
     * level is passed through as given; any range the device accepts is enforced, if at all, by
     * _setSoundLevel.
     */
    @Override
    public ServiceBundle<Void> setSoundLevel(final ServiceDevice serviceDevice, final float level, final IAsyncResultListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                _setSoundLevel(serviceDevice, level, listener);

                return null;
            }
        });
    }

    @Override
    public ServiceBundle<Void> getSoundLevel(final ServiceDevice serviceDevice, final IAsyncResultListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                _getSoundLevel(serviceDevice, listener);

                return null;
            }
        });
    }

    /**
     * brightness is passed through unchecked, as with setSoundLevel.
     */
    @Override
    public ServiceBundle<Void> setDisplayBrightness(final ServiceDevice serviceDevice, final float brightness, final IAsyncResultListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                _setDisplayBrightness(serviceDevice, brightness, listener);

                return null;
            }
        });
    }

    @Override
    public ServiceBundle<Void> getDisplayBrightness(final ServiceDevice serviceDevice, final IAsyncResultListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                _getDisplayBrightness(serviceDevice, listener);

                return null;
            }
        });
    }

    @Override
    public ServiceBundle<Void> retrieveSystemLog(final ServiceDevice serviceDevice, final IAsyncResultListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                _retrieveSystemLog(serviceDevice, listener);

                return null;
            }
        });
    }

    @Override
    public ServiceBundle<Void> clearSystemLog(final ServiceDevice serviceDevice, final IAsyncResultListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                _clearSystemLog(serviceDevice, listener);

                return null;
            }
        });
    }

    /**
     * The parameters object is handed to the hook as received, with no null or range check here.
     */
    @Override
    public ServiceBundle<Void> setBLEConnectionParameters(final ServiceDevice serviceDevice, final BLEConnectionParameters parameters, final IAsyncResultListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                _setBLEConnectionParameters(serviceDevice, parameters, listener);

                return null;
            }
        });
    }

    @Override
    public ServiceBundle<Void> getBLEConnectionParameters(final ServiceDevice serviceDevice, final IAsyncResultListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                _getBLEConnectionParameters(serviceDevice, listener);

                return null;
            }
        });
    }

    @Override
    public ServiceBundle<Void> getDeviceInformation(final ServiceDevice serviceDevice, final IAsyncResultListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                _getDeviceInformation(serviceDevice, listener);

                return null;
            }
        });
    }

    @Override
    public ServiceBundle<Void> getFirmwareInformation(final ServiceDevice serviceDevice, final IAsyncResultListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                _getFirmwareInformation(serviceDevice, listener);

                return null;
            }
        });
    }

    /**
     * The raw ServiceBundle type matches the interface method; the Callable returns null either
     * way.
     */
    @Override
    public ServiceBundle registerListener(final ServiceDevice serviceDevice, final IDeviceListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                // Holding _lock across the check, insert and hook call means two racing
                // registrations of one listener yield a single entry and a single
                // _registerListener call.
                synchronized (_lock)
                {
                    // The per-device set is created on first registration and removed again by
                    // unregisterListener when it becomes empty.
                    if (!_deviceListeners.containsKey(serviceDevice))
                    {
                        _deviceListeners.put(serviceDevice, new HashSet<IBinder>());
                    }

                    Set<IBinder> listeners = _deviceListeners.get(serviceDevice);

                    // A second registration of the same binder for a device is ignored, so the
                    // subclass is not told twice.
                    if (!listeners.contains(listener.asBinder()))
                    {
                        listeners.add(listener.asBinder());

                        // Runs under _lock, so the hook must not block on a thread that needs this
                        // lock; if it throws, the binder added above is kept in the set.
                        _registerListener(serviceDevice, listener);
                    }
                }

                return null;
            }
        });
    }

    @Override
    public ServiceBundle unregisterListener(final ServiceDevice serviceDevice, final IDeviceListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                synchronized (_lock)
                {
                    // Nothing happens for a device with no entry, not even the hook call.
                    if (_deviceListeners.containsKey(serviceDevice))
                    {
                        Set<IBinder> listeners = _deviceListeners.get(serviceDevice);

                        // Removing an unregistered listener changes nothing in the set, yet
                        // _unregisterListener is still called because the device key is present.
                        listeners.remove(listener.asBinder());

                        // Dropping the emptied set makes getListeners return null for this device
                        // until a new registration.
                        if (listeners.size() == 0)
                        {
                            _deviceListeners.remove(serviceDevice);
                        }

                        _unregisterListener(serviceDevice, listener);
                    }
                }

                return null;
            }
        });
    }

    /**
     * Returns a new set of IDeviceListener wrappers built under the lock, so it can be iterated
     * without _lock. The result is null, not empty, for a device with no entry.
     */
    public Set<IDeviceListener> getListeners(ServiceDevice serviceDevice)
    {
        synchronized (_lock)
        {
            Set<IBinder> listenerBinders = _deviceListeners.get(serviceDevice);
            Set<IDeviceListener> listeners = null;

            if (listenerBinders != null)
            {
                listeners = new HashSet<>();

                for (IBinder binder : _deviceListeners.get(serviceDevice))
                {
                    listeners.add(IDeviceListener.Stub.asInterface(binder));
                }
            }

            return listeners;
        }
    }

    /**
     * Removes the binder only from the bookkeeping: _unregisterListener is not called, and an
     * emptied set stays in the map, so getListeners then returns an empty set rather than null. An
     * unknown device or listener is ignored.
     */
    public void removeListener(ServiceDevice serviceDevice, IDeviceListener listener)
    {
        synchronized (_lock)
        {
            Set<IBinder> listeners = _deviceListeners.get(serviceDevice);
            IBinder token = listener.asBinder();

            if (listeners != null && listeners.contains(token))
            {
                listeners.remove(listener.asBinder());
            }
        }
    }

    /**
     * Never returns null: a collected service becomes an IllegalStateException.
     */
    public SousVideCookingServiceBase getServiceBase()
    {
        SousVideCookingServiceBase service = _sousVideCookingServiceBase.get();

        if (service == null)
        {
            throw new IllegalStateException();
        }

        return service;
    }

    /**
     * These hooks run inside the Callable given to ServiceBundle.create and may throw any
     * Exception; this class does not catch it.
     */
    protected abstract void _updateDevice(ServiceDevice serviceDevice, String path, boolean shouldReset, IAsyncResultListener listener) throws Exception;

    protected abstract void _resetDevice(ServiceDevice serviceDevice, IAsyncResultListener listener) throws Exception;

    protected abstract void _setSoundLevel(ServiceDevice serviceDevice, float level, IAsyncResultListener listener) throws Exception;

    protected abstract void _getSoundLevel(ServiceDevice serviceDevice, IAsyncResultListener listener) throws Exception;

    protected abstract void _setDisplayBrightness(ServiceDevice serviceDevice, float brightness, IAsyncResultListener listener) throws Exception;

    protected abstract void _getDisplayBrightness(ServiceDevice serviceDevice, IAsyncResultListener listener) throws Exception;

    protected abstract void _retrieveSystemLog(ServiceDevice serviceDevice, IAsyncResultListener listener) throws Exception;

    protected abstract void _clearSystemLog(ServiceDevice serviceDevice, IAsyncResultListener listener) throws Exception;

    protected abstract void _setBLEConnectionParameters(ServiceDevice serviceDevice, BLEConnectionParameters parameters, IAsyncResultListener listener) throws Exception;

    protected abstract void _getBLEConnectionParameters(ServiceDevice serviceDevice, IAsyncResultListener listener) throws Exception;

    protected abstract void _getDeviceInformation(ServiceDevice serviceDevice, IAsyncResultListener listener) throws Exception;

    protected abstract void _getFirmwareInformation(ServiceDevice serviceDevice, IAsyncResultListener listener) throws Exception;

    /**
     * Called with _lock held, only for a binder not yet stored for the device.
     */
    protected abstract void _registerListener(ServiceDevice serviceDevice, IDeviceListener listener) throws Exception;

    /**
     * Called with _lock held whenever the device has an entry, even when this listener was not
     * among its binders.
     */
    protected abstract void _unregisterListener(ServiceDevice serviceDevice, IDeviceListener listener) throws Exception;
}
