/*
 * Concrete service that wires the old-data database helper and dispatches the checkData action.
 * onCreate sets dbHelper before the parent's onCreate performs injection, and onHandleIntent runs
 * checkData only when the intent's action matches. IntentBuilder_ builds such an intent from a
 * context.
 */
package com.quarilin.android.service;

import android.content.Context;
import android.content.Intent;

import com.quarilin.android.db.old.DbHelper_;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class ImportOldDataService_ extends ImportOldDataService {


    @Override
    public void onCreate() {
        init_();
        super.onCreate();
    }

    private void init_() {
        dbHelper = DbHelper_.getInstance_(this);
    }

    @Override
    public void onHandleIntent(Intent intent) {
        super.onHandleIntent(intent);
        // An intent with another action, or none, falls through and does nothing.
        String action = intent.getAction();
        if (ACTION_CHECK_DATA.equals(action)) {
            super.checkData();
        }
    }

    public static final String ACTION_CHECK_DATA = "checkData";

    public static IntentBuilder_ intent(Context mContext) {
        return new IntentBuilder_(mContext);
    }

    public static class IntentBuilder_ extends ServiceIntentBuilder<IntentBuilder_> {

        public IntentBuilder_(Context mContext) {
            super(mContext, ImportOldDataService_.class);
        }

        public IntentBuilder_ checkData() {
            action(ACTION_CHECK_DATA);
            return this;
        }

    }
}
