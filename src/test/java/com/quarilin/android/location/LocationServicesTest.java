/*
 * Checks the LocationServices module from the JavaScript side. isEnabled must follow the
 * LocationManager switch, which is set through Robolectric's shadow both ways.
 * openLocationSettings must start the system's location-settings screen. So that this intent
 * resolves, the test first registers a settings activity with a matching filter.
 */
package com.quarilin.android.location;

import static com.quarilin.android.ReactShellExample.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.provider.Settings;

import com.quarilin.android.MainApplication;
import com.quarilin.android.ReactShellExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** M5: JavaScript reads the location switch and opens the system's location settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
@LazyApplication(LazyLoad.ON)
public class LocationServicesTest {

    @Test
    public void reportsTheLocationSwitchAndOpensItsSettings() throws Exception {
        ReactShellExample.start(new Intent());
        Application app = RuntimeEnvironment.getApplication();
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Checking false first and then true shows the answer follows the switch rather than being
        // a fixed value.
        shadowOf(locationManager).setLocationEnabled(false);
        assertEquals(false, call("LocationServices", "isEnabled").getValue());
        shadowOf(locationManager).setLocationEnabled(true);
        assertEquals(true, call("LocationServices", "isEnabled").getValue());

        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.LocationSettings");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        IntentFilter filter = new IntentFilter(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // CATEGORY_DEFAULT is added because startActivity treats an implicit intent as carrying
        // that category, and a filter without it does not match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, filter);
        assertEquals(true, call("LocationServices", "openLocationSettings").getValue());
        // getNextStartedActivity takes the intent started from the application, here the one
        // openLocationSettings sent.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, opened.getAction());
        // The mask ignores every other flag and checks only that FLAG_ACTIVITY_NEW_TASK is set,
        // which a start from a non-Activity context needs.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
    }
}
