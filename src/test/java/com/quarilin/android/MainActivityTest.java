/*
 * Checks that launching the main activity with an intent builds a gesture-handler React root view
 * for a named JS module, turns the intent's extras into its launch properties with some values
 * converted or left out, and exposes a list of named native modules.
 */
package com.quarilin.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactApplicationContext;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.ArrayList;

/** M1: the React Native shell starts with its packages' modules and takes launch options from the intent's extras. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
@LazyApplication(LazyLoad.ON)
public class MainActivityTest {

    @Test
    public void startsTheAnovaComponentWithTheExtrasAsLaunchOptions() {
        // Extras of six types (String, int, long, boolean, String, ArrayList) so each conversion
        // can be checked below.
        Intent intent = new Intent().putExtra("recipe", "steak").putExtra("count", 3).putExtra("cookId", 5L)
                .putExtra("fromPush", true).putExtra("appVersion", "1.0").putExtra("slugs", new ArrayList<String>());
        MainActivity activity = ReactShellExample.start(intent);

        // The React root is expected as the first child of the content frame.
        ReactRootView root = (ReactRootView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(root instanceof RNGestureHandlerEnabledRootView);
        assertEquals("Anova", root.getJSModuleName());
        Bundle options = root.getAppProperties();
        assertEquals("steak", options.getString("recipe"));
        assertEquals(3, options.get("count"));
        // The int stays Integer 3, but the long 5L arrives as the Double 5.0.
        assertEquals(5.0, options.get("cookId"));
        assertEquals(true, options.get("fromPush"));
        // The options carry 3.4.9 rather than the 1.0 put in the intent, so appVersion is not
        // taken from the extras.
        assertEquals("3.4.9", options.getString("appVersion"));
        // The list extra is dropped rather than converted.
        assertFalse(options.containsKey("slugs"));
        assertFalse(options.containsKey("buildVariant"));

        for (String name : new String[]{"KeychainMigration", "WifiConnection", "WifiDeviceHttpWrapper",
                "LocationServices", "LegacyFavorites", "GarnoLixService"}) {
            // The name doubles as the failure message, so a missing module is reported by name.
            assertNotNull(name, ReactShellExample.module(name));
        }
    }
}
