/*
 * Walks MainActivity through a Bluetooth pairing on Robolectric and checks that the Wi-Fi check is
 * logged under the crash-log tag. Bluetooth, the LE feature, location permissions and location
 * services are switched on before launch. The test then feeds one scan result to every registered
 * scan callback and plays the cooker service by sending its broadcasts. Each step is confirmed
 * through the next service intent the activity started. nextService pops one started service per
 * call, so every idleUntil poll consumes intents until the wanted action shows up.
 */
package com.quarilin.android.fragment.connect;

import static com.quarilin.android.MainLooper.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.support.v4.content.LocalBroadcastManager;

import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.activity.MainActivity;
import com.quarilin.android.activity.MainActivity_;
import com.quarilin.android.device.DeviceType;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothLeScanner;
import org.robolectric.shadows.ShadowLog;

/** K3: after a cooker connects over Bluetooth, the Wi-Fi check's attempts reach the crash log. */
@RunWith(RobolectricTestRunner.class)
public class SuccessConnectionFragmentTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Test
    public void wifiCheckAttemptsReachTheCrashLog() {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // These four settings put the emulated device in the state a Bluetooth LE scan runs in:
        // adapter on, LE feature present, both location permissions granted and location enabled.
        shadowOf(bluetooth).setEnabled(true);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(true);
        MainActivity main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // The expand button exists only once the connect flow is on screen, so the test waits for
        // it before clicking.
        idleUntil("the connect flow", () -> main.findViewById(R.id.expand_button) != null);
        main.findViewById(R.id.expand_button).performClick();

        ShadowBluetoothLeScanner scanner = shadowOf(bluetooth.getBluetoothLeScanner());
        idleUntil("the scan", () -> !scanner.getScanCallbacks().isEmpty());
        // This is a bare result with no scan record, a signal strength of -50 and a timestamp of
        // 0.
        ScanResult cooker = new ScanResult(bluetooth.getRemoteDevice("00:11:22:33:44:55"), null, -50, 0);
        // The result goes to every registered callback, so the test does not need to know which
        // one belongs to the connect flow.
        for (ScanCallback callback : scanner.getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, cooker);
        }
        idleUntil("the connect command", () -> "com.quarilin.android.SIA_CONNECT_BLUETOOTH_DEVICE".equals(nextService(main)));
        // The cooker service answers: connected, with the cooker's target temperature.
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(main);
        // The connected broadcast carries DeviceType.BLUETOOTH. The target-temperature broadcast
        // carries 135 as a float.
        broadcasts.sendBroadcast(new Intent("com.quarilin.android.BIA_DEVICE_CONNECTED").putExtra("EXTRA_DEVICE_TYPE", DeviceType.BLUETOOTH));
        broadcasts.sendBroadcast(new Intent("com.quarilin.android.BIA_TARGET_TEMP").putExtra("EXTRA_TARGET_TEMP", 135f));
        // The confirm button is clicked only once it is both shown and enabled.
        idleUntil("the question", () -> main.findViewById(R.id.yes_my_anova).isShown() && main.findViewById(R.id.yes_my_anova).isEnabled());
        main.findViewById(R.id.yes_my_anova).performClick();
        idleUntil("the Wi-Fi check", () -> "com.quarilin.android.SIA_CHECK_SUPPORTING_WIFI".equals(nextService(main)));
        // The Wi-Fi check result goes back as EXTRA_RESULT_CHECKING_WIFI with the value 1.
        broadcasts.sendBroadcast(new Intent("com.quarilin.android.BIA_RESULT_CHECKING_WIFI").putExtra("EXTRA_RESULT_CHECKING_WIFI", 1));
        // The wait passes once any entry under the crash-log tag equals
        // SuccessConnectionFragment.TAG followed by " Attempts : 0".
        idleUntil("the crash log", () -> ShadowLog.getLogsForTag("Crashlytics").stream()
                .anyMatch(entry -> entry.msg.equals(SuccessConnectionFragment.TAG + " Attempts : 0")));
    }

    /**
     * Pops the next started service intent and returns its action, or null when none is queued.
     * Each call consumes one intent, so polling skips past earlier commands.
     */
    private static String nextService(MainActivity main) {
        Intent service = shadowOf(main).getNextStartedService();
        return service == null ? null : service.getAction();
    }
}
