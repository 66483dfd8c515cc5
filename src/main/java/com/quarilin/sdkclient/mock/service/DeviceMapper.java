package com.quarilin.sdkclient.mock.service;

import com.quarilin.sdkclient.base.ServiceDevice;

import java.util.HashMap;
import java.util.Map;

/**
 * Class used to map the communication between devices and their ServiceDevices
 */
final class DeviceMapper {
    /**
     * One static map shared by every stub and service instance in the process; keys match by
     * ServiceDevice equals and hashCode, and an entry lasts until unmap.
     */
    private static Map<ServiceDevice, Device> _deviceMap = new HashMap<>();

    /**
     * Add a device to the mapping
     */
    static synchronized void map(ServiceDevice serviceDevice, Device device) {
        _deviceMap.put(serviceDevice, device);
    }

    /**
     * Remove a device from being mapped
     */
    static synchronized void unmap(ServiceDevice serviceDevice, Device device) {
        if(_deviceMap.containsKey(serviceDevice)) {
            _deviceMap.remove(serviceDevice);
        }
    }

    /**
     * Get a Device from the mapping
     */
    static synchronized Device get(ServiceDevice serviceDevice) {
        return _deviceMap.get(serviceDevice);
    }
}
