package com.quarilin.sdkclient;

import android.content.Context;

import com.quarilin.sdkclient.base.ContextExtension;
import com.quarilin.sdkclient.interfaces.IDevice;
import com.quarilin.sdkclient.interfaces.IScanner;
import com.quarilin.sdkclient.listeners.ScannerListener;
import com.google.common.util.concurrent.ListenableFuture;
import com.h.a.d.c_2;
import com.h.a.d_2;
import com.h.a.e_2;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * This class is responsible for scanning for Sous Vide Controller devices.
 *
 */
public final class SousVideDeviceScanner implements IScanner {

    /**
     * Advertisement manufacturer data layout: bytes 0-1 hold the device id, bytes 2-3 the protocol
     * id, and bytes 4 onward the serial number.
     */
    private static final int MANUFACTURER_ID = 0xD005;
    private static final int DEVICE_ID = 1;
    private static final int DEVICE_ID_OFFSET = 0;
    private static final int PROTOCOL_ID_OFFSET = 2;
    private static final int SERIAL_NUMER__OFFSET = 4;

    private Set<ScannerListener> _scannerListeners = new HashSet();
    private WeakReference<Context> _context;
    private d_2 _neuronManager;
    /**
     * Serials already reported during the current scan. A device advertising repeatedly is
     * reported to listeners only once.
     */
    private List<String> _seenDevices = new ArrayList();


    private SousVideDeviceScanner() {

    }
    /**
     * Initializes a new instance of the SousVideDeviceScanner class.
     * @param context The application's Context
     */
    public SousVideDeviceScanner(Context context) throws IllegalArgumentException {
        // Only the application context is accepted. The scanner keeps just a weak reference to it
        // and posts every callback through it.
        if(context == null || !context.getApplicationContext().equals(context))
            throw new IllegalArgumentException("context must be the Application context");
        _context = new WeakReference<Context>(context);
        _neuronManager = new d_2(context);
        // Field initializers run before this constructor body, so _scanListener is already
        // assigned here even though it is declared further down.
        _neuronManager.a(_scanListener);
    }

    /**
     * Handles the scan listener events fired by the Neuron API and passes them on to the registered ScannerListeners.
     */

    private c_2 _scanListener = new c_2() {
        @Override
        public void onScanStarted(d_2 gattLibrary) {
            SousVideDeviceScanner.this.onStartScanning(SousVideDeviceScanner.this);
        }
        @Override
        public void onScanStopped(d_2 gattLibrary) {
            // Cleared when a scan stops, so the next scan reports the same devices again.
            _seenDevices.clear();
            SousVideDeviceScanner.this.onStopScanning(SousVideDeviceScanner.this);
        }

        @Override
        public void onDeviceDiscovered(d_2 gattLibrary, com.h.a.c_2 neuronScanResult) {
            e_2 record = neuronScanResult.b();
            if(record.a(MANUFACTURER_ID)) {
                byte[] mfgData = (byte[]) record.c().get(MANUFACTURER_ID);
                if(isCookingDevice(mfgData)) {

                    String serialNumber = getSerialNumberFromMfgData(mfgData);
                    int protocolId = getProtocolIdFromMfgData(mfgData);
                    if(!_seenDevices.contains(serialNumber)) {
                        _seenDevices.add(serialNumber);
                        // A new instance on each discovery, not the cached one from
                        // createSousVideDevice. It carries the advertised name, serial and
                        // protocol.
                        SousVideDevice svd = new SousVideDevice(getContext(), SousVideDevice.BLUETOOTH_INTERFACE, neuronScanResult.d().getAddress(), record.b(), serialNumber, protocolId);

                        SousVideDeviceScanner.this.onDiscoveredDevice(SousVideDeviceScanner.this, svd);
                    }
                }
            }
        }

        private int getProtocolIdFromMfgData(byte[] mfgData) {
            ByteBuffer bb = ByteBuffer.wrap(mfgData);
            bb.order(ByteOrder.LITTLE_ENDIAN);
            // Skips the device id in bytes 0-1. The protocol id is then read from bytes 2-3 as a
            // signed little-endian short. For example, {01 00 02 00 ...} gives 2, and values above
            // 0x7FFF come out negative.
            bb.getShort();
            int protocol = (int)bb.getShort();
            return protocol;
        }

        private String getSerialNumberFromMfgData(byte[] mfgData) {
            // Decodes everything after byte 4 with the platform default charset. For example, {01
            // 00 02 00 41 42} gives "AB".
            String serial = new String(Arrays.copyOfRange(mfgData,SERIAL_NUMER__OFFSET,mfgData.length));
            return serial;
        }

        private boolean isCookingDevice(byte[] mfgData) {
            boolean isCookingDevice = false;
            // At least 3 bytes are needed before bytes 0-1 are compared.
            if(mfgData.length > 2) {
                byte[] mfgMatch = new byte[2];
                ByteBuffer bb = ByteBuffer.wrap(mfgMatch);
                bb.order(ByteOrder.LITTLE_ENDIAN);
                // DEVICE_ID 1 encodes little-endian as {0x01, 0x00}, so the data must start with
                // those two bytes.
                bb.putShort((short)DEVICE_ID);
                if(Arrays.equals(mfgMatch, Arrays.copyOfRange(mfgData,DEVICE_ID_OFFSET,DEVICE_ID_OFFSET + 2)) &&
                        mfgData.length > 4) {
                    isCookingDevice = true;
                }
            }
            return isCookingDevice;
        }

    };

    /**
     * Notifies the registered ScannerListeners on the UI thread that scanning started.
     * @param source A reference to the class that called onStartScanning, e.g., the Neuron API scan listener
     */
    public synchronized void onStartScanning(IScanner source) {
        Context context = getContext();
        // Listeners always run on the UI thread. synchronized covers only the posting, not the
        // listener calls themselves.
        ContextExtension.runOnUiThread(context, new Runnable() {
            public void run() {
                for (ScannerListener sl : new ArrayList<ScannerListener>(_scannerListeners)) {
                    sl.onStartScanning();
                }
            }
        });
    }

    /**
     * Notifies the registered ScannerListeners on the UI thread that scanning stopped.
     * @param source A reference to the class that called onStopScanning, e.g., the Neuron API scan listener
     */
    public synchronized void onStopScanning(IScanner source) {
        Context context = getContext();
        ContextExtension.runOnUiThread(context, new Runnable() {
            public void run() {
                for (ScannerListener sl : new ArrayList<ScannerListener>(_scannerListeners)) {
                    sl.onStopScanning();
                }
            }
        });
    }

    /**
     * Notifies the registered ScannerListeners on the UI thread that a device was discovered.
     * @param source A reference to the class that called onDiscoveredDevice, e.g., the Neuron API scan listener
     * @param device - the SousVideDevice that was discovered.
     */
    public synchronized void onDiscoveredDevice(final IScanner source, final IDevice device) {
        Context context = getContext();
        ContextExtension.runOnUiThread(context, new Runnable() {
            public void run() {
                for (ScannerListener sl : new ArrayList<ScannerListener>(_scannerListeners)) {
                    sl.onDiscoveredDevice(source, device);
                }
            }
        });
    }

    /**
     * Registers a ScannerListener with the scanner.
     * @param listener The ScannerListener to add.
     */
    public void registerListener(ScannerListener listener) {
        // Null listeners are ignored, and a listener registered twice is stored once.
        if (listener != null)
            _scannerListeners.add(listener);
    }

    /**
     * Unregisters a ScannerListener from the scanner.
     * @param listener The ScannerListener to remove
     */
    public void unregisterListener(ScannerListener listener) {
        if (listener != null)
            _scannerListeners.remove(listener);
    }

    /**
     * Starts scanning for compatible SousVideDevices via the Neuron API.
     */
    public ListenableFuture<Boolean> startScanning() {
        return _neuronManager.a();
    }

    /**
     * Stops compatible device scanning via the Neuron API.
     */
    public ListenableFuture<Void> stopScanning() {
        return _neuronManager.b();
    }

    @Override
    public ListenableFuture<Boolean> isScanning() { return _neuronManager.c(); }

    /**
     * Gets the application context the scanner was created with
     * @return Returns the Context.
     * @throws IllegalStateException if the context is no longer available.
     */
    public Context getContext() throws IllegalStateException{
        Context context =  _context.get();
        // Thrown once the application context has been collected, which makes every later
        // notification fail.
        if(context == null) throw new IllegalStateException();
        return context;
    }
}
