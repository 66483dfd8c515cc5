/*
 * Builds "set number " followed by the key string given to the constructor.
 */
package com.quarilin.android.pojo.commands.bluetooth;

import java.util.Locale;

public class SetSecretKey extends Command {
    private static final String COMMAND = "set number %s";

    private final String secretKey;

    public SetSecretKey(String generatedString) {
        this.secretKey = generatedString;
    }

    @Override
    public String getCommand() {
        // The default locale has no effect here, because %s is filled with a plain String.
        return String.format(Locale.getDefault(), COMMAND, secretKey);
    }
}
