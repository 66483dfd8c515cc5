/*
 * Stand-in for a Nano sous-vide cooker at the far end of the BLE link (no device is at hand for
 * tests and the start command). It offers the GATT service that sdkclient's SimpleBLETransport
 * opens, reads the COBS-encoded Purdue frames written to the tx characteristic and answers them on
 * rx, and reports state changes as alert vectors on the async characteristic. It keeps the target
 * and water temperature (moving toward the target while cooking), cooking on/off, the timer, the
 * unit and the firmware version, in time read from SystemClock.uptimeMillis().
 */
package com.quarilin.standin;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.quarilin.sdkclient.protocolbuffer.Purdue;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * wrap must be called first, because send drops every notification until the app callback is
 * installed. Replies and alerts reach the app only after it enables notifications on rx and async
 * through descriptor writes that the wrapper sees. Each complete tx frame first advances the
 * simulation through update, then is answered, and then the alert vector is reported. Callers may
 * also call update themselves to advance time between frames.
 */
public class NanoCookerStandIn {
    public static final UUID SERVICE = UUID.fromString("0E140000-0AF1-4582-A242-773E63054C68");
    public static final UUID TX = UUID.fromString("0E140001-0AF1-4582-A242-773E63054C68");
    public static final UUID RX = UUID.fromString("0E140002-0AF1-4582-A242-773E63054C68");
    public static final UUID ASYNC = UUID.fromString("0E140003-0AF1-4582-A242-773E63054C68");
    private static final UUID CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final int CHUNK = 20;
    /**
     * Water follows a fixed model rather than a measured probe: while cooking it rises 1 degree
     * per second toward the target, and otherwise it falls 0.1 per second but never below 21. For
     * example, 10 s of cooking from 21 toward 60 gives 31.
     */
    private static final float ROOM = 21f, HEAT_PER_SECOND = 1f, COOL_PER_SECOND = 0.1f;
    // Alert vector bits the SDK reads: cooking, at set point, timer running, set point changed,
    // units changed, timer expired. The last three are pulses, cleared once reported.
    private static final int COOKING = 0x2, AT_SET_POINT = 0x4, TIMER = 0x200, SET_POINT_CHANGED = 0x400,
            UNITS_CHANGED = 0x800, TIMER_EXPIRED = 0x2000, PULSES = SET_POINT_CHANGED | UNITS_CHANGED | TIMER_EXPIRED;

    private final String firmwareVersion;
    private final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final Set<UUID> notifying = new HashSet<>();
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private BluetoothGatt gatt;
    private BluetoothGattCallback app;
    private float target = 0, water = ROOM, changePoint = 0;
    private boolean celsius = true;
    private long timerLeftMillis, lastUpdate = SystemClock.uptimeMillis();
    private int vector, reported, power = 32, sound = 127, brightness = 127;
    private Purdue.BleConnectionParams bleParams = Purdue.BleConnectionParams.newBuilder()
            .setConnectionIntervalMinMs(30).setConnectionIntervalMaxMs(50).setSlaveLatencyMs(0).build();

    public NanoCookerStandIn(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
        service.addCharacteristic(new BluetoothGattCharacteristic(TX, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        for (UUID uuid : new UUID[] {RX, ASYNC}) {
            BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(uuid,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
            ch.addDescriptor(new BluetoothGattDescriptor(CCC, BluetoothGattDescriptor.PERMISSION_WRITE));
            service.addCharacteristic(ch);
        }
    }

    /** The GATT service to offer on the connection (tx, rx, async). */
    public BluetoothGattService getService() {
        return service;
    }

    /** What the cooker advertises: manufacturer data 0xD005 with device id 1, protocol 1, serial. */
    public ScanResult scanResult(BluetoothDevice device, String serialNumber) {
        byte[] serial = serialNumber.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(7 + serial.length);
        adv.write(0xFF);
        adv.write(new byte[] {0x05, (byte) 0xD0, 1, 0, 1, 0}, 0, 6);
        adv.write(serial, 0, serial.length);
        adv.write(5);
        adv.write(0x09);
        adv.write(new byte[] {'N', 'a', 'n', 'o'}, 0, 4);
        ScanRecord record = ScanRecord.parseFromBytes(adv.toByteArray());
        // Signal strength is a fixed -50 dBm, so every scan sees the same RSSI.
        return new ScanResult(device, record, -50, SystemClock.elapsedRealtimeNanos());
    }

    /**
     * Puts the cooker behind a GATT client: returns the callback to install on it in place of the
     * app's, which it passes everything on to while it takes the frames written to tx.
     */
    public synchronized BluetoothGattCallback wrap(final BluetoothGatt gatt, final BluetoothGattCallback app) {
        this.gatt = gatt;
        this.app = app;
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                app.onConnectionStateChange(g, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app.onServicesDiscovered(g, status);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                synchronized (NanoCookerStandIn.this) {
                    UUID uuid = descriptor.getCharacteristic().getUuid();
                    if (Arrays.equals(descriptor.getValue(), BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) {
                        notifying.add(uuid);
                    } else {
                        notifying.remove(uuid);
                    }
                }
                app.onDescriptorWrite(g, descriptor, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                app.onCharacteristicWrite(g, characteristic, status);
                if (characteristic.getUuid().equals(TX) && status == BluetoothGatt.GATT_SUCCESS) {
                    write(characteristic.getValue());
                }
            }
        };
    }

    /** Moves the temperatures and the timer on to now, and reports what changed. */
    public synchronized void update() {
        long now = SystemClock.uptimeMillis();
        float seconds = (now - lastUpdate) / 1000f;
        if ((vector & TIMER) != 0) {
            timerLeftMillis -= now - lastUpdate;
            if (timerLeftMillis <= 0) {
                timerLeftMillis = 0;
                vector = (vector & ~TIMER) | TIMER_EXPIRED;
            }
        }
        lastUpdate = now;
        if ((vector & COOKING) != 0) {
            water = water < target ? Math.min(target, water + HEAT_PER_SECOND * seconds)
                    : Math.max(target, water - COOL_PER_SECOND * seconds);
        } else {
            water = Math.max(ROOM, water - COOL_PER_SECOND * seconds);
        }
        boolean atSetPoint = (vector & COOKING) != 0 && Math.abs(water - target) < 0.05f;
        vector = atSetPoint ? vector | AT_SET_POINT : vector & ~AT_SET_POINT;
        report();
    }

    public synchronized float getTargetTemperature() {
        return target;
    }

    public synchronized float getWaterTemperature() {
        return water;
    }

    public synchronized boolean isCooking() {
        return (vector & COOKING) != 0;
    }

    public synchronized boolean isCelsius() {
        return celsius;
    }

    /** Minutes left on the timer, rounded up; 0 when it does not run. */
    public synchronized int getTimerMinutes() {
        return (int) ((timerLeftMillis + 59999) / 60000);
    }

    private synchronized void write(byte[] chunk) {
        for (byte b : chunk) {
            if (b != 0) {
                received.write(b);
                continue;
            }
            byte[] frame = cobsDecode(received.toByteArray());
            received.reset();
            update();
            try {
                byte[] reply = answer(frame);
                if (reply != null) {
                    send(RX, reply);
                }
            } catch (InvalidProtocolBufferException | RuntimeException e) {
                send(RX, new byte[] {frame.length > 0 ? frame[0] : 0, (byte) 0xFF, 0, 1});
            }
            report();
        }
    }

    private byte[] answer(byte[] frame) throws InvalidProtocolBufferException {
        int domain = frame[0], id = frame[1] & 0xFF;
        byte[] body = Arrays.copyOfRange(frame, 2, frame.length);
        boolean set = body.length > 0;
        int value = set && domain == 0 && id != 23 ? Purdue.IntegerValue.parseFrom(body).getValue() : 0;
        if (domain == 1) {
            switch (id) {
                case 0: // page of the system log, which is empty
                    return new byte[] {1, 0, (byte) Purdue.TransferStatusError.TR_STATUS_PAGE_INVALID.ordinal(), 0};
                // Firmware pages and erase are only acknowledged, with the id echoed back. Nothing
                // is stored or erased, and reset leaves all state as it is.
                case 1: // firmware page
                case 2: // erase log or firmware area
                    return new byte[] {1, (byte) id};
                case 4: // reset: no reply
                    return null;
            }
            return new byte[] {1, (byte) 0xFF, 0, 2};
        }
        switch (id) {
            case 3:
                target = toCelsius(value / 10f);
                vector |= SET_POINT_CHANGED;
                return typed(id, null);
            case 4:
                return typed(id, integer(Math.round(fromCelsius(target) * 10)));
            case 5:
                Purdue.SensorValueList.Builder sensors = Purdue.SensorValueList.newBuilder();
                sensors.addValues(sensor(Purdue.SensorType.SENSOR_WATER, Math.round(fromCelsius(water) * 100)));
                // Only the water reading follows the simulation. The heater reading is water plus
                // 15 while cooking, the triac and MCU readings are fixed at 31 and 36, and all
                // three are whole Celsius numbers whatever unit is set.
                sensors.addValues(sensor(Purdue.SensorType.SENSOR_HEATER, Math.round(water + ((vector & COOKING) != 0 ? 15 : 0))));
                sensors.addValues(sensor(Purdue.SensorType.SENSOR_TRIAC, Math.round(ROOM + 10)));
                sensors.addValues(sensor(Purdue.SensorType.SENSOR_INTERNAL_MCU, Math.round(ROOM + 15)));
                return typed(id, sensors.build());
            case 6:
                if (celsius != (value == 0)) {
                    celsius = value == 0;
                    vector |= UNITS_CHANGED;
                }
                return typed(id, null);
            case 7:
                return typed(id, integer(celsius ? 0 : 1));
            case 8:
                power = value;
                return typed(id, null);
            case 9:
                return typed(id, integer(power));
            case 10:
                vector |= COOKING;
                return typed(id, null);
            case 11:
                vector &= ~(COOKING | TIMER);
                timerLeftMillis = 0;
                return typed(id, null);
            case 12:
                if (set) {
                    sound = value;
                }
                return typed(id, set ? null : integer(sound));
            case 13:
                return typed(id, integer(brightness));
            case 14:
                brightness = value;
                return typed(id, null);
            case 16:
                timerLeftMillis = value * 60000L;
                vector = timerLeftMillis > 0 ? vector | TIMER : vector & ~TIMER;
                return typed(id, null);
            case 18:
                return typed(id, integer(getTimerMinutes()));
            case 19:
                vector &= ~TIMER;
                timerLeftMillis = 0;
                return typed(id, null);
            case 20:
                changePoint = toCelsius(value / 10f);
                return typed(id, null);
            case 22:
                return typed(id, integer(Math.round(fromCelsius(changePoint) * 10)));
            case 23:
                bleParams = Purdue.BleConnectionParams.parseFrom(body);
                return typed(id, null);
            case 24:
                return typed(id, bleParams);
            case 25:
                return typed(id, Purdue.DeviceInfo.newBuilder().setRevision(1).setModelNumber(1).setBoardRevision(1)
                        .setBom(1).setPlatform(1).setCmCode(1).setDateCode(0).setSerialNumber("NANO-STAND-IN").build());
            case 26:
                return typed(id, Purdue.FirmwareInfo.newBuilder().setCommitId(ByteString.copyFrom(new byte[4]))
                        .setDateCode(0).setTagId(firmwareVersion).build());
            case 27:
                return typed(id, Purdue.SysAlertBitVector.newBuilder().setCurrVector(vector).setPrevSetVector(vector).build());
        }
        return new byte[] {0, (byte) 0xFF, 0, 2};
    }

    /** Sends the alert vector on async when it changed, then clears the pulses. */
    private void report() {
        if (vector != reported) {
            send(ASYNC, typed(27, Purdue.SysAlertBitVector.newBuilder().setCurrVector(vector).setPrevSetVector(reported).build()));
        }
        vector &= ~PULSES;
        reported = vector;
    }

    private float toCelsius(float value) {
        return celsius ? value : (value - 32) * 5 / 9;
    }

    private float fromCelsius(float value) {
        return celsius ? value : value * 9 / 5 + 32;
    }

    private static Purdue.IntegerValue integer(int value) {
        return Purdue.IntegerValue.newBuilder().setValue(value).build();
    }

    private static Purdue.SensorValue sensor(Purdue.SensorType type, int value) {
        return Purdue.SensorValue.newBuilder().setSensorType(type).setValue(value).build();
    }

    private static byte[] typed(int id, MessageLite message) {
        byte[] body = message == null ? new byte[0] : message.toByteArray();
        byte[] frame = new byte[body.length + 2];
        frame[1] = (byte) id;
        System.arraycopy(body, 0, frame, 2, body.length);
        return frame;
    }

    /** Notifies the frame, COBS encoded, in 20-byte chunks, if the app enabled notifications. */
    private void send(UUID characteristic, byte[] frame) {
        if (app == null || !notifying.contains(characteristic)) {
            return;
        }
        byte[] encoded = cobsEncode(frame);
        BluetoothGattCharacteristic ch = service.getCharacteristic(characteristic);
        for (int i = 0; i < encoded.length; i += CHUNK) {
            ch.setValue(Arrays.copyOfRange(encoded, i, Math.min(encoded.length, i + CHUNK)));
            app.onCharacteristicChanged(gatt, ch);
        }
    }

    private static byte[] cobsEncode(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayOutputStream block = new ByteArrayOutputStream();
        for (int i = 0; i <= data.length; i++) {
            if (i == data.length || data[i] == 0 || block.size() == 254) {
                out.write(block.size() + 1);
                out.write(block.toByteArray(), 0, block.size());
                block.reset();
                if (i < data.length && data[i] != 0) {
                    block.write(data[i]);
                }
            } else {
                block.write(data[i]);
            }
        }
        out.write(0);
        return out.toByteArray();
    }

    private static byte[] cobsDecode(byte[] data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < data.length; ) {
            int code = data[i++] & 0xFF;
            for (int k = 1; k < code && i < data.length; k++) {
                out.write(data[i++]);
            }
            if (code < 255 && i < data.length) {
                out.write(0);
            }
        }
        return out.toByteArray();
    }
}
