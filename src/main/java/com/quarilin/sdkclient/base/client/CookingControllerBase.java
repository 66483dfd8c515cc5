/*
 * Client-side cooking controller that binds to a remote cooking service, forwards each cooking
 * command to it on the client's executor, and passes change notifications from the service on to
 * locally registered listeners through ContextExtension.runOnUiThread. onServiceConnected has to
 * run before any command, because every task calls through _service. It also hands the nested
 * temperature service's binder to the owned TemperatureControllerBase and registers
 * _cookingListenerStub with the service. _lock guards the listener set and the connect, disconnect
 * and close steps. _service is volatile, so executor threads read the latest binding.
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
import com.quarilin.sdkclient.enums.CookingTimerChangeReason;
import com.quarilin.sdkclient.interfaces.ICookingController;
import com.quarilin.sdkclient.interfaces.ICookingControllerService;
import com.quarilin.sdkclient.interfaces.ICookingListener;
import com.quarilin.sdkclient.interfaces.ICookingSink;
import com.quarilin.sdkclient.interfaces.ITemperatureController;
import com.quarilin.sdkclient.interfaces.ITemperatureControllerService;
import com.quarilin.sdkclient.listeners.CookingListener;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

class CookingControllerBase implements ServiceConnection, ICookingController, ICookingSink
{
    /**
     * Listeners added by callers. Because this is a HashSet, registering the same listener twice
     * keeps only one entry. The set is only read or changed while holding _lock.
     */
    private Set<CookingListener> _cookingListeners = new HashSet<>();
    private final Object _lock = new Object();
    /**
     * Held weakly so this controller does not by itself keep the client reachable. Once the
     * reference is cleared, getClient throws.
     */
    private WeakReference<SousVideCookingClientBase> _client;
    /**
     * Built from the same client and driven by this class: it is connected and disconnected
     * alongside this controller and closed before the cooking listener is unregistered.
     */
    private TemperatureControllerBase _temperatureController;
    /**
     * Null until onServiceConnected and null again after onServiceDisconnected. It is volatile
     * because the executor tasks read it without taking _lock.
     */
    private volatile ICookingControllerService _service;

    CookingControllerBase()
    {
    }

    /**
     * Only this constructor sets the weak client reference and the temperature controller.
     */
    CookingControllerBase(SousVideCookingClientBase client)
    {
        _client = new WeakReference<>(client);
        _temperatureController = new TemperatureControllerBase(client);
    }

    @Override
    public void onChanged(ICookingController controller, CookingTimerChangeReason reason)
    {
        Set<CookingListener> cookingListeners;

        // Copying the set under the lock and dispatching outside it lets a listener register or
        // unregister from inside its callback without a ConcurrentModificationException. It also
        // means user code never runs while _lock is held.
        synchronized (_lock)
        {
            cookingListeners = Collections.unmodifiableSet(new HashSet<>(_cookingListeners));
        }

        // getClient is evaluated here on the calling binder thread, so it throws
        // IllegalStateException before any listener is reached if the client is gone.
        ContextExtension.runOnUiThread(getClient().getContext(), new Runnable() {
            @Override
            public void run() {
                for(CookingListener cl : cookingListeners) {
                    cl.onChanged(controller, reason);
                }
            }
        });
    }

    @Override
    public void registerListener(CookingListener listener)
    {
        synchronized (_lock)
        {
            // A null listener is silently ignored rather than stored.
            if(listener != null) {
                _cookingListeners.add(listener);
            }
        }
    }

    @Override
    public void unregisterListener(CookingListener listener)
    {
        synchronized (_lock)
        {
            // Removing a listener that was never registered leaves the set unchanged.
            if(listener != null) {
                _cookingListeners.remove(listener);
            }
        }
    }

    @Override
    public ITemperatureController getTemperatureController() {
        return _temperatureController;
    }

    /**
     * Every command uses the same pattern. A task is submitted to the client's executor, and
     * inside it a fresh AsyncResultListener is passed to the service call. The call's own
     * getResult() value is discarded, and the value returned comes from the ServiceBundle produced
     * by await(). An exception inside the task fails the returned future, while getClient failing
     * at submit time throws straight to the caller.
     */
    @Override
    public ListenableFuture<Void> setCookingPowerLevel(final float power)
    {
        return getClient().getExecutor().submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                AsyncResultListener asyncResultListener = new AsyncResultListener();

                // The power value is forwarded as given, with no range check on this side.
                _service.setCookingPowerLevel(getClient().getDevice().getServiceDevice(), power, asyncResultListener).getResult();

                ServiceBundle<Void> sb = asyncResultListener.await();

                return sb.getResult();
            }
        });
    }

    @Override
    public ListenableFuture<Float> getCookingPowerLevel()
    {
        return getClient().getExecutor().submit(new Callable<Float>() {
            @Override
            public Float call() throws Exception {
                AsyncResultListener asyncResultListener = new AsyncResultListener();

                _service.getCookingPowerLevel(getClient().getDevice().getServiceDevice(), asyncResultListener).getResult();

                ServiceBundle<Float> sb = asyncResultListener.await();

                return sb.getResult();
            }
        });
    }

    @Override
    public ListenableFuture<Void> startCooking()
    {
        return getClient().getExecutor().submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                AsyncResultListener asyncResultListener = new AsyncResultListener();

                _service.startCooking(getClient().getDevice().getServiceDevice(), asyncResultListener).getResult();

                ServiceBundle<Void> sb = asyncResultListener.await();

                return sb.getResult();
            }
        });
    }

    @Override
    public ListenableFuture<Void> stopCooking()
    {
        return getClient().getExecutor().submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                AsyncResultListener asyncResultListener = new AsyncResultListener();

                _service.stopCooking(getClient().getDevice().getServiceDevice(), asyncResultListener).getResult();

                ServiceBundle<Void> sb = asyncResultListener.await();

                return sb.getResult();
            }
        });
    }

    @Override
    public ListenableFuture<Boolean> isCookingActive()
    {
        return getClient().getExecutor().submit(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                AsyncResultListener asyncResultListener = new AsyncResultListener();

                _service.isCookingActive(getClient().getDevice().getServiceDevice(), asyncResultListener).getResult();

                ServiceBundle<Boolean> sb = asyncResultListener.await();

                return sb.getResult();
            }
        });
    }

    @Override
    public ListenableFuture<Void> startTimer(final long minutes)
    {
        return getClient().getExecutor().submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                AsyncResultListener asyncResultListener = new AsyncResultListener();

                // minutes travels unchanged as a long to the service.
                _service.startTimer(getClient().getDevice().getServiceDevice(), minutes, asyncResultListener).getResult();

                ServiceBundle<Void> sb = asyncResultListener.await();

                return sb.getResult();
            }
        });
    }

    @Override
    public ListenableFuture<Void> stopTimer()
    {
        return getClient().getExecutor().submit(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                AsyncResultListener asyncResultListener = new AsyncResultListener();

                _service.stopTimer(getClient().getDevice().getServiceDevice(), asyncResultListener).getResult();

                ServiceBundle<Void> sb = asyncResultListener.await();

                return sb.getResult();
            }
        });
    }

    @Override
    public ListenableFuture<Long> getTimerTicks()
    {
        return getClient().getExecutor().submit(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                AsyncResultListener asyncResultListener = new AsyncResultListener();

                _service.getTimerTicks(getClient().getDevice().getServiceDevice(), asyncResultListener).getResult();

                ServiceBundle<Long> sb = asyncResultListener.await();

                return sb.getResult();
            }
        });
    }

    /**
     * Does nothing when no service is bound, so calling it before connection or after
     * disconnection is a no-op. Otherwise it closes the temperature controller first and then
     * unregisters the stub.
     */
    @Override
    public void close() throws Exception
    {
        synchronized (_lock)
        {
            if(_service != null)
            {
                _temperatureController.close();

                _service.unregisterListener(getClient().getServiceDevice(), _cookingListenerStub);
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
                // asInterface turns the raw binder into the typed service proxy that every
                // executor task uses.
                _service = ICookingControllerService.Stub.asInterface(service);

                // The temperature service is obtained through the cooking service rather than
                // bound separately. Its binder is passed on with a null component name.
                ITemperatureControllerService temperatureControllerService = _service.getTemperatureController();
                _temperatureController.onServiceConnected(null, temperatureControllerService.asBinder());

                // Registration happens last. If an earlier remote call throws, _service stays
                // assigned but the stub is never registered, and the failure is only logged.
                _service.registerListener(getClient().getServiceDevice(), _cookingListenerStub);
            }
            catch (RemoteException rex)
            {
                Log.e("CookingControllerBase", "Failed to connect cooking controller service", rex);
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name)
    {
        synchronized (_lock)
        {
            // Clearing _service makes a later close skip the remote unregister.
            _service = null;

            _temperatureController.onServiceDisconnected(null);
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
     * Binder callback registered with the service. It maps the int reason to
     * CookingTimerChangeReason by ordinal, so 0 becomes the first constant and an out-of-range
     * value throws ArrayIndexOutOfBoundsException.
     */
    private final ICookingListener.Stub _cookingListenerStub = new ICookingListener.Stub()
        {
            @Override
            public void onChanged(int reason) throws RemoteException {
                CookingControllerBase.this.onChanged(CookingControllerBase.this, CookingTimerChangeReason.values()[reason]);
            }
        };
}
