/*
 * Inherits TargetTemperature unchanged, so its command text is "read set temp".
 */
package com.quarilin.android.pojo.commands.bluetooth;

public class ReadTargetTemperature extends TargetTemperature {
}
