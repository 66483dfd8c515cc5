/*
 * Subclass of AnovaService that adds only a static intent(context) factory; its IntentBuilder_
 * targets AnovaService_.class, so intents built here start this subclass rather than the base
 * service.
 */
package com.quarilin.android.service;

import android.content.Context;

import org.androidannotations.api.builder.ServiceIntentBuilder;

public final class AnovaService_ extends AnovaService {

    public AnovaService_() {
        super();
    }

    public static AnovaService_.IntentBuilder_ intent(Context context) {
        return new AnovaService_.IntentBuilder_(context);
    }

    public static class IntentBuilder_
            extends ServiceIntentBuilder<AnovaService_.IntentBuilder_> {


        public IntentBuilder_(Context context) {
            super(context, AnovaService_.class);
        }

    }

}
