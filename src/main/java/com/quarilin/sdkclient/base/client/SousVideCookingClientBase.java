/*
 * Connects an app to a sous-vide cooking service by binding to the Android service class that a
 * subclass names, then sends device commands and connection events through it. Binding starts in
 * the constructor. When the binder arrives, the cooking and device controllers and the shared
 * executor get their service binders, and the client's copy of the service device is registered
 * along with a connection-state callback. connect and disconnect run on that executor, each making
 * a remote call and then blocking on an AsyncResultListener, while one lock guards the listener
 * set and the service state across these threads.
 */
package com.quarilin.sdkclient.base.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.quarilin.sdkclient.base.ContextExtension;
import com.quarilin.sdkclient.base.ServiceBundle;
import com.quarilin.sdkclient.base.ServiceConnectionExecutorService;
import com.quarilin.sdkclient.base.ServiceDevice;
import com.quarilin.sdkclient.base.client.listeners.AsyncResultListener;
import com.quarilin.sdkclient.enums.ConnectionState;
import com.quarilin.sdkclient.interfaces.IConnectionListener;
import com.quarilin.sdkclient.interfaces.ICookingController;
import com.quarilin.sdkclient.interfaces.ICookingControllerService;
import com.quarilin.sdkclient.interfaces.IDevice;
import com.quarilin.sdkclient.interfaces.IDeviceController;
import com.quarilin.sdkclient.interfaces.IDeviceControllerService;
import com.quarilin.sdkclient.interfaces.ISousVideCooking;
import com.quarilin.sdkclient.interfaces.ISousVideCookingService;
import com.quarilin.sdkclient.listeners.ConnectionListener;
import com.google.common.util.concurrent.ListenableFuture;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

abstract public class SousVideCookingClientBase implements ServiceConnection, ISousVideCooking, AutoCloseable
{
	/**
	 * Listeners for connection-state changes; null is ignored on register and unregister, and the
	 * HashSet drops duplicates so each listener is called once per change.
	 */
	private Set<ConnectionListener> _connectionListeners = new HashSet<ConnectionListener>();
	
	private ISousVideCookingService _service;
	private CookingControllerBase _cookingController = new CookingControllerBase(this);
	private DeviceControllerBase _deviceController = new DeviceControllerBase(this);
	private ServiceConnectionExecutorService _executorService = new ServiceConnectionExecutorService();
	/**
	 * Held weakly so the client does not keep the context alive; getContext throws
	 * IllegalStateException once the referent is collected, and getDevice does the same for the
	 * device.
	 */
	private WeakReference<Context> _context;
	private WeakReference<IDevice> _device;
	/**
	 * Private clone made once in the constructor and used for every register and unregister call,
	 * so close never needs the weakly held device.
	 */
	private ServiceDevice _serviceDevice;
	/**
	 * True from bindService until unbindService; onServiceConnected does nothing while it is
	 * false, so a binder that arrives after close is ignored.
	 */
	private boolean _isOpen = false;
	
	protected abstract Class getServiceClass();
	
	private final Object _lock = new Object();
	
	private SousVideCookingClientBase()
	{
	}
	
	public SousVideCookingClientBase(Context context, IDevice device)
	{
		// The context is compared with its own application context, so an Activity or other
		// wrapping context is rejected, and so is null.
		if (context == null || !context.getApplicationContext().equals(context))
		{
			throw new IllegalArgumentException("context must be the Application context");
		}
		_context = new WeakReference<Context>(context);
		_device = new WeakReference<IDevice>(device);
		// A null device fails here with NullPointerException, before any binding starts.
		_serviceDevice = (ServiceDevice)device.getServiceDevice().clone();
		// Binding only requests the connection; _service stays null until onServiceConnected runs.
		bindService();
	}
	
	private final IConnectionListener.Stub _connectionListenerStub = new IConnectionListener.Stub()
	{
		@Override
		public void onChanged(int newStateIndex) throws RemoteException
		{
			// The remote side sends the enum ordinal; an index outside ConnectionState.values()
			// throws ArrayIndexOutOfBoundsException on the binder thread.
			SousVideCookingClientBase.this.onChanged(SousVideCookingClientBase.this, ConnectionState.values()[newStateIndex]);
		}
	};
	
	@Override
	public void onChanged(ISousVideCooking client, com.quarilin.sdkclient.enums.ConnectionState newState)
	{
		final Set<ConnectionListener> connectionListeners;
		synchronized (_lock)
		{
			// Copying under the lock and iterating the copy outside it lets listeners register or
			// unregister from their own callbacks without ConcurrentModificationException, and the
			// lock is not held while they run.
			connectionListeners = Collections.unmodifiableSet(new HashSet<ConnectionListener>(_connectionListeners));
		}
		
		ContextExtension.runOnUiThread(getContext(), new Runnable()
		{
			
			@Override
			public void run()
			{
				for (ConnectionListener cl : connectionListeners)
				{
					cl.onChanged(client, newState);
				}
			}
		});
	}
	
	/* (non-Javadoc)
	 * @see com.quarilin.sdkclient.interfaces.ISousVideCooking#registerConnectionListener(com.quarilin.sdkclient.listeners.ConnectionListener)
	 */
	@Override
	public void registerConnectionListener(ConnectionListener listener)
	{
		synchronized (_lock)
		{
			if (listener != null)
			{
				_connectionListeners.add(listener);
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.quarilin.sdkclient.interfaces.ISousVideCooking#unregisterConnectionListener(com.quarilin.sdkclient.listeners.ConnectionListener)
	 */
	@Override
	public void unregisterConnectionListener(ConnectionListener listener)
	{
		synchronized (_lock)
		{
			if (listener != null)
			{
				_connectionListeners.remove(listener);
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see com.quarilin.sdkclient.interfaces.ISousVideCooking#connect()
	 */
	@Override
	public ListenableFuture<Void> connect()
	{
		return _executorService.submit(new Callable<Void>()
		{
			@Override
			public Void call() throws Exception
			{
				IDevice device = getDevice();
				
				// The service reports the connect result asynchronously through the listener.
				AsyncResultListener asyncResultListener = new AsyncResultListener();
				// getResult is first called on the bundle that the call itself returns; the thread
				// then blocks on the listener for the asynchronous outcome, whose result becomes
				// the future's value.
				_service.connect(device.getServiceDevice(), asyncResultListener).getResult();
				ServiceBundle<Void> sb = asyncResultListener.await();
				return sb.getResult();
			}
		});
		
	}
	
	/* (non-Javadoc)
	 * @see com.quarilin.sdkclient.interfaces.ISousVideCooking#disconnect()
	 */
	@Override
	public ListenableFuture<Void> disconnect()
	{
		return _executorService.submitNow(new Callable<Void>()
		{
			@Override
			public Void call() throws Exception
			{
				IDevice device = getDevice();
				
				AsyncResultListener asyncResultListener = new AsyncResultListener();
				_service.disconnect(device.getServiceDevice(), asyncResultListener).getResult();
				ServiceBundle<Void> sb = asyncResultListener.await();
				return sb.getResult();
			}
		});
		
	}
	
	/* (non-Javadoc)
	 * @see com.quarilin.sdkclient.interfaces.ISousVideCooking#getCookingController()
	 */
	@Override
	public ICookingController getCookingController()
	{
		return _cookingController;
	}
	
	/* (non-Javadoc)
	 * @see com.quarilin.sdkclient.interfaces.ISousVideCooking#getDeviceController()
	 */
	@Override
	public IDeviceController getDeviceController()
	{
		return _deviceController;
	}
	
	@Override
	public void close() throws Exception
	{
		synchronized (_lock)
		{
			try
			{
				// The controllers close before the binder is unbound, and the finally block
				// unbinds even if any of these remote calls throws.
				_cookingController.close();
				_deviceController.close();
				if (_service != null)
				{
					_service.unregisterListener(_serviceDevice, _connectionListenerStub);
					_service.unregisterDevice(_serviceDevice);
				}
			}
			finally
			{
				unbindService();
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see android.content.ServiceConnection#onServiceConnected(android.content.ComponentName, android.os.IBinder)
	 */
	@Override
	public void onServiceConnected(ComponentName name, IBinder service)
	{
		synchronized (_lock)
		{
			try
			{
				if (_isOpen)
				{
					// Each sub-service binder goes to its controller, and the raw binder goes to
					// the executor, before the device and listener are registered; a
					// RemoteException from any step is logged and skips the steps after it,
					// leaving _service set.
					_service = ISousVideCookingService.Stub.asInterface(service);
					ICookingControllerService cookingControllerService = _service.getCookingController();
					IDeviceControllerService deviceControllerService = _service.getDeviceController();
					
					_cookingController.onServiceConnected(null, cookingControllerService.asBinder());
					_deviceController.onServiceConnected(null, deviceControllerService.asBinder());
					_executorService.onServiceConnected(null, service);
					
					_service.registerDevice(_serviceDevice);
					_service.registerListener(_serviceDevice, _connectionListenerStub);
				}
			}
			catch (RemoteException e)
			{
				android.util.Log.e("SousVideCookingClientBase", "Failed to register device or connection listener with service", e);
			}
		}
	}
	
	/* (non-Javadoc)
	 * @see android.content.ServiceConnection#onServiceDisconnected(android.content.ComponentName)
	 */
	@Override
	public void onServiceDisconnected(ComponentName name)
	{
		synchronized (_lock)
		{
			_service = null;
			// _isOpen stays true here, so when Android restarts the service on the same binding,
			// onServiceConnected runs the full setup again.
			_cookingController.onServiceDisconnected(null);
			_deviceController.onServiceDisconnected(null);
			_executorService.onServiceDisconnected(null);
			_executorService.flush();
		}
	}
	
	private void bindService()
	{
		// Guarded so a second call does not bind twice; BIND_AUTO_CREATE starts the service if it
		// is not running.
		if (!_isOpen)
		{
			Context context = getContext();
			Intent service = new Intent(context.getApplicationContext(), getServiceClass());
			context.bindService(service, SousVideCookingClientBase.this, Context.BIND_AUTO_CREATE);
			_isOpen = true;
		}
	}
	
	private void unbindService()
	{
		if (_isOpen)
		{
			if (_executorService != null)
			{
				_executorService.flush();
			}
			
			Context context = getContext();
			context.unbindService(SousVideCookingClientBase.this);
			_isOpen = false;
		}
	}
	
	public Context getContext()
	{
		Context context = _context.get();
		if (context == null)
		{
			throw new IllegalStateException();
		}
		return context;
	}
	
	public IDevice getDevice()
	{
		IDevice device = _device.get();
		if (device == null)
		{
			throw new IllegalStateException();
		}
		return device;
	}
	
	public ServiceDevice getServiceDevice()
	{
		return _serviceDevice;
	}
	
	public ServiceConnectionExecutorService getExecutor()
	{
		return _executorService;
	}
}
