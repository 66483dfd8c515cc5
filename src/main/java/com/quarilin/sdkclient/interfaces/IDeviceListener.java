/*
 * Carries device callbacks across an Android Binder boundary. A caller holds a Proxy, whose
 * methods write the interface token and the arguments into a Parcel and send them under a fixed
 * transaction code. In the process that owns the object, Stub.onTransact checks the token, reads
 * the arguments back in the same order and calls the abstract method that a subclass implements.
 * asInterface decides which of the two sides a caller gets, and each call blocks until the
 * receiver replies with a no-exception marker.
 */
package com.quarilin.sdkclient.interfaces;

public interface IDeviceListener extends android.os.IInterface {
	public static abstract class Stub extends android.os.Binder implements com.quarilin.sdkclient.interfaces.IDeviceListener {
		/**
		 * Every Proxy call sends this as the interface token and enforceInterface checks it on
		 * receipt, so both processes must use the same string.
		 */
		private static final java.lang.String DESCRIPTOR = "com.quarilin.sdkclient.interfaces.IDeviceListener";
		
		/**
		 * Sender and receiver must share these offsets from FIRST_CALL_TRANSACTION; onAlert, for
		 * example, travels as FIRST_CALL_TRANSACTION + 3, so reordering them sends calls to the
		 * wrong method.
		 */
		static final int TRANSACTION_onUpdateTransfer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_onLogFull = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_onLogData = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_onAlert = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_onBLEChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
		
		public Stub() {
			// Registering under DESCRIPTOR lets queryLocalInterface find this object, so
			// asInterface hands it back directly inside the owning process.
			this.attachInterface(this, DESCRIPTOR);
		}
		
		/**
		 * Returns null for a null binder and the object itself when it lives in this process;
		 * otherwise it returns a new Proxy that marshals each call.
		 */
		public static com.quarilin.sdkclient.interfaces.IDeviceListener asInterface(android.os.IBinder obj) {
			if (obj == null) {
				return null;
			}
			
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			
			if (iin != null && iin instanceof com.quarilin.sdkclient.interfaces.IDeviceListener) {
				return (com.quarilin.sdkclient.interfaces.IDeviceListener)iin;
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
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				
				case TRANSACTION_onUpdateTransfer: {
					// Throws instead of dispatching when the parcel's token differs from
					// DESCRIPTOR.
					data.enforceInterface(DESCRIPTOR);
					int _arg0;
					// Read in the order the Proxy wrote them: bytesSent first, then totalBytes.
					_arg0 = data.readInt();
					int _arg1;
					_arg1 = data.readInt();
					this.onUpdateTransfer(_arg0, _arg1);
					// Reached only after the implementation returns; the Proxy's readException
					// consumes this marker.
					reply.writeNoException();
					return true;
				}
				
				case TRANSACTION_onLogFull: {
					data.enforceInterface(DESCRIPTOR);
					this.onLogFull();
					reply.writeNoException();
					return true;
				}
				
				case TRANSACTION_onLogData: {
					data.enforceInterface(DESCRIPTOR);
					byte[] _arg0;
					// If the sender passed a null array, this yields null, so onLogData
					// implementations must accept null.
					_arg0 = data.createByteArray();
					this.onLogData(_arg0);
					reply.writeNoException();
					return true;
				}
				
				case TRANSACTION_onAlert: {
					data.enforceInterface(DESCRIPTOR);
					int _arg0;
					_arg0 = data.readInt();
					this.onAlert(_arg0);
					reply.writeNoException();
					return true;
				}
				
				case TRANSACTION_onBLEChanged: {
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.data.BLEConnectionParameters _arg0;
					// A leading int marks presence: 0 means the sender passed null, and any other
					// value means a BLEConnectionParameters follows.
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.data.BLEConnectionParameters.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					this.onBLEChanged(_arg0);
					reply.writeNoException();
					return true;
				}
			}
			
			return super.onTransact(code, data, reply, flags);
		}
		
		private static class Proxy implements com.quarilin.sdkclient.interfaces.IDeviceListener {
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
			public void onUpdateTransfer(int bytesSent, int totalBytes) throws android.os.RemoteException {
				// Both parcels come from the shared pool, and the finally block returns them even
				// when transact or readException throws.
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(bytesSent);
					_data.writeInt(totalBytes);
					// With flags 0 this is a two-way call that waits for the receiver's reply.
					mRemote.transact(Stub.TRANSACTION_onUpdateTransfer, _data, _reply, 0);
					// Rethrows an exception the receiver reported; otherwise it just consumes the
					// no-exception marker.
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			@Override
			public void onLogFull() throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(Stub.TRANSACTION_onLogFull, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			@Override
			public void onLogData(byte[] data) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeByteArray(data);
					mRemote.transact(Stub.TRANSACTION_onLogData, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			@Override
			public void onAlert(int reason) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(reason);
					mRemote.transact(Stub.TRANSACTION_onAlert, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
			
			@Override
			public void onBLEChanged(com.quarilin.sdkclient.data.BLEConnectionParameters params) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Writes 1 followed by the parcelable, or 0 for null, which is the marker
					// onTransact reads first.
					if ((params!=null)) {
						_data.writeInt(1);
						params.writeToParcel(_data, 0);
					}
					else {
						_data.writeInt(0);
					}
					mRemote.transact(Stub.TRANSACTION_onBLEChanged, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
	
	/**
	 * A Stub subclass implements these on the receiving side; through a Proxy each can throw
	 * RemoteException when the transaction fails.
	 */
	public void onUpdateTransfer(int bytesSent, int totalBytes) throws android.os.RemoteException;
	public void onLogFull() throws android.os.RemoteException;
	public void onLogData(byte[] data) throws android.os.RemoteException;
	public void onAlert(int reason) throws android.os.RemoteException;
	public void onBLEChanged(com.quarilin.sdkclient.data.BLEConnectionParameters params) throws android.os.RemoteException;
}
