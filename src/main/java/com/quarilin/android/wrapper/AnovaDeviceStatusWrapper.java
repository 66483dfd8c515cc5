package com.quarilin.android.wrapper;

import com.quarilin.android.R;
import com.quarilin.android.pojo.po.AnovaDeviceStatus;
import com.velvetro.aspects.annotations.AFieldAccessor;

/**
 * Holds the device status as Object and casts on read.
 */
public class AnovaDeviceStatusWrapper {

    // Reads of this field are served by FieldAccessorAspect from its reference caches
    @AFieldAccessor(R.string.field_device_status)
    private Object deviceStatus /*In fact has type AnovaDeviceStatus*/;

    /**
     * Throws ClassCastException if the field holds anything but an AnovaDeviceStatus.
     */
    public AnovaDeviceStatus get(){
        return (AnovaDeviceStatus)deviceStatus;
    }
}
