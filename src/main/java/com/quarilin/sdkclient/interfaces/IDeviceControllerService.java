/*
 * Defines a Binder IPC contract for controlling a device: every call names a ServiceDevice, may
 * carry extra arguments and a callback binder, and returns a ServiceBundle or null. On the caller
 * side, Proxy writes the arguments into a Parcel in a fixed order, makes a blocking transact on
 * the remote binder, and then reads the reply. On the receiving side, Stub.onTransact picks the
 * branch by transaction code and reads the arguments back in that same order. It then calls the
 * abstract method that a subclass implements and writes the result back. Both sides depend on the
 * same DESCRIPTOR, the same code numbering and the same field order, so a change to any one of
 * these must be made to both sides together.
 */
package com.quarilin.sdkclient.interfaces;

/**
 * Every operation takes the target ServiceDevice as its first argument and returns a
 * ServiceBundle. Callback objects are sent as binders, so the receiving process can call back into
 * the process that owns the listener.
 */
public interface IDeviceControllerService extends android.os.IInterface {
	/**
	 * Receiving-side base class: a subclass supplies the fourteen abstract operations, and an
	 * instance of it can be handed out as an IBinder. Incoming transactions reach those operations
	 * through onTransact.
	 */
	public static abstract class Stub extends android.os.Binder implements com.quarilin.sdkclient.interfaces.IDeviceControllerService {
		/**
		 * The token that Proxy writes at the start of every request and that enforceInterface
		 * checks. It is also the key used by attachInterface and queryLocalInterface, so both
		 * sides must use the same value.
		 */
		private static final java.lang.String DESCRIPTOR = "com.quarilin.sdkclient.interfaces.IDeviceControllerService";
		
		/**
		 * Codes depend on position: FIRST_CALL_TRANSACTION is 1, so updateDevice is 1 and
		 * unregisterListener is 14. Adding a method in the middle would shift every later code,
		 * and callers built with the old numbering would then reach the wrong branch.
		 */
		static final int TRANSACTION_updateDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_resetDevice = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_setSoundLevel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_getSoundLevel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_setDisplayBrightness = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
		static final int TRANSACTION_getDisplayBrightness = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
		static final int TRANSACTION_retrieveSystemLog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
		static final int TRANSACTION_clearSystemLog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
		/**
		 * setBLEConnectionParameters is the only code whose request carries two parcelables, each
		 * with its own presence flag.
		 */
		static final int TRANSACTION_setBLEConnectionParameters = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
		static final int TRANSACTION_getBLEConnectionParameters = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
		static final int TRANSACTION_getDeviceInformation = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
		static final int TRANSACTION_getFirmwareInformation = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
		/**
		 * registerListener and unregisterListener take an IDeviceListener. Every other operation
		 * takes an IAsyncResultListener.
		 */
		static final int TRANSACTION_registerListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
		static final int TRANSACTION_unregisterListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
		
		/**
		 * attachInterface links this object to DESCRIPTOR, so queryLocalInterface returns this
		 * same object when the binder is used inside its own process.
		 */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}
		
		/**
		 * Turns a raw IBinder into the interface type. A null binder gives null. A binder owned by
		 * this process gives the Stub object itself, so calls become plain Java calls with no
		 * parceling. Any other binder is wrapped in a new Proxy on every call.
		 */
		public static com.quarilin.sdkclient.interfaces.IDeviceControllerService asInterface(android.os.IBinder obj) {
			if (obj == null) {
				return null;
			}
			
			// For a binder that lives in another process this returns null, and the method falls
			// through to building a Proxy.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			
			if (iin != null && iin instanceof com.quarilin.sdkclient.interfaces.IDeviceControllerService) {
				return (com.quarilin.sdkclient.interfaces.IDeviceControllerService)iin;
			}
			
			// The Proxy keeps a reference to obj and sends every call through it.
			return new Stub.Proxy(obj);
		}
		
		@Override
		public android.os.IBinder asBinder() {
			// The stub is itself the Binder, so it returns itself. Proxy, by contrast, returns the
			// remote binder it wraps.
			return this;
		}
		
		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
			switch (code) {
				// Answers a descriptor query with DESCRIPTOR. This branch reads no token and calls
				// no operation.
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				
				case TRANSACTION_updateDevice: {
					// enforceInterface reads the leading token and throws SecurityException when
					// it differs from DESCRIPTOR. It must be the first read, because Proxy writes
					// the token before everything else.
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.base.ServiceDevice _arg0;
					// A presence int comes before the parcelable: 0 means null, and any other
					// value means device fields follow. For example, a Proxy call with a null
					// device writes 0, so updateDevice receives null for _arg0.
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.base.ServiceDevice.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					java.lang.String _arg1;
					// This read depends on createFromParcel having consumed exactly the device
					// fields that writeToParcel wrote. Otherwise the string is read from the wrong
					// position.
					_arg1 = data.readString();
					boolean _arg2;
					// The boolean arrives as an int. Proxy writes 1 or 0, and any nonzero value is
					// read as true.
					_arg2 = (0!=data.readInt());
					com.quarilin.sdkclient.interfaces.IAsyncResultListener _arg3;
					// The listener binder is read last and wrapped through
					// IAsyncResultListener.Stub.asInterface. A caller that passed no listener
					// sends a null binder here.
					_arg3 = com.quarilin.sdkclient.interfaces.IAsyncResultListener.Stub.asInterface(data.readStrongBinder());
					// If updateDevice throws, the writes below are skipped, so no success header
					// or result reaches the reply.
					com.quarilin.sdkclient.base.ServiceBundle _result = this.updateDevice(_arg0, _arg1, _arg2, _arg3);
					// This header must come before the result, because Proxy calls readException
					// before it reads the presence int.
					reply.writeNoException();
					// A null result is sent as a single 0, and Proxy then returns null to its
					// caller. A non-null result is sent as 1 followed by the bundle's fields.
					if ((_result!=null)) {
						reply.writeInt(1);
						// PARCELABLE_WRITE_RETURN_VALUE marks the bundle as a return value for its
						// writeToParcel. The proxy side writes its arguments with flags 0.
						_result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					}
					else {
						reply.writeInt(0);
					}
					return true;
				}
				
				// Request layout: token, device flag and fields, listener binder. This is the same
				// as updateDevice without the path and the boolean.
				case TRANSACTION_resetDevice: {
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
					com.quarilin.sdkclient.base.ServiceBundle _result = this.resetDevice(_arg0, _arg1);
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
				
				// Request layout: token, device, a float, then the listener. The float is passed
				// on without any range check, so any value the caller sent, including NaN, reaches
				// setSoundLevel.
				case TRANSACTION_setSoundLevel: {
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.base.ServiceDevice _arg0;
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.base.ServiceDevice.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					float _arg1;
					// The float is read between the device and the listener, matching the order in
					// which Proxy.setSoundLevel writes it.
					_arg1 = data.readFloat();
					com.quarilin.sdkclient.interfaces.IAsyncResultListener _arg2;
					_arg2 = com.quarilin.sdkclient.interfaces.IAsyncResultListener.Stub.asInterface(data.readStrongBinder());
					com.quarilin.sdkclient.base.ServiceBundle _result = this.setSoundLevel(_arg0, _arg1, _arg2);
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
				
				// Request layout: token, device, listener. Only the ServiceBundle is written back,
				// with no separate float in the reply.
				case TRANSACTION_getSoundLevel: {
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
					com.quarilin.sdkclient.base.ServiceBundle _result = this.getSoundLevel(_arg0, _arg1);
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
				
				// Same layout as setSoundLevel: device, then the float brightness, then the
				// listener. The float is not checked against any range here.
				case TRANSACTION_setDisplayBrightness: {
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.base.ServiceDevice _arg0;
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.base.ServiceDevice.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					float _arg1;
					_arg1 = data.readFloat();
					com.quarilin.sdkclient.interfaces.IAsyncResultListener _arg2;
					_arg2 = com.quarilin.sdkclient.interfaces.IAsyncResultListener.Stub.asInterface(data.readStrongBinder());
					com.quarilin.sdkclient.base.ServiceBundle _result = this.setDisplayBrightness(_arg0, _arg1, _arg2);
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
				
				// Same layout as getSoundLevel. The reply holds only the presence int and, if
				// present, the ServiceBundle.
				case TRANSACTION_getDisplayBrightness: {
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
					com.quarilin.sdkclient.base.ServiceBundle _result = this.getDisplayBrightness(_arg0, _arg1);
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
				
				// Request layout: token, device, listener. Whatever the operation returns comes
				// back only inside the ServiceBundle.
				case TRANSACTION_retrieveSystemLog: {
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
					com.quarilin.sdkclient.base.ServiceBundle _result = this.retrieveSystemLog(_arg0, _arg1);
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
				
				// Same device-then-listener layout as retrieveSystemLog. A null result still sends
				// a reply, holding the header and a 0 presence flag.
				case TRANSACTION_clearSystemLog: {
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
					com.quarilin.sdkclient.base.ServiceBundle _result = this.clearSystemLog(_arg0, _arg1);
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
				
				// Request layout: token, device flag and fields, parameters flag and fields,
				// listener. For example, a null device with non-null parameters arrives as 0, then
				// 1, then the parameter fields, then the binder.
				case TRANSACTION_setBLEConnectionParameters: {
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.base.ServiceDevice _arg0;
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.base.ServiceDevice.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					com.quarilin.sdkclient.data.BLEConnectionParameters _arg1;
					// This second presence flag is read only after the device fields have been
					// fully consumed. It is read separately, so either argument can be null
					// independently of the other.
					if ((0!=data.readInt())) {
						_arg1 = com.quarilin.sdkclient.data.BLEConnectionParameters.CREATOR.createFromParcel(data);
					}
					else {
						_arg1 = null;
					}
					com.quarilin.sdkclient.interfaces.IAsyncResultListener _arg2;
					_arg2 = com.quarilin.sdkclient.interfaces.IAsyncResultListener.Stub.asInterface(data.readStrongBinder());
					// Each argument can reach setBLEConnectionParameters as null, so the
					// implementation has to handle all four null combinations.
					com.quarilin.sdkclient.base.ServiceBundle _result = this.setBLEConnectionParameters(_arg0, _arg1, _arg2);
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
				
				// Request layout: token, device, listener. No parameters object is sent, and any
				// values come back only inside the returned bundle.
				case TRANSACTION_getBLEConnectionParameters: {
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
					com.quarilin.sdkclient.base.ServiceBundle _result = this.getBLEConnectionParameters(_arg0, _arg1);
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
				
				// Same device-then-listener layout as the other query operations, with the bundle
				// as the only reply payload.
				case TRANSACTION_getDeviceInformation: {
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
					com.quarilin.sdkclient.base.ServiceBundle _result = this.getDeviceInformation(_arg0, _arg1);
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
				
				// Same layout as getDeviceInformation. The branch differs only in its code and in
				// the operation it calls.
				case TRANSACTION_getFirmwareInformation: {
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
					com.quarilin.sdkclient.base.ServiceBundle _result = this.getFirmwareInformation(_arg0, _arg1);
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
				
				// Request layout: token, device, listener binder. Here the binder is wrapped as an
				// IDeviceListener instead of an IAsyncResultListener.
				case TRANSACTION_registerListener: {
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.base.ServiceDevice _arg0;
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.base.ServiceDevice.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					com.quarilin.sdkclient.interfaces.IDeviceListener _arg1;
					// Proxy must have written a binder that implements IDeviceListener, because
					// this wrap is built on IDeviceListener.Stub.asInterface.
					_arg1 = com.quarilin.sdkclient.interfaces.IDeviceListener.Stub.asInterface(data.readStrongBinder());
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
				
				// Same layout as registerListener. Any matching of this listener against one
				// registered earlier is left to the unregisterListener implementation.
				case TRANSACTION_unregisterListener: {
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.base.ServiceDevice _arg0;
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.base.ServiceDevice.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					com.quarilin.sdkclient.interfaces.IDeviceListener _arg1;
					_arg1 = com.quarilin.sdkclient.interfaces.IDeviceListener.Stub.asInterface(data.readStrongBinder());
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
			
			// Codes that match no branch go to Binder's default handling.
			return super.onTransact(code, data, reply, flags);
		}
		
		/**
		 * Caller-side implementation. Each method packs its arguments into a request Parcel, makes
		 * a synchronous transact on mRemote and turns the reply into a ServiceBundle or null.
		 */
		private static class Proxy implements com.quarilin.sdkclient.interfaces.IDeviceControllerService {
			/**
			 * The remote binder that every call is sent through. It is set once in the constructor
			 * and returned by asBinder.
			 */
			private android.os.IBinder mRemote;
			
			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}
			
			@Override
			public android.os.IBinder asBinder() {
				return mRemote;
			}
			
			/**
			 * Returns the local constant and makes no call to the remote side.
			 */
			public java.lang.String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}
			
			/**
			 * The write order is token, device flag and fields, path string, boolean as an int,
			 * then listener binder. This order must match the reads in the updateDevice branch of
			 * onTransact.
			 */
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle updateDevice(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, java.lang.String path, boolean shouldReset, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
				// Both parcels come from the platform pool. They are returned in the finally block
				// even when transact or readException throws.
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				com.quarilin.sdkclient.base.ServiceBundle _result;
				
				try {
					// The token is written first so that enforceInterface on the receiving side
					// can check it before it reads anything else.
					_data.writeInterfaceToken(DESCRIPTOR);
					// The device is written as a presence int followed by its fields, using flags
					// 0, or as a lone 0 when it is null.
					if ((serviceDevice!=null)) {
						_data.writeInt(1);
						serviceDevice.writeToParcel(_data, 0);
					}
					else {
						_data.writeInt(0);
					}
					_data.writeString(path);
					// true is sent as 1 and false as 0. The receiving side treats any nonzero
					// value as true.
					_data.writeInt(((shouldReset)?(1):(0)));
					// A null listener is sent as a null binder. Otherwise the listener's binder is
					// sent, so the remote side can call back into this process.
					_data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
					// Flags 0 makes the call synchronous: it blocks until the remote onTransact
					// returns. If the remote process has died, it throws a RemoteException such as
					// DeadObjectException.
					mRemote.transact(Stub.TRANSACTION_updateDevice, _data, _reply, 0);
					// Reads the header written by writeNoException. If the remote side wrote an
					// exception instead, this rethrows it here and no result is read.
					_reply.readException();
					// A presence int of 0 gives null. Otherwise the bundle is rebuilt from the
					// reply before the parcels are recycled.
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
			
			/**
			 * Sends the device, then the listener binder, under resetDevice's code. The reply is
			 * read the same way as in updateDevice.
			 */
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle resetDevice(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					mRemote.transact(Stub.TRANSACTION_resetDevice, _data, _reply, 0);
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
			
			/**
			 * Sends the device, then the level as a raw float, then the listener. No range is
			 * applied on this side either.
			 */
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle setSoundLevel(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, float level, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					_data.writeFloat(level);
					_data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
					mRemote.transact(Stub.TRANSACTION_setSoundLevel, _data, _reply, 0);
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
			
			/**
			 * Sends only the device and the listener. Any sound level returned arrives inside the
			 * ServiceBundle.
			 */
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle getSoundLevel(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					mRemote.transact(Stub.TRANSACTION_getSoundLevel, _data, _reply, 0);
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
			
			/**
			 * Sends the device, the brightness float, then the listener, in the order that the
			 * setDisplayBrightness branch reads them.
			 */
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle setDisplayBrightness(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, float brightness, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					_data.writeFloat(brightness);
					_data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
					mRemote.transact(Stub.TRANSACTION_setDisplayBrightness, _data, _reply, 0);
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
			
			/**
			 * Sends the device and the listener under getDisplayBrightness's code. A 0 presence
			 * flag in the reply gives null.
			 */
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle getDisplayBrightness(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					mRemote.transact(Stub.TRANSACTION_getDisplayBrightness, _data, _reply, 0);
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
			
			/**
			 * Sends the device and the listener. The reply carries only the bundle, or null.
			 */
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle retrieveSystemLog(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					mRemote.transact(Stub.TRANSACTION_retrieveSystemLog, _data, _reply, 0);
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
			
			/**
			 * Same request shape as retrieveSystemLog but under clearSystemLog's code.
			 */
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle clearSystemLog(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					mRemote.transact(Stub.TRANSACTION_clearSystemLog, _data, _reply, 0);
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
			
			/**
			 * Writes two parcelables, each behind its own presence int, device first. The Stub
			 * branch reads them back in that order.
			 */
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle setBLEConnectionParameters(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.data.BLEConnectionParameters parameters, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					// The parameters are written with flags 0. A null parameters object is sent as
					// a lone 0, so the receiving side gets null.
					if ((parameters!=null)) {
						_data.writeInt(1);
						parameters.writeToParcel(_data, 0);
					}
					else {
						_data.writeInt(0);
					}
					_data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
					mRemote.transact(Stub.TRANSACTION_setBLEConnectionParameters, _data, _reply, 0);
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
			
			/**
			 * Sends the device and the listener. No parameters object goes out with this request.
			 */
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle getBLEConnectionParameters(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					mRemote.transact(Stub.TRANSACTION_getBLEConnectionParameters, _data, _reply, 0);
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
			
			/**
			 * Sends the device and the listener under getDeviceInformation's code. The result
			 * comes back as a ServiceBundle or null.
			 */
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle getDeviceInformation(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					mRemote.transact(Stub.TRANSACTION_getDeviceInformation, _data, _reply, 0);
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
			
			/**
			 * Same request and reply handling as getDeviceInformation, under
			 * getFirmwareInformation's code.
			 */
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle getFirmwareInformation(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					mRemote.transact(Stub.TRANSACTION_getFirmwareInformation, _data, _reply, 0);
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
			
			/**
			 * The listener is an IDeviceListener, and its binder is what the remote side receives.
			 * A null listener is sent as a null binder rather than rejected.
			 */
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle registerListener(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IDeviceListener listener) throws android.os.RemoteException {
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
			
			/**
			 * Sends the same device and listener layout as registerListener under
			 * unregisterListener's code.
			 */
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle unregisterListener(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IDeviceListener listener) throws android.os.RemoteException {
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
		}
	}
	
	/**
	 * Every operation below can throw RemoteException when the transport fails or the remote side
	 * reports an exception. Each returns null when the reply's presence flag is 0.
	 */
	public com.quarilin.sdkclient.base.ServiceBundle updateDevice(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, java.lang.String path, boolean shouldReset, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle resetDevice(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	/**
	 * The level is sent as a raw float, and any range it must keep is left to the implementation.
	 */
	public com.quarilin.sdkclient.base.ServiceBundle setSoundLevel(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, float level, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle getSoundLevel(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle setDisplayBrightness(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, float brightness, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle getDisplayBrightness(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle retrieveSystemLog(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle clearSystemLog(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	/**
	 * Either argument may be null. Each one is sent behind its own presence flag.
	 */
	public com.quarilin.sdkclient.base.ServiceBundle setBLEConnectionParameters(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.data.BLEConnectionParameters parameters, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle getBLEConnectionParameters(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle getDeviceInformation(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle getFirmwareInformation(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	/**
	 * This operation and unregisterListener are the only ones that take an IDeviceListener instead
	 * of an IAsyncResultListener.
	 */
	public com.quarilin.sdkclient.base.ServiceBundle registerListener(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IDeviceListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle unregisterListener(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IDeviceListener listener) throws android.os.RemoteException;
}
