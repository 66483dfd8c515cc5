/*
 * Drives the SDK end to end under Robolectric. One test scans for a cooker, connects over the
 * bluetooth service, and checks each command twice: once against the SDK's own read-back and once
 * against the cooker object's state. The other test connects a MOCK_INTERFACE device and waits for
 * it to reach its set point. Both tests use connect, which registers listeners that append every
 * connection, cooking and temperature event to one list before connecting. They also use
 * disconnect, which clears that list, and get, which keeps the main looper running until a future
 * is done.
 */
package com.quarilin.sdkclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.common.util.concurrent.ListenableFuture;
import com.quarilin.android.AndroidHost;
import com.quarilin.android.StandIns;
import com.quarilin.sdkclient.enums.ConnectionState;
import com.quarilin.sdkclient.enums.CookingTimerChangeReason;
import com.quarilin.sdkclient.enums.TemperatureChangeReason;
import com.quarilin.sdkclient.enums.TemperatureSensor;
import com.quarilin.sdkclient.interfaces.ICookingController;
import com.quarilin.sdkclient.interfaces.IDevice;
import com.quarilin.sdkclient.interfaces.IScanner;
import com.quarilin.sdkclient.interfaces.ISousVideCooking;
import com.quarilin.sdkclient.interfaces.ITemperatureController;
import com.quarilin.sdkclient.listeners.ConnectionListener;
import com.quarilin.sdkclient.listeners.CookingListener;
import com.quarilin.sdkclient.listeners.ScannerListener;
import com.quarilin.sdkclient.listeners.TemperatureListener;
import com.quarilin.standin.NanoCookerStandIn;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** O1: the SDK's public calls over the bluetooth service (Purdue frames, COBS, BLE) and the mock service. */
@RunWith(RobolectricTestRunner.class)
public class SousVideDeviceTest {
    private Application app;
    /**
     * The listeners append to this list while the polling lambdas in AndroidHost.until call
     * contains on it, so it is a copy-on-write list; it mixes ConnectionState,
     * CookingTimerChangeReason and TemperatureChangeReason values.
     */
    private final List<Object> events = new CopyOnWriteArrayList<>();

    /**
     * Runs once, before any test in the class.
     */
    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    /**
     * Each test gets the current application and binds the SDK services to it before any scanner
     * or device is built from it.
     */
    @Before
    public void host() {
        app = RuntimeEnvironment.getApplication();
        AndroidHost.bindSdkServices(app);
    }

    @Test
    public void bluetoothServiceDrivesTheNano() throws Exception {
        // Puts one cooker in range with firmware tag "2.0.1", which the getTagId assertion below
        // expects back through the SDK.
        NanoCookerStandIn cooker = AndroidHost.nanoInRange("00:11:22:33:44:66", "2.0.1");
        SousVideDeviceScanner scanner = new SousVideDeviceScanner(app);
        List<IDevice> found = new CopyOnWriteArrayList<>();
        scanner.registerListener(new ScannerListener() {
            @Override
            public void onDiscoveredDevice(IScanner source, IDevice device) {
                found.add(device);
            }
        });
        // Discovery reaches the listener asynchronously, so the test polls until the list is
        // non-empty instead of reading it straight after startScanning.
        assertTrue(get(scanner.startScanning()));
        AndroidHost.until(app, () -> !found.isEmpty());
        get(scanner.stopScanning());
        // Only one cooker was put in range in this test, so the first discovered device is the one
        // whose address and serial number are checked.
        SousVideDevice device = (SousVideDevice) found.get(0);
        assertEquals("00:11:22:33:44:66", device.getAddress());
        assertEquals("SN-00:11:22:33:44:66", device.getSerialNumber());

        ICookingController cooking = connect(device);
        assertEquals("2.0.1", get(device.getDeviceController().getFirmwareInformation()).getTagId());
        assertEquals("NANO-STAND-IN", get(device.getDeviceController().getDeviceInformation()).getSerialNumber());
        ITemperatureController temperature = cooking.getTemperatureController();
        get(temperature.setTemperatureSetPoint(56.5f));
        assertEquals(56.5f, get(temperature.getTemperatureSetPoint()), 0.01f);
        assertEquals(56.5f, cooker.getTargetTemperature(), 0.01f);
        assertEquals(21f, get(temperature.getCurrentTemperature(EnumSet.of(TemperatureSensor.WATER)))
                .get(TemperatureSensor.WATER), 0.01f);
        get(temperature.setTemperatureUnits(false));
        assertFalse(get(temperature.getTemperatureUnits()));
        assertFalse(cooker.isCelsius());
        get(cooking.startCooking());
        assertTrue(get(cooking.isCookingActive()));
        get(cooking.startTimer(90));
        assertEquals(90, cooker.getTimerMinutes());
        // Units and timer changes arrive as listener events after the calls complete, so they are
        // polled for rather than asserted at once.
        AndroidHost.until(app, () -> events.contains(TemperatureChangeReason.UNITS_CHANGED)
                && events.contains(CookingTimerChangeReason.COOKING_TIMER_STARTED));
        get(cooking.stopCooking());
        assertFalse(cooker.isCooking());
        disconnect(device);
    }

    @Test
    public void mockServiceSimulatesACooker() throws Exception {
        // The mock device is built directly from an address, model, serial number and 1, with no
        // scan.
        SousVideDevice device = new SousVideDevice(app, SousVideDevice.MOCK_INTERFACE, "AA:BB:CC:DD:EE:FF",
                "Nano", "SN-MOCK", 1);
        ICookingController cooking = connect(device);
        ITemperatureController temperature = cooking.getTemperatureController();
        get(temperature.setTemperatureSetPoint(23f));
        assertEquals(23f, get(temperature.getTemperatureSetPoint()), 0.01f);
        get(cooking.startCooking());
        assertTrue(get(cooking.isCookingActive()));
        // Only after SET_POINT_REACHED has been seen does the water reading equal the 23-degree
        // set point.
        AndroidHost.until(app, () -> events.contains(TemperatureChangeReason.SET_POINT_REACHED));
        assertEquals(23f, get(temperature.getCurrentTemperature(EnumSet.of(TemperatureSensor.WATER)))
                .get(TemperatureSensor.WATER), 0.01f);
        get(cooking.startTimer(1));
        AndroidHost.until(app, () -> events.contains(CookingTimerChangeReason.COOKING_TIMER_STARTED));
        get(cooking.stopCooking());
        assertFalse(get(cooking.isCookingActive()));
        disconnect(device);
    }

    /** Connects, recording connection, cooking and temperature events. */
    private ICookingController connect(SousVideDevice device) throws Exception {
        // Listeners go on before device.connect(), so the CONNECTED event cannot be missed.
        device.registerConnectionListener(new ConnectionListener() {
            @Override
            public void onChanged(ISousVideCooking client, ConnectionState state) {
                events.add(state);
            }
        });
        ICookingController cooking = device.getCookingController();
        cooking.registerListener(new CookingListener() {
            @Override
            public void onChanged(ICookingController controller, CookingTimerChangeReason reason) {
                events.add(reason);
            }
        });
        cooking.getTemperatureController().registerListener(new TemperatureListener() {
            @Override
            public void onChanged(ITemperatureController controller, TemperatureChangeReason reason) {
                events.add(reason);
            }
        });
        get(device.connect());
        // The connect future finishing is not taken as connected; the test waits for the CONNECTED
        // state event.
        AndroidHost.until(app, () -> events.contains(ConnectionState.CONNECTED));
        return cooking;
    }

    private void disconnect(SousVideDevice device) throws Exception {
        // Clearing first means the wait below ends only on a DISCONNECTED raised by this
        // disconnect, not on a stale one.
        events.clear();
        get(device.disconnect());
        AndroidHost.until(app, () -> events.contains(ConnectionState.DISCONNECTED));
        device.close();
    }

    /** The result of a call; the SDK's threads complete it, so the main looper runs meanwhile. */
    private <T> T get(ListenableFuture<T> future) throws Exception {
        // Once isDone holds, future.get() returns at once, or throws an ExecutionException if the
        // SDK call failed.
        AndroidHost.until(app, future::isDone);
        return future.get();
    }
}
