package com.quarilin.android;

/**
 * The application class the manifest names. It keeps the running instance for the static
 * getInstance() lookups.
 */
public class AnovaApplication_ extends AnovaApplication {

    private static AnovaApplication INSTANCE_;

    /**
     * Null until onCreate has started.
     */
    public static AnovaApplication getInstance() {
        return INSTANCE_;
    }

    public static void setForTesting(AnovaApplication application) {
        INSTANCE_ = application;
    }

    @Override
    public void onCreate() {
        // Set before super.onCreate, so code run from AnovaApplication.onCreate can already use it.
        INSTANCE_ = this;
        init_();
        super.onCreate();
    }

    private void init_() {
    }
}
