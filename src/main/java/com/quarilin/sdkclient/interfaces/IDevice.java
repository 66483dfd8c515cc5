/*
 * Device handle that adds protocol id, name, serial number, address and interface name to
 * sous-vide cooking operations.
 */
package com.quarilin.sdkclient.interfaces;

import com.quarilin.sdkclient.base.ServiceDevice;

public interface IDevice extends ISousVideCooking {
	int getProtocolId();
	String getName();
	String getSerialNumber();
	String getAddress();
	String getInterfaceName();
	ServiceDevice getServiceDevice();
}
