/*
 * Executor that runs each command on the Android main thread by posting it to one shared
 * main-Looper Handler; FuturesExtension delivers its callbacks through it.
 */
package com.quarilin.sdkclient.base;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements Executor {

    private static final Handler _handler = new Handler(Looper.getMainLooper());
    private static final MainThreadExecutor _singleton = new MainThreadExecutor();

    public static Executor getSingleton() {
        return _singleton;
    }

    @Override
    public void execute(Runnable command) {
        // Returns at once; the commands run later, in the order they were posted.
        _handler.post(command);
    }
}
