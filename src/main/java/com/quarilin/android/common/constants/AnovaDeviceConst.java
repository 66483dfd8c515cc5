package com.quarilin.android.common.constants;

import java.util.UUID;

/**
 * The cooker's Bluetooth service (Constants.DEVICE_SERVICE_UUID, "ffe0") as a full UUID on the
 * Bluetooth base UUID.
 */
public final class AnovaDeviceConst {
    public static final UUID SERVICE_DEVICE_UUID = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");

    private AnovaDeviceConst() {
    }
}
