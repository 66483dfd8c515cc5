package com.quarilin.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.quarilin.android.activity.MainActivity;
import com.quarilin.android.activity.MainActivity_;
import com.quarilin.android.adapter.MoreAdapter;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.fragment.MoreFragment;
import com.quarilin.android.fragment.cooker.CookerModalFragment;
import com.quarilin.android.fragment.cooker.CookerStatusFragment;
import com.quarilin.android.pojo.MoreItem;
import com.quarilin.android.service.AnovaService_;
import com.quarilin.standin.PrecisionCookerStandIn;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * The host's part for the cooker jobs, which Robolectric leaves out: services started with
 * startService are run as Android runs them (AndroidHost.runStartedServices); the phone's
 * Bluetooth is on and location is granted and on; a Precision Cooker stand-in is in range,
 * advertising to scans and answering the GATT connections that Robolectric's Bluetooth shadows
 * open to its address, with the callbacks delivered on a radio thread as Android does.
 * It also records the BIA_* answers sent through LocalBroadcastManager.
 */
public final class CookerBench {
    public static final String ADDRESS = "00:1B:10:00:2A:01";

    public final PrecisionCookerStandIn cooker;
    public final List<Intent> answers = new ArrayList<>();
    private final Application app = RuntimeEnvironment.getApplication();
    private final ExecutorService radio = Executors.newSingleThreadExecutor();
    private final BluetoothDevice device;
    private final ShadowBluetoothLeScanner scanner;
    private final Set<Object> scansServed = Collections.newSetFromMap(new IdentityHashMap<>());
    private volatile boolean inRange = true;
    private volatile long lastWrite;
    private volatile BluetoothGatt gatt;
    private ActivityController<MainActivity_> activity;

    /** idCard null: a Bluetooth-only cooker; otherwise a Wi-Fi cooker with that id. */
    public CookerBench(String idCard) {
        cooker = new PrecisionCookerStandIn(idCard, "3.1.8");
        // Frames come with the clock, so the panel's endless animations let the looper go idle.
        ShadowChoreographer.setPostFrameCallbackDelay(16);
        BluetoothAdapter adapter = ((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE,
                Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        device = adapter.getRemoteDevice(ADDRESS);
        scanner = shadowOf(adapter.getBluetoothLeScanner());
        shadowOf(device).setGattConnectionInterceptor(this::connect);
        BroadcastReceiver recorder = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                answers.add(intent);
            }
        };
        IntentFilter filter = new IntentFilter();
        for (String action : BIA) {
            filter.addAction("com.quarilin.android." + action);
        }
        LocalBroadcastManager.getInstance(app).registerReceiver(recorder, filter);
    }

    private static final String[] BIA = {"BIA_DEVICE_CONNECTED", "BIA_DEVICE_DISCONNECTED", "BIA_CURRENT_TEMP",
            "BIA_DEVICE_STATUS_CHANGED", "BIA_TEMPERATURE_MONITOR_FINISHED", "BIA_TARGET_TEMP", "BIA_TEMP_UNIT_CHANGED",
            "BIA_RESULT_CHECKING_WIFI", "BIA_SMARTLINK_STARTED", "BIA_SMARTLINK_FAILED", "BIA_WIFI_PARA_RESPONSE",
            "BIA_ICEBATH_STARTED", "BIA_ICEBATH_FAILED", "BIA_COOK_STATUS_CHANGED", "BIA_COOK_TIME_CHANGED",
            "BIA_DEVICE_CONNECTION_ERROR", "BIA_DEVICE_HAS_CONNECT_TO_SERVER", "BIA_DEVICE_DISCONECTED_FROM_SERVER",
            "BIA_SHOW_TEMP_REACHED_DIALOG", "BIA_PREHEAT_STARTED", "BIA_SHOW_COOKER_NOTIFICATION_DIALOG",
            "BIA_PERCENT_OF_PREHEAT_CHANGED", "BIA_NEW_RECIPE_DATA", "BIA_COMMAND_NOT_SENT", "BIA_SHOW_SIMPLE_DIALOG",
            "BIA_UNABLE_CONNECT_TO_DEVICE", "BIA_RESTORING_FINISHED", "BIA_RESTORING_FAILED", "BIA_DEVICE_UNPAIRED"};

    /** A GATT connection to the cooker's address: answered on the radio thread if it is in range. */
    private void connect(final BluetoothGatt newGatt) {
        final ShadowBluetoothGatt shadow = shadowOf(newGatt);
        final BluetoothGattCallback app = shadow.getGattCallback();
        radio.execute(() -> {
            if (!inRange) {
                app.onConnectionStateChange(newGatt, 133, BluetoothGatt.STATE_DISCONNECTED);
                return;
            }
            BluetoothGattCallback cookerSide = cooker.wrap(newGatt, app);
            shadow.setGattCallback(new BluetoothGattCallback() {
                @Override
                public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                    cookerSide.onConnectionStateChange(g, status, newState);
                }

                @Override
                public void onServicesDiscovered(BluetoothGatt g, int status) {
                    cookerSide.onServicesDiscovered(g, status);
                }

                @Override
                public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
                    lastWrite = System.currentTimeMillis();
                    cookerSide.onCharacteristicWrite(g, ch, status);
                }
            });
            shadow.addDiscoverableService(cooker.getService());
            shadow.allowCharacteristicNotification(cooker.getService().getCharacteristic(PrecisionCookerStandIn.CHARACTERISTIC));
            gatt = newGatt;
            shadow.notifyConnection(ADDRESS);
        });
    }

    /** The cooker goes out of range: the link drops (as a timeout) and later connections fail. */
    public void outOfRange() {
        inRange = false;
        final BluetoothGatt current = gatt;
        radio.execute(() -> {
            if (current != null) {
                shadowOf(current).getGattCallback().onConnectionStateChange(current, 8, BluetoothGatt.STATE_DISCONNECTED);
            }
        });
    }

    public void inRange() {
        inRange = true;
    }

    /** While in range, each scan that is running and whose filters match sees the cooker once. */
    private void advertise() {
        for (ShadowBluetoothLeScanner.ScanParams scan : scanner.getActiveScans()) {
            ScanResult result = cooker.scanResult(device);
            if (inRange && scan.scanCallback() != null && scansServed.add(scan)
                    && (scan.scanFilters().isEmpty() || scan.scanFilters().stream().anyMatch(f -> f.matches(result)))) {
                scan.scanCallback().onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
            }
        }
    }

    /** The running instance of a service, or null. */
    public <T extends Service> T service(Class<T> type) {
        return AndroidHost.service(type);
    }

    /** Runs the program (services, main looper) in real time until the condition holds. */
    public void await(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 90000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            step();
        }
    }

    /**
     * Moves the program's clock on, second by second, until the condition holds, letting the
     * cooker answer what was asked before each second passes.
     */
    public void advanceUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 180000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            while (System.currentTimeMillis() - lastWrite < 300) {
                step();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            step();
        }
    }

    private void step() {
        AndroidHost.runStartedServices(app);
        advertise();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether an answer with this action arrived since the last clearAnswers. */
    public boolean answered(String action) {
        return lastAnswer(action) != null;
    }

    public Intent lastAnswer(String action) {
        for (int i = answers.size() - 1; i >= 0; i--) {
            if (answers.get(i).getAction().equals("com.quarilin.android." + action)) {
                return answers.get(i);
            }
        }
        return null;
    }

    public void clearAnswers() {
        answers.clear();
    }

    /**
     * A phone that was paired with this cooker before: its address and type are stored as the
     * connect screen stores them.
     */
    public void paired() {
        UserPrefs.putString(app, "device_address", ADDRESS);
        UserPrefs.putBoolean(app, "has_device_address", true);
        UserPrefs.putInt(app, "PREFERENCE_DEVICE_TYPE", 2);
    }

    /**
     * A user signed in at the identity stand-in, with the token stored where the web login
     * stores it; returns the user's id.
     */
    public String signIn() {
        String token = StandIns.start().identity.signIn("bench@example.com", "pass-word", "Cook");
        UserPrefs.putString(app, "authToken", token);
        return StandIns.start().identity.verify(token).path("id").asText();
    }

    /**
     * A phone paired with this cooker over Bluetooth that then joined it to Wi-Fi: its id and the
     * secret set during pairing are stored as pairing stores them.
     */
    public void pairedOverWifi(String cookerId, String secret) {
        paired();
        UserPrefs.putBoolean(app, "has_wifi_supported", true);
        UserPrefs.putString(app, "device_id", cookerId);
        UserPrefs.putString(app, "secret_key", secret);
    }

    /** Starts the main screen as the launcher's splash does. */
    public MainActivity launch() {
        activity = Robolectric.buildActivity(MainActivity_.class).setup();
        return activity.get();
    }

    /** The page shown in the cooker bottom sheet. */
    public static Fragment sheet(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.bottom_sheet_frame);
    }

    /** The cooker panel inside the sheet, once it is showing, else null. */
    public static CookerStatusFragment panel(MainActivity activity) {
        Fragment sheet = sheet(activity);
        if (!(sheet instanceof CookerModalFragment) || !sheet.isResumed()) {
            return null;
        }
        for (Fragment child : sheet.getChildFragmentManager().getFragments()) {
            if (child instanceof CookerStatusFragment && child.isResumed()) {
                return (CookerStatusFragment) child;
            }
        }
        return null;
    }

    /** A paired phone starts, restores its connection and shows the cooker panel. */
    public MainActivity launchConnected() {
        paired();
        MainActivity activity = launch();
        await("cooker panel", () -> panel(activity) != null && answered("BIA_RESTORING_FINISHED"));
        return activity;
    }

    /** The dialog shown under this tag anywhere in the activity, once it is showing, else null. */
    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        return dialog(activity.getSupportFragmentManager(), tag);
    }

    private static DialogFragment dialog(FragmentManager manager, String tag) {
        Fragment found = manager.findFragmentByTag(tag);
        if (found instanceof DialogFragment && found.isResumed() && ((DialogFragment) found).getDialog() != null
                && ((DialogFragment) found).getDialog().isShowing()) {
            return (DialogFragment) found;
        }
        for (Fragment child : manager.getFragments()) {
            DialogFragment inChild = child != null && child.isAdded() ? dialog(child.getChildFragmentManager(), tag) : null;
            if (inChild != null) {
                return inChild;
            }
        }
        return null;
    }

    /** Presses a button of a dialog (DialogInterface.BUTTON_POSITIVE, …). */
    public static void press(DialogFragment dialog, int which) {
        Dialog shown = dialog.getDialog();
        View button = shown instanceof android.app.AlertDialog ? ((android.app.AlertDialog) shown).getButton(which)
                : ((android.support.v7.app.AlertDialog) shown).getButton(which);
        assertTrue(button.performClick());
    }

    /** Whether the dialog's window shows this text (its title, message, …). */
    public static boolean shows(DialogFragment dialog, String text) {
        return shows(dialog.getDialog().getWindow().getDecorView(), text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps these keys on the number pad inside a view ('0'-'9', '.'). */
    public static void type(View parent, String keys) {
        int[] digits = {R.id.num_zero, R.id.num_one, R.id.num_two, R.id.num_three, R.id.num_four, R.id.num_five,
                R.id.num_six, R.id.num_seven, R.id.num_eight, R.id.num_nine};
        for (char key : keys.toCharArray()) {
            assertTrue(parent.findViewById(key == '.' ? R.id.dot : digits[key - '0']).performClick());
        }
    }

    /** The text of a TextView, or of the value inside a TemperatureView, under a view. */
    public static String text(View parent, int id) {
        View view = parent.findViewById(id);
        if (!(view instanceof TextView)) {
            view = view.findViewById(R.id.temperature_value);
        }
        return ((TextView) view).getText().toString();
    }

    /** Opens the More tab from the bottom navigation. */
    public void openMore(MainActivity main) {
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(4);
        await("More page", () -> main.getSupportFragmentManager().findFragmentById(R.id.activity_frame) instanceof MoreFragment
                && main.getSupportFragmentManager().findFragmentById(R.id.activity_frame).isResumed());
    }

    /** Taps the More row with this title (a string resource), scrolling it into view. */
    public void tapMoreRow(MainActivity main, int title) {
        RecyclerView list = main.getSupportFragmentManager().findFragmentById(R.id.activity_frame).getView()
                .findViewById(R.id.recycler_view);
        List<MoreItem> rows = ((MoreAdapter) list.getAdapter()).getDataSource();
        int position = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getTitle() == title) {
                position = i;
            }
        }
        assertTrue("no More row " + main.getString(title), position >= 0);
        final int row = position;
        list.scrollToPosition(row);
        await("More row shown", () -> list.findViewHolderForAdapterPosition(row) != null);
        assertTrue(list.findViewHolderForAdapterPosition(row).itemView.performClick());
    }

    /**
     * Ends the cooker's link as the user's Disconnect does, so no consumer thread of the program
     * outlives the test, then closes the screen and the services.
     */
    public void close() {
        if (service(AnovaService_.class) != null) {
            app.startService(new Intent(app, AnovaService_.class).setAction("com.quarilin.android.SIA_DISCONNECT_DEVICE"));
            AndroidHost.runStartedServices(app);
        }
        final BluetoothGatt current = gatt;
        if (current != null && shadowOf(current).isConnected()) {
            shadowOf(current).notifyDisconnection(ADDRESS);
        }
        radio.shutdown();
        if (activity != null) {
            // Its dialogs close with it, which frees their tags for the next test; finishing it
            // also ends its presenters (and a Wi-Fi set-up's listening) as closing the app does.
            activity.get().finish();
            activity.pause().stop().destroy();
        }
        AndroidHost.destroyServices();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
