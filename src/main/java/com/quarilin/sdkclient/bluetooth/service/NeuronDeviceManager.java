/*
 * Keeps one SimpleBLETransport per device object and ties its lifetime to connection callbacks.
 * getDevice creates the device object on first lookup and attaches a callback. When that callback
 * sees CONNECTED, it queues on the service's per-device executor a disconnect and then a connect.
 * The connect builds the transport, registers three stub listeners, stores it and opens it.
 * DISCONNECTED or a failure closes the transport and removes it. _lock guards both the
 * lookup-then-create step and the map.
 */
package com.quarilin.sdkclient.bluetooth.service;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.quarilin.sdkclient.base.ContextExtension;
import com.quarilin.sdkclient.base.ServiceDevice;
import com.quarilin.sdkclient.bluetooth.service.v1.CookingControllerServiceStub;
import com.quarilin.sdkclient.bluetooth.service.v1.DeviceControllerServiceStub;
import com.quarilin.sdkclient.bluetooth.service.v1.TemperatureControllerServiceStub;
import com.h.a.b.a_2;
import com.h.a.c_2;
import com.h.a.d.b_2;
import com.h.a.d_2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;

public final class NeuronDeviceManager {
    private d_2 _manager;
    /**
     * A WeakReference does not keep the service alive; getService turns a cleared reference into
     * IllegalStateException.
     */
    private WeakReference<SousVideCookingService> _sousVideCookingService;
    /**
     * An entry exists from just before transport.open until disconnectTransport or a failed
     * connect removes it; isConnected relies on that.
     */
    private Map<c_2, SimpleBLETransport> _transportMap = new HashMap<>();
    private final Object _lock = new Object();

    public NeuronDeviceManager(Context context, SousVideCookingService sousVideCookingService) {
        this._manager = new d_2(context);
        this._sousVideCookingService = new WeakReference<>(sousVideCookingService);
    }

    /**
     * When _manager.a returns null for the address, this calls _manager.b and attaches the
     * callback to what a then returns. The check and creation run under _lock, so two threads
     * cannot both attach a callback.
     */
    public c_2 getDevice(final ServiceDevice serviceDevice) {
        final BluetoothDevice bluetoothDevice = getBluetoothDevice(serviceDevice);
        synchronized (_lock) {
            if (_manager.a(bluetoothDevice) == null) {
                _manager.b(bluetoothDevice);
                c_2 neuronDevice = _manager.a(bluetoothDevice);
                intializeNeuronDevice(serviceDevice, neuronDevice);
            }

        return _manager.a(bluetoothDevice);
    }}

    /**
     * True only when a() returns CONNECTED and a transport is stored. The map check excludes the
     * time before connectTransport has stored one and any connect that failed.
     */
    public boolean isConnected(ServiceDevice device) {
        boolean isConnected = false;

        c_2 neuronDevice = getDevice(device);
        if (neuronDevice != null && neuronDevice.a() == a_2.CONNECTED) {
            synchronized(_lock) {
                isConnected = _transportMap.containsKey(neuronDevice);
            }
        }

        return isConnected;
    }

    private BluetoothDevice getBluetoothDevice(final ServiceDevice serviceDevice) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        return bluetoothAdapter.getRemoteDevice(serviceDevice.getAddress());
    }

    private c_2 intializeNeuronDevice(final ServiceDevice serviceDevice, final c_2 neuronDevice) {
        neuronDevice.a(new b_2() {
            @Override
            public void onConnectionStateChanged(c_2 neuronDevice) {
                // Disconnecting first drops any transport left over from an earlier connection, so
                // the connect always builds fresh pipes. If the executor rejects the task, no
                // transport is created.
                if (neuronDevice.a() == a_2.CONNECTED) {
                    try {
                        getService().getExecutor(serviceDevice).submit(new Callable<Void>() {
                            @Override
                            public Void call() throws Exception {
                                disconnectTransport(serviceDevice, neuronDevice);
                                connectTransport(serviceDevice, neuronDevice);
                                return null;
                            }
                        });
                    } catch (RejectedExecutionException ex) {
                    }
                } else if (neuronDevice.a() == a_2.DISCONNECTED) {
                    disconnectTransport(serviceDevice, neuronDevice);
                }

                // CONNECTED is reported later, from connectTransport, only after open has
                // returned; every other state is reported at once.
                if (neuronDevice.a() != a_2.CONNECTED) {
                    getService().updateConnectionStatus(serviceDevice, neuronDevice.a());
                }
            }

            @Override
            public void onConnectionFailed(c_2 neuronDevice) {
                disconnectTransport(serviceDevice, neuronDevice);
            }
        });
        return neuronDevice;
    }

    private void connectTransport(final ServiceDevice serviceDevice, final c_2 neuronDevice){
        try {
            SimpleBLETransport transport = new SimpleBLETransport(neuronDevice, serviceDevice);
            // These three listeners receive every decoded async frame from the transport.
            transport.registerListener(((DeviceControllerServiceStub)getService().getDeviceControllerServiceStub()).getTransportListener());
            transport.registerListener(((CookingControllerServiceStub)getService().getCookingControllerServiceStub()).getTransportListener());
            transport.registerListener(((TemperatureControllerServiceStub)getService().getCookingControllerServiceStub().getTemperatureController()).getTransportListener());

            // Stored before open, so a disconnectTransport running meanwhile can find and close
            // the transport.
            synchronized (_lock) {
                _transportMap.put(neuronDevice, transport);
            }
            transport.open();

            // The runnable checks a() again when it runs, so CONNECTED is not reported if the link
            // dropped after open.
            ContextExtension.runOnUiThread(getService().getApplicationContext(), new Runnable() {
                @Override
                public void run() {
                    if (neuronDevice.a() == a_2.CONNECTED) {
                        getService().updateConnectionStatus(serviceDevice, neuronDevice.a());
                    }
                }
            });
        } catch (Exception ex) {
            // Any failure, including missing characteristics in the constructor, removes the entry
            // and waits on e(); errors from that wait are swallowed so the executor task ends
            // quietly.
            try {
                synchronized (_lock) {
                    _transportMap.remove(neuronDevice);
                }
                neuronDevice.e().get();
            } catch (Exception ex2) {
                // SO DO NOTHING
            }
        }
    }

    /**
     * Does nothing unless a transport is stored. Close errors are ignored, and the finally block
     * still calls c(), _manager.c and resetExecutor and removes the entry, all under _lock.
     */
    private void disconnectTransport(ServiceDevice serviceDevice, c_2 neuronDevice){
        synchronized (_lock) {
            if (_transportMap.containsKey(neuronDevice)) {
                try {
                    SimpleBLETransport transport = _transportMap.get(neuronDevice);
                    try {
                        transport.close();
                    } catch (Exception ex) {
                        // SO DO NOTHING
                    }
                } finally {
                    // Disconnect device from peripheral:
                    neuronDevice.c();
                    _manager.c(getBluetoothDevice(serviceDevice));

                    getService().resetExecutor(serviceDevice);
                    _transportMap.remove(neuronDevice);
                }
            }
        }
    }

    /**
     * Maps CONNECTED, CONNECTING and DISCONNECTED to the same constants; any other value throws
     * IllegalArgumentException.
     */
    public a_2 fromConnectionState(a_2 connectionState){
        a_2 connectionState1;
        switch (connectionState){
            case CONNECTED:
                connectionState1 = a_2.CONNECTED;
                break;
            case  CONNECTING:
                connectionState1 = a_2.CONNECTING;
                break;
            case DISCONNECTED:
                connectionState1 = a_2.DISCONNECTED;
                break;
            default:
                throw new IllegalArgumentException("connectionState");
        }

        return connectionState1;
    }

    /**
     * Goes through getDevice, so an unknown address creates a device object. The nested _lock
     * acquisition is allowed because Java monitors are reentrant. Returns null when no transport
     * is stored.
     */
    public SimpleBLETransport getTransport(ServiceDevice serviceDevice){
        synchronized (_lock) {
            return _transportMap.get(getDevice(serviceDevice));
        }
    }

    public SousVideCookingService getService(){
        SousVideCookingService service = _sousVideCookingService.get();
        if (service == null) {
            throw new IllegalStateException();
        }
        return service;
    }
}
