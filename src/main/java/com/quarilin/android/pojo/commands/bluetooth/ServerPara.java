package com.quarilin.android.pojo.commands.bluetooth;

public class ServerPara extends Command {

    /**
     * Filled with the address first, then the port. For example, port 8080 ends the text with
     * "8080".
     */
    private static final String COMMAND = "server para %s %d";
    /**
     * Overrides the base reply timeout for this command only.
     */
    private static final int RESPONSE_TIMEOUT = 15000;

    private final String ip;
    private final int port;

    /**
     * @param ip   server address for the Wi-Fi cooker
     * @param port server port for the Wi-Fi cooker
     */
    public ServerPara(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    @Override
    public String getCommand() {
        return String.format(COMMAND, this.ip, this.port);
    }

    @Override
    public int getResponseTimeout() {
        return RESPONSE_TIMEOUT;
    }

}
