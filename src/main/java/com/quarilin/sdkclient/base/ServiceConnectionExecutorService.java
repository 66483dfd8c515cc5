/*
 * Runs Callables one at a time on a single worker thread, each held until a bound service reports
 * that it is connected. onServiceConnected opens a ready latch and onServiceDisconnected replaces
 * it with a closed one; a task waits on the latch, calls its Callable and retries on
 * RemoteException. flush cancels pending work and starts a fresh executor, and shutdown makes
 * later submits return null. The executor, the latch and the flag change only under _lock.
 */
package com.quarilin.sdkclient.base;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ServiceConnectionExecutorService implements ServiceConnection {

    private static final int REMOTE_EXCEPTION_SLEEP_MILLIS = 10;

    private final Object _lock = new Object();

    private ListeningExecutorService _executorService =
            MoreExecutors.listeningDecorator(Executors.newFixedThreadPool(1));
    private CountDownLatch _readyLatch = new CountDownLatch(1);
    private boolean _shutdown = false;

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (_lock) {
            _readyLatch.countDown(); // Latch opened
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        synchronized (_lock) {
            // Tasks holding the old, opened latch keep going; tasks that start later wait on this
            // one until the next connection.
            _readyLatch = new CountDownLatch(1); // Latch closed
        }
    }

    public void flush() {
        synchronized (_lock) {
            // Remove all futures and cancel them.
            List<Runnable> runnables = _executorService.shutdownNow();
            for (Runnable r : runnables) {
                if (r instanceof Future) ((Future) r).cancel(true);
            }

            // Release waiting tasks, then close the latch again
            if (_readyLatch.getCount() != 0) {
                _readyLatch.countDown();
                _readyLatch = new CountDownLatch(1);
            }

            // New executor service
            _executorService = MoreExecutors.listeningDecorator(Executors.newFixedThreadPool(1));
        }
    }

    public <T> ListenableFuture<T> submitNow(Callable<T> task) {
        synchronized (_lock) {
            // Drops all earlier queued work before adding this task; synchronized is reentrant, so
            // the nested locking does not deadlock.
            flush();
            return submit(task);
        }
    }

    public <T> ListenableFuture<T> submit(final Callable<T> task) {
        synchronized (_lock) {
            // Callers must handle null here, because no task is queued after shutdown.
            if (_shutdown) return null;

            return _executorService.submit(new Callable<T>() {
                @Override
                public T call() throws Exception {
                    ListeningExecutorService executorService;
                    CountDownLatch readyLatch;
                    synchronized (_lock) {
                        executorService = _executorService;
                        readyLatch = _readyLatch;
                    }

                    T result = null;
                    boolean repeat;
                    do {
                        try {
                            // Uses the executor captured when the task started, so after flush has
                            // shut that executor down, the task skips both the wait and the
                            // Callable.
                            if (!executorService.isShutdown()) readyLatch.await();
                            repeat = false;
                            if (!executorService.isShutdown()) result = task.call();
                        } catch (RemoteException ex) {
                            // Wait briefly, then retry with the current executor and latch
                            Thread.sleep(REMOTE_EXCEPTION_SLEEP_MILLIS);
                            synchronized (_lock) {
                                executorService = _executorService;
                                readyLatch = _readyLatch;
                                repeat = true;
                            }
                        }
                    } while (repeat);

                    return result;
                }
            });
        }
    }

    public void shutdown() {
        synchronized (_lock) {
            _shutdown = true;
            flush();
        }
    }
}
