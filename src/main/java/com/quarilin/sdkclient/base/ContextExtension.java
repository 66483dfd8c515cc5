/*
 * Posts a runnable to a context's main thread through a Handler on its main Looper.
 */
package com.quarilin.sdkclient.base;

import android.content.Context;
import android.os.Handler;

/**
 * Adds extension methods to Context.
 */
public final class ContextExtension {

    public static final void runOnUiThread(final Context context, final Runnable runnable) {
        // A null context drops the runnable silently.
        if (context != null) {
            final Handler handler = new Handler(context.getMainLooper());
            handler.post(runnable);
        }
    }
}
