/*
 * Subclass that maps intent actions to the base service's methods. IntentBuilder_ sets an action
 * name and its extras, and onHandleIntent reads them back on the worker thread and calls
 * registerCooker, unpairCooker or registerUser. Action and extra names are the shared constants,
 * so builder and handler must change together.
 */
package com.quarilin.android.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class UserAwsIntentService_ extends UserAwsIntentService {

    /**
     * Each action string equals the name of the method it triggers.
     */
    public static final String ACTION_REGISTER_COOKER =
            "registerCooker";
    public static final String ACTION_UNPAIR_COOKER =
            "unpairCooker";
    public static final String ACTION_REGISTER_USER =
            "registerUser";

    public static final String COOKER_ID_EXTRA = "cookerId";
    public static final String SECRET_EXTRA = "secret";

    public UserAwsIntentService_() {
        super();
    }

    public static UserAwsIntentService_.IntentBuilder_ intent(final Context context) {
        return new UserAwsIntentService_.IntentBuilder_(context);
    }

    @Override
    public void onHandleIntent(final Intent intent) {
        super.onHandleIntent(intent);
        final String action = intent.getAction();
        if (ACTION_REGISTER_COOKER.equals(action)) {
            final Bundle extras = intent.getExtras();
            // Register and unpair are skipped silently when the intent has no extras; a missing
            // key within the bundle gives null, which is passed on.
            if (extras!= null) {
                final String cookerIdExtra = extras.getString(COOKER_ID_EXTRA);
                final String secretExtra = extras.getString(SECRET_EXTRA);
                registerCooker(cookerIdExtra, secretExtra);
            }
        } else {
            if (ACTION_UNPAIR_COOKER.equals(action)) {
                final Bundle extras = intent.getExtras();
                if (extras!= null) {
                    final String cookerIdExtra = extras.getString(COOKER_ID_EXTRA);
                    unpairCooker(cookerIdExtra);
                }
            } else if (ACTION_REGISTER_USER.equals(action)) {
                registerUser();
            }
        }
    }

    public static class IntentBuilder_
            extends ServiceIntentBuilder<UserAwsIntentService_.IntentBuilder_> {


        public IntentBuilder_(final Context context) {
            super(context, UserAwsIntentService_.class);
        }

        /**
         * Each builder method replaces the action, while extras accumulate on the same intent. For
         * example, registerCooker("a", "s").unpairCooker("b") leaves the unpair action with
         * cookerId "b" and secret "s" still set.
         */
        public UserAwsIntentService_.IntentBuilder_ registerCooker(final String cookerId, final String secret) {
            action(ACTION_REGISTER_COOKER);
            super.extra(COOKER_ID_EXTRA, cookerId);
            super.extra(SECRET_EXTRA, secret);
            return this;
        }

        /**
         * Used by the older account screens; the user comes from the signed-in identity.
         */
        public UserAwsIntentService_.IntentBuilder_ registerUser() {
            action(ACTION_REGISTER_USER);
            return this;
        }

        public UserAwsIntentService_.IntentBuilder_ unpairCooker(final String cookerId) {
            action(ACTION_UNPAIR_COOKER);
            super.extra(COOKER_ID_EXTRA, cookerId);
            return this;
        }
    }
}
