/*
 * Forwards temperature queries and settings from a cooking client to a remote
 * temperature-controller service and fans its temperature events out to local listeners. The
 * service binder arrives through onServiceConnected, which stores it and registers a callback stub
 * for the client's service device; close unregisters that stub. Every query or setting submits a
 * Callable to the client's shared executor, which makes the remote call with an
 * AsyncResultListener and blocks until the service answers, so the returned future completes with
 * the reply. Events from the stub are copied from the listener set under the lock and delivered
 * with the client's context, and the client itself is reached only through a weak reference.
 */
package com.quarilin.sdkclient.base.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.quarilin.sdkclient.base.ContextExtension;
import com.quarilin.sdkclient.base.ServiceBundle;
import com.quarilin.sdkclient.base.client.listeners.AsyncResultListener;
import com.quarilin.sdkclient.enums.TemperatureChangeReason;
import com.quarilin.sdkclient.enums.TemperatureSensor;
import com.quarilin.sdkclient.interfaces.ITemperatureController;
import com.quarilin.sdkclient.interfaces.ITemperatureControllerService;
import com.quarilin.sdkclient.interfaces.ITemperatureListener;
import com.quarilin.sdkclient.interfaces.ITemperatureSink;
import com.quarilin.sdkclient.listeners.TemperatureListener;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

class TemperatureControllerBase implements ServiceConnection, ITemperatureController, ITemperatureSink
{
	
	/**
	 * Registered listeners; null is ignored and duplicates collapse, so each listener gets one
	 * call per event.
	 */
	private Set<TemperatureListener> _temperatureListeners = new HashSet<TemperatureListener>();
	
	/**
	 * Volatile because executor threads read it without the lock, while onServiceConnected and
	 * onServiceDisconnected write it under the lock.
	 */
	private volatile ITemperatureControllerService _service;
	
	/**
	 * Weak so this controller does not keep the client alive; getClient throws
	 * IllegalStateException once it is collected, and the methods below call getClient before
	 * submitting, so they throw directly instead of returning a failed future.
	 */
	private WeakReference<SousVideCookingClientBase> _client;
	
	private final Object _lock = new Object();
	
	TemperatureControllerBase()
	{
	}
	
	TemperatureControllerBase(SousVideCookingClientBase client)
	{
		_client = new WeakReference<SousVideCookingClientBase>(client);
	}
	
	/**
	 * Called on binder threads; the reason arrives as a TemperatureChangeReason ordinal and the
	 * alert as a raw float, and each is passed on with this controller as the source.
	 */
	private final ITemperatureListener.Stub _temperatureListenerStub = new ITemperatureListener.Stub()
	{
		@Override
		public void onChanged(int reason) throws RemoteException
		{
			// An ordinal outside TemperatureChangeReason.values() throws
			// ArrayIndexOutOfBoundsException here.
			TemperatureControllerBase.this.onChanged(TemperatureControllerBase.this, TemperatureChangeReason.values()[reason]);
		}
		
		@Override
		public void onChangePointAlert(float temperature) throws RemoteException
		{
			TemperatureControllerBase.this.onChangePointAlert(TemperatureControllerBase.this, temperature);
		}
	};
	
	@Override
	public void onChanged(ITemperatureController controller, final TemperatureChangeReason reason)
	{
		final Set<TemperatureListener> temperatureListeners;
		synchronized (_lock)
		{
			// Snapshot copy so listeners can add or remove themselves during the loop, and the
			// lock is not held while they run.
			temperatureListeners = Collections.unmodifiableSet(new HashSet<TemperatureListener>(_temperatureListeners));
		}
		
		ContextExtension.runOnUiThread(getClient().getContext(), new Runnable()
		{
			@Override
			public void run()
			{
				for (TemperatureListener tl : temperatureListeners)
				{
					tl.onChanged(controller, reason);
				}
			}
		});
	}
	
	@Override
	public void onChangePointAlert(ITemperatureController controller, final float temperature)
	{
		final Set<TemperatureListener> temperatureListeners;
		synchronized (_lock)
		{
			// Same snapshot pattern as onChanged; the alert temperature is passed unchanged to
			// every listener in the copy.
			temperatureListeners = Collections.unmodifiableSet(new HashSet<TemperatureListener>(_temperatureListeners));
		}
		
		ContextExtension.runOnUiThread(getClient().getContext(), new Runnable()
		{
			@Override
			public void run()
			{
				for (TemperatureListener tl : temperatureListeners)
				{
					tl.onChangePointAlert(controller, temperature);
				}
			}
		});
	}
	
	/* (non-Javadoc)
	 * @see com.quarilin.sdkclient.interfaces.ITemperatureController#registerListener(com.quarilin.sdkclient.listeners.TemperatureListener)
	 */
	@Override
	public void registerListener(TemperatureListener listener)
	{
		synchronized (_lock)
		{
			if (listener != null)
			{
				_temperatureListeners.add(listener);
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.quarilin.sdkclient.interfaces.ITemperatureController#unregisterListener(com.quarilin.sdkclient.listeners.TemperatureListener)
	 */
	@Override
	public void unregisterListener(TemperatureListener listener)
	{
		synchronized (_lock)
		{
			if (listener != null)
			{
				_temperatureListeners.remove(listener);
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.quarilin.sdkclient.interfaces.ITemperatureController#getCurrentTemperature(java.util.Set)
	 */
	@Override
	public ListenableFuture<Map<TemperatureSensor, Float>> getCurrentTemperature(final Set<TemperatureSensor> temperatureSensors)
	{
		return getClient().getExecutor().submit(new Callable<Map<TemperatureSensor, Float>>()
		{
			@Override
			public Map<TemperatureSensor, Float> call() throws Exception
			{
				// Validation runs inside the callable, so a null or empty set fails the returned
				// future with IllegalArgumentException instead of throwing from this method.
				if (temperatureSensors == null || temperatureSensors.size() == 0)
				{
					throw new IllegalArgumentException("temperatureSensors");
				}
				// Sensors are sent as ordinals in the set's iteration order; a set holding the
				// sensors with ordinals 0 and 2 may give [0, 2] or [2, 0], and the order does not
				// matter because the reply is keyed by ordinal, not by position.
				int[] sensors = new int[temperatureSensors.size()];
				int index = 0;
				for (TemperatureSensor sensor : temperatureSensors)
				{
					sensors[index++] = sensor.ordinal();
				}
				AsyncResultListener asyncResultListener = new AsyncResultListener();
				// getService throws IllegalStateException when no binder is held, failing the
				// future before any remote call.
				getService().getCurrentTemperature(getClient().getDevice().getServiceDevice(), sensors, asyncResultListener).getResult();
				ServiceBundle<Map<Integer,Float>> sb = asyncResultListener.await();
				// Reply keys are sensor ordinals mapped back through values(); a reply of {0:
				// 55.0} yields a one-entry map for the sensor with ordinal 0, and a key outside
				// the enum range throws ArrayIndexOutOfBoundsException.
				Map<Integer, Float> mapResults = sb.getResult();
				Map<TemperatureSensor,Float> results = new HashMap<>();
				for (Integer key : mapResults.keySet())
				{
					Float value = mapResults.get(key);
					results.put(TemperatureSensor.values()[key], value);
				}
				
				return results;
			}
		});
	}
	
	/* (non-Javadoc)
	 * @see com.quarilin.sdkclient.interfaces.ITemperatureController#setTemperatureSetPoint(float)
	 */
	@Override
	public ListenableFuture<Void> setTemperatureSetPoint(final float temperature)
	{
		return getClient().getExecutor().submit(new Callable<Void>()
		{
			@Override
			public Void call() throws Exception
			{
				AsyncResultListener asyncResultListener = new AsyncResultListener();
				// The temperature is forwarded as given with no range check here; for Void the
				// future's value is null once the reply bundle arrives.
				_service.setTemperatureSetPoint(getClient().getDevice().getServiceDevice(), temperature, asyncResultListener).getResult();
				ServiceBundle<Void> sb = asyncResultListener.await();
				return sb.getResult();
			}
		});
	}
	
	/* (non-Javadoc)
	 * @see com.quarilin.sdkclient.interfaces.ITemperatureController#getTemperatureSetPoint()
	 */
	@Override
	public ListenableFuture<Float> getTemperatureSetPoint()
	{
		return getClient().getExecutor().submit(new Callable<Float>()
		{
			@Override
			public Float call() throws Exception
			{
				AsyncResultListener asyncResultListener = new AsyncResultListener();
				// The Float comes from the service's reply each time; nothing is cached locally,
				// so every call is a remote round trip.
				_service.getTemperatureSetPoint(getClient().getDevice().getServiceDevice(), asyncResultListener).getResult();
				ServiceBundle<Float> sb = asyncResultListener.await();
				return sb.getResult();
			}
		});
	}
	
	/* (non-Javadoc)
	 * @see com.quarilin.sdkclient.interfaces.ITemperatureController#setTemperatureChangePointAlert(float)
	 */
	@Override
	public ListenableFuture<Void> setTemperatureChangePointAlert(final float temperature)
	{
		return getClient().getExecutor().submit(new Callable<Void>()
		{
			@Override
			public Void call() throws Exception
			{
				AsyncResultListener asyncResultListener = new AsyncResultListener();
				_service.setTemperatureChangePointAlert(getClient().getDevice().getServiceDevice(), temperature, asyncResultListener).getResult();
				ServiceBundle<Void> sb = asyncResultListener.await();
				return sb.getResult();
			}
		});
	}
	
	/* (non-Javadoc)
	 * @see com.quarilin.sdkclient.interfaces.ITemperatureController#getTemperatureChangePointAlert()
	 */
	@Override
	public ListenableFuture<Float> getTemperatureChangePointAlert()
	{
		return getClient().getExecutor().submit(new Callable<Float>()
		{
			@Override
			public Float call() throws Exception
			{
				AsyncResultListener asyncResultListener = new AsyncResultListener();
				_service.getTemperatureChangePointAlert(getClient().getDevice().getServiceDevice(), asyncResultListener).getResult();
				ServiceBundle<Float> sb = asyncResultListener.await();
				return sb.getResult();
			}
		});
	}
	
	/* (non-Javadoc)
	 * @see com.quarilin.sdkclient.interfaces.ITemperatureController#setAlertMaximumTime(long)
	 */
	@Override
	public ListenableFuture<Void> setAlertMaximumTime(final long millis)
	{
		return getClient().getExecutor().submit(new Callable<Void>()
		{
			@Override
			public Void call() throws Exception
			{
				AsyncResultListener asyncResultListener = new AsyncResultListener();
				// millis is forwarded without validation, so zero or negative values reach the
				// service as they are.
				_service.setAlertMaximumTime(getClient().getDevice().getServiceDevice(), millis, asyncResultListener).getResult();
				ServiceBundle<Void> sb = asyncResultListener.await();
				return sb.getResult();
			}
		});
	}
	
	/* (non-Javadoc)
	 * @see com.quarilin.sdkclient.interfaces.ITemperatureController#getAlertMaximumTime()
	 */
	@Override
	public ListenableFuture<Long> getAlertMaximumTime()
	{
		return getClient().getExecutor().submit(new Callable<Long>()
		{
			@Override
			public Long call() throws Exception
			{
				AsyncResultListener asyncResultListener = new AsyncResultListener();
				_service.getAlertMaximumTime(getClient().getDevice().getServiceDevice(), asyncResultListener).getResult();
				ServiceBundle<Long> sb = asyncResultListener.await();
				return sb.getResult();
			}
		});
	}
	
	/* (non-Javadoc)
	 * @see com.quarilin.sdkclient.interfaces.ITemperatureController#setTemperatureUnits(boolean)
	 */
	@Override
	public ListenableFuture<Void> setTemperatureUnits(final boolean isCelsius)
	{
		return getClient().getExecutor().submit(new Callable<Void>()
		{
			@Override
			public Void call() throws Exception
			{
				AsyncResultListener asyncResultListener = new AsyncResultListener();
				_service.setTemperatureUnits(getClient().getDevice().getServiceDevice(), isCelsius, asyncResultListener).getResult();
				ServiceBundle<Void> sb = asyncResultListener.await();
				return sb.getResult();
			}
		});
	}
	
	/* (non-Javadoc)
	 * @see com.quarilin.sdkclient.interfaces.ITemperatureController#getTemperatureUnits()
	 */
	@Override
	public ListenableFuture<Boolean> getTemperatureUnits()
	{
		return getClient().getExecutor().submit(new Callable<Boolean>()
		{
			@Override
			public Boolean call() throws Exception
			{
				AsyncResultListener asyncResultListener = new AsyncResultListener();
				_service.getTemperatureUnits(getClient().getDevice().getServiceDevice(), asyncResultListener).getResult();
				ServiceBundle<Boolean> sb = asyncResultListener.await();
				return sb.getResult();
			}
		});
	}
	
	@Override
	public void close() throws Exception
	{
		synchronized (_lock)
		{
			if (_service != null)
			{
				// Only the remote callback is removed, using the client's service device so it
				// matches the registration in onServiceConnected; _service and the local listener
				// set are left as they are.
				_service.unregisterListener(getClient().getServiceDevice(), _temperatureListenerStub);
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
				_service = ITemperatureControllerService.Stub.asInterface(service);
				// If registerListener throws RemoteException, _service stays assigned and the
				// failure is only logged, so calls still go through but no events arrive.
				_service.registerListener(getClient().getServiceDevice(), _temperatureListenerStub);
			}
			catch (RemoteException e)
			{
				android.util.Log.e("TemperatureControllerBase", "Failed to register temperature listener with service", e);
			}
		}
	}
	
	@Override
	public void onServiceDisconnected(ComponentName name)
	{
		synchronized (_lock)
		{
			// Only the reference is dropped; getCurrentTemperature then fails with
			// IllegalStateException through getService.
			_service = null;
		}
	}
	
	/**
	 * Lock-guarded read that turns a missing binder into IllegalStateException.
	 */
	private ITemperatureControllerService getService()
	{
		synchronized (_lock)
		{
			if (_service == null)
			{
				throw new IllegalStateException();
			}
			return _service;
		}
	}
	
	public SousVideCookingClientBase getClient()
	{
		SousVideCookingClientBase client = _client.get();
		if (client == null)
		{
			throw new IllegalStateException();
		}
		return client;
	}
}
