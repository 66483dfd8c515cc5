/*
 * Builds "wifi para 2 <ssid> <password> WPA2PSK AES" with single spaces between fields.
 * getResponseTimeout returns 30000.
 */
package com.quarilin.android.pojo.commands.bluetooth;

public class WifiPara extends Command {
    private static final int RESPONSE_TIMEOUT = 30000;

    private String ssid;
    private String password;

    public WifiPara(String ssid, String password) {
        this.ssid = ssid;
        this.password = password;
    }

    @Override
    public String getCommand() {
        // A space inside the ssid or password adds extra space-separated fields to the command.
        return String.format("wifi para 2 %s %s WPA2PSK AES", ssid, password);
    }

    @Override
    public int getResponseTimeout() {
        return RESPONSE_TIMEOUT;
    }
}
