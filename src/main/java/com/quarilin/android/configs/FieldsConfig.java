/*
 * Holds default values for named shared fields, each paired by @AFieldAccessor with a string
 * resource: a session flag, a device status, a Wi-Fi sync step map, a restoring-connection flag
 * and an ice-bath debug flag.
 */
package com.quarilin.android.configs;

import com.quarilin.android.R;
import com.quarilin.android.pojo.po.AnovaDeviceStatus;
import com.velvetro.aspects.annotations.AFieldAccessor;

import java.util.HashMap;

public class FieldsConfig  {

    @AFieldAccessor(R.string.field_is_session_alive)
    private Object isSessionAlive = false;

    @AFieldAccessor(R.string.field_device_status)
    private Object deviceStatus = new AnovaDeviceStatus();

    @AFieldAccessor(R.string.field_wifi_sync_steps)
    private Object wifiSyncStep =  new HashMap<>();

    @AFieldAccessor(R.string.field_restoring_connection)
    private Object restoringConnection = false;

    @AFieldAccessor(R.string.field_ice_bath_temp_debug)
    private Object iceBathTemp = false;

}
