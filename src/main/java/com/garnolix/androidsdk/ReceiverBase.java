/*
 * Each broadcast passes from onReceive into the subclass's onIntent; any Exception goes to the
 * shared error logger, so onReceive returns normally.
 */
package com.garnolix.androidsdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garnolix.androidsdk.helpers.ErrorLogger;

/**
 * A BroadcastReceiver whose onIntent may throw without crashing the app.
 */
public abstract class ReceiverBase extends BroadcastReceiver {

    public abstract void onIntent(Context context, Intent intent);

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only Exception is caught, so an Error thrown by onIntent still leaves onReceive.
        try {
            onIntent(context, intent);
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }
}
