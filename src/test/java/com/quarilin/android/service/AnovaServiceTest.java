/*
 * Drives the cooker service through its three action senders and through raw intents. It checks
 * each effect on the CookerBench cooker, in UserPrefs, or in the BIA_* broadcast the service sends
 * back. answer clears the recorded answers, runs a call and waits for the named broadcast. connect
 * pairs over Bluetooth with the bench's address and waits until restoring finishes. In the long
 * test the steps build on each other: the connection, the secret key and the Wi-Fi setup carry
 * into the switch to Wi-Fi and the reconnect.
 */
package com.quarilin.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.quarilin.android.CookerBench;
import com.quarilin.android.StandIns;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.device.CookActionSenderImpl;
import com.quarilin.android.device.CookStatus;
import com.quarilin.android.device.DeviceActionSenderImpl;
import com.quarilin.android.device.DeviceSettingsActionSenderImpl;
import com.quarilin.android.device.DeviceType;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.device.bluetooth.BluetoothScanDevice;
import com.quarilin.android.pojo.CookingData;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnovaServiceTest {
    /**
     * CARD names the bench's cooker; the Wi-Fi check and the server-connection check must both
     * return it as the device id.
     */
    private static final String CARD = "anova-pc-0001";
    private CookerBench bench;
    private Application app;
    private DeviceActionSenderImpl device;
    private CookActionSenderImpl cook;
    private DeviceSettingsActionSenderImpl settings;

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        bench = new CookerBench(CARD);
        device = new DeviceActionSenderImpl(app);
        cook = new CookActionSenderImpl(app);
        settings = new DeviceSettingsActionSenderImpl(app);
    }

    @After
    public void tearDown() {
        bench.close();
    }

    /**
     * extras are read as name, value pairs, so an odd count makes extras[i + 1] throw
     * ArrayIndexOutOfBoundsException. For example, send("X", "A", "1") starts the service with
     * action com.quarilin.android.X and the extra A=1.
     */
    private void send(String action, String... extras) {
        Intent intent = new Intent(app, AnovaService_.class).setAction("com.quarilin.android." + action);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        app.startService(intent);
    }

    /** Waits for the next answer with this action, sent after the call. */
    private Intent answer(String action, Runnable call) {
        // Clearing before the call matters: without it, an answer with the same action from an
        // earlier step would end the wait at once.
        bench.clearAnswers();
        call.run();
        bench.await(action, () -> bench.answered(action));
        return bench.lastAnswer(action);
    }

    private void connect() {
        answer("BIA_DEVICE_CONNECTED", () -> device.connectBtDevice(new BluetoothScanDevice(CookerBench.ADDRESS, 3)));
        // After the connected answer, the test also waits for BIA_RESTORING_FINISHED, so later
        // steps start only once the service has read the cooker back.
        bench.await("restored", () -> bench.answered("BIA_RESTORING_FINISHED"));
    }

    /** F13: the connection notification's Disconnect ends the link and the service; forgetting a cooker also clears what was stored about it. */
    @Test
    public void disconnectsAndForgets() throws Exception {
        bench.paired();
        connect();
        device.readDeviceData();
        // The foreground notification can appear only after readDeviceData, so the test polls for
        // it before using its first action.
        bench.await("connection notification", () -> shadowOf(bench.service(AnovaService_.class)).getLastForegroundNotification() != null);
        Notification connected = shadowOf(bench.service(AnovaService_.class)).getLastForegroundNotification();
        answer("BIA_DEVICE_DISCONNECTED", () -> {
            try {
                // actions[0] is taken to be Disconnect; changing the order of the notification's
                // actions changes what this sends.
                connected.actions[0].actionIntent.send();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        // The service instance becoming null shows the service itself stopped, not only the link.
        bench.await("service stopped", () -> bench.service(AnovaService_.class) == null);

        connect();
        answer("BIA_DEVICE_DISCONNECTED", device::forgetDevice);
        // Forgetting sets device_address to default_device_address rather than removing it.
        assertEquals("default_device_address", UserPrefs.getString(app, "device_address", null));
        bench.await("service stopped", () -> bench.service(AnovaService_.class) == null);
    }

    /** N1: every SIA_* action reaches the cooker (or the cloud) and is answered with its BIA_* broadcast. */
    @Test
    public void everyActionReachesTheCookerAndIsAnswered() {
        // The cooker is given the SSID and password that the Wi-Fi setup sends later in this test.
        bench.cooker.setNetwork("Home", "secret1");
        connect();
        device.readFirmwareNumber();
        bench.await("firmware", () -> "3.1.8".equals(UserPrefs.getString(app, "firmware_version", null)));
        // 0 is only the fallback used when the extra is missing, so reading 2 shows the extra was
        // sent.
        assertEquals(2, answer("BIA_RESULT_CHECKING_WIFI", device::checkWifiSupport).getIntExtra("EXTRA_RESULT_CHECKING_WIFI", 0));
        assertEquals(CARD, UserPrefs.getString(app, "device_id", null));

        // The unit is written to UserPrefs first, because updateTemperatureUnit takes no argument;
        // the answer then carries F.
        UserPrefs.putString(app, "temperature_unit", "F");
        assertEquals("F", answer("BIA_TEMP_UNIT_CHANGED", settings::updateTemperatureUnit).getStringExtra("EXTRA_TEMP_UNIT"));
        // The target is sent as 140 in Fahrenheit and the cooker holds 60, the same temperature in
        // Celsius: (140 - 32) × 5 / 9 = 60.
        assertEquals(140f, answer("BIA_TARGET_TEMP", () -> cook.changeTargetTemperature(140f)).getFloatExtra("EXTRA_TARGET_TEMP", 0), 0.01f);
        assertEquals(60f, bench.cooker.getTargetTemperature(), 0.01f);
        // changeCookTime takes seconds: 30 * 60 = 1800 reaches the cooker as a 30-minute timer.
        cook.changeCookTime(30 * 60);
        bench.await("timer", () -> bench.cooker.getTimerMinutes() == 30);
        settings.changeCalibrationFactor("0.5");
        bench.await("calibration", () -> "0.5".equals(UserPrefs.getString(app, "calibration", null)));
        assertEquals(0.5f, bench.cooker.getCalibration(), 0.01f);
        bench.cooker.fault("heater error");
        // The fault alone makes the service send a status change, so the call passed here does
        // nothing.
        answer("BIA_DEVICE_STATUS_CHANGED", () -> { });
        device.clearAlarm();
        bench.await("alarm cleared", () -> !bench.cooker.isAlarm());
        answer("BIA_RESTORING_FINISHED", device::readDeviceData);

        CookingData manual = new CookingData.Builder(TemperatureUnit.FARENHEIT).type(3).duration(60)
                .cookingTemperatureCelcius(60f).cookingTemperatureFahrenheit(140f).build();
        answer("BIA_PREHEAT_STARTED", () -> cook.startCook(manual));
        bench.await("heating", () -> bench.cooker.isRunning());
        assertEquals(CookStatus.COOKING, answer("BIA_COOK_STATUS_CHANGED", cook::ingredientsWasPlaced).getSerializableExtra("EXTRA_COOK_STATUS"));
        bench.await("timer running", () -> bench.cooker.isTimerRunning());
        assertEquals(CookStatus.STOPPED, answer("BIA_COOK_STATUS_CHANGED", cook::stopCook).getSerializableExtra("EXTRA_COOK_STATUS"));
        bench.await("stopped", () -> !bench.cooker.isRunning());
        // Clearing the cook data is answered with BIA_NEW_RECIPE_DATA, whose EXTRA_RECIPE_DATA is
        // absent.
        assertNull(answer("BIA_NEW_RECIPE_DATA", () -> send("SIA_CLEAR_COOKDATA")).getParcelableExtra("EXTRA_RECIPE_DATA"));

        // The loopback address is sent as the server IP in each Wi-Fi setup step below.
        String cloud = "127.0.0.1";
        send("SIA_SERVER_PARA", "EXTRA_SERVER_IP", cloud);
        send("SIA_START_CONFIGURE_WIFI_WIFI_PARA", "EXTRA_SERVER_IP", cloud, "EXTRA_SECRET_KEY", "k1k2k3k4k5");
        // The secret key sent with the setup start is what the cooker keeps as its number.
        bench.await("secret number", () -> "k1k2k3k4k5".equals(bench.cooker.getNumber()));
        assertEquals("done", answer("BIA_WIFI_PARA_RESPONSE", () -> send("SIA_CONTINUE_CONFIGURE_WIFI_WIFI_PARA",
                "EXTRA_WIFI_SSID", "Home", "EXTRA_WIFI_PASSWORD", "secret1")).getStringExtra("EXTRA_WIFI_PARA_RESPONSE"));
        assertEquals("Home", bench.cooker.getJoinedSsid());
        send("SIA_START_CONFIGURE_WIFI_SMART_LINK", "EXTRA_SERVER_IP", cloud, "EXTRA_SECRET_KEY", "k1k2k3k4k5");
        answer("BIA_SMARTLINK_STARTED", () -> send("SIA_CONTINUE_CONFIGURE_WIFI_SMART_LINK"));
        // Cancelling the setup is answered with a current-temperature broadcast, and the secret
        // key stays stored in UserPrefs.
        answer("BIA_CURRENT_TEMP", () -> send("SIA_WIFI_SETUP_CANCELED"));
        assertEquals("k1k2k3k4k5", UserPrefs.getString(app, "secret_key", null));
        assertEquals(CARD, answer("BIA_DEVICE_HAS_CONNECT_TO_SERVER", () -> send("SIA_CHECK_DEVICE_CONNECTION_TO_SERVER"))
                .getStringExtra("EXTRA_DEVICE_ID"));

        // After the Wi-Fi setup, switching reports DeviceType.WIFI in the connected answer.
        assertEquals(DeviceType.WIFI, answer("BIA_DEVICE_CONNECTED", device::switchToWifiDevice).getSerializableExtra("EXTRA_DEVICE_TYPE"));
        assertEquals(CookStatus.ICEBATH, answer("BIA_COOK_STATUS_CHANGED", cook::startIcebath).getSerializableExtra("EXTRA_COOK_STATUS"));
        answer("BIA_DEVICE_DISCONNECTED", device::disconnectDevice);
        // The Wi-Fi reconnect uses the card id and the secret key stored during the setup.
        answer("BIA_DEVICE_CONNECTED", () -> device.connectWifiDevice(CARD, "k1k2k3k4k5"));
        answer("BIA_DEVICE_DISCONNECTED", device::forgetDevice);
        // unpair runs last, after forget, and is answered with BIA_DEVICE_UNPAIRED.
        answer("BIA_DEVICE_UNPAIRED", device::unpair);
    }
}
