/*
 * Server-side base for the cooking control binder interface. Each cooking and timer call wraps a
 * forward to an abstract hook in a Callable and hands that Callable to ServiceBundle.create for
 * the reply. The hook receives the caller's result listener unchanged. Listener registrations are
 * tracked per device as sets of listener binders under one lock, and the subclass hears of each
 * registration or unregistration while that lock is held. The owning service and context are held
 * only weakly, so getServiceBase fails once the service has been collected.
 */
package com.quarilin.sdkclient.base.service;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.quarilin.sdkclient.base.ServiceBundle;
import com.quarilin.sdkclient.base.ServiceDevice;
import com.quarilin.sdkclient.interfaces.IAsyncResultListener;
import com.quarilin.sdkclient.interfaces.ICookingControllerService;
import com.quarilin.sdkclient.interfaces.ICookingListener;
import com.quarilin.sdkclient.interfaces.ITemperatureControllerService;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public abstract class CookingControllerServiceStubBase extends ICookingControllerService.Stub
{
    private WeakReference<Context> _context;

    /**
     * Weak, so the service can be collected while this stub still exists; getServiceBase turns
     * that case into an IllegalStateException.
     */
    private WeakReference<SousVideCookingServiceBase> _sousVideCookingServiceBase;

    /**
     * Guards _cookingListeners: every read and write of the map and of its sets happens inside
     * synchronized(_lock), since neither the HashMap nor the HashSets synchronize themselves.
     */
    private final Object _lock = new Object();
    /**
     * Values hold each listener's asBinder() rather than the interface object, so registrations
     * are compared by binder, not by the wrapper that stands for it.
     */
    private final Map<ServiceDevice, Set<IBinder>> _cookingListeners = new HashMap<>();

    /**
     * Private and never called here, so subclasses must use the two-argument constructor and both
     * weak references are always set.
     */
    private CookingControllerServiceStubBase()
    {
        super();
    }

    public CookingControllerServiceStubBase(Context context, SousVideCookingServiceBase service)
    {
        super();

        _context =  new WeakReference<>(context);
        _sousVideCookingServiceBase = new WeakReference<>(service);
    }

    /**
     * The hook is void, so the Callable always returns null and the bundle carries no value of its
     * own; the listener is passed on as given.
     */
    @Override
    public ServiceBundle<Void> setCookingPowerLevel(final ServiceDevice serviceDevice, final float powerLevel, final IAsyncResultListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                _setCookingPowerLevel(serviceDevice, powerLevel, listener);

                return null;
            }
        });
    }

    /**
     * Same pattern as setCookingPowerLevel: the arguments are final so the anonymous Callable can
     * capture them, then they are passed to _getCookingPowerLevel.
     */
    @Override
    public ServiceBundle<Void> getCookingPowerLevel(final ServiceDevice serviceDevice, final IAsyncResultListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                _getCookingPowerLevel(serviceDevice, listener);

                return null;
            }
        });
    }

    @Override
    public ServiceBundle<Void> startCooking(final ServiceDevice serviceDevice, final IAsyncResultListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                _startCooking(serviceDevice, listener);

                return null;
            }
        });
    }

    @Override
    public ServiceBundle<Void> stopCooking(final ServiceDevice serviceDevice, final IAsyncResultListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                _stopCooking(serviceDevice, listener);

                return null;
            }
        });
    }

    @Override
    public ServiceBundle<Void> isCookingActive(final ServiceDevice serviceDevice, final IAsyncResultListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                _isCookingActive(serviceDevice, listener);

                return null;
            }
        });
    }

    /**
     * timerTicks is forwarded unchecked; any range rule, including zero or negative ticks, is left
     * to _startTimer.
     */
    @Override
    public ServiceBundle<Void> startTimer(final ServiceDevice serviceDevice, final long timerTicks, final IAsyncResultListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                _startTimer(serviceDevice, timerTicks, listener);

                return null;
            }
        });
    }

    @Override
    public ServiceBundle<Void> stopTimer(final ServiceDevice serviceDevice, final IAsyncResultListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                _stopTimer(serviceDevice, listener);

                return null;
            }
        });
    }

    @Override
    public ServiceBundle<Void>  getTimerTicks(final ServiceDevice serviceDevice, final IAsyncResultListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                _getTimerTicks(serviceDevice, listener);

                return null;
            }
        });
    }

    /**
     * Not wrapped in a ServiceBundle: the binder from getTemperatureControllerServiceStubBase is
     * converted with asInterface and returned directly.
     */
    @Override
    public ITemperatureControllerService getTemperatureController() throws RemoteException
    {
        return ITemperatureControllerService.Stub.asInterface(getTemperatureControllerServiceStubBase());
    }

    @Override
    public ServiceBundle registerListener(final ServiceDevice serviceDevice, final ICookingListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                // Check, insert and hook call happen under one lock, so two concurrent
                // registrations of the same listener give one entry and one _registerListener
                // call.
                synchronized (_lock)
                {
                    // A device gets its set on first registration; unregisterListener removes the
                    // set again once it empties.
                    if (!_cookingListeners.containsKey(serviceDevice))
                    {
                        _cookingListeners.put(serviceDevice, new HashSet<IBinder>());
                    }

                    Set<IBinder> listeners = _cookingListeners.get(serviceDevice);

                    // Only a new binder triggers _registerListener; registering the same listener
                    // a second time for a device does nothing.
                    if (!listeners.contains(listener.asBinder()))
                    {
                        listeners.add(listener.asBinder());

                        // Runs with _lock held, so the hook must not wait on another thread that
                        // needs this lock; if it throws, the binder added just above stays in the
                        // set.
                        _registerListener(serviceDevice, listener);
                    }
                }

                return null;
            }
        });
    }

    @Override
    public ServiceBundle unregisterListener(final ServiceDevice serviceDevice, final ICookingListener listener) throws RemoteException
    {
        return ServiceBundle.create(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                synchronized (_lock)
                {
                    // An unknown device is ignored and no hook is called.
                    if (_cookingListeners.containsKey(serviceDevice))
                    {
                        Set<IBinder> listeners = _cookingListeners.get(serviceDevice);

                        // Removing a listener that was never registered leaves the set unchanged,
                        // but _unregisterListener below is still called because the device key
                        // exists.
                        listeners.remove(listener.asBinder());

                        // An emptied set is dropped, so getListeners returns null for the device
                        // until it is registered again.
                        if (listeners.size() == 0)
                        {
                            _cookingListeners.remove(serviceDevice);
                        }

                        _unregisterListener(serviceDevice, listener);
                    }
                }

                return null;
            }
        });
    }

    /**
     * Builds a fresh set of interface wrappers under the lock, so callers can iterate it without
     * holding _lock. Returns null, not an empty set, when the device has no entry.
     */
    public Set<ICookingListener> getListeners(ServiceDevice serviceDevice)
    {
        synchronized (_lock)
        {
            Set<IBinder> listenerBinders = _cookingListeners.get(serviceDevice);
            Set<ICookingListener> listeners = null;

            if (listenerBinders != null)
            {
                listeners = new HashSet<>();

                for (IBinder binder : _cookingListeners.get(serviceDevice))
                {
                    listeners.add(ICookingListener.Stub.asInterface(binder));
                }
            }

            return listeners;
        }
    }

    /**
     * Only updates the bookkeeping: it neither calls _unregisterListener nor drops an emptied set,
     * so afterwards getListeners can return an empty set instead of null. An unknown device or
     * listener is ignored.
     */
    public void removeListener(ServiceDevice serviceDevice, ICookingListener listener)
    {
        synchronized (_lock)
        {
            Set<IBinder> listeners = _cookingListeners.get(serviceDevice);
            IBinder token = listener.asBinder();

            if (listeners != null && listeners.contains(token))
            {
                listeners.remove(listener.asBinder());
            }
        }
    }

    /**
     * Callers get either a live service or an IllegalStateException, never null.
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
     * The hooks run inside the Callable given to ServiceBundle.create and may throw any Exception;
     * nothing in this class catches it.
     */
    protected abstract void _setCookingPowerLevel(ServiceDevice serviceDevice, float powerLevel, IAsyncResultListener listener) throws Exception;

    protected abstract void _getCookingPowerLevel(ServiceDevice serviceDevice, IAsyncResultListener listener) throws Exception;

    protected abstract void _startCooking(ServiceDevice serviceDevice, IAsyncResultListener listener) throws Exception;

    protected abstract void _stopCooking(ServiceDevice serviceDevice, IAsyncResultListener listener) throws Exception;

    protected abstract void _isCookingActive(ServiceDevice serviceDevice, IAsyncResultListener listener) throws Exception;

    protected abstract void _startTimer(ServiceDevice serviceDevice, long timerTicks, IAsyncResultListener listener) throws Exception;

    protected abstract void _stopTimer(ServiceDevice serviceDevice, IAsyncResultListener listener) throws Exception;

    protected abstract void _getTimerTicks(ServiceDevice serviceDevice, IAsyncResultListener listener) throws Exception;

    /**
     * Called with _lock held, and only for a binder not already stored for the device.
     */
    protected abstract void _registerListener(ServiceDevice serviceDevice, ICookingListener listener) throws Exception;

    /**
     * Called with _lock held whenever the device has an entry, even if this listener was not in
     * it.
     */
    protected abstract void _unregisterListener(ServiceDevice serviceDevice, ICookingListener listener) throws Exception;

    /**
     * Called anew on every getTemperatureController call; the returned binder is what that method
     * wraps.
     */
    protected abstract TemperatureControllerServiceStubBase getTemperatureControllerServiceStubBase();
}
