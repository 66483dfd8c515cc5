/*
 * Runs the app's main activity under Robolectric against the cooker object that phone() puts in
 * range. It covers scanning and pairing, the cooker panel's values, the target and timer dialogs,
 * starting and stopping a cook, More's firmware row and unpairing. Each test builds MainActivity_
 * in one of two ways: scanAndConnect() goes through the search, and panel() seeds the preferences
 * a finished pairing leaves and then launches. Helpers click views and then wait with
 * AndroidHost.until until the UI or the cooker object reaches the expected state, so asynchronous
 * link traffic and main-looper work are done before each assertion. Dialogs are found by a
 * recursive walk of the fragment managers, and More rows by the title resource in the adapter's
 * data.
 */
package com.quarilin.android.device.nano;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.quarilin.android.AndroidHost;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.adapter.MoreAdapter;
import com.quarilin.android.activity.MainActivity;
import com.quarilin.android.activity.MainActivity_;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.dialog.CancelCookDialog;
import com.quarilin.android.dialog.PreheatDialog;
import com.quarilin.android.dialog.SetNanoTemperatureDialog;
import com.quarilin.android.dialog.SetTimerDialog;
import com.quarilin.android.dialog.TempReachedDialog;
import com.quarilin.android.dialog.UnpairNanoDialog;
import com.quarilin.android.fragment.MoreFragment;
import com.quarilin.android.fragment.connect.ConnectViaBluetoothFragment;
import com.quarilin.android.fragment.cooker.CookerModalFragment;
import com.quarilin.android.pojo.MoreItem;
import com.quarilin.standin.NanoCookerStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.List;

/** F1, F3-F7, F12, F14 for the Nano: the program's screens over the device SDK and the Nano stand-in. */
@RunWith(RobolectricTestRunner.class)
public class NanoCookerTest {
    /**
     * The cooker is advertised under this address in phone(), and after pairing the stored
     * device_address must equal it.
     */
    private static final String ADDRESS = "00:11:22:33:44:55";

    /**
     * Set fresh in phone() before every test.
     */
    private Application app;
    /**
     * The cooker the app talks to; assertions read its target, timer, water temperature and
     * cooking state directly.
     */
    private NanoCookerStandIn cooker;
    /**
     * Null until scanAndConnect() or panel() runs, and every view helper below dereferences it, so
     * each test must call one of them first.
     */
    private MainActivity main;

    @BeforeClass
    public static void servers() {
        // Started once for the class, before any activity is built.
        StandIns.start();
    }

    /** A phone with Bluetooth and location on, the user's location grant, and a Nano in range. */
    @Before
    public void phone() {
        // The panel cross-fades its temperatures without end: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true);
        // Grants the location permission, declares BLE support and turns location mode on, which
        // the app needs before it can scan.
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        // SDK services are bound before the cooker is put in range, so the cooker can be
        // registered with them.
        AndroidHost.bindSdkServices(app);
        cooker = AndroidHost.nanoInRange(ADDRESS, "1.2.3");
    }

    @Test
    public void f1ScanFindsTheNanoAndConnectsIt() throws Exception {
        scanAndConnect();
        // Pairing must have stored the address, the device type value that panel() also seeds, and
        // the ever-connected flag.
        assertEquals(ADDRESS, UserPrefs.getString(app, "device_address", null));
        assertEquals(4, UserPrefs.getInt(app, "PREFERENCE_DEVICE_TYPE", 0));
        assertTrue(UserPrefs.getBoolean(app, "PREFERENCE_EVER_CONNECTED_NANO", false));
    }

    @Test
    public void f14MoreShowsTheNanoFirmwareReadAtConnect() throws Exception {
        scanAndConnect();
        // the version is read after the panel opens; More lists what is stored when it opens
        AndroidHost.until(app, () -> "1.2.3".equals(UserPrefs.getString(app, "firmware_version", null)));
        // Opened only after the wait above, because the row shows whatever version is stored at
        // the moment More opens.
        View row = moreRow(R.string.more_title_nano_firmware);
        // The version appears in the row's right-hand text.
        assertEquals("1.2.3", ((TextView) row.findViewById(R.id.item_right_text)).getText().toString());
    }

    @Test
    public void f3PanelShowsTheCookersValues() throws Exception {
        panel();
        // These are the values before any target is set: the current temperature is 21.0, the
        // target is 0.0, the unit is Celsius, and the start button is visible.
        assertEquals("21.0", text(R.id.current_temperature));
        assertEquals("0.0", text(R.id.target_temperature));
        assertEquals("\u00b0C", ((TextView) main.findViewById(R.id.temperature_unit)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.positive_button).getVisibility());
    }

    @Test
    public void f4NanoDialogSetsTheTarget() throws Exception {
        panel();
        // setTarget waits until the cooker holds the value, and this wait then requires the panel
        // to echo it back, so both directions of the link are exercised.
        setTarget("56.5");
        AndroidHost.until(app, () -> "56.5".equals(text(R.id.target_temperature)));
    }

    @Test
    public void f4NanoDialogRefusesATargetAboveTheNanoRange() throws Exception {
        panel();
        main.findViewById(R.id.set_target_temp_button).performClick();
        Dialog dialog = dialog(SetNanoTemperatureDialog.class);
        // 95 is typed, and the next assertions expect the range error formatted with the bounds 0
        // and 92 in C.
        type(dialog, "95");
        dialog.findViewById(R.id.set_temperature).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.error_message).getVisibility());
        assertEquals(app.getString(R.string.dialog_set_temperature_limit_error, 0f, "C", 92f),
                ((TextView) dialog.findViewById(R.id.error_message)).getText().toString());
        // The dialog must stay open after the refused value.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void f5TimerReachesTheCooker() throws Exception {
        panel();
        main.findViewById(R.id.set_timer_button).performClick();
        Dialog dialog = dialog(SetTimerDialog.class);
        // The pad reads the digits as hours and minutes, so keys 1, 3, 0 give 01:30, which is 1 ×
        // 60 + 30 = 90 minutes.
        type(dialog, "130");
        dialog.findViewById(R.id.set_timer).performClick();
        assertEquals("01:30", ((TextView) main.findViewById(R.id.cook_time)).getText().toString());
        // the cooker counts down from the moment it has the timer
        AndroidHost.until(app, () -> cooker.getTimerMinutes() > 0);
        // The exact value is checked only after the wait, reading the timer soon after it lands.
        assertEquals(90, cooker.getTimerMinutes());
    }

    @Test
    public void f6StartPreheatsThenReportsTheTargetReached() throws Exception {
        // startCook ends with the preheat notice confirmed, so the cooker must already be cooking.
        startCook();
        assertTrue(cooker.isCooking());
        // Waiting for this dialog means preheating finished; the water must then sit at the 30 °C
        // target within 0.05.
        dialog(TempReachedDialog.class);
        assertEquals(30f, cooker.getWaterTemperature(), 0.05f);
        AndroidHost.until(app, () -> main.findViewById(R.id.stop_cooker).getVisibility() == View.VISIBLE);
    }

    @Test
    public void f7StopEndsTheCook() throws Exception {
        startCook();
        // The stop button appears only once the cook view is up, so the test waits before clicking
        // it.
        AndroidHost.until(app, () -> main.findViewById(R.id.stop_cooker).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.stop_cooker).performClick();
        // button1 is the confirming (positive) button of the cancel dialog.
        dialog(CancelCookDialog.class).findViewById(android.R.id.button1).performClick();
        // Both conditions together mean the cooker stopped and the panel went back to offering
        // Start.
        AndroidHost.until(app, () -> !cooker.isCooking()
                && main.findViewById(R.id.positive_button).getVisibility() == View.VISIBLE);
    }

    @Test
    public void f12UnpairNanoFromMore() throws Exception {
        panel();
        // The unpair row is found by its title and tapped, and its dialog is then confirmed.
        moreRow(R.string.more_title_unpair_nano).performClick();
        dialog(UnpairNanoDialog.class).findViewById(android.R.id.button1).performClick();
        // Unpairing writes this string back as the stored address, and the sheet then returns to
        // the Bluetooth connect page.
        AndroidHost.until(app, () -> "default_device_address".equals(UserPrefs.getString(app, "device_address", null)));
        AndroidHost.until(app, () -> fragment() instanceof ConnectViaBluetoothFragment);
    }

    /** F1's path: no cooker stored, the user opens the search, says Yes to the Nano found. */
    private void scanAndConnect() throws Exception {
        // setup() takes the activity through create, start and resume; no cooker is stored, so the
        // sheet opens on a connect page.
        main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // Waits until the bottom sheet holds a fragment before the connection bar is used.
        AndroidHost.until(app, () -> fragment() != null);
        main.findViewById(R.id.bottom_connection_bar).performClick();
        // the Precision Cooker scan (5 s), the Nano scan (3 s), 2 s before connecting
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        // The Yes button can be visible before it accepts clicks, so both conditions are required.
        AndroidHost.until(app, () -> main.findViewById(R.id.yes_my_anova).isClickable()
                && main.findViewById(R.id.yes_my_anova).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.yes_my_anova).performClick();
        // The sheet switching to the cooker fragment marks the connection as made.
        AndroidHost.until(app, () -> fragment() instanceof CookerModalFragment);
    }

    /** The launch with a Nano stored (what F1 leaves): it reconnects and shows the cooker panel. */
    private void panel() throws Exception {
        // These three preferences are what scanAndConnect() leaves behind, so the launch
        // reconnects without a scan.
        UserPrefs.putString(app, "device_address", ADDRESS);
        UserPrefs.putBoolean(app, "has_device_address", true);
        UserPrefs.putInt(app, "PREFERENCE_DEVICE_TYPE", 4);
        main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // The 21.0 reading shows that a first status came back from the cooker, not just that the
        // panel view exists.
        AndroidHost.until(app, () -> main.findViewById(R.id.circle_cooker_view) != null
                && "21.0".equals(text(R.id.current_temperature)));
    }

    private void setTarget(String value) throws Exception {
        main.findViewById(R.id.set_target_temp_button).performClick();
        Dialog dialog = dialog(SetNanoTemperatureDialog.class);
        type(dialog, value);
        dialog.findViewById(R.id.set_temperature).performClick();
        // Parsed so the wait can compare against the cooker's float; the 0.01 tolerance absorbs
        // float rounding, for example 56.5.
        float target = Float.parseFloat(value);
        AndroidHost.until(app, () -> Math.abs(cooker.getTargetTemperature() - target) < 0.01f);
    }

    /** A cook at 30 °C started from the panel; the preheat notice is read and closed. */
    private void startCook() throws Exception {
        panel();
        setTarget("30");
        main.findViewById(R.id.positive_button).performClick();
        dialog(PreheatDialog.class).findViewById(android.R.id.button1).performClick();
    }

    /** Presses the dialog's number pad keys. */
    private static void type(Dialog dialog, String keys) {
        // The array is indexed by digit value, so '7' - '0' = 7 selects num_seven.
        int[] digits = {R.id.num_zero, R.id.num_one, R.id.num_two, R.id.num_three, R.id.num_four,
                R.id.num_five, R.id.num_six, R.id.num_seven, R.id.num_eight, R.id.num_nine};
        for (char c : keys.toCharArray()) {
            // Only digits and '.' are accepted; any other character gives an index outside the
            // array and throws.
            dialog.findViewById(c == '.' ? R.id.dot : digits[c - '0']).performClick();
        }
    }

    /** The dialog of this kind that the program shows. */
    private Dialog dialog(Class<? extends DialogFragment> type) throws Exception {
        // The wait does not keep the dialog it found, so the search runs again to return it.
        AndroidHost.until(app, () -> shown(type, main.getSupportFragmentManager()) != null);
        return shown(type, main.getSupportFragmentManager());
    }

    /**
     * Walks depth first through this manager's fragments and their children, returning the first
     * showing dialog of the given type, or null when there is none.
     */
    private static Dialog shown(Class<? extends DialogFragment> type, FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            // A dialog fragment counts only while its dialog exists and is showing, so one that
            // was dismissed but not yet removed is skipped.
            if (type.isInstance(fragment) && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return ((DialogFragment) fragment).getDialog();
            }
            // Descends only into added fragments.
            Dialog child = fragment.isAdded() ? shown(type, fragment.getChildFragmentManager()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    private Fragment fragment() {
        // The bottom sheet frame holds either the connection pages or the cooker panel, depending
        // on the link state.
        return main.getSupportFragmentManager().findFragmentById(R.id.bottom_sheet_frame);
    }

    private String text(int temperatureView) {
        // Each temperature widget is a compound view, and its number sits in the inner
        // temperature_value text.
        return ((TextView) main.findViewById(temperatureView).findViewById(R.id.temperature_value)).getText().toString();
    }

    /** Opens More and scrolls its list to the row with this title. */
    private View moreRow(int title) throws Exception {
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(4);
        // The More page loads asynchronously, so this waits until its adapter lists the row.
        AndroidHost.until(app, () -> rowOf(title) >= 0);
        RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.activity_frame).getView().findViewById(R.id.recycler_view);
        int row = rowOf(title);
        // The RecyclerView binds only the rows on screen, so it scrolls first and then waits for
        // the holder to be laid out.
        list.scrollToPosition(row);
        AndroidHost.until(app, () -> list.findViewHolderForAdapterPosition(row) != null);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    /**
     * Returns the adapter position of the row with this title resource, or -1 while More is not
     * the current page, its view is not created, or no row matches.
     */
    private int rowOf(int title) {
        Fragment page = main.getSupportFragmentManager().findFragmentById(R.id.activity_frame);
        if (!(page instanceof MoreFragment) || page.getView() == null) {
            return -1;
        }
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        List<MoreItem> items = ((MoreAdapter) list.getAdapter()).getDataSource();
        for (int i = 0; i < items.size(); i++) {
            // Titles are int resource ids, so == compares them exactly.
            if (items.get(i).getTitle() == title) {
                return i;
            }
        }
        return -1;
    }
}
