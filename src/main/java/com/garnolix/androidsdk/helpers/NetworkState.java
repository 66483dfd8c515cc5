package com.garnolix.androidsdk.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.LinkProperties;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.List;

/**
 * A snapshot of the Wi-Fi network as Android reports it. The address counts only when one of this
 * device's interfaces holds it; the gateway only when it lies in that subnet. Every LAN target of
 * the analysis comes from here.
 */
public class NetworkState {

    /** "0.0.0.0" when the device has no Wi-Fi address. */
    public String ipAddress = "0.0.0.0";

    /** "0.0.0.0" when there is none in the Wi-Fi subnet. */
    public String gateway = "0.0.0.0";

    /** The subnet's prefix length, 24 or longer, so a scan covers 254 hosts at most. */
    public int prefix = 24;

    /** The DNS servers of the network. */
    public final List<String> dnsServers = new ArrayList<>();

    private int address;

    public static NetworkState get(Context context) {
        NetworkState state = new NetworkState();
        WifiManager wifi = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcp = wifi == null ? null : wifi.getDhcpInfo();
        int ip = dhcp != null ? dhcp.ipAddress : 0;
        if (ip == 0 && wifi != null && wifi.getConnectionInfo() != null) {
            ip = wifi.getConnectionInfo().getIpAddress();
        }
        if (ip == 0 || state.ownInterface(toString(ip)) == null) {
            return state;
        }
        state.address = Integer.reverseBytes(ip);
        state.ipAddress = toString(ip);
        if (dhcp != null) {
            state.prefix = Math.max(24, Integer.bitCount(dhcp.netmask));
            if (dhcp.gateway != 0 && state.inSubnet(toString(dhcp.gateway))) {
                state.gateway = toString(dhcp.gateway);
            }
            for (int dns : new int[]{dhcp.dns1, dhcp.dns2}) {
                if (dns != 0) state.dnsServers.add(toString(dns));
            }
        }
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return state;
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            LinkProperties link = cm.getLinkProperties(cm.getActiveNetwork());
            for (InetAddress dns : link.getDnsServers()) {
                String text = dns.getHostAddress();
                if (dns instanceof Inet4Address && !state.dnsServers.contains(text)) state.dnsServers.add(text);
            }
        } catch (Exception ex) {
            // no link properties for the active network
        }
        return state;
    }

    /** Android's int form holds the first octet in its low byte. */
    public static String toString(int ip) {
        return (ip & 0xFF) + "." + (ip >>> 8 & 0xFF) + "." + (ip >>> 16 & 0xFF) + "." + (ip >>> 24);
    }

    /** A dotted quad as an int, high octet first; 0 when the text is no IPv4 literal. */
    static int parse(String ip) {
        String[] parts = ip == null ? new String[0] : ip.trim().split("\\.");
        if (parts.length != 4) return 0;
        int value = 0;
        try {
            for (String part : parts) {
                int octet = Integer.parseInt(part);
                if (octet < 0 || octet > 255) return 0;
                value = value << 8 | octet;
            }
        } catch (NumberFormatException ex) {
            return 0;
        }
        return value;
    }

    public boolean inSubnet(String ip) {
        int mask = -1 << (32 - prefix);
        int value = parse(ip);
        return address != 0 && value != 0 && (value & mask) == (address & mask);
    }

    /** The other hosts of the subnet, in order. */
    public List<String> subnetHosts() {
        List<String> hosts = new ArrayList<>();
        int base = address & (-1 << (32 - prefix));
        for (int host = base + 1; address != 0 && host < base + (1 << (32 - prefix)) - 1; host++) {
            if (host != address) hosts.add(toString(Integer.reverseBytes(host)));
        }
        return hosts;
    }

    /** The interface holding this address, or null when the device has none. */
    public NetworkInterface ownInterface(String ip) {
        try {
            byte[] bytes = new byte[4];
            int value = parse(ip);
            for (int i = 0; i < 4; i++) bytes[i] = (byte) (value >>> (24 - 8 * i));
            return value == 0 ? null : NetworkInterface.getByInetAddress(InetAddress.getByAddress(bytes));
        } catch (Exception ex) {
            return null;
        }
    }
}
