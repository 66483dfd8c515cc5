/*
 * Runs a request on an executor. The task's outcome is wrapped in a ServiceBundle, and any failure
 * goes, with the device, to the optional error handler. The optional listener then receives
 * whatever bundle was produced.
 */
package com.quarilin.sdkclient.base.service;

import com.quarilin.sdkclient.base.ServiceBundle;
import com.quarilin.sdkclient.base.ServiceDevice;
import com.quarilin.sdkclient.interfaces.IAsyncResultListener;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public final class ExecuteWrapper
{
    public static <T> Future<?> submit(ExecutorService service, final Callable<T> task, final ServiceDevice serviceDevice, final ExceptionCallable<Void> errorTask, final IAsyncResultListener listener)
    {
        // An exception thrown by errorTask or by onComplete escapes call and is held by the
        // returned Future, not thrown on the submitting thread.
        return service.submit(new Callable<Void>()
        {
            @Override
            public Void call() throws Exception
            {
                // Stays null if ServiceBundle.create throws, so in that case the listener's
                // onComplete receives null.
                ServiceBundle<T> result = null;

                try
                {
                    result = ServiceBundle.create(task);
                    // Called inside the try so anything it throws also reaches errorTask; its
                    // value is discarded, and the listener gets the whole bundle.
                    result.getResult();
                }
                catch (Exception e)
                {
                    // The listener is notified even if errorTask throws.
                    if (errorTask != null)
                    {
                        errorTask.call(serviceDevice, e);
                    }
                }
                finally
                {
                    if (listener != null)
                    {
                        listener.onComplete(result);
                    }
                }

                return null;
            }
        });
    }
}
