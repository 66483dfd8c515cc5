package com.quarilin.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;

import com.quarilin.standin.NanoCookerStandIn;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBluetoothGatt;
import org.robolectric.shadows.ShadowService;

import java.time.Duration;
import java.util.ArrayList;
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
    private static final Map<String, Service> SERVICES = new HashMap<>();
    private static final Map<String, Integer> LAST_START_IDS = new HashMap<>();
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

    /**
     * Hands each intent the program passed to startService to its service, as the system does: one
     * instance per class, created on first start, given a copy of the intent through a parcel, and
     * destroyed once stopped, or once it stopped itself with its last start id.
     */
    public static void runStartedServices(Application app) {
        if (host != app) {
            SERVICES.clear();
            LAST_START_IDS.clear();
            host = app;
        }
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            String name = intent.getComponent().getClassName();
            Service service = SERVICES.get(name);
            if (service == null) {
                try {
                    service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create().get();
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                SERVICES.put(name, service);
            }
            LAST_START_IDS.put(name, ++startId);
            service.onStartCommand(delivered(intent), 0, startId);
        }
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            Service service = SERVICES.remove(intent.getComponent().getClassName());
            if (service != null) {
                service.onDestroy();
            }
        }
        for (String name : new ArrayList<>(SERVICES.keySet())) {
            ShadowService shadow = shadowOf(SERVICES.get(name));
            int stopId = Math.max(shadow.getStopSelfId(), shadow.getStopSelfResultId());
            if (shadow.isStoppedBySelf() && (stopId == 0 || stopId >= LAST_START_IDS.get(name))) {
                SERVICES.remove(name).onDestroy();
            }
        }
    }

    /** The intent as the service gets it from the system: a copy, through a parcel. */
    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            copy.setExtrasClassLoader(AndroidHost.class.getClassLoader());
            return copy;
        } finally {
            parcel.recycle();
        }
    }

    /** The running instance of a service, or null. */
    public static <T extends Service> T service(Class<T> type) {
        return type.cast(SERVICES.get(type.getName()));
    }

    /** Destroys the running services, as the system does when the app's process ends. */
    public static void destroyServices() {
        for (Service service : SERVICES.values()) {
            service.onDestroy();
        }
        SERVICES.clear();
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
