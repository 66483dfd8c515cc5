/*
 * Binder interface that carries a cooking change reason as an int between processes. A receiver
 * subclasses Stub and implements onChanged. A sender calls asInterface on an IBinder and gets the
 * local object when it lives in this process, or else a Proxy that sends the int under the
 * onChanged transaction code.
 */
package com.quarilin.sdkclient.interfaces;

public interface ICookingListener extends android.os.IInterface {
	public static abstract class Stub extends android.os.Binder implements com.quarilin.sdkclient.interfaces.ICookingListener {
		private static final java.lang.String DESCRIPTOR = "com.quarilin.sdkclient.interfaces.ICookingListener";
		
		static final int TRANSACTION_onChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}
		
		public static com.quarilin.sdkclient.interfaces.ICookingListener asInterface(android.os.IBinder obj) {
			if (obj == null) {
				return null;
			}
			
			// Finds the object only if a Stub constructor's attachInterface registered it here,
			// which lets same-process calls skip marshalling.
			android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			
			if (iin != null && iin instanceof com.quarilin.sdkclient.interfaces.ICookingListener) {
				return (com.quarilin.sdkclient.interfaces.ICookingListener)iin;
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
				// Answers a descriptor query with the interface name.
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				
				case TRANSACTION_onChanged: {
					data.enforceInterface(DESCRIPTOR);
					int _arg0;
					_arg0 = data.readInt();
					this.onChanged(_arg0);
					// Marks the reply as having no exception, a header the Proxy's readException
					// relies on.
					reply.writeNoException();
					return true;
				}
			}
			
			return super.onTransact(code, data, reply, flags);
		}
		
		private static class Proxy implements com.quarilin.sdkclient.interfaces.ICookingListener {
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
					mRemote.transact(Stub.TRANSACTION_onChanged, _data, _reply, 0);
					_reply.readException();	
				} finally {
					// Both Parcels from obtain go back to the pool even when transact or
					// readException throws.
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
	
	public void onChanged(int reason) throws android.os.RemoteException;
}
