package com.quarilin.sdkclient;

import android.content.Context;

import com.quarilin.sdkclient.base.ServiceDevice;
import com.quarilin.sdkclient.bluetooth.client.SousVideCookingClient;
import com.quarilin.sdkclient.enums.ConnectionState;
import com.quarilin.sdkclient.interfaces.ICookingController;
import com.quarilin.sdkclient.interfaces.IDevice;
import com.quarilin.sdkclient.interfaces.IDeviceController;
import com.quarilin.sdkclient.interfaces.ISousVideCooking;
import com.quarilin.sdkclient.listeners.ConnectionListener;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashMap;
import java.util.Locale;

/**
 * This is the final class used to interact with the Sous Vide Cooking Clients.
 */
public final class SousVideDevice implements IDevice {

    /**
     * bluetooth is the string that defines the interface name for SousVideDevice
     */
    public static final String BLUETOOTH_INTERFACE = "bluetooth";

    /**
     * mock should be used for debugging purposes.
     */
    public static final String MOCK_INTERFACE = "mock";

    private ISousVideCooking _sousVideCooking;
    private String _address;
    public String getAddress() { return _serviceDevice.getAddress(); }
    private String _serialNumber;
    public String getSerialNumber() { return _serviceDevice.getSerialNumber(); }
    private String _interfaceName;
    public String getInterfaceName() {
        return _interfaceName;
    }
    private ServiceDevice _serviceDevice;
    private int _protocol;
    public String getName() { return _serviceDevice.getName(); }
    public int getProtocolId() { return _serviceDevice.getProtocolId(); }
    /**
     * Cache used only by createSousVideDevice, keyed by address. Devices built with the public
     * constructor are never added.
     */
    private static HashMap<String, SousVideDevice> _existingDevices = new HashMap();

    private SousVideDevice() {

    }

    /**
     * Returns the Bluetooth device with the specified address, creating it on first use.
     *
     * This method can only create Bluetooth devices.
     * For Mock devices, use the constructor.
     *
     * @param context The Application Context.
     * @param address The address of the device.
     * @return Returns the device.
     */
    public static SousVideDevice createSousVideDevice(Context context, String address) {
        // Repeated calls with the same address return the same instance. The first call fixes name
        // and serial as null and protocol as 0.
        SousVideDevice device = _existingDevices.get(address);
        if (device == null) {
            device = new SousVideDevice(context, BLUETOOTH_INTERFACE, address, null, null, 0);
            _existingDevices.put(address, device);
        }
        return device;
    }

    /**
     * interfaceName must be "bluetooth" or "mock", in any letter case. Anything else throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public SousVideDevice(Context context, String interfaceName, String address, String name, String serialNumber, int protocol) {
        _address = address;
        _interfaceName = interfaceName;
        // Set before the client is created, so the device passed to the client already carries
        // address, name, serial and protocol.
        _serviceDevice = new ServiceDevice(address, name, serialNumber, protocol);
        // _sousVideCooking is still null while the client is being built. The client must not call
        // back into connect, disconnect or listener methods from its constructor.
        _sousVideCooking = getClientInterface(context, interfaceName, this);
    }

    /**
     * Gets the service device.
     *
     * @return Returns the ServiceDevice representation of SousVideDevice.
     */
    public ServiceDevice getServiceDevice() {
        return _serviceDevice;
    }

    /**
     * Disconnects from the device
     * @return Returns a future that completes when the disconnect finishes
     */
    @Override
    public ListenableFuture<Void> disconnect() {
        return _sousVideCooking.disconnect();
    }

    /**
     * Gets the Cooking Controller
     * @return Returns the Cooking Controller
     */
    @Override
    public ICookingController getCookingController() {
        return _sousVideCooking.getCookingController();
    }

    /**
     * Gets the device controller
     * @return Returns the device controller
     */
    public IDeviceController getDeviceController() { return _sousVideCooking.getDeviceController(); }

    /**
     * Returns the cooking client
     * @param interfaceName The interface name. Use Bluetooth or Mock.
     * @param device Pass in the SousVideDevice
     * @return Returns the cooking client, which can be used by the Controller to interact with the cooking device.
     */
    private static ISousVideCooking getClientInterface(Context context, String interfaceName, IDevice device)
    {
        // Locale.ROOT keeps the lowercasing independent of the device locale, so "Bluetooth" and
        // "MOCK" both match.
        switch(interfaceName.toLowerCase(Locale.ROOT))
        {
            case BLUETOOTH_INTERFACE:
                return new SousVideCookingClient(context, device);
            case MOCK_INTERFACE:
                return new com.quarilin.sdkclient.mock.client.SousVideCookingClient(context, device);
            default:
                throw new IllegalArgumentException("interfaceName");
        }

    }

    @Override
    public void onChanged(ISousVideCooking sousVideCookingClient, ConnectionState state) {
    }

    @Override
    public void registerConnectionListener(ConnectionListener listener) {
        _sousVideCooking.registerConnectionListener(listener);
    }
    @Override
    public void unregisterConnectionListener(ConnectionListener listener) {
        _sousVideCooking.unregisterConnectionListener(listener);
    }

    /**
     * Makes a connection to the device
     * @return Returns a future that completes when the connection attempt finishes
     */
    public ListenableFuture<Void> connect(){
        return _sousVideCooking.connect();
    }


    public int hashCode() {
        // Uses the same two fields as equals. Instances that are equal by address and interface
        // name therefore hash alike.
        return 31 * ( 527 + _address.hashCode() ) + _interfaceName.hashCode();
    }

    public boolean equals(Object other) {
        boolean result = false;
        if (other != null) {
            if (other == this) {
                result = true;
            } else {
                if (other instanceof SousVideDevice) {
                    SousVideDevice otherDevice = (SousVideDevice) other;
                    // Identity is address plus interface name. The same address on "bluetooth" and
                    // on "mock" gives two different devices.
                    result = _address.equals(otherDevice.getAddress()) && _interfaceName.equals(otherDevice.getInterfaceName());
                }
            }
        }
        return result;
    }

    public String toString() {
        return _address + " on " + _interfaceName;
    }

    @Override
    public void close() throws Exception {
        _sousVideCooking.close();
    }
}
