/*
 * Drives the More screen against a connected cooker through CookerBench and checks that each row's
 * action reaches both the stored preferences and the cooker's own state. Every test gets a fresh
 * bench before it runs and closes it afterwards, while StandIns is started once for the class.
 * Dialogs are found by fragment tag and pressed with the bench helpers. Outcomes that arrive later
 * are polled with bench.await rather than asserted at once.
 */
package com.quarilin.android.fragment;

import static com.quarilin.android.CookerBench.dialog;
import static com.quarilin.android.CookerBench.press;
import static com.quarilin.android.CookerBench.sheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import com.quarilin.android.CookerBench;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.activity.MainActivity;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.fragment.connect.ConnectViaBluetoothFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** More with a Precision Cooker: F10 units, F11 calibration, F12 unpair, I4 notifications. */
@RunWith(RobolectricTestRunner.class)
public class MoreCookerTest {
    /**
     * Replaced before each test and closed after it, so one test's cooker state does not reach the
     * next.
     */
    private CookerBench bench;

    @BeforeClass
    public static void servers() {
        // Runs once, before any bench exists, because every launch below depends on it.
        StandIns.start();
    }

    @Before
    public void setUp() {
        bench = new CookerBench(null);
    }

    @After
    public void tearDown() {
        // JUnit runs @After even when the test fails, so the bench is closed in every case.
        bench.close();
    }

    /** F10: the unit read from the cooker is kept; Fahrenheit in More sets the preference and the cooker. */
    @Test
    public void switchesTheTemperatureUnit() {
        MainActivity main = bench.launchConnected();
        // The default is "F", so this passes only if Celsius was actually stored from the cooker,
        // not if the key is missing.
        assertEquals("C", UserPrefs.getString(main, "temperature_unit", "F"));
        bench.openMore(main);
        bench.tapMoreRow(main, R.string.more_title_fahrenheit);
        // A null default means a missing preference fails the check instead of matching by chance.
        assertEquals("F", UserPrefs.getString(main, "temperature_unit", null));
        // The cooker's unit changes asynchronously, so it is polled rather than asserted straight
        // after the tap.
        bench.await("cooker in Fahrenheit", () -> !bench.cooker.isCelsius());
    }

    /** F11: Calibrate offset asks for caution first, then the chosen offset goes to the cooker as "cal X.X". */
    @Test
    public void calibratesTheOffset() {
        MainActivity main = bench.launchConnected();
        bench.openMore(main);
        bench.tapMoreRow(main, R.string.more_title_calibrate_offset);
        // The caution dialog comes first, and the calibration picker appears only after its
        // positive button is pressed.
        bench.await("caution dialog", () -> dialog(main, "caution_calibration_tag") != null);
        press(dialog(main, "caution_calibration_tag"), DialogInterface.BUTTON_POSITIVE);
        bench.await("calibration dialog", () -> dialog(main, "calibration_factor") != null);
        NumberPicker picker = dialog(main, "calibration_factor").getDialog().findViewById(R.id.calibration);
        picker.setValue(picker.getValue() + 5);
        // The label for the chosen value is what the cooker and the preference should end up with;
        // it is compared as a float below.
        String chosen = picker.getDisplayedValues()[picker.getValue()];
        press(dialog(main, "calibration_factor"), DialogInterface.BUTTON_POSITIVE);
        // Comparing parsed floats rather than text lets a value such as "1.0" match a cooker that
        // reports 1.
        bench.await("offset on the cooker", () -> bench.cooker.getCalibration() == Float.parseFloat(chosen));
        bench.await("offset kept", () -> Float.parseFloat(UserPrefs.getString(main, "calibration", "0")) == Float.parseFloat(chosen));
    }

    /** F12: Unpair asks, then forgets the cooker, closes the link and offers the search again. */
    @Test
    public void unpairsTheCooker() {
        MainActivity main = bench.launchConnected();
        bench.openMore(main);
        bench.tapMoreRow(main, R.string.more_title_unpair_precision_cooker);
        bench.await("unpair dialog", () -> dialog(main, "unpair_from_cooker") != null);
        press(dialog(main, "unpair_from_cooker"), DialogInterface.BUTTON_POSITIVE);
        // Confirming the unpair switches the bottom sheet to the Bluetooth search page.
        bench.await("search page", () -> sheet(main) instanceof ConnectViaBluetoothFragment);
        // The address key is set to the literal "default_device_address" rather than removed, so
        // the test expects that string and not null.
        assertEquals("default_device_address", UserPrefs.getString(main, "device_address", null));
        // The default is true, so only an explicitly stored false passes.
        assertFalse(UserPrefs.getBoolean(main, "has_device_address", true));
        bench.await("link closed", () -> bench.answered("BIA_DEVICE_DISCONNECTED"));
    }

    /** I4: turning notifications off asks first and stores the choice; turning them on stores it at once. */
    @Test
    public void notificationsSetting() {
        // A plain launch without a cooker is enough here, since the notifications page does not
        // need a link.
        MainActivity main = bench.launch();
        bench.openMore(main);
        bench.tapMoreRow(main, R.string.more_title_push_notifications);
        // Waiting for the fragment to be resumed as well as present means its view exists before
        // the checkbox is looked up.
        bench.await("notifications page", () -> main.getSupportFragmentManager().findFragmentById(R.id.activity_frame) instanceof PushNotificationsFragment
                && main.getSupportFragmentManager().findFragmentById(R.id.activity_frame).isResumed());
        CheckBox box = main.getSupportFragmentManager().findFragmentById(R.id.activity_frame).getView().findViewById(R.id.location_notification);
        assertTrue(box.isChecked());
        // Turning notifications off does not store the choice straight away; the click first shows
        // a caution dialog.
        box.performClick();
        bench.await("caution dialog", () -> dialog(main, "caution_notification") != null);
        press(dialog(main, "caution_notification"), DialogInterface.BUTTON_POSITIVE);
        bench.await("notifications off", () -> !UserPrefs.getBoolean(main, "preference_enable_local_notification", true));
        // Turning notifications back on stores the choice synchronously, so the next line checks
        // it without waiting.
        box.performClick();
        assertTrue(UserPrefs.getBoolean(main, "preference_enable_local_notification", false));
    }
}
