/*
 * Carries two temperature callbacks across a Binder boundary. On the receiving side,
 * Stub.onTransact checks the interface token, reads the one argument of the transaction code and
 * calls the matching method. On the calling side, Proxy writes the token and argument into a
 * Parcel and transacts. asInterface returns the local object for a binder in this process and a
 * Proxy otherwise.
 */
package com.quarilin.sdkclient.interfaces;

public interface ITemperatureListener extends android.os.IInterface {
	public static abstract class Stub extends android.os.Binder implements com.quarilin.sdkclient.interfaces.ITemperatureListener {
		/**
		 * Interface token written first in every request and checked by enforceInterface before
		 * any argument is read.
		 */
		private static final java.lang.String DESCRIPTOR = "com.quarilin.sdkclient.interfaces.ITemperatureListener";
		
		/**
		 * Proxy and onTransact both use these codes, so each call must keep the same number on
		 * both sides.
		 */
		static final int TRANSACTION_onChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_onChangePointAlert = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
		
		public Stub() {
			// Registers this object under DESCRIPTOR, which lets queryLocalInterface in
			// asInterface return it directly for callers in the same process.
			this.attachInterface(this, DESCRIPTOR);
		}
		
		public static com.quarilin.sdkclient.interfaces.ITemperatureListener asInterface(android.os.IBinder obj) {
			if (obj == null) {
				return null;
			}
			
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			
			if (iin != null && iin instanceof com.quarilin.sdkclient.interfaces.ITemperatureListener) {
				return (com.quarilin.sdkclient.interfaces.ITemperatureListener)iin;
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
					// A request whose token is not DESCRIPTOR is rejected before the argument is
					// read.
					data.enforceInterface(DESCRIPTOR);
					int _arg0;
					_arg0 = data.readInt();
					this.onChanged(_arg0);
					reply.writeNoException();
					return true;
				}
				
				case TRANSACTION_onChangePointAlert: {
					data.enforceInterface(DESCRIPTOR);
					float _arg0;
					_arg0 = data.readFloat();
					this.onChangePointAlert(_arg0);
					reply.writeNoException();
					return true;
				}
			}
			
			return super.onTransact(code, data, reply, flags);
		}
		
		private static class Proxy implements com.quarilin.sdkclient.interfaces.ITemperatureListener {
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
			public void onChanged(int reason) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(reason);
					// Flags 0 make the call synchronous: it blocks until the remote onTransact has
					// written its reply.
					mRemote.transact(Stub.TRANSACTION_onChanged, _data, _reply, 0);
					// Rethrows an exception the other side wrote into the reply; after
					// writeNoException it returns normally.
					_reply.readException();
				} finally {
					// Recycled in finally so both parcels go back to the pool even when transact
					// throws.
					_reply.recycle();
					_data.recycle();
				}
			}
			
			@Override
			public void onChangePointAlert(float temperature) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeFloat(temperature);
					mRemote.transact(Stub.TRANSACTION_onChangePointAlert, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
	
	public void onChanged(int reason) throws android.os.RemoteException;
	public void onChangePointAlert(float temperature) throws android.os.RemoteException;
}
