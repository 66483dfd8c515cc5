/*
 * Walks the bottom sheet's Bluetooth pairing flow, with a new CookerBench for each test. The first
 * test follows the path that pairs a cooker and opens its panel. The second asks for Bluetooth to
 * be turned on, then fails to find a cooker. The third asks for location permission and then for
 * location services. Each test launches with no cooker paired, waits for the search page and taps
 * the connection bar only if it is visible. The Robolectric shadows for the Bluetooth adapter,
 * permissions and settings are changed before or during the flow to steer which page the sheet
 * shows next.
 */
package com.quarilin.android.fragment.connect;

import static com.quarilin.android.CookerBench.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;

import com.quarilin.android.CookerBench;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.activity.MainActivity;
import com.quarilin.android.common.UserPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ConnectViaBluetoothFragmentTest {
    /**
     * Created fresh for each test and closed in tearDown.
     */
    private CookerBench bench;

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Before
    public void setUp() {
        bench = new CookerBench(null);
    }

    @After
    public void tearDown() {
        bench.close();
    }

    /** F1: with no cooker paired, the sheet searches, asks "Is this your Anova?", and Yes pairs it and opens the panel. */
    @Test
    public void findsAndPairsACooker() {
        MainActivity main = bench.launch();
        // Checking isResumed as well as the type means getView is ready before the connection bar
        // is looked up.
        bench.await("search page", () -> sheet(main) instanceof ConnectViaBluetoothFragment && sheet(main).isResumed());
        View bar = sheet(main).getView().findViewById(R.id.bottom_connection_bar);
        // The bar may be hidden. It is clicked only when shown, so the test works whether or not
        // the page displays it.
        if (bar.getVisibility() == View.VISIBLE) {
            assertTrue(bar.performClick());
        }
        // The Yes button must be both visible and clickable before the click, so the tap cannot
        // land on a button that is shown but not yet enabled.
        bench.advanceUntil("is this your Anova", () -> sheet(main).getView().findViewById(R.id.yes_my_anova).isClickable()
                && sheet(main).getView().findViewById(R.id.yes_my_anova).getVisibility() == View.VISIBLE);
        // performClick returns true only when a click listener ran, so this assert also proves
        // that the button has a listener.
        assertTrue(sheet(main).getView().findViewById(R.id.yes_my_anova).performClick());

        bench.await("cooker panel", () -> CookerBench.panel(main) != null);
        // Pairing stores the bench's cooker address and the firmware version the cooker reported.
        assertEquals(CookerBench.ADDRESS, UserPrefs.getString(main, "device_address", null));
        assertEquals("3.1.8", UserPrefs.getString(main, "firmware_version", null));
    }

    /** F1 branches: with Bluetooth off the sheet asks to turn it on; once on, a search that finds no cooker ends unsuccessful, and a second one in cannot find. */
    @Test
    public void asksForBluetoothAndReportsNoCooker() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // Bluetooth is off and the cooker is out of range before launch, so the sheet first asks
        // for Bluetooth and the later search cannot succeed.
        bench.outOfRange();
        MainActivity main = bench.launch();
        bench.await("search page", () -> sheet(main) instanceof ConnectViaBluetoothFragment && sheet(main).isResumed());
        View bar = sheet(main).getView().findViewById(R.id.bottom_connection_bar);
        if (bar.getVisibility() == View.VISIBLE) {
            assertTrue(bar.performClick());
        }
        bench.await("turn Bluetooth on page", () -> sheet(main) instanceof EnableBluetoothFragment && sheet(main).isResumed());
        assertTrue(sheet(main).getView().findViewById(R.id.enable_bluetooth_btn).performClick());
        // The recorded request holds the exact intent the app started, and that intent is reused
        // to deliver the result.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.getAction());
        // The adapter is enabled before the result arrives, so the app finds Bluetooth on when it
        // handles RESULT_OK.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, null);

        bench.advanceUntil("unsuccessful page", () -> sheet(main) instanceof UnsuccessfulConnectFragment && sheet(main).isResumed());
        assertTrue(sheet(main).getView().findViewById(R.id.try_again).performClick());
        // Try again from the unsuccessful page leads to the cannot-find page, not to another
        // unsuccessful search.
        bench.advanceUntil("cannot find page", () -> sheet(main) instanceof CannotFindAnovaFragment);
    }

    /** F1 location branch: without the permission the sheet asks for it; once granted, with location services off the search ends unsuccessful and offers the location settings. */
    @Test
    public void asksForLocationPermissionAndServices() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is denied before launch, so the search page sends the flow to the
        // location access page.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = bench.launch();
        bench.await("search page", () -> sheet(main) instanceof ConnectViaBluetoothFragment && sheet(main).isResumed());
        View bar = sheet(main).getView().findViewById(R.id.bottom_connection_bar);
        if (bar.getVisibility() == View.VISIBLE) {
            assertTrue(bar.performClick());
        }
        bench.await("location access page", () -> sheet(main) instanceof EnableLocationAccessFragment && sheet(main).isResumed());
        assertTrue(sheet(main).getView().findViewById(R.id.enable_location).performClick());
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, request.requestedPermissions[0]);
        // Removes any activity queued by the tap, so the check at the end sees only activities
        // started after the grant.
        shadowOf(main).getNextStartedActivity();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        // Robolectric does not answer permission requests by itself, so the result is delivered by
        // hand. The grant is recorded and location mode is set to off first, so the app's own
        // checks see both.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});

        bench.await("location settings offered", () -> CookerBench.dialog(main, "enable_location_tag") != null);
        // The location settings dialog is shown over the unsuccessful page, not in place of it.
        assertTrue(sheet(main) instanceof UnsuccessfulConnectFragment);
        CookerBench.press(CookerBench.dialog(main, "enable_location_tag"), DialogInterface.BUTTON_POSITIVE);
        // peekNextStartedActivity leaves the intent in the queue, so it can be read twice inside
        // the polled condition.
        bench.await("location settings", () -> shadowOf(main).peekNextStartedActivity() != null
                && Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(shadowOf(main).peekNextStartedActivity().getAction()));
    }
}
