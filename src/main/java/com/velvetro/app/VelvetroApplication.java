package com.velvetro.app;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * Base application: gives the aspects the application context and the debug flag.
 */
public class VelvetroApplication extends Application {

    /**
     * True when the installed package is debuggable; set in onCreate.
     */
    public static boolean DEBUG;

    private static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DEBUG = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * The running application, or null before its onCreate.
     */
    public static Application getInstanceAlt() {
        return instance;
    }
}
