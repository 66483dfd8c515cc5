package com.quarilin.sdkclient.base;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

/**
 * This class adds an "addListener()" method to Futures to match the same method that
 * appears in ListenableFuture.
 */
public final class FuturesExtension {

    /**
     * The callback always runs on the main thread, after the future completes, through the shared
     * main-thread executor.
     */
    public static <T> void addListener(final ListenableFuture<T> future, final FutureCallback<T> callback) {
        Futures.addCallback(future, callback, MainThreadExecutor.getSingleton());
    }
}
