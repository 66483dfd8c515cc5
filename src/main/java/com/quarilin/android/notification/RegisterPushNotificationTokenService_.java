/*
 * Starts and handles the push token service through intents. IntentBuilder_ turns a call such as
 * updatePushToken(token) into an intent holding one action string and one extra. onHandleIntent
 * reads the action back and calls the matching superclass method with the extra's value. The
 * action and extra constants are what join the two sides together.
 */
package com.quarilin.android.notification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class RegisterPushNotificationTokenService_
        extends RegisterPushNotificationTokenService {
    /**
     * These action names and the extra keys below are written by IntentBuilder_ and matched in
     * onHandleIntent. A change here must hold for both.
     */
    public static final String ACTION_REGISTER_DEVICE = "registerDevice";
    public static final String ACTION_UPDATE_PUSH_TOKEN = "updatePushToken";

    public static final String DEVICE_ID_EXTRA = "deviceId";
    public static final String TOKEN_EXTRA = "token";

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // The superclass's own handling runs before the action is dispatched.
        super.onHandleIntent(intent);
        final String action = intent.getAction();
        // An intent with any other action, or with no action, is ignored.
        if (ACTION_UPDATE_PUSH_TOKEN.equals(action)) {
            final Bundle extras = intent.getExtras();
            // An intent without extras is skipped. If the bundle lacks the key, getString yields
            // null and null is passed on as the token.
            if (extras != null) {
                final String token = extras.getString(TOKEN_EXTRA);
                {
                    super.updatePushToken(token);
                }
            }
        } else if (ACTION_REGISTER_DEVICE.equals(action)) {
            final Bundle extras = intent.getExtras();
            if (extras != null) {
                final String deviceId = extras.getString(DEVICE_ID_EXTRA);
                {
                    super.registerDevice(deviceId);
                }
            }
        }
    }

    /**
     * Chained setters fill in the intent. The start method inherited from ServiceIntentBuilder
     * sends it to this service.
     */
    public static class IntentBuilder_
            extends ServiceIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context context) {
            super(context, RegisterPushNotificationTokenService_.class);
        }

        public IntentBuilder_ updatePushToken(String token) {
            action(ACTION_UPDATE_PUSH_TOKEN);
            super.extra(TOKEN_EXTRA, token);
            return this;
        }

        public IntentBuilder_ registerDevice(String deviceId) {
            action(ACTION_REGISTER_DEVICE);
            super.extra(DEVICE_ID_EXTRA, deviceId);
            return this;
        }

    }

}
