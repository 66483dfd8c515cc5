/*
 * Defines a binder contract for controlling a device's temperature across process boundaries,
 * pairing a server-side dispatcher with a client-side marshaller. A caller converts a received
 * IBinder with Stub.asInterface. That returns the local object when the binder lives in the same
 * process, and otherwise wraps the binder in Proxy. Each Proxy method writes the interface token,
 * the device, its own argument and a listener binder into a parcel, sends it under a fixed
 * transaction code, and reads back a nullable ServiceBundle. Stub.onTransact reads the same fields
 * in the same order, calls the concrete implementation and writes the result back, so both sides
 * must agree on codes and field order.
 */
package com.quarilin.sdkclient.interfaces;

/**
 * Concrete services extend Stub and implement the declared methods; clients call those methods on
 * whatever asInterface returns, without knowing whether the object is local or remote.
 */
public interface ITemperatureControllerService extends android.os.IInterface {
	/**
	 * Stub is both the Binder object a service exposes and the entry point clients use to convert
	 * a received IBinder; subclasses supply the method bodies that onTransact dispatches to.
	 */
	public static abstract class Stub extends android.os.Binder implements com.quarilin.sdkclient.interfaces.ITemperatureControllerService {
		/**
		 * DESCRIPTOR is written as the interface token by every Proxy call and checked by
		 * enforceInterface in every onTransact case, and it is the key for queryLocalInterface;
		 * changing it on one side only makes every call fail the token check.
		 */
		private static final java.lang.String DESCRIPTOR = "com.quarilin.sdkclient.interfaces.ITemperatureControllerService";
		
		/**
		 * Transaction codes are consecutive offsets from FIRST_CALL_TRANSACTION, and Proxy and
		 * onTransact must map each number to the same method; inserting or reordering a method
		 * shifts every later code and breaks peers built against the old numbering, e.g.
		 * registerListener is FIRST_CALL_TRANSACTION + 9.
		 */
		static final int TRANSACTION_getCurrentTemperature = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_setTemperatureSetPoint = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_getTemperatureSetPoint = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_setTemperatureChangePointAlert = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_getTemperatureChangePointAlert = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
		static final int TRANSACTION_setAlertMaximumTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
		static final int TRANSACTION_getAlertMaximumTime = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
		static final int TRANSACTION_setTemperatureUnits = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
		static final int TRANSACTION_getTemperatureUnits = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
		static final int TRANSACTION_registerListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
		static final int TRANSACTION_unregisterListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
		
		/**
		 * Attaching this object under DESCRIPTOR lets queryLocalInterface on this binder return
		 * it, which is what allows asInterface to skip marshalling for same-process callers.
		 */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}
		
		/**
		 * Returns null for a null binder, the object itself when queryLocalInterface finds a
		 * matching local implementation, and otherwise a new Proxy that forwards each call through
		 * transact; a fresh Proxy is built on every call, so callers should keep the returned
		 * reference rather than compare proxies by identity.
		 */
		public static com.quarilin.sdkclient.interfaces.ITemperatureControllerService asInterface(android.os.IBinder obj) {
			if (obj == null) {
				return null;
			}
			
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			
			// The instanceof check guards against a different interface registered under the same
			// descriptor; if it fails, the binder is treated as remote and wrapped.
			if (iin != null && iin instanceof com.quarilin.sdkclient.interfaces.ITemperatureControllerService) {
				return (com.quarilin.sdkclient.interfaces.ITemperatureControllerService)iin;
			}
			
			return new Stub.Proxy(obj);
		}
		
		/**
		 * The Stub is itself the binder, so this is what a service hands out and what is sent when
		 * the object is passed to another process.
		 */
		@Override
		public android.os.IBinder asBinder() {
			return this;
		}
		
		/**
		 * Unpacks one incoming call: the code selects the method, the arguments are read in
		 * exactly the order the matching Proxy method wrote them, and the result is written back
		 * behind a 1 or 0 presence flag. Returning true tells the binder framework the code was
		 * handled.
		 */
		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
			switch (code) {
				// INTERFACE_TRANSACTION is answered with the descriptor alone and without a token
				// check, so the framework can ask a remote binder which interface it implements.
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				
				case TRANSACTION_getCurrentTemperature: {
					// enforceInterface reads the token at the front of the parcel and throws if it
					// does not equal DESCRIPTOR, stopping a parcel built for another interface
					// from being read with this layout.
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.base.ServiceDevice _arg0;
					// A nullable parcelable is sent as an int flag followed by its fields; 0 means
					// null and no fields follow, any other value means a ServiceDevice is read
					// from the following data. Every case below repeats this step for the device.
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.base.ServiceDevice.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					int[] _arg1;
					// createIntArray returns null when the proxy wrote a null array, so the
					// implementation must accept a null sensor array as well as an empty one.
					_arg1 = data.createIntArray();
					com.quarilin.sdkclient.interfaces.IAsyncResultListener _arg2;
					// The listener arrives as a raw binder and is converted back into an
					// IAsyncResultListener; when the caller passed a null listener, the proxy
					// wrote a null binder here.
					_arg2 = com.quarilin.sdkclient.interfaces.IAsyncResultListener.Stub.asInterface(data.readStrongBinder());
					com.quarilin.sdkclient.base.ServiceBundle _result = this.getCurrentTemperature(_arg0, _arg1, _arg2);
					// writeNoException writes the success header that Proxy's readException
					// consumes before the result; it must precede the presence flag or the client
					// would misread the reply. If the implementation throws, this line is never
					// reached.
					reply.writeNoException();
					if ((_result!=null)) {
						reply.writeInt(1);
						// PARCELABLE_WRITE_RETURN_VALUE tells the bundle it is being written as a
						// return value, which lets a parcelable release resources it needed only
						// for sending.
						_result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					}
					else {
						reply.writeInt(0);
					}
					return true;
				}
				
				case TRANSACTION_setTemperatureSetPoint: {
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.base.ServiceDevice _arg0;
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.base.ServiceDevice.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					float _arg1;
					// Device first, then the float, then the listener binder, matching
					// setTemperatureSetPoint in Proxy. Example: a call with a device, 21.5f and a
					// listener is read back as flag 1, the device fields, 21.5f, then the binder.
					_arg1 = data.readFloat();
					com.quarilin.sdkclient.interfaces.IAsyncResultListener _arg2;
					_arg2 = com.quarilin.sdkclient.interfaces.IAsyncResultListener.Stub.asInterface(data.readStrongBinder());
					com.quarilin.sdkclient.base.ServiceBundle _result = this.setTemperatureSetPoint(_arg0, _arg1, _arg2);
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
				
				case TRANSACTION_getTemperatureSetPoint: {
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.base.ServiceDevice _arg0;
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.base.ServiceDevice.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					// Getter cases carry no value argument, so the listener binder follows the
					// device directly.
					com.quarilin.sdkclient.interfaces.IAsyncResultListener _arg1;
					_arg1 = com.quarilin.sdkclient.interfaces.IAsyncResultListener.Stub.asInterface(data.readStrongBinder());
					com.quarilin.sdkclient.base.ServiceBundle _result = this.getTemperatureSetPoint(_arg0, _arg1);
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
				
				case TRANSACTION_setTemperatureChangePointAlert: {
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.base.ServiceDevice _arg0;
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.base.ServiceDevice.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					float _arg1;
					// The change-point delta travels as a float in the same slot the set point
					// uses, so the two cases share the device, float, binder layout and differ
					// only in transaction code.
					_arg1 = data.readFloat();
					com.quarilin.sdkclient.interfaces.IAsyncResultListener _arg2;
					_arg2 = com.quarilin.sdkclient.interfaces.IAsyncResultListener.Stub.asInterface(data.readStrongBinder());
					com.quarilin.sdkclient.base.ServiceBundle _result = this.setTemperatureChangePointAlert(_arg0, _arg1, _arg2);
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
				
				case TRANSACTION_getTemperatureChangePointAlert: {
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
					com.quarilin.sdkclient.base.ServiceBundle _result = this.getTemperatureChangePointAlert(_arg0, _arg1);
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
				
				case TRANSACTION_setAlertMaximumTime: {
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.base.ServiceDevice _arg0;
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.base.ServiceDevice.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					long _arg1;
					// The alert time is read as a 64-bit long; reading it with a narrower type
					// would misalign the listener binder that follows.
					_arg1 = data.readLong();
					com.quarilin.sdkclient.interfaces.IAsyncResultListener _arg2;
					_arg2 = com.quarilin.sdkclient.interfaces.IAsyncResultListener.Stub.asInterface(data.readStrongBinder());
					com.quarilin.sdkclient.base.ServiceBundle _result = this.setAlertMaximumTime(_arg0, _arg1, _arg2);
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
				
				case TRANSACTION_getAlertMaximumTime: {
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
					com.quarilin.sdkclient.base.ServiceBundle _result = this.getAlertMaximumTime(_arg0, _arg1);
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
				
				case TRANSACTION_setTemperatureUnits: {
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.base.ServiceDevice _arg0;
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.base.ServiceDevice.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					boolean _arg1;
					// Booleans are sent as ints: the proxy writes 1 or 0, and here any nonzero
					// value counts as true, so isCelcius true arrives as 1 and becomes true.
					_arg1 = (0!=data.readInt());
					com.quarilin.sdkclient.interfaces.IAsyncResultListener _arg2;
					_arg2 = com.quarilin.sdkclient.interfaces.IAsyncResultListener.Stub.asInterface(data.readStrongBinder());
					com.quarilin.sdkclient.base.ServiceBundle _result = this.setTemperatureUnits(_arg0, _arg1, _arg2);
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
				
				case TRANSACTION_getTemperatureUnits: {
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
					com.quarilin.sdkclient.base.ServiceBundle _result = this.getTemperatureUnits(_arg0, _arg1);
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
					com.quarilin.sdkclient.interfaces.ITemperatureListener _arg1;
					// Listener registration carries an ITemperatureListener instead of an
					// IAsyncResultListener, converted with that interface's own Stub.asInterface.
					_arg1 = com.quarilin.sdkclient.interfaces.ITemperatureListener.Stub.asInterface(data.readStrongBinder());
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
					com.quarilin.sdkclient.interfaces.ITemperatureListener _arg1;
					_arg1 = com.quarilin.sdkclient.interfaces.ITemperatureListener.Stub.asInterface(data.readStrongBinder());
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
			}
			
			// Codes not matched above fall through to Binder's default handling, which covers
			// framework-defined codes and reports any other code as unhandled.
			return super.onTransact(code, data, reply, flags);
		}
		
		/**
		 * Client-side implementation holding a remote binder; every method marshals its arguments,
		 * performs a blocking transact and unmarshals the reply, mirroring the layout onTransact
		 * expects.
		 */
		private static class Proxy implements com.quarilin.sdkclient.interfaces.ITemperatureControllerService {
			/**
			 * mRemote is the binder received from the service; it is set once in the constructor
			 * and every call goes through it.
			 */
			private android.os.IBinder mRemote;
			
			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}
			
			@Override
			public android.os.IBinder asBinder() {
				// Returning the remote binder, not this, means passing the proxy onward sends the
				// service's own binder rather than a wrapper.
				return mRemote;
			}
			
			/**
			 * Returns the same descriptor the stub checks, without contacting the remote side.
			 */
			public java.lang.String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}
			
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle getCurrentTemperature(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, int[] temperatureSensors, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
				// Parcels come from a pool via obtain and are returned by recycle in the finally
				// block, so they are released even when transact or readException throws.
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				com.quarilin.sdkclient.base.ServiceBundle _result;
				
				try {
					// The interface token must be written first because enforceInterface reads it
					// before anything else.
					_data.writeInterfaceToken(DESCRIPTOR);
					if ((serviceDevice!=null)) {
						_data.writeInt(1);
						serviceDevice.writeToParcel(_data, 0);
					}
					else {
						_data.writeInt(0);
					}
					// writeIntArray records the length before the elements and marks a null array
					// distinctly, so the stub's createIntArray can rebuild a null, empty or filled
					// array.
					_data.writeIntArray(temperatureSensors);
					// A null listener is sent as a null binder; otherwise its binder is sent,
					// which makes a local listener object reachable from the service process.
					_data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
					// Flag 0 makes this a two-way call: the calling thread blocks until the
					// service has written the reply.
					mRemote.transact(Stub.TRANSACTION_getCurrentTemperature, _data, _reply, 0);
					// readException consumes the header written by writeNoException and rethrows
					// any exception the remote side reported, before the result flag is read.
					_reply.readException();
					// A reply flag of 0 yields a null result, so callers must handle a null
					// ServiceBundle from every method here.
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
			public com.quarilin.sdkclient.base.ServiceBundle setTemperatureSetPoint(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, float degrees, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					// degrees goes after the device and before the listener, the same order in
					// which the setTemperatureSetPoint case in onTransact reads it.
					_data.writeFloat(degrees);
					_data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
					mRemote.transact(Stub.TRANSACTION_setTemperatureSetPoint, _data, _reply, 0);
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
			public com.quarilin.sdkclient.base.ServiceBundle getTemperatureSetPoint(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					// With no value argument, the listener binder follows the device directly,
					// matching the getter case in onTransact.
					_data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
					mRemote.transact(Stub.TRANSACTION_getTemperatureSetPoint, _data, _reply, 0);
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
			public com.quarilin.sdkclient.base.ServiceBundle setTemperatureChangePointAlert(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, float degreesDelta, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					// degreesDelta uses writeFloat to match readFloat in the
					// setTemperatureChangePointAlert case.
					_data.writeFloat(degreesDelta);
					_data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
					mRemote.transact(Stub.TRANSACTION_setTemperatureChangePointAlert, _data, _reply, 0);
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
			public com.quarilin.sdkclient.base.ServiceBundle getTemperatureChangePointAlert(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					mRemote.transact(Stub.TRANSACTION_getTemperatureChangePointAlert, _data, _reply, 0);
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
			public com.quarilin.sdkclient.base.ServiceBundle setAlertMaximumTime(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, long millis, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					// millis is written with writeLong to match readLong on the stub side; a
					// mismatch in width would shift every later field.
					_data.writeLong(millis);
					_data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
					mRemote.transact(Stub.TRANSACTION_setAlertMaximumTime, _data, _reply, 0);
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
			public com.quarilin.sdkclient.base.ServiceBundle getAlertMaximumTime(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					mRemote.transact(Stub.TRANSACTION_getAlertMaximumTime, _data, _reply, 0);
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
			public com.quarilin.sdkclient.base.ServiceBundle setTemperatureUnits(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, boolean isCelcius, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					// isCelcius is encoded as 1 for true and 0 for false; the stub treats any
					// nonzero value as true.
					_data.writeInt(((isCelcius)?(1):(0)));
					_data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
					mRemote.transact(Stub.TRANSACTION_setTemperatureUnits, _data, _reply, 0);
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
			public com.quarilin.sdkclient.base.ServiceBundle getTemperatureUnits(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					mRemote.transact(Stub.TRANSACTION_getTemperatureUnits, _data, _reply, 0);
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
			public com.quarilin.sdkclient.base.ServiceBundle registerListener(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.ITemperatureListener listener) throws android.os.RemoteException {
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
					// The ITemperatureListener is sent as a binder so the service can call back
					// into this process; passing null sends a null binder.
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
			public com.quarilin.sdkclient.base.ServiceBundle unregisterListener(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.ITemperatureListener listener) throws android.os.RemoteException {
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
					// Unregistration sends the same kind of listener binder as registration, only
					// under TRANSACTION_unregisterListener.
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
		}
	}
	
	/**
	 * When called through Proxy, the device, the sensor array and the listener may each be null,
	 * and the returned ServiceBundle may be null as well.
	 */
	public com.quarilin.sdkclient.base.ServiceBundle getCurrentTemperature(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, int[] temperatureSensors, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle setTemperatureSetPoint(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, float degrees, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle getTemperatureSetPoint(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle setTemperatureChangePointAlert(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, float degreesDelta, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle getTemperatureChangePointAlert(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle setAlertMaximumTime(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, long millis, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle getAlertMaximumTime(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle setTemperatureUnits(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, boolean isCelcius, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle getTemperatureUnits(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	/**
	 * Unlike the other methods, registration and unregistration take an ITemperatureListener
	 * rather than an IAsyncResultListener.
	 */
	public com.quarilin.sdkclient.base.ServiceBundle registerListener(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.ITemperatureListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle unregisterListener(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.ITemperatureListener listener) throws android.os.RemoteException;
}
