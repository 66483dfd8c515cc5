/*
 * Base for SDK callbacks that receive one typed response; getHandler binds a Handler to the
 * calling thread's Looper, and postResponse queues onResponse on that handler's thread instead of
 * running it inline.
 */
package com.garnolix.androidsdk;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Keep;

@Keep
public abstract class GarnoLixCallback<T> {
    @Keep
    public abstract void onResponse(T response);

    public static Handler getHandler() {
        Looper looper = Looper.myLooper();
        // Threads without a prepared Looper, such as plain worker threads, fall back to
        // main-thread delivery.
        if (looper == null) {
            looper = Looper.getMainLooper();
        }

        return new Handler(looper);
    }

    public void postResponse(Handler handler, final T response) {
        handler.post(new CallbackRunnable() {
            @Override
            public void execute() {
                GarnoLixCallback.this.onResponse(response);
            }
        });
    }
}
