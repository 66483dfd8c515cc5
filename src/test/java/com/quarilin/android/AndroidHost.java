package com.quarilin.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.Looper;

import com.quarilin.standin.NanoCookerStandIn;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * The parts of Android's host that Robolectric leaves to a test: binding the device SDK's services
 * that the manifest declares, and running the services the program starts (one instance per
 * class, created on first start, destroyed once it stops itself). Also puts the Nano stand-in in
 * the phone's Bluetooth range.
 */
public final class AndroidHost {
    private static final Map<String, ServiceController<? extends Service>> SERVICES = new HashMap<>();
    private static Application host;
    private static int startId;

    private AndroidHost() {
    }

    public static void bindSdkServices(Application app) {
        bind(app, com.quarilin.sdkclient.bluetooth.service.SousVideCookingService.class);
        bind(app, com.quarilin.sdkclient.mock.service.SousVideCookingService.class);
    }

    private static void bind(Application app, Class<? extends Service> type) {
        Intent intent = new Intent(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, intent.getComponent(),
                Robolectric.setupService(type).onBind(intent));
    }

    /** Hands each intent the program passed to startService to its service. */
    @SuppressWarnings("unchecked")
    public static void runStartedServices(Application app) throws Exception {
        if (host != app) {
            SERVICES.clear();
            host = app;
        }
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            ServiceController<? extends Service> service = SERVICES.get(name);
            if (service == null) {
                service = Robolectric.buildService((Class<? extends Service>) Class.forName(name)).create();
                SERVICES.put(name, service);
            }
            service.withIntent(intent).startCommand(0, ++startId);
            if (shadowOf(service.get()).isStoppedBySelf()) {
                SERVICES.remove(name).destroy();
            }
        }
    }

    /** A Nano that advertises and accepts a GATT connection at this address; Bluetooth is on. */
    public static NanoCookerStandIn nanoInRange(final String address, String firmware) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        final NanoCookerStandIn cooker = new NanoCookerStandIn(firmware);
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(cooker.scanResult(device, "SN-" + address));
        shadowOf(device).setGattConnectionInterceptor(gatt -> {
            ShadowBluetoothGatt sg = shadowOf(gatt);
            sg.addDiscoverableService(cooker.getService());
            for (BluetoothGattCharacteristic ch : cooker.getService().getCharacteristics()) {
                sg.allowCharacteristicNotification(ch);
            }
            sg.setGattCallback(cooker.wrap(gatt, sg.getGattCallback()));
            sg.notifyConnection(address);
        });
        return cooker;
    }

    /**
     * Runs the main looper, a frame at a time, and the started services until the condition holds
     * (the SDK's work runs on its own threads).
     */
    public static void until(Application app, Callable<Boolean> condition) throws Exception {
        long deadline = System.currentTimeMillis() + 60000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            runStartedServices(app);
        }
    }
}
