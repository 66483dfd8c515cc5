/*
 * Stand-in for a Bluetooth Precision Cooker at the far end of the BLE link (no device is at hand for
 * tests and the start command). It offers GATT service ffe0 with characteristic ffe1, reads the
 * ASCII commands written to ffe1 (each ending in "\r", written in chunks) and notifies each answer
 * on ffe1 in 20-byte chunks ending in "\r". It keeps the water and target temperature (the water
 * heats toward the target while running and cools to the room otherwise), running or stopped, the
 * timer in minutes, the alarm and device faults, the unit, the calibration offset and the firmware
 * version; a Wi-Fi model also has an id card and takes the secret number, the server and the Wi-Fi
 * parameters, and joins the one network it is given. Time is read from SystemClock.uptimeMillis().
 */
package com.quarilin.standin;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

public class PrecisionCookerStandIn {
    public static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    public static final UUID CHARACTERISTIC = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final int CHUNK = 20;
    private static final float ROOM = 21f, HEAT_PER_SECOND = 1f, COOL_PER_SECOND = 0.1f, MIN_C = 0f, MAX_C = 99.9f;

    private final String idCard, firmwareVersion;
    private final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattCharacteristic characteristic = new BluetoothGattCharacteristic(CHARACTERISTIC,
            BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
            BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
    private float target = 60f, water = ROOM, calibration = 0f;
    private boolean celsius = true, running, timerRunning, alarm;
    private String fault;
    private long timerLeftMillis, lastUpdate = SystemClock.uptimeMillis();
    private String number, serverPara, networkSsid, networkPassword, joinedSsid;

    /** idCard null: a Bluetooth-only model, which answers "get id card" with "Invalid Command". */
    public PrecisionCookerStandIn(String idCard, String firmwareVersion) {
        this.idCard = idCard;
        this.firmwareVersion = firmwareVersion;
        service.addCharacteristic(characteristic);
    }

    /** The GATT service to offer on the connection (ffe0 with ffe1). */
    public BluetoothGattService getService() {
        return service;
    }

    /** What the cooker advertises: its ffe0 service and its name. */
    public ScanResult scanResult(BluetoothDevice device) {
        byte[] name = "Anova".getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream adv = new ByteArrayOutputStream();
        adv.write(new byte[] {2, 0x01, 0x06, 3, 0x03, (byte) 0xE0, (byte) 0xFF}, 0, 7);
        adv.write(name.length + 1);
        adv.write(0x09);
        adv.write(name, 0, name.length);
        return new ScanResult(device, ScanRecord.parseFromBytes(adv.toByteArray()), -50, SystemClock.elapsedRealtimeNanos());
    }

    /**
     * Puts the cooker behind a GATT client: returns the callback to install on it in place of the
     * app's, which it passes everything on to while it takes the commands written to ffe1.
     */
    public BluetoothGattCallback wrap(final BluetoothGatt gatt, final BluetoothGattCallback app) {
        final StringBuilder received = new StringBuilder();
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
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic ch, int status) {
                byte[] chunk = ch.getValue();
                app.onCharacteristicWrite(g, ch, status);
                if (ch.getUuid().equals(CHARACTERISTIC) && status == BluetoothGatt.GATT_SUCCESS) {
                    write(received, chunk, gatt, app);
                }
            }
        };
    }

    /** The home network the cooker can join with "wifi para". */
    public synchronized void setNetwork(String ssid, String password) {
        networkSsid = ssid;
        networkPassword = password;
    }

    /** Puts the cooker in water of this temperature (°C), e.g. hot from the tap. */
    public synchronized void setWater(float celsius) {
        update();
        water = celsius;
    }

    /** Started on the cooker's own buttons: it heats to its target and runs its timer for these minutes. */
    public synchronized void startOnDevice(int timerMinutes) {
        update();
        running = true;
        timerLeftMillis = timerMinutes * 60000L;
        timerRunning = timerMinutes > 0;
    }

    /** A fault as the cooker reports it in "status" ("low water", "heater error", "power loss"): it stops and sounds the alarm. */
    public synchronized void fault(String state) {
        update();
        fault = state;
        running = false;
        timerRunning = false;
        alarm = true;
    }

    /** Moves the temperatures and the timer on to now. */
    public synchronized void update() {
        long now = SystemClock.uptimeMillis();
        float seconds = (now - lastUpdate) / 1000f;
        if (timerRunning) {
            timerLeftMillis -= now - lastUpdate;
            if (timerLeftMillis <= 0) {
                timerLeftMillis = 0;
                timerRunning = false;
                alarm = true;
            }
        }
        lastUpdate = now;
        if (running) {
            water = water < target ? Math.min(target, water + HEAT_PER_SECOND * seconds)
                    : Math.max(target, water - COOL_PER_SECOND * seconds);
        } else {
            water = water > ROOM ? Math.max(ROOM, water - COOL_PER_SECOND * seconds) : water;
        }
    }

    /** Target in °C. */
    public synchronized float getTargetTemperature() {
        return target;
    }

    /** Water in °C. */
    public synchronized float getWaterTemperature() {
        update();
        return water;
    }

    public synchronized boolean isRunning() {
        return running;
    }

    public synchronized boolean isCelsius() {
        return celsius;
    }

    public synchronized boolean isAlarm() {
        update();
        return alarm;
    }

    public synchronized boolean isTimerRunning() {
        update();
        return timerRunning;
    }

    public synchronized float getCalibration() {
        return calibration;
    }

    /** Minutes left on the timer, rounded up. */
    public synchronized int getTimerMinutes() {
        update();
        return (int) ((timerLeftMillis + 59999) / 60000);
    }

    /** The network joined with "wifi para", or null. */
    public synchronized String getJoinedSsid() {
        return joinedSsid;
    }

    /** The secret number set with "set number", or null. */
    public synchronized String getNumber() {
        return number;
    }

    /** Takes a chunk written on one connection and answers each whole command on that connection. */
    private synchronized void write(StringBuilder received, byte[] chunk, BluetoothGatt gatt, BluetoothGattCallback app) {
        received.append(new String(chunk, StandardCharsets.UTF_8));
        int end;
        while ((end = received.indexOf("\r")) >= 0) {
            String command = received.substring(0, end).trim();
            received.delete(0, end + 1);
            update();
            send(answer(command), gatt, app);
        }
    }

    private String answer(String command) {
        String[] words = command.split(" ");
        String arg = words[words.length - 1];
        try {
            switch (command) {
                case "status":
                    return fault != null ? fault : running ? "running" : "stopped";
                case "read temp":
                    return format(fromCelsius(water + calibration));
                case "read set temp":
                    return format(fromCelsius(target));
                case "read unit":
                    return celsius ? "c" : "f";
                case "read timer":
                    return getTimerMinutes() + (timerRunning ? " running" : " stopped");
                case "read cal":
                    return format(calibration);
                case "start":
                    fault = null;
                    running = true;
                    return command;
                case "stop":
                    running = false;
                    timerRunning = false;
                    return command;
                case "start time":
                    timerRunning = timerLeftMillis > 0;
                    return command;
                case "stop time":
                    timerRunning = false;
                    return command;
                case "clear alarm":
                    alarm = false;
                    fault = null;
                    return command;
                case "version":
                    return firmwareVersion;
                case "get id card":
                    return idCard != null ? idCard : "Invalid Command";
                case "smartlink start":
                    return idCard != null ? "smart link run" : "Invalid Command";
            }
            if (command.startsWith("set temp ")) {
                float celsiusValue = toCelsius(Float.parseFloat(arg));
                if (celsiusValue < MIN_C || celsiusValue > MAX_C) {
                    return "Invalid Command";
                }
                target = celsiusValue;
                return format(fromCelsius(target));
            } else if (command.startsWith("set unit ") && ("c".equals(arg) || "f".equals(arg))) {
                celsius = "c".equals(arg);
                return arg;
            } else if (command.startsWith("set timer ")) {
                timerLeftMillis = Math.max(0, Integer.parseInt(arg)) * 60000L;
                return arg;
            } else if (command.startsWith("cal ")) {
                calibration = Float.parseFloat(arg);
                return command;
            } else if (idCard != null && command.startsWith("set number ")) {
                number = arg;
                return arg;
            } else if (idCard != null && command.startsWith("server para ") && words.length == 4) {
                serverPara = words[2] + " " + words[3];
                return serverPara;
            } else if (idCard != null && command.startsWith("wifi para 2 ") && words.length == 7) {
                if (!words[3].equals(networkSsid)) {
                    return "no network " + words[3];
                } else if (!words[4].equals(networkPassword)) {
                    return "wrong password";
                }
                joinedSsid = networkSsid;
                return "done";
            }
        } catch (NumberFormatException e) {
            // falls through to Invalid Command
        }
        return "Invalid Command";
    }

    private float toCelsius(float value) {
        return celsius ? value : (value - 32) * 5 / 9;
    }

    private float fromCelsius(float value) {
        return celsius ? value : value * 9 / 5 + 32;
    }

    private static String format(float value) {
        return String.format(Locale.ENGLISH, "%.1f", value);
    }

    /** Notifies the answer, ended by "\r", in 20-byte chunks. */
    private void send(String answer, BluetoothGatt gatt, BluetoothGattCallback app) {
        byte[] bytes = (answer + "\r").getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i += CHUNK) {
            characteristic.setValue(Arrays.copyOfRange(bytes, i, Math.min(bytes.length, i + CHUNK)));
            app.onCharacteristicChanged(gatt, characteristic);
        }
    }
}
