package com.quarilin.android.pojo.commands.bluetooth;

/**
 * This command is exactly the same as {@link GetIdCard}.
 */
public class CheckWifiSupport extends GetIdCard {
}
