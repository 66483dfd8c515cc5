/*
 * Drives the KeychainMigration module through ReactShellExample.call, as JavaScript would, after
 * seeding UserPrefs with a token and seven cooker entries. The calls must run in this order.
 * fetchExistingJWT hands the token back once and null afterwards. fetchExistingPreferences returns
 * the seven entries as one map. clearExistingDevicePreferences resets only the device entries,
 * which a second fetch shows.
 */
package com.quarilin.android.keychain;

import static com.quarilin.android.ReactShellExample.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import com.facebook.react.bridge.ReadableMap;
import com.quarilin.android.MainApplication;
import com.quarilin.android.ReactShellExample;
import com.quarilin.android.common.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.HashMap;
import java.util.Map;

/** M2: the native app's sign-in token and cooker settings pass to JavaScript; the token once, the cooker entries until cleared. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
@LazyApplication(LazyLoad.ON)
public class KeychainMigrationTest {

    @Test
    public void theNativeAppsTokenAndSettingsPassToJavaScript() throws Exception {
        ReactShellExample.start(new Intent());
        Context app = RuntimeEnvironment.getApplication();
        // The values are written after the shell has started, so the module reads them when it is
        // called, not when it is set up.
        UserPrefs.putString(app, "authToken", "jwt-1");
        UserPrefs.putString(app, "device_id", "anova f56-0123");
        UserPrefs.putString(app, "device_address", "00:11:22:33:44:55");
        UserPrefs.putString(app, "secret_key", "s3cret");
        UserPrefs.putInt(app, "PREFERENCE_DEVICE_TYPE", 2);
        UserPrefs.putBoolean(app, "has_wifi_supported", true);
        UserPrefs.putString(app, "temperature_unit", "C");
        UserPrefs.putBoolean(app, "preference_enable_local_notification", true);

        assertEquals("jwt-1", call("KeychainMigration", "fetchExistingJWT").getValue());
        // The second fetch gives null, which shows the first fetch removed the token; any earlier
        // fetch in this test would make the first assertion fail.
        assertNull(call("KeychainMigration", "fetchExistingJWT").getValue());

        Map<String, Object> expected = new HashMap<>();
        expected.put("preference_enable_local_notification", true);
        expected.put("temperature_unit", "C");
        expected.put("PREFERENCE_DEVICE_TYPE", 2);
        expected.put("device_id", "anova f56-0123");
        expected.put("device_address", "00:11:22:33:44:55");
        expected.put("secret_key", "s3cret");
        expected.put("has_wifi_supported", true);
        // The two maps must be equal, so any extra key the module returns also fails this check.
        assertEquals(expected, ((ReadableMap) call("KeychainMigration", "fetchExistingPreferences").getValue()).toHashMap());

        assertEquals(true, call("KeychainMigration", "clearExistingDevicePreferences").getValue());
        // Clearing keeps every key but resets it: the int falls back to 0, the strings to null and
        // the boolean to false, while temperature_unit and the notification flag keep their
        // values.
        expected.put("PREFERENCE_DEVICE_TYPE", 0);
        expected.put("device_id", null);
        expected.put("device_address", null);
        expected.put("secret_key", null);
        expected.put("has_wifi_supported", false);
        assertEquals(expected, ((ReadableMap) call("KeychainMigration", "fetchExistingPreferences").getValue()).toHashMap());
    }
}
