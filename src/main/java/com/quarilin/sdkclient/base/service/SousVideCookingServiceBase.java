/*
 * Runs a bound Android service whose binder stub forwards each client request to abstract hooks
 * that a subclass implements, wrapping each request's work in a Callable passed to
 * ServiceBundle.create. Alongside the hooks it keeps two registries guarded by one lock: a
 * reference-counted single-thread scheduled executor per ServiceDevice, and a set of
 * connection-listener binders per ServiceDevice. registerDevice raises the count and
 * unregisterDevice lowers it, shutting the executor down when the count reaches zero. getExecutor
 * hands a device's executor to subclasses and registers the device on demand, and onDestroy stops
 * every executor still in the map.
 */
package com.quarilin.sdkclient.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Pair;

import com.quarilin.sdkclient.base.ServiceBundle;
import com.quarilin.sdkclient.base.ServiceDevice;
import com.quarilin.sdkclient.interfaces.IAsyncResultListener;
import com.quarilin.sdkclient.interfaces.IConnectionListener;
import com.quarilin.sdkclient.interfaces.ICookingControllerService;
import com.quarilin.sdkclient.interfaces.IDeviceControllerService;
import com.quarilin.sdkclient.interfaces.ISousVideCookingService;
import com.google.common.util.concurrent.ListeningScheduledExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public abstract class SousVideCookingServiceBase extends Service {

    //region Member Variables

    private static final long SHUTDOWN_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(2);

    // *******************************************************************************
    // * Private Member Variables
    // *******************************************************************************
    private final Map<ServiceDevice, Set<IBinder>> _connectionListeners = new HashMap<>();
    /**
     * Per device, the executor used for its work and the number of outstanding registerDevice
     * calls. An entry exists only while that count is at least one, so a present key means
     * unregisterDevice has not shut that executor down.
     */
    private Map<ServiceDevice, Pair<ListeningScheduledExecutorService, Integer>> _executorServiceMap = new HashMap<>();
    /**
     * Guards both maps; every read and write of them, in the stub and in the public methods,
     * happens inside synchronized (_lock). Java monitors are reentrant, so the nested calls made
     * while holding it do not block on themselves.
     */
    private final Object _lock = new Object();
    /**
     * The one binder that onBind returns to clients. Each method builds a Callable around its work
     * and hands it to ServiceBundle.create instead of running the work directly.
     */
    private ISousVideCookingService.Stub _clientBinder = new ISousVideCookingService.Stub() {
        @Override
        public ServiceBundle registerDevice(final ServiceDevice serviceDevice) throws RemoteException {
            return ServiceBundle.create(
                    new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            synchronized (_lock) {
                                // The first registration creates a one-thread scheduled executor
                                // with count 1, and later ones keep that executor and add one. For
                                // example, a second registerDevice for the same device turns
                                // (executor, 1) into (executor, 2). Pair's fields are final, so a
                                // new Pair replaces the old one.
                                if (!_executorServiceMap.containsKey(serviceDevice)) {
                                    _executorServiceMap.put(serviceDevice, new Pair<ListeningScheduledExecutorService, Integer>(MoreExecutors.listeningDecorator(Executors.newScheduledThreadPool(1)), 1));
                                } else {
                                    Pair<ListeningScheduledExecutorService, Integer> executorPair = _executorServiceMap.get(serviceDevice);
                                    _executorServiceMap.put(serviceDevice, new Pair<>(executorPair.first, executorPair.second + 1));
                                }

                                // Copy the listeners of registered devices with the same address to this registration
                                for (ServiceDevice existingServiceDevice : new HashSet<>(_connectionListeners.keySet())) {
                                    // The loop runs over a copy of the keys because registering
                                    // listeners below can add keys to _connectionListeners during
                                    // iteration. Matching is by getAddress() equality, so
                                    // ServiceDevice objects that differ as map keys but share an
                                    // address share listeners. The device's own entry also matches
                                    // if present, and registerListener's duplicate check skips
                                    // binders it already holds.
                                    if (existingServiceDevice.getAddress().equals(serviceDevice.getAddress())) {
                                        // existingServiceDevice was taken from the map's keys, so
                                        // getListeners returns a set here rather than null.
                                        Set<IConnectionListener> existingListeners = getListeners(existingServiceDevice);
                                        for (IConnectionListener listener : existingListeners) {
                                            registerListener(serviceDevice, listener);
                                        }
                                    }
                                }

                                // The subclass hook runs only after the executor entry exists, so
                                // it can already reach the device's executor through getExecutor.
                                _registerDevice(serviceDevice);
                                return null;
                            }
                        }
                    }
            );
        }

        @Override
        public ServiceBundle unregisterDevice(final ServiceDevice serviceDevice) throws RemoteException {
            return ServiceBundle.create(
                    new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            synchronized (_lock) {
                                if (_executorServiceMap.containsKey(serviceDevice)) {
                                    Pair<ListeningScheduledExecutorService, Integer> executorPair = _executorServiceMap.get(serviceDevice);
                                    ListeningScheduledExecutorService executor = executorPair.first;

                                    // Shut down the executor once the last registration is released
                                    if (executorPair.second - 1 == 0) {
                                        executor.shutdown();
                                        _executorServiceMap.remove(serviceDevice);
                                    } else {
                                        _executorServiceMap.put(serviceDevice, new Pair<>(executorPair.first, executorPair.second - 1));
                                    }
                                }
                                // _unregisterDevice is called even when the device has no entry,
                                // for example on a second unregister after the count already
                                // reached zero.
                                _unregisterDevice(serviceDevice);
                                return null;
                            }
                        }
                    }
            );
        }

        // connect and disconnect touch neither registry; they only forward the device and result
        // listener to the subclass hooks.
        @Override
        public ServiceBundle<Void> connect(final ServiceDevice serviceDevice, final IAsyncResultListener listener) throws RemoteException {
            return ServiceBundle.create(
                    new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            _connect(serviceDevice, listener);
                            return null;
                        }
                    }
            );
        }

        @Override
        public ServiceBundle<Void> disconnect(final ServiceDevice serviceDevice, final IAsyncResultListener listener) throws RemoteException {
            return ServiceBundle.create(
                    new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            _disconnect(serviceDevice, listener);
                            return null;
                        }
                    }
            );
        }

        @Override
        public ServiceBundle<Void> registerListener(final ServiceDevice serviceDevice, final IConnectionListener listener) throws RemoteException {
            return ServiceBundle.create(
                    new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            synchronized (_lock) {
                                if (!_connectionListeners.containsKey(serviceDevice)) {
                                    _connectionListeners.put(serviceDevice, new HashSet<IBinder>());
                                }

                                // Listeners are stored and compared by their IBinder, because AIDL
                                // proxies for one remote object are matched by binder identity,
                                // not by proxy object. A listener whose binder is already present
                                // is not added again, and _registerListener is not called a second
                                // time for it.
                                Set<IBinder> listeners = _connectionListeners.get(serviceDevice);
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
        public ServiceBundle<Void> unregisterListener(final ServiceDevice serviceDevice, final IConnectionListener listener) throws RemoteException {
            return ServiceBundle.create(
                    new Callable<Void>() {
                        @Override
                        public Void call() throws Exception {
                            synchronized (_lock) {
                                // Nothing happens if the device has no listener set. Otherwise the
                                // binder is removed, and the device's key is dropped once its set
                                // is empty, so getListeners then returns null for it.
                                // _unregisterListener is called even if this listener was not in
                                // the set.
                                if (_connectionListeners.containsKey(serviceDevice)) {
                                    Set<IBinder> listeners = _connectionListeners.get(serviceDevice);
                                    listeners.remove(listener.asBinder());
                                    if (listeners.size() == 0) {
                                        _connectionListeners.remove(serviceDevice);
                                    }
                                    _unregisterListener(serviceDevice, listener);
                                }

                                return null;
                            }
                        }
                    }
            );
        }

        @Override
        public ICookingControllerService getCookingController() throws RemoteException {
            // Each call asks the subclass for its stub and converts it with Stub.asInterface.
            return ICookingControllerService.Stub.asInterface(getCookingControllerServiceStub());
        }

        @Override
        public IDeviceControllerService getDeviceController() throws RemoteException {
            return IDeviceControllerService.Stub.asInterface(getDeviceControllerServiceStub());
        }
    };
    //endregion

    //region Service Lifecycle

    // *******************************************************************************
    // * Public Lifecycle Methods
    // *******************************************************************************
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Executors are stopped before super.onDestroy(). If any executor fails to terminate in
        // time, IllegalStateException is thrown and super.onDestroy() is not reached.
        destroyExecutors();
        super.onDestroy();
    }

    private void destroyExecutors() {
        synchronized (_lock) {

            // The first pass stops every executor before any waiting begins, so they wind down
            // together. shutdownNow interrupts running tasks and returns the queued ones that
            // never started, and those that are Futures are then cancelled with interruption
            // allowed.
            for (ServiceDevice sd : _executorServiceMap.keySet()) {
                Pair<ListeningScheduledExecutorService, Integer> pair = _executorServiceMap.get(sd);
                ListeningScheduledExecutorService executor = pair.first;
                if (executor != null) {
                    List<Runnable> runnables = executor.shutdownNow();
                    // Try to cancel all futures associated with the runnables in the list
                    for (Runnable r : runnables) {
                        if (r instanceof Future)
                            ((Future<?>) r).cancel(true);
                    }
                }
            }


            // The second pass waits up to SHUTDOWN_TIMEOUT_MILLIS for each executor in turn, so
            // with three devices the wait can reach about 6 seconds. If the wait is interrupted,
            // the result falls back to whether the executor has already terminated. The first
            // executor still running raises IllegalStateException, and the remaining ones are not
            // waited on.
            for (ServiceDevice sd : _executorServiceMap.keySet()) {
                Pair<ListeningScheduledExecutorService, Integer> pair = _executorServiceMap.get(sd);
                ListeningScheduledExecutorService executor = pair.first;
                boolean terminated;
                try {
                    terminated = executor.awaitTermination(SHUTDOWN_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                    terminated = executor.isTerminated();
                }
                if (!terminated) {
                    throw new IllegalStateException("_executorService failed to terminate");
                }
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The same stub instance is handed to every binding client.
        return _clientBinder;
    }
    //endregion

    //region Protected Methods

    protected abstract void _connect(ServiceDevice serviceDevice, IAsyncResultListener listener) throws Exception;

    protected abstract void _disconnect(ServiceDevice serviceDevice, IAsyncResultListener listener) throws Exception;

    protected abstract void _registerListener(ServiceDevice serviceDevice, IConnectionListener listener) throws Exception;

    protected abstract void _unregisterListener(ServiceDevice serviceDevice, IConnectionListener listener) throws Exception;

    protected abstract void _registerDevice(final ServiceDevice serviceDevice) throws Exception;

    protected abstract void _unregisterDevice(final ServiceDevice serviceDevice) throws Exception;

    protected abstract CookingControllerServiceStubBase getCookingControllerServiceStub();

    protected abstract DeviceControllerServiceStubBase getDeviceControllerServiceStub();
    //endregion

    //region Public Methods

    public void resetExecutor(ServiceDevice serviceDevice) {
        // Drops a device's queued and running work by shutting its executor down and putting a
        // fresh one-thread executor in its place with the same registration count, so (old, 2)
        // becomes (new, 2). A device without an entry is left alone and gets no entry. Anyone
        // still holding the old executor from getExecutor now holds a shut-down one and must call
        // getExecutor again.
        synchronized (_lock) {
            if (_executorServiceMap.containsKey(serviceDevice)) {
                Pair<ListeningScheduledExecutorService, Integer> pair = _executorServiceMap.get(serviceDevice);
                ListeningScheduledExecutorService executor = pair.first;
                if (executor != null) {
                    List<Runnable> runnables = executor.shutdownNow();
                    // Try to cancel all futures associated with the runnables in the list
                    for (Runnable r : runnables) {
                        if (r instanceof Future)
                            ((Future<?>) r).cancel(true);
                    }

                    _executorServiceMap.put(serviceDevice, new Pair<ListeningScheduledExecutorService, Integer>(MoreExecutors.listeningDecorator(Executors.newScheduledThreadPool(1)), pair.second));
                }
            }
        }
    }

    /**
     * Builds a new set on every call, turning each stored binder back into an IConnectionListener
     * with Stub.asInterface. It returns null, not an empty set, when the device has no listeners.
     * Changes to the returned set do not touch the registry.
     */
    public Set<IConnectionListener> getListeners(ServiceDevice serviceDevice) {
        synchronized (_lock) {
            Set<IConnectionListener> set = null;

            Set<IBinder> listenerBinders = _connectionListeners.get(serviceDevice);
            if (listenerBinders != null) {
                set = new HashSet<>();
                for (IBinder binder : _connectionListeners.get(serviceDevice)) {
                    set.add(IConnectionListener.Stub.asInterface(binder));
                }
            }

            return set;
        }
    }

    /**
     * Drops the listener's binder from the device's set without calling _unregisterListener and
     * without removing an emptied set, so the device's key stays in the map. The device must
     * already have a listener set: a null from the map makes contains throw NullPointerException.
     */
    public void removeListener(ServiceDevice serviceDevice, IConnectionListener listener) {
        synchronized (_lock) {

            Set<IBinder> listenerBinders = _connectionListeners.get(serviceDevice);
            IBinder binder = listener.asBinder();
            if (listenerBinders.contains(binder)) {
                listenerBinders.remove(listener.asBinder());
            }

        }
    }


    /**
     * Returns the device's executor, registering the device through the stub when it has none yet.
     * The lock is released before registerDevice, and the final read expects registerDevice to
     * have added the entry by the time it returns. If registration throws, the stack trace is
     * printed and null is returned.
     */
    public ListeningScheduledExecutorService getExecutor(ServiceDevice serviceDevice) {
        synchronized (_lock) {
            Pair<ListeningScheduledExecutorService, Integer> executorPair = _executorServiceMap.get(serviceDevice);
            if (executorPair != null) {
                return executorPair.first;
            }
        }

        try {
            _clientBinder.registerDevice(serviceDevice);
        } catch (Exception re) {
            re.printStackTrace();
            return null;
        }

        synchronized (_lock) {
            return _executorServiceMap.get(serviceDevice).first;
        }
    }

    //endregion
}
