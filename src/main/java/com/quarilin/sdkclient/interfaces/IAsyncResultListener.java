/*
 * Carries a single onComplete(ServiceBundle) callback across Binder. Stub is the receiving side
 * and Proxy the sending side; both use the same parcel layout: an interface token, then a presence
 * flag and the bundle's fields. asInterface chooses between them for a given binder.
 */
package com.quarilin.sdkclient.interfaces;

public interface IAsyncResultListener extends android.os.IInterface {
	public static abstract class Stub extends android.os.Binder implements com.quarilin.sdkclient.interfaces.IAsyncResultListener {
		/**
		 * Proxy writes and onTransact checks this string; if the two differ, enforceInterface
		 * refuses the call.
		 */
		private static final java.lang.String DESCRIPTOR = "com.quarilin.sdkclient.interfaces.IAsyncResultListener";
		
		static final int TRANSACTION_onComplete = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		
		public Stub() {
			// Registers this object so that queryLocalInterface finds it and callers in the same
			// process skip parceling.
			this.attachInterface(this, DESCRIPTOR);
		}
		
		public static com.quarilin.sdkclient.interfaces.IAsyncResultListener asInterface(android.os.IBinder obj) {
			if (obj == null) {
				return null;
			}
			
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			
			if (iin != null && iin instanceof com.quarilin.sdkclient.interfaces.IAsyncResultListener) {
				return (com.quarilin.sdkclient.interfaces.IAsyncResultListener)iin;
			}
			
			// A binder from another process gets a Proxy, so each call becomes a transaction.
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
				
				case TRANSACTION_onComplete: {
					data.enforceInterface(DESCRIPTOR);
					com.quarilin.sdkclient.base.ServiceBundle _arg0;
					// 0 means the sender passed null; any other value means the bundle's fields
					// follow.
					if ((0!=data.readInt())) {
						_arg0 = com.quarilin.sdkclient.base.ServiceBundle.CREATOR.createFromParcel(data);
					}
					else {
						_arg0 = null;
					}
					this.onComplete(_arg0);
					// Proxy's readException expects this header even though onComplete returns
					// nothing.
					reply.writeNoException();
					return true;
				}
			}
			
			return super.onTransact(code, data, reply, flags);
		}
		
		private static class Proxy implements com.quarilin.sdkclient.interfaces.IAsyncResultListener {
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
			public void onComplete(com.quarilin.sdkclient.base.ServiceBundle serviceBundle) throws android.os.RemoteException {
				android.os.Parcel _data = android.os.Parcel.obtain();
				android.os.Parcel _reply = android.os.Parcel.obtain();
				
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					if ((serviceBundle!=null)) {
						_data.writeInt(1);
						serviceBundle.writeToParcel(_data, 0);
					}
					else {
						_data.writeInt(0);
					}
					// Flags 0 make this a two-way call, so the sender waits until the remote
					// onComplete returns.
					mRemote.transact(Stub.TRANSACTION_onComplete, _data, _reply, 0);
					_reply.readException();
				} finally {
					// Recycled in finally so both parcels go back to the pool even if transact or
					// readException throws.
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
	
	public void onComplete(com.quarilin.sdkclient.base.ServiceBundle serviceBundle) throws android.os.RemoteException;
}
