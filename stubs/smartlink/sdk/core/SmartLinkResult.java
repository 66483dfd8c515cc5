// Stand-in for the SmartLink SDK (smartlink.sdk.core), which is not served: only the members this project calls.
package smartlink.sdk.core;

/** The device that answered: its MAC address and the address it answered from. */
public class SmartLinkResult {
    private final String mac;
    private final String ip;

    public SmartLinkResult(String mac, String ip) {
        this.mac = mac;
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public String getIp() {
        return ip;
    }
}
