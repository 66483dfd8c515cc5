/*
 * Appends the float through Float.toString, so 60f gives "set temp 60.0"; nothing converts the
 * unit.
 */
package com.quarilin.android.pojo.commands.bluetooth;

public class SetTargetTemperature extends Command {
    private static final String COMMAND = "set temp ";

    private float temperature;

    public SetTargetTemperature(float temperature) {
        this.temperature = temperature;
    }

    @Override
    public String getCommand() {
        return COMMAND + temperature;
    }
}
