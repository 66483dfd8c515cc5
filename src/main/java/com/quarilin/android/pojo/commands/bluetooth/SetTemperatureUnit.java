/*
 * Builds "set unit " plus the unit's short value in lower case.
 */
package com.quarilin.android.pojo.commands.bluetooth;

import com.quarilin.android.device.TemperatureUnit;

public class SetTemperatureUnit extends Command {
    private static final String COMMAND = "set unit ";

    private String unit;

    public SetTemperatureUnit(TemperatureUnit unit) {
        // Lowercased once at construction with the default locale; a null unit throws
        // NullPointerException here.
        this.unit = unit.getShortValue().toLowerCase();
    }

    @Override
    public String getCommand() {
        return COMMAND + unit;
    }
}
