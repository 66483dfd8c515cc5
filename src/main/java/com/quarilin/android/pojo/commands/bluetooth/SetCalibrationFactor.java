/*
 * Builds "cal" plus the factor with one decimal, such as 2f giving "cal 2.0".
 */
package com.quarilin.android.pojo.commands.bluetooth;

import java.util.Locale;

public class SetCalibrationFactor extends Command {
    public static final String COMMAND = "cal";

    private float factor;

    public SetCalibrationFactor(float factor) {
        this.factor = factor;
    }

    @Override
    public String getCommand() {
        // Locale.ENGLISH keeps a dot as the decimal separator whatever the default locale is.
        return String.format(Locale.ENGLISH, "%s %.1f", COMMAND, factor);
    }
}
