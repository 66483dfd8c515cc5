package com.quarilin.android.pojo.commands.bluetooth;

public class VersionCommand extends Command {

    @Override
    public String getCommand() {
        // Same text as ReadFirmware.
        return "version";
    }
}
