/*
 * Carries cooking control calls for one device across a Binder connection. A caller holding a
 * Proxy writes the interface token, the device, any numeric argument and a listener binder into a
 * Parcel; Stub.onTransact in the serving process reads them back in the same order, calls the
 * matching abstract method and writes the returned ServiceBundle, or a 0 marker for null, into the
 * reply. Every call except getTemperatureController takes a ServiceDevice first and returns a
 * ServiceBundle; getTemperatureController takes nothing and returns another binder interface.
 * Parcel fields carry no names, so the write order in Proxy and the read order in onTransact must
 * match exactly.
 */
package com.quarilin.sdkclient.interfaces;

public interface ICookingControllerService extends android.os.IInterface {
	public static abstract class Stub extends android.os.Binder implements com.quarilin.sdkclient.interfaces.ICookingControllerService {
		/**
		 * Written first by every Proxy method and checked first by every onTransact case except
		 * INTERFACE_TRANSACTION; a token that differs makes enforceInterface refuse the call
		 * before anything else is read.
		 */
		private static final java.lang.String DESCRIPTOR = "com.quarilin.sdkclient.interfaces.ICookingControllerService";
		
		/**
		 * Codes are offsets from FIRST_CALL_TRANSACTION in declaration order, zero to ten;
		 * inserting or reordering a method shifts every later code, so caller and service must
		 * both use the same list.
		 */
		static final int TRANSACTION_setCookingPowerLevel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_getCookingPowerLevel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_startCooking = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_stopCooking = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_isCookingActive = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
		static final int TRANSACTION_startTimer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
		static final int TRANSACTION_stopTimer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
		static final int TRANSACTION_getTimerTicks = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
		/**
		 * The one call that names no device and answers with a binder instead of a bundle.
		 */
		static final int TRANSACTION_getTemperatureController = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
		/**
		 * This code and the next carry an ICookingListener instead of an IAsyncResultListener.
		 */
		static final int TRANSACTION_registerListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
		static final int TRANSACTION_unregisterListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
		
		public Stub() {
			// Registers this object under DESCRIPTOR so queryLocalInterface finds it inside the
			// serving process.
			this.attachInterface(this, DESCRIPTOR);
		}
		
		public static com.quarilin.sdkclient.interfaces.ICookingControllerService asInterface(android.os.IBinder obj) {
			// A null binder gives null rather than a Proxy, so callers must check the result.
			if (obj == null) {
				return null;
			}
			
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			
			// The binder lives in this process, so the Stub itself is returned, and calls skip
			// parceling and run directly on the caller's thread.
			if (iin != null && iin instanceof com.quarilin.sdkclient.interfaces.ICookingControllerService) {
				return (com.quarilin.sdkclient.interfaces.ICookingControllerService)iin;
			}
			
			// A binder from another process is wrapped so each method call becomes a transaction
			// on it.
			return new Stub.Proxy(obj);
		}
		
		@Override
		public android.os.IBinder asBinder() {
			// On the serving side the Stub is its own binder.
			return this;
		}
		
		@Override
		public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
			switch (code) {
				// Answers with the descriptor without calling enforceInterface, so any caller can
				// ask which interface this binder speaks.
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				
				case TRANSACTION_setCookingPowerLevel: {
					// Rejects a parcel whose token is not DESCRIPTOR before any argument is read.
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.base.ServiceDevice _arg0;
					// Presence flag: 0 passes a null device on to setCookingPowerLevel, and any
					// other value means ServiceDevice fields follow and CREATOR rebuilds them.
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.base.ServiceDevice.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					float _arg1;
					// Read after the device and before the listener, the same order in which Proxy
					// writes them.
					_arg1 = data.readFloat();
					com.quarilin.sdkclient.interfaces.IAsyncResultListener _arg2;
					// A null binder turns into a null listener, since asInterface returns null for
					// it.
					_arg2 = com.quarilin.sdkclient.interfaces.IAsyncResultListener.Stub.asInterface(data.readStrongBinder());
					// For a remote caller this runs on a Binder thread of the serving process
					// while the caller's thread waits for the reply.
					com.quarilin.sdkclient.base.ServiceBundle _result = this.setCookingPowerLevel(_arg0, _arg1, _arg2);
					// The no-exception header goes in before the result because Proxy reads it
					// first with readException.
					reply.writeNoException();
					if ((_result!=null)) {
						reply.writeInt(1);
						// PARCELABLE_WRITE_RETURN_VALUE marks the bundle as a return value, a flag
						// a Parcelable may use to release resources it holds.
						_result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					}
					else {
						// A lone 0 makes the Proxy return null.
						reply.writeInt(0);
					}
					return true;
				}
				
				// Same layout as setCookingPowerLevel without the float: the device flag and
				// fields, then the listener binder.
				case TRANSACTION_getCookingPowerLevel: {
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
					com.quarilin.sdkclient.base.ServiceBundle _result = this.getCookingPowerLevel(_arg0, _arg1);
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
				
				// This case and the ones through getTimerTicks share that layout; startTimer alone
				// adds a long between device and listener.
				case TRANSACTION_startCooking: {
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
					com.quarilin.sdkclient.base.ServiceBundle _result = this.startCooking(_arg0, _arg1);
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
				
				// Decoded like startCooking; only the transaction code and the method called
				// differ.
				case TRANSACTION_stopCooking: {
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
					com.quarilin.sdkclient.base.ServiceBundle _result = this.stopCooking(_arg0, _arg1);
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
				
				// The cooking state comes back inside the bundle rather than as a Java boolean, so
				// every device call here shares one return type.
				case TRANSACTION_isCookingActive: {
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
					com.quarilin.sdkclient.base.ServiceBundle _result = this.isCookingActive(_arg0, _arg1);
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
				
				case TRANSACTION_startTimer: {
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.base.ServiceDevice _arg0;
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.base.ServiceDevice.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					long _arg1;
					// The timer length travels as a 64-bit value and reaches startTimer unchanged.
					_arg1 = data.readLong();
					com.quarilin.sdkclient.interfaces.IAsyncResultListener _arg2;
					_arg2 = com.quarilin.sdkclient.interfaces.IAsyncResultListener.Stub.asInterface(data.readStrongBinder());
					com.quarilin.sdkclient.base.ServiceBundle _result = this.startTimer(_arg0, _arg1, _arg2);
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
				
				// Sends no timer value, only the device and the listener.
				case TRANSACTION_stopTimer: {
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
					com.quarilin.sdkclient.base.ServiceBundle _result = this.stopTimer(_arg0, _arg1);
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
				
				// Answers with a bundle like the other device calls, not with a bare long.
				case TRANSACTION_getTimerTicks: {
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
					com.quarilin.sdkclient.base.ServiceBundle _result = this.getTimerTicks(_arg0, _arg1);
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
				
				case TRANSACTION_getTemperatureController: {
					data.enforceInterface(DESCRIPTOR);
					// No device and no listener: the call reads only the token and returns the
					// temperature controller's binder.
					com.quarilin.sdkclient.interfaces.ITemperatureControllerService _result = this.getTemperatureController();
					reply.writeNoException();
					// A null controller goes out as a null binder rather than failing the
					// transaction.
					reply.writeStrongBinder((((_result!=null))?(_result.asBinder()):(null)));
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
					com.quarilin.sdkclient.interfaces.ICookingListener _arg1;
					// Same layout as the calls above, except the binder is wrapped as an
					// ICookingListener.
					_arg1 = com.quarilin.sdkclient.interfaces.ICookingListener.Stub.asInterface(data.readStrongBinder());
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
				
				// Mirror of registerListener under its own code: the same device flag and the same
				// listener binder type.
				case TRANSACTION_unregisterListener: {
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.base.ServiceDevice _arg0;
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.base.ServiceDevice.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					com.quarilin.sdkclient.interfaces.ICookingListener _arg1;
					_arg1 = com.quarilin.sdkclient.interfaces.ICookingListener.Stub.asInterface(data.readStrongBinder());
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
			
			// Codes not listed above go to Binder, which handles its own built-in transactions and
			// returns false for the rest.
			return super.onTransact(code, data, reply, flags);
		}
		
		/**
		 * Client side: each method packs its arguments into a Parcel, sends them through mRemote
		 * and unpacks the reply.
		 */
		private static class Proxy implements com.quarilin.sdkclient.interfaces.ICookingControllerService {
			/**
			 * The remote service's binder, set once in the constructor and used by every call.
			 */
			private android.os.IBinder mRemote;
			
			Proxy(android.os.IBinder remote) {
				mRemote = remote;
			}
			
			@Override
			public android.os.IBinder asBinder() {
				// Returns the remote binder, so handing this Proxy to another call passes on the
				// service itself, not the wrapper.
				return mRemote;
			}
			
			public java.lang.String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}
			
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle setCookingPowerLevel(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, float powerLevel, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
				// Parcels come from Android's pool and go back in the finally block, even when
				// transact or readException throws.
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				com.quarilin.sdkclient.base.ServiceBundle _result;
				
				try {
					// Must come first: onTransact checks it before reading any argument.
					_data.writeInterfaceToken(DESCRIPTOR);
					if ((serviceDevice!=null)) {
						// 1 then the fields for a device, 0 alone for null; a device is written
						// with flags 0, unlike results in the reply.
						_data.writeInt(1);
						serviceDevice.writeToParcel(_data, 0);
					}
					else {
						_data.writeInt(0);
					}
					// The float goes between device and listener, where onTransact reads it.
					_data.writeFloat(powerLevel);
					// A null listener is sent as a null binder and arrives on the far side as a
					// null listener.
					_data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
					// Flags 0 make a blocking two-way call; if the service process has died,
					// transact throws a RemoteException.
					mRemote.transact(Stub.TRANSACTION_setCookingPowerLevel, _data, _reply, 0);
					// Rethrows here an exception the service recorded in the reply header.
					_reply.readException();
					// A nonzero flag means a bundle follows; 0 means the service returned null.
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
			public com.quarilin.sdkclient.base.ServiceBundle getCookingPowerLevel(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					// Sends nothing beyond the device and the listener.
					_data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
					mRemote.transact(Stub.TRANSACTION_getCookingPowerLevel, _data, _reply, 0);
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
			public com.quarilin.sdkclient.base.ServiceBundle startCooking(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					// The code alone picks the method on the far side; this parcel is laid out
					// exactly like stopCooking's.
					mRemote.transact(Stub.TRANSACTION_startCooking, _data, _reply, 0);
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
			public com.quarilin.sdkclient.base.ServiceBundle stopCooking(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					mRemote.transact(Stub.TRANSACTION_stopCooking, _data, _reply, 0);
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
			public com.quarilin.sdkclient.base.ServiceBundle isCookingActive(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					// Like every device call, the answer is a ServiceBundle read below.
					mRemote.transact(Stub.TRANSACTION_isCookingActive, _data, _reply, 0);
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
			public com.quarilin.sdkclient.base.ServiceBundle startTimer(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, long timerTicks, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					// Written between device and listener to match the readLong in onTransact.
					_data.writeLong(timerTicks);
					_data.writeStrongBinder((((listener!=null))?(listener.asBinder()):(null)));
					mRemote.transact(Stub.TRANSACTION_startTimer, _data, _reply, 0);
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
			public com.quarilin.sdkclient.base.ServiceBundle stopTimer(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					// Blocks until the service's stopTimer returns.
					mRemote.transact(Stub.TRANSACTION_stopTimer, _data, _reply, 0);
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
			public com.quarilin.sdkclient.base.ServiceBundle getTimerTicks(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException {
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
					mRemote.transact(Stub.TRANSACTION_getTimerTicks, _data, _reply, 0);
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
			public com.quarilin.sdkclient.interfaces.ITemperatureControllerService getTemperatureController() throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				com.quarilin.sdkclient.interfaces.ITemperatureControllerService _result;
				
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Only the token is sent; the request names no device.
					mRemote.transact(Stub.TRANSACTION_getTemperatureController, _data, _reply, 0);
					_reply.readException();
					// The reply holds a binder, not a flag and bundle, so it is turned straight
					// into the temperature service interface.
					_result = com.quarilin.sdkclient.interfaces.ITemperatureControllerService.Stub.asInterface(_reply.readStrongBinder());
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}
			
			@Override
			public com.quarilin.sdkclient.base.ServiceBundle registerListener(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.ICookingListener listener) throws android.os.RemoteException {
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
					// The cooking listener travels as a binder, so the service can later call back
					// into this process through it.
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
			public com.quarilin.sdkclient.base.ServiceBundle unregisterListener(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.ICookingListener listener) throws android.os.RemoteException {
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
	 * Implemented by the serving Stub subclass and called from onTransact; a remote caller reaches
	 * it through Proxy's matching method.
	 */
	public com.quarilin.sdkclient.base.ServiceBundle setCookingPowerLevel(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, float powerLevel, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle getCookingPowerLevel(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle startCooking(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle stopCooking(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle isCookingActive(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	/**
	 * timerTicks crosses the boundary unchanged as a long.
	 */
	public com.quarilin.sdkclient.base.ServiceBundle startTimer(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, long timerTicks, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle stopTimer(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle getTimerTicks(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.IAsyncResultListener listener) throws android.os.RemoteException;
	/**
	 * Returns a live binder interface rather than a bundle of state.
	 */
	public com.quarilin.sdkclient.interfaces.ITemperatureControllerService getTemperatureController() throws android.os.RemoteException;
	/**
	 * registerListener and unregisterListener take the same device and listener types.
	 */
	public com.quarilin.sdkclient.base.ServiceBundle registerListener(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.ICookingListener listener) throws android.os.RemoteException;
	public com.quarilin.sdkclient.base.ServiceBundle unregisterListener(com.quarilin.sdkclient.base.ServiceDevice serviceDevice, com.quarilin.sdkclient.interfaces.ICookingListener listener) throws android.os.RemoteException;
}
