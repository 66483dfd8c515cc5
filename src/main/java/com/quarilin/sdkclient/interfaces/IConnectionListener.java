/*
 * Binder interface that delivers a connection state as an int across processes. Stub.asInterface
 * returns a binder's local object directly when it lives in this process, and otherwise wraps the
 * binder in a Proxy. Proxy.onChanged marshals the call, and Stub.onTransact on the receiving side
 * unmarshals it and calls the implementer's onChanged.
 */
package com.quarilin.sdkclient.interfaces;

public interface IConnectionListener extends android.os.IInterface {
	public static abstract class Stub extends android.os.Binder implements com.quarilin.sdkclient.interfaces.IConnectionListener {
		private static final java.lang.String DESCRIPTOR = "com.quarilin.sdkclient.interfaces.IConnectionListener";		
		
		/**
		 * Proxy and onTransact must agree on this code for the call to be dispatched.
		 */
		static final int TRANSACTION_onChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}
		
		public static com.quarilin.sdkclient.interfaces.IConnectionListener asInterface(android.os.IBinder obj) {
			if (obj == null) {
				return null;
			}
			
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			
			if (iin != null && iin instanceof com.quarilin.sdkclient.interfaces.IConnectionListener) {
				return (com.quarilin.sdkclient.interfaces.IConnectionListener)iin;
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
				
				case TRANSACTION_onChanged: {
					// Throws if the Parcel's interface token is not this descriptor, so data sent
					// for another interface is never read as the state.
					data.enforceInterface(DESCRIPTOR);
					int _arg0;
					_arg0 = data.readInt();
					this.onChanged(_arg0);
					reply.writeNoException();
					return true;
				}
			}
			
			return super.onTransact(code, data, reply, flags);
		}
		
		private static class Proxy implements com.quarilin.sdkclient.interfaces.IConnectionListener {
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
			public void onChanged(int newState) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(newState);
					// Flags 0 makes this a blocking two-way call, so readException can rethrow an
					// exception raised by the remote onChanged.
					mRemote.transact(Stub.TRANSACTION_onChanged, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
	
	public void onChanged(int newState) throws android.os.RemoteException;
}
