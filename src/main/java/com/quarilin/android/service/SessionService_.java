/*
 * Subclass that turns intents into updateSession calls. IntentBuilder_.updateSession sets the
 * "updateSession" action and the network flag extra, and onHandleIntent reads them back on the
 * service's worker thread.
 */
package com.quarilin.android.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class SessionService_ extends SessionService {

    public static final String ACTION_UPDATE_SESSION =
            "updateSession";
    public static final String IS_NETWORK_AVAILABLE_EXTRA = "isNetworkAvailable";

    public SessionService_() {
        super();
    }

    public static SessionService_.IntentBuilder_ intent(final Context context) {
        return new SessionService_.IntentBuilder_(context);
    }

    @Override
    public void onHandleIntent(final Intent intent) {
        // The base handler does nothing, so this call only keeps the base hook in the chain.
        super.onHandleIntent(intent);
        final String action = intent.getAction();
        if (ACTION_UPDATE_SESSION.equals(action)) {
            final Bundle extras = intent.getExtras();
            // An intent with the right action but no extras is ignored; if the bundle lacks the
            // flag, null is passed on.
            if (extras!= null) {
                final Boolean isNetworkAvailableExtra = ((Boolean) extras.getSerializable(IS_NETWORK_AVAILABLE_EXTRA));
                updateSession(isNetworkAvailableExtra);
            }
        }
    }

    public static class IntentBuilder_
            extends ServiceIntentBuilder<SessionService_.IntentBuilder_> {


        public IntentBuilder_(final Context context) {
            super(context, SessionService_.class);
        }

        public SessionService_.IntentBuilder_ updateSession(final Boolean isNetworkAvailable) {
            // The action and the extra key must match the ones onHandleIntent checks; both come
            // from the shared constants.
            action(ACTION_UPDATE_SESSION);
            super.extra(IS_NETWORK_AVAILABLE_EXTRA, isNetworkAvailable);
            return this;
        }
    }
}
