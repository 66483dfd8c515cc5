/*
 * Exposes a sous-vide cooking service across an Android Binder boundary with a Stub and Proxy
 * pair. Proxy methods write the interface token and the arguments into a Parcel and transact under
 * a fixed code. On the service side, Stub.onTransact verifies the token, unpacks the arguments,
 * calls the abstract method and writes the result back into the reply. Six methods take a
 * ServiceDevice and return a ServiceBundle, and four of these also pass a listener binder the
 * service can call back through. Two methods return further service interfaces as binders, and
 * every call blocks until the reply arrives.
 */
package com.quarilin.sdkclient.interfaces;

public interface ISousVideCookingService extends android.os.IInterface {
	public static abstract class Stub extends android.os.Binder implements com.quarilin.sdkclient.interfaces.ISousVideCookingService {
		/**
		 * Sent as the token by every Proxy call and enforced by onTransact, so client and service
		 * must be built with the same string or every call is rejected.
		 */
		private static final java.lang.String DESCRIPTOR = "com.quarilin.sdkclient.interfaces.ISousVideCookingService";
		
		/**
		 * These codes index the methods on the wire, and both sides must agree on them;
		 * getDeviceController, for instance, is FIRST_CALL_TRANSACTION + 7. Inserting a method in
		 * the middle shifts every later code.
		 */
		static final int TRANSACTION_registerDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_unregisterDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_connect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_disconnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_registerListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
		static final int TRANSACTION_unregisterListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
		static final int TRANSACTION_getCookingController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
		static final int TRANSACTION_getDeviceController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
		
		public Stub() {
			// Registers this object under DESCRIPTOR so that queryLocalInterface, and with it
			// asInterface, returns it directly to callers in the same process.
			this.attachInterface(this, DESCRIPTOR);
		}
		
		/**
		 * Used by clients on the binder they received from the service. A null binder gives null,
		 * and a binder from the same process gives the Stub itself, so calls skip parceling. Any
		 * other binder is wrapped in a Proxy that marshals each call.
		 */
		public static com.quarilin.sdkclient.interfaces.ISousVideCookingService asInterface(android.os.IBinder obj) {
			if (obj == null) {
				return null;
			}
			
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			
			if (iin != null && iin instanceof com.quarilin.sdkclient.interfaces.ISousVideCookingService) {
				return (com.quarilin.sdkclient.interfaces.ISousVideCookingService)iin;
			}
			
			return new Stub.Proxy(obj);
		}
		
		@Override
		public android.os.IBinder asBinder() {
			return this;
		}
		
		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
			switch (code) {
				// Answers the framework's descriptor query; it needs no token, so it is handled
				// before any enforceInterface.
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				
				case TRANSACTION_registerDevice: {
					// Each case begins by checking the token, which throws if the parcel was
					// written for another interface.
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.base.ServiceDevice _arg0;
					// The Proxy writes 0 for a null ServiceDevice and 1 followed by the device
					// otherwise, so null can reach the implementation and must be handled there.
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.base.ServiceDevice.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					// Runs on the calling binder thread; if the implementation throws, the reply
					// is not finished here.
					com.quarilin.sdkclient.base.ServiceBundle _result = this.registerDevice(_arg0);
					reply.writeNoException();
					// The result uses the same presence marker as the arguments: a 0 tells the
					// Proxy to return null without reading a bundle.
					if ((_result!=null)) {
						reply.writeInt(1);
						// PARCELABLE_WRITE_RETURN_VALUE tells the parcelable it is being written
						// as a method result rather than as an argument.
						_result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					}
					else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_unregisterDevice: {
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.base.ServiceDevice _arg0;
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.base.ServiceDevice.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					com.quarilin.sdkclient.base.ServiceBundle _result = this.unregisterDevice(_arg0);
					reply.writeNoException();
					if ((_result!=null)) {
						reply.writeInt(1);
						_result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					}
					else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_connect: {
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.base.ServiceDevice _arg0;
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.base.ServiceDevice.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					com.quarilin.sdkclient.interfaces.IAsyncResultListener _arg1;
					// readStrongBinder returns the listener binder the Proxy wrote, or null, and
					// asInterface turns it into an IAsyncResultListener; a null binder gives a
					// null listener.
					_arg1 = com.quarilin.sdkclient.interfaces.IAsyncResultListener.Stub.asInterface(data.readStrongBinder());
					com.quarilin.sdkclient.base.ServiceBundle _result = this.connect(_arg0, _arg1);
					reply.writeNoException();
					if ((_result!=null)) {
						reply.writeInt(1);
						_result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					}
					else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_disconnect: {
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.base.ServiceDevice _arg0;
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.base.ServiceDevice.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					com.quarilin.sdkclient.interfaces.IAsyncResultListener _arg1;
					_arg1 = com.quarilin.sdkclient.interfaces.IAsyncResultListener.Stub.asInterface(data.readStrongBinder());
					// Follows the same steps as connect, with the same device-then-listener order
					// that the Proxy writes.
					com.quarilin.sdkclient.base.ServiceBundle _result = this.disconnect(_arg0, _arg1);
					reply.writeNoException();
					if ((_result!=null)) {
						reply.writeInt(1);
						_result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					}
					else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_registerListener: {
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.base.ServiceDevice _arg0;
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.base.ServiceDevice.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					com.quarilin.sdkclient.interfaces.IConnectionListener _arg1;
					// The listener arrives as a binder and asInterface turns it back into an
					// IConnectionListener, so the service can call into the client's object later.
					_arg1 = com.quarilin.sdkclient.interfaces.IConnectionListener.Stub.asInterface(data.readStrongBinder());
					com.quarilin.sdkclient.base.ServiceBundle _result = this.registerListener(_arg0, _arg1);
					reply.writeNoException();
					if ((_result!=null)) {
						reply.writeInt(1);
						_result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					}
					else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_unregisterListener: {
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.base.ServiceDevice _arg0;
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.base.ServiceDevice.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					com.quarilin.sdkclient.interfaces.IConnectionListener _arg1;
					_arg1 = com.quarilin.sdkclient.interfaces.IConnectionListener.Stub.asInterface(data.readStrongBinder());
					// The listener is unmarshalled again here, so an implementation that matches
					// it against an earlier registerListener gets a fresh object from asInterface.
					com.quarilin.sdkclient.base.ServiceBundle _result = this.unregisterListener(_arg0, _arg1);
					reply.writeNoException();
					if ((_result!=null)) {
						reply.writeInt(1);
						_result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					}
					else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_getCookingController: {
					data.enforceInterface(DESCRIPTOR);
					// Takes no arguments beyond the token; the result goes back as a binder, and a
					// null result is sent as a null binder.
					com.quarilin.sdkclient.interfaces.ICookingControllerService _result = this.getCookingController();
					reply.writeNoException();
					// Sending asBinder lets the client rebuild the interface with asInterface;
					// writing the object itself is not possible, because only its binder crosses
					// processes.
					reply.writeStrongBinder((((_result!=null))?(_result.asBinder()):(null)));
					return true;
				}
				
				case TRANSACTION_getDeviceController: {
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.interfaces.IDeviceControllerService _result = this.getDeviceController();
					reply.writeNoException();
					reply.writeStrongBinder((((_result!=null))?(_result.asBinder()):(null)));
					return true;
				}
			}
			
			// Lets the base Binder handle any code not listed above.
			return super.onTransact(code, data, reply, flags);
		}
		
		private static class Proxy implements com.quarilin.sdkclient.interfaces.ISousVideCookingService {
			/**
			 * The service's binder; asBinder returns it, and every method transacts through it.
			 */
			private android.os.IBinder mRemote;
			
			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}
			
			@Override
			public android.os.IBinder asBinder() {
				return mRemote;
			}
			
			public java.lang.String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}
			
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle registerDevice(com.quarilin.sdkclient.base.ServiceDevice serviceDevice) throws android.os.RemoteException {
				// Both parcels come from the pool and are recycled in the finally block, even when
				// transact or readException throws; _result is read before recycling, because the
				// bundle is built from _reply.
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				com.quarilin.sdkclient.base.ServiceBundle _result;
				
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Writes the presence marker that onTransact reads before any ServiceDevice: 1
					// and the device, or 0 for null.
					if ((serviceDevice!=null)) {
						_data.writeInt(1);
						serviceDevice.writeToParcel(_data, 0);
					}
					else {
						_data.writeInt(0);
					}
					// Flags 0 make this a blocking two-way call, so the caller's thread waits for
					// the service; calling it from a thread that must not block stalls that thread
					// for the length of the call.
					mRemote.transact(Stub.TRANSACTION_registerDevice, _data, _reply, 0);
					// Rethrows any exception the service reported before the result is read, so on
					// failure the method throws instead of returning a bundle.
					_reply.readException();
					// Mirrors the service's marker: 0 returns null, and any other value means a
					// ServiceBundle follows in the reply.
					if ((0!=_reply.readInt())) {
						_result = com.quarilin.sdkclient.base.ServiceBundle.CREATOR.createFromParcel(_reply);
					}
					else {
						_result = null;
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
			
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle unregisterDevice(com.quarilin.sdkclient.base.ServiceDevice serviceDevice) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				com.quarilin.sdkclient.base.ServiceBundle _result;
				
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if ((serviceDevice!=null)) {
						_data.writeInt(1);
						serviceDevice.writeToParcel(_data, 0);
					}
					else {
						_data.writeInt(0);
					}
					mRemote.transact(Stub.TRANSACTION_unregisterDevice, _data, _reply, 0);
					_reply.readException();
					if ((0!=_reply.readInt())) {
						_result = com.quarilin.sdkclient.base.ServiceBundle.CREATOR.createFromParcel(_reply);
					}
					else {
						_result = null;
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
			
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle connect(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				com.quarilin.sdkclient.base.ServiceBundle _result;
				
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if ((serviceDevice!=null)) {
						_data.writeInt(1);
						serviceDevice.writeToParcel(_data, 0);
					}
					else {
						_data.writeInt(0);
					}
					// Sends the listener as a binder, or a null binder for a null listener, which
					// onTransact turns back into null.
					_data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
					// The order written above, device marker and device first, then the listener
					// binder, is the order onTransact reads, and the two must stay in step.
					mRemote.transact(Stub.TRANSACTION_connect, _data, _reply, 0);
					_reply.readException();
					if ((0!=_reply.readInt())) {
						_result = com.quarilin.sdkclient.base.ServiceBundle.CREATOR.createFromParcel(_reply);
					}
					else {
						_result = null;
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
			
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle disconnect(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				com.quarilin.sdkclient.base.ServiceBundle _result;
				
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if ((serviceDevice!=null)) {
						_data.writeInt(1);
						serviceDevice.writeToParcel(_data, 0);
					}
					else {
						_data.writeInt(0);
					}
					_data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
					mRemote.transact(Stub.TRANSACTION_disconnect, _data, _reply, 0);
					_reply.readException();
					if ((0!=_reply.readInt())) {
						_result = com.quarilin.sdkclient.base.ServiceBundle.CREATOR.createFromParcel(_reply);
					}
					else {
						_result = null;
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
			
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle registerListener(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IConnectionListener listener) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				com.quarilin.sdkclient.base.ServiceBundle _result;
				
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if ((serviceDevice!=null)) {
						_data.writeInt(1);
						serviceDevice.writeToParcel(_data, 0);
					}
					else {
						_data.writeInt(0);
					}
					// Any IConnectionListener implementation can be passed; only its binder
					// crosses, and the service calls back through it.
					_data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
					mRemote.transact(Stub.TRANSACTION_registerListener, _data, _reply, 0);
					_reply.readException();
					if ((0!=_reply.readInt())) {
						_result = com.quarilin.sdkclient.base.ServiceBundle.CREATOR.createFromParcel(_reply);
					}
					else {
						_result = null;
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
			
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle unregisterListener(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IConnectionListener listener) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				com.quarilin.sdkclient.base.ServiceBundle _result;
				
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if ((serviceDevice!=null)) {
						_data.writeInt(1);
						serviceDevice.writeToParcel(_data, 0);
					}
					else {
						_data.writeInt(0);
					}
					_data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
					mRemote.transact(Stub.TRANSACTION_unregisterListener, _data, _reply, 0);
					_reply.readException();
					if ((0!=_reply.readInt())) {
						_result = com.quarilin.sdkclient.base.ServiceBundle.CREATOR.createFromParcel(_reply);
					}
					else {
						_result = null;
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
			
			@Override
			public com.quarilin.sdkclient.interfaces.ICookingControllerService getCookingController() throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				com.quarilin.sdkclient.interfaces.ICookingControllerService _result;
				
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_getCookingController, _data, _reply, 0);
					_reply.readException();
					// The reply holds only a binder; asInterface yields null if the service
					// returned null and the object itself if the service is in this process.
					_result = com.quarilin.sdkclient.interfaces.ICookingControllerService.Stub.asInterface(_reply.readStrongBinder());
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
			
			@Override
			public com.quarilin.sdkclient.interfaces.IDeviceControllerService getDeviceController() throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				com.quarilin.sdkclient.interfaces.IDeviceControllerService _result;
				
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_getDeviceController, _data, _reply, 0);
					_reply.readException();
					// The returned controller is a separate interface with its own binder, so its
					// calls go straight to that object rather than through this service.
					_result = com.quarilin.sdkclient.interfaces.IDeviceControllerService.Stub.asInterface(_reply.readStrongBinder());
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
		}
	}
	
	/**
	 * The service implements these in a Stub subclass; called through a Proxy, each can also throw
	 * RemoteException when the transaction itself fails.
	 */
	public com.quarilin.sdkclient.base.ServiceBundle registerDevice(com.quarilin.sdkclient.base.ServiceDevice serviceDevice) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle unregisterDevice(com.quarilin.sdkclient.base.ServiceDevice serviceDevice) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle connect(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle disconnect(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle registerListener(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IConnectionListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle unregisterListener(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IConnectionListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.interfaces.ICookingControllerService getCookingController() throws android.os.RemoteException;
	public com.quarilin.sdkclient.interfaces.IDeviceControllerService getDeviceController() throws android.os.RemoteException;
}
