/*
 * Constructing it creates the two pit-stop objects and keeps no reference to them, so any effect
 * lies in their constructors.
 */
package com.quarilin.android.configs;

import com.quarilin.android.pitstop.WaitForFrontActivityResume;
import com.quarilin.android.pitstop.WaitForWifiSyncStepsCompleted;

/**
 * Creates the application's pit stops.
 */

public class PitStopsConfig {

    public PitStopsConfig() {
        new WaitForFrontActivityResume();
        new WaitForWifiSyncStepsCompleted();
    }


}
