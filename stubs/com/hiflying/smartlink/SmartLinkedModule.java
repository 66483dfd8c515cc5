// Stand-in for the HiFlying SmartLink SDK (com.hiflying.smartlink), which is not served: only the members this
// project calls. It can't configure a real device; like the SmartLink stand-in of the React Native shell, whose
// linker it uses, it reports onLinked when a device stand-in on the loopback answers, else onTimeOut.
package com.hiflying.smartlink;

/** The device that answered: its MAC address and the address it answered from. */
public class SmartLinkedModule {
    private final String mac;
    private final String ip;

    public SmartLinkedModule(String mac, String ip) {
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
