/*
 * Subclass that adds no fields or methods, so it carries only inherited state and behaviour.
 */
package com.quarilin.android.pojo.commands.bluetooth.restoring;

import com.quarilin.android.pojo.commands.bluetooth.CalibrationFactor;

public class RestoreCalibrationFactor extends CalibrationFactor {
}
