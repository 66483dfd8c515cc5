/*
 * Binder callback that lets a thread block in await until the remote side calls onComplete, then
 * returns the ServiceBundle it delivered.
 */
package com.quarilin.sdkclient.base.client.listeners;

import android.os.RemoteException;

import com.quarilin.sdkclient.base.ServiceBundle;
import com.quarilin.sdkclient.interfaces.IAsyncResultListener;

import java.util.concurrent.CountDownLatch;

public final class AsyncResultListener extends IAsyncResultListener.Stub
{
    private CountDownLatch _latch = new CountDownLatch(1);

    private ServiceBundle _result;

    @Override
    public void onComplete(ServiceBundle serviceBundle) throws RemoteException
    {
        // Stored before countDown, and the latch orders that ahead of await returning, so the
        // waiting thread sees this value.
        _result = serviceBundle;

        _latch.countDown();
    }

    public ServiceBundle await() throws InterruptedException
    {
        _latch.await();

        return _result;
    }
}
