/*
 * Serves temperature requests for a ServiceDevice over binder IPC. Each IPC method wraps a call to
 * the matching abstract hook in a Callable passed to ServiceBundle.create and passes its arguments
 * through as received. It also keeps a per-device set of temperature-listener binders under its
 * own lock. The subclass is told when a new binder is added, and when an unregister arrives for a
 * device that has a set. The owning SousVideCookingServiceBase and a Context are held through weak
 * references, and getServiceBase fails once the service has been collected.
 */
package com.quarilin.sdkclient.base.service;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.quarilin.sdkclient.base.ServiceBundle;
import com.quarilin.sdkclient.base.ServiceDevice;
import com.quarilin.sdkclient.interfaces.IAsyncResultListener;
import com.quarilin.sdkclient.interfaces.ITemperatureControllerService;
import com.quarilin.sdkclient.interfaces.ITemperatureListener;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

public abstract class TemperatureControllerServiceStubBase extends ITemperatureControllerService.Stub {

    //region Member Variables
    private final Map<ServiceDevice, Set<IBinder>> _temperatureListeners = new HashMap<>();
    /**
     * Guards _temperatureListeners only. It is separate from the service base's lock, so holding
     * one does not hold the other.
     */
    private final Object _lock = new Object();
    /**
     * Held weakly so that this stub does not keep the service alive; read it through
     * getServiceBase.
     */
    private WeakReference<SousVideCookingServiceBase> _sousVideCookingServiceBase;
    /**
     * Weak reference to the Context given at construction.
     */
    private WeakReference<Context> _context;
    //endregion

    //region Constructors
    // *******************************************************************************
    // * Constructors
    // *******************************************************************************
    private TemperatureControllerServiceStubBase() {
    }

    /**
     * This is the only constructor subclasses can call, because the no-argument one is private, so
     * both weak references are set on every instance.
     */
    public TemperatureControllerServiceStubBase(Context context, SousVideCookingServiceBase sousVideCookingServiceBase) {
        _context = new WeakReference<>(context);
        _sousVideCookingServiceBase = new WeakReference<>(sousVideCookingServiceBase);
    }

    //endregion

    //region Temperature
    // *******************************************************************************
    // * Public Temperature IPC methods
    // *******************************************************************************
    @Override
    public ServiceBundle<Void> getCurrentTemperature(final ServiceDevice serviceDevice, final int[] temperatureSensors, final IAsyncResultListener listener) throws RemoteException {
        // The sensor array goes to the hook as received; this layer neither checks nor filters
        // which sensors are asked for.
        return ServiceBundle.create(
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        _getCurrentTemperature(serviceDevice, temperatureSensors, listener);
                        return null;
                    }
                }
        );
    }
    /**
     * The Callable itself always returns null, so any result has to travel through the
     * IAsyncResultListener handed to the hook. The same holds for every setter and getter here.
     */
    @Override
    public ServiceBundle<Void> setTemperatureSetPoint(final ServiceDevice serviceDevice, final float degrees, final IAsyncResultListener listener) throws RemoteException {
        return ServiceBundle.create(
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        _setTemperatureSetPoint(serviceDevice, degrees, listener);
                        return null;
                    }
                }
        );
    }
    @Override
    public ServiceBundle<Void> getTemperatureSetPoint(final ServiceDevice serviceDevice, final IAsyncResultListener listener) throws RemoteException {
        return ServiceBundle.create(
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        _getTemperatureSetPoint(serviceDevice, listener);
                        return null;
                    }
                }
        );
    }

    /**
     * degreesDelta reaches the hook unchanged; no range check happens at this layer.
     */
    @Override
    public ServiceBundle<Void> setTemperatureChangePointAlert(final ServiceDevice serviceDevice, final float degreesDelta, final IAsyncResultListener listener) throws RemoteException {
        return ServiceBundle.create(
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        _setTemperatureChangePointAlert(serviceDevice, degreesDelta, listener);
                        return null;
                    }
                }
        );
    }
    @Override
    public ServiceBundle<Void> getTemperatureChangePointAlert(final ServiceDevice serviceDevice, final IAsyncResultListener listener) throws RemoteException {
        return ServiceBundle.create(
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        _getTemperatureChangePointAlert(serviceDevice, listener);
                        return null;
                    }
                }
        );
    }

    /**
     * millis reaches the hook unchanged; zero and negative values are not rejected here.
     */
    @Override
    public ServiceBundle<Void> setAlertMaximumTime(final ServiceDevice serviceDevice, final long millis, final IAsyncResultListener listener) throws RemoteException {
        return ServiceBundle.create(
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        _setAlertMaximumTime(serviceDevice, millis, listener);
                        return null;
                    }
                }
        );
    }
    @Override
    public ServiceBundle<Void> getAlertMaximumTime(final ServiceDevice serviceDevice, final IAsyncResultListener listener) throws RemoteException {
        return ServiceBundle.create(
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        _getAlertMaximumTime(serviceDevice, listener);
                        return null;
                    }
                }
        );
    }

    /**
     * The isCelcius flag is forwarded as given, and acting on it is left to the hook.
     */
    @Override
    public ServiceBundle<Void> setTemperatureUnits(final ServiceDevice serviceDevice, final boolean isCelcius, final IAsyncResultListener listener) throws RemoteException {
        return ServiceBundle.create(
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        _setTemperatureUnits(serviceDevice, isCelcius, listener);
                        return null;
                    }
                }
        );
    }

    @Override
    public ServiceBundle<Void> getTemperatureUnits(final ServiceDevice serviceDevice, final IAsyncResultListener listener) throws RemoteException {

        return ServiceBundle.create(
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        _getTemperatureUnits(serviceDevice, listener);
                        return null;
                    }
                }
        );
    }

    @Override
    public ServiceBundle registerListener(final ServiceDevice serviceDevice, final ITemperatureListener listener) throws RemoteException {

        // Registration follows the same rules as the connection listeners in the service base, but
        // the registry and lock belong to this stub.
        return ServiceBundle.create(
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        synchronized (_lock) {

                            // The device's set is created on first use. A listener whose binder is
                            // already present is ignored, so _registerListener runs once per
                            // distinct binder, since AIDL proxies for one remote object are
                            // matched by binder identity.
                            if (!_temperatureListeners.containsKey(serviceDevice)) {
                                _temperatureListeners.put(serviceDevice, new HashSet<IBinder>());
                            }

                            Set<IBinder> listeners = _temperatureListeners.get(serviceDevice);
                            if (!listeners.contains(listener.asBinder())) {
                                listeners.add(listener.asBinder());
                                _registerListener(serviceDevice, listener);
                            }

                            return null;
                        }
                    }
                }
        );
    }

    @Override
    public ServiceBundle unregisterListener(final ServiceDevice serviceDevice, final ITemperatureListener listener) throws RemoteException {


        return ServiceBundle.create(
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {

                        synchronized (_lock) {
                            // Nothing happens if the device has no set. Otherwise the binder is
                            // removed, and an emptied set is dropped so getListeners returns null
                            // for that device. _unregisterListener runs even when this binder was
                            // not in the set.
                            if (_temperatureListeners.containsKey(serviceDevice)) {
                                Set<IBinder> listeners = _temperatureListeners.get(serviceDevice);
                                listeners.remove(listener.asBinder());
                                if (listeners.size() == 0) {
                                    _temperatureListeners.remove(serviceDevice);
                                }
                                _unregisterListener(serviceDevice, listener);
                            }

                            return null;
                        }
                    }
                }
        );
    }
    /**
     * Returns a new set of ITemperatureListener built with Stub.asInterface from the stored
     * binders, or null when the device has no listeners. Changes to the returned set do not touch
     * the registry.
     */
    public Set<ITemperatureListener> getListeners(ServiceDevice serviceDevice) {
        synchronized (_lock) {
            Set<ITemperatureListener> set = null;

            Set<IBinder> listenerBinders = _temperatureListeners.get(serviceDevice);
            if (listenerBinders != null) {
                set = new HashSet<>();
                for (IBinder binder : _temperatureListeners.get(serviceDevice)) {
                    set.add(ITemperatureListener.Stub.asInterface(binder));
                }
            }

            return set;
        }
    }

    /**
     * Removes the binder without calling _unregisterListener and without dropping an emptied set.
     * The device must already have a set, because a null from the map makes contains throw
     * NullPointerException.
     */
    public void removeListener(ServiceDevice serviceDevice, ITemperatureListener listener) {
        synchronized (_lock) {
            Set<IBinder> listenerBinders = _temperatureListeners.get(serviceDevice);
            IBinder binder = listener.asBinder();
            if (listenerBinders.contains(binder)) {
                listenerBinders.remove(listener.asBinder());
            }

        }
    }

    //endregion

    //region Protected Methods

    protected abstract void _getCurrentTemperature(ServiceDevice serviceDevice, int[] temperatureSensor, IAsyncResultListener listener) throws Exception;

    protected abstract void _setTemperatureSetPoint(ServiceDevice serviceDevice, float degrees, IAsyncResultListener listener) throws Exception;

    protected abstract void _getTemperatureSetPoint(ServiceDevice serviceDevice, IAsyncResultListener listener) throws Exception;

    protected abstract void _setTemperatureChangePointAlert(ServiceDevice serviceDevice, float degreesDelta, IAsyncResultListener listener) throws Exception;

    protected abstract void _getTemperatureChangePointAlert(ServiceDevice serviceDevice, IAsyncResultListener listener) throws Exception;

    protected abstract void _setAlertMaximumTime(ServiceDevice serviceDevice, long millis, IAsyncResultListener listener) throws Exception;

    protected abstract void _getAlertMaximumTime(ServiceDevice serviceDevice, IAsyncResultListener listener) throws Exception;


    protected abstract void _setTemperatureUnits(ServiceDevice serviceDevice, boolean isCelcius, IAsyncResultListener listener) throws Exception;

    protected abstract void _getTemperatureUnits(ServiceDevice serviceDevice, IAsyncResultListener listener) throws Exception;

    protected abstract void _registerListener(ServiceDevice serviceDevice, ITemperatureListener listener) throws Exception;

    protected abstract void _unregisterListener(ServiceDevice serviceDevice, ITemperatureListener listener) throws Exception;
    //endregion

    public SousVideCookingServiceBase getServiceBase() {
        // Throws IllegalStateException once the service base has been garbage-collected, so
        // callers get a live service or an exception, never null.
        SousVideCookingServiceBase base = _sousVideCookingServiceBase.get();
        if (base == null) throw new IllegalStateException();
        return base;
    }
}
