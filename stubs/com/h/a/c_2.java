/*
 * Stand-in for the unidentified vendor BLE library (com.h.a), which is not served: a BLE device
 * (also what a scan reports), driven over Android's BluetoothGatt. GATT operations run one at a
 * time and complete their ListenableFutures from the GATT callbacks.
 */
package com.h.a;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.google.common.base.Function;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;
import com.h.a.b.a_2;

import java.net.ConnectException;
import java.util.Map;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class c_2 extends NeuronDevice {
    private static final UUID CCC_DESCRIPTOR = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int OPERATION_TIMEOUT_SECONDS = 10;
    private static final long CONNECT_TIMEOUT_MILLIS = 30000;
    private static final Timer TIMEOUTS = new Timer("c_2 connect timeouts", true);

    private final Context context;
    private final BluetoothDevice device;
    private final e_2 record;
    private final Set<com.h.a.d.b_2> connectionListeners = new CopyOnWriteArraySet<>();
    private final Map<UUID, Set<com.h.a.d.a_2>> changeCallbacks = new ConcurrentHashMap<>();
    private final Semaphore operationSlot = new Semaphore(1);
    private volatile BluetoothGatt gatt;
    private volatile a_2 state = a_2.DISCONNECTED;
    private volatile SettableFuture<Void> connecting = SettableFuture.create();
    private volatile SettableFuture<Void> disconnecting = SettableFuture.create();
    private volatile SettableFuture<Boolean> discovered = SettableFuture.create();
    private volatile SettableFuture<Boolean> operation;

    c_2(Context context, BluetoothDevice device, e_2 record) {
        this.context = context;
        this.device = device;
        this.record = record;
    }

    /** Connection state. */
    public a_2 a() {
        return state;
    }

    @Override
    public a_2 getConnectionState() {
        return state;
    }

    /** Adds a connection state listener. */
    public void a(com.h.a.d.b_2 listener) {
        connectionListeners.add(listener);
    }

    /** Advertisement the device was discovered with (empty when it was created by address). */
    public e_2 b() {
        return record;
    }

    public BluetoothDevice d() {
        return device;
    }

    @Override
    public synchronized ListenableFuture<Void> connect(boolean autoConnect) {
        if (state == a_2.CONNECTED) {
            return Futures.immediateFuture(null);
        }
        if (state == a_2.DISCONNECTED) {
            connecting = SettableFuture.create();
            setState(a_2.CONNECTING);
            if (gatt != null) {
                gatt.connect();
            } else {
                gatt = device.connectGatt(context, autoConnect, callback);
            }
            final SettableFuture<Void> attempt = connecting;
            if (!autoConnect) {
                // A direct connection attempt gives up, as Android's does after about 30 s.
                TIMEOUTS.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        if (!attempt.isDone()) {
                            disconnect();
                        }
                    }
                }, CONNECT_TIMEOUT_MILLIS);
            }
        }
        return connecting;
    }

    @Override
    public synchronized ListenableFuture<Void> disconnect() {
        if (gatt == null || state == a_2.DISCONNECTED) {
            return Futures.immediateFuture(null);
        }
        SettableFuture<Void> result = disconnecting;
        gatt.disconnect();
        if (state == a_2.CONNECTING) {
            // A cancelled connection attempt reports nothing, so it ends here.
            callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_DISCONNECTED);
        }
        return result;
    }

    /** Disconnects. */
    public ListenableFuture<Void> e() {
        return disconnect();
    }

    /** Releases the GATT client; the next connect opens a new one. */
    public synchronized void c() {
        if (gatt != null) {
            gatt.close();
            gatt = null;
        }
        if (state != a_2.DISCONNECTED) {
            setState(a_2.DISCONNECTED);
        }
    }

    /** The characteristic once services are discovered; null when the device has none such. */
    public ListenableFuture<b_2> a(final UUID serviceUuid, final UUID characteristicUuid) {
        return Futures.transform(discovered, new Function<Boolean, b_2>() {
            @Override
            public b_2 apply(Boolean ok) {
                BluetoothGattService service = ok && gatt != null ? gatt.getService(serviceUuid) : null;
                BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(characteristicUuid);
                return characteristic == null ? null : new b_2(characteristic);
            }
        }, MoreExecutors.directExecutor());
    }

    /** Registers a callback for value changes of the characteristic. */
    public void a(b_2 characteristic, com.h.a.d.a_2 callback) {
        UUID uuid = characteristic.characteristic.getUuid();
        if (!changeCallbacks.containsKey(uuid)) {
            changeCallbacks.put(uuid, new CopyOnWriteArraySet<com.h.a.d.a_2>());
        }
        changeCallbacks.get(uuid).add(callback);
    }

    /** Unregisters a value change callback. */
    public void b(b_2 characteristic, com.h.a.d.a_2 callback) {
        Set<com.h.a.d.a_2> callbacks = changeCallbacks.get(characteristic.characteristic.getUuid());
        if (callbacks != null) {
            callbacks.remove(callback);
        }
    }

    /** Writes the value; true once the device acknowledged it. */
    public ListenableFuture<Boolean> a(final b_2 characteristic, final byte[] value) {
        return run(new Operation() {
            @Override
            public boolean start(BluetoothGatt gatt) {
                characteristic.characteristic.setValue(value);
                return gatt.writeCharacteristic(characteristic.characteristic);
            }
        });
    }

    /** Turns notifications of the characteristic on or off; true once the device accepted it. */
    public ListenableFuture<Boolean> a(final b_2 characteristic, final boolean enable) {
        final BluetoothGattCharacteristic ch = characteristic.characteristic;
        BluetoothGatt current = gatt;
        if (current == null || !current.setCharacteristicNotification(ch, enable)) {
            return Futures.immediateFuture(false);
        }
        if (ch.getDescriptor(CCC_DESCRIPTOR) == null) {
            return Futures.immediateFuture(true);
        }
        return run(new Operation() {
            @Override
            public boolean start(BluetoothGatt gatt) {
                BluetoothGattDescriptor descriptor = ch.getDescriptor(CCC_DESCRIPTOR);
                descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                        : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                return gatt.writeDescriptor(descriptor);
            }
        });
    }

    private interface Operation {
        boolean start(BluetoothGatt gatt);
    }

    private ListenableFuture<Boolean> run(Operation operation) {
        try {
            if (!operationSlot.tryAcquire(OPERATION_TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                return Futures.immediateFailedFuture(new TimeoutException("GATT busy"));
            }
        } catch (InterruptedException e) {
            return Futures.immediateFailedFuture(e);
        }
        SettableFuture<Boolean> result = SettableFuture.create();
        this.operation = result;
        BluetoothGatt current = gatt;
        if (current == null || state != a_2.CONNECTED || !operation.start(current)) {
            finishOperation(false);
        }
        return result;
    }

    private void finishOperation(boolean success) {
        SettableFuture<Boolean> done = operation;
        if (done != null) {
            operation = null;
            operationSlot.release();
            done.set(success);
        }
    }

    private void setState(a_2 newState) {
        state = newState;
        for (com.h.a.d.b_2 listener : connectionListeners) {
            listener.onConnectionStateChanged(this);
        }
    }

    private final BluetoothGattCallback callback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                gatt = g;
                discovered = SettableFuture.create();
                disconnecting = SettableFuture.create();
                if (!g.discoverServices()) {
                    discovered.set(false);
                }
                setState(a_2.CONNECTED);
                connecting.set(null);
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED || status != BluetoothGatt.GATT_SUCCESS) {
                boolean failed = state == a_2.CONNECTING;
                discovered.set(false);
                finishOperation(false);
                setState(a_2.DISCONNECTED);
                disconnecting.set(null);
                if (failed) {
                    connecting.setException(new ConnectException("GATT status " + status));
                    for (com.h.a.d.b_2 listener : connectionListeners) {
                        listener.onConnectionFailed(c_2.this);
                    }
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            discovered.set(status == BluetoothGatt.GATT_SUCCESS);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            finishOperation(status == BluetoothGatt.GATT_SUCCESS);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            finishOperation(status == BluetoothGatt.GATT_SUCCESS);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            Set<com.h.a.d.a_2> callbacks = changeCallbacks.get(characteristic.getUuid());
            if (callbacks != null) {
                for (com.h.a.d.a_2 cb : callbacks) {
                    cb.onChanged(characteristic.getService().getUuid(), characteristic.getUuid(), characteristic.getValue());
                }
            }
        }
    };
}
