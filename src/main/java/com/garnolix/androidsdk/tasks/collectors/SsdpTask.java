/*
 * Discovers UPnP devices on the Wi-Fi subnet. search() multicasts one SSDP M-SEARCH from the Wi-Fi
 * interface and gathers distinct "200" answers until its deadline, and header() pulls fields out
 * of each reply. collect() then fetches each in-subnet description URL once, within one shared
 * fetch deadline, and adds the device fields that tag() finds. search() and inSubnet() are static,
 * and WanTask calls them to find the Internet gateway device.
 */
package com.garnolix.androidsdk.tasks.collectors;

import android.content.Context;

import com.garnolix.androidsdk.core.AnalysisRunner;
import com.garnolix.androidsdk.core.AnalysisSettings;
import com.garnolix.androidsdk.helpers.NetworkState;
import com.garnolix.androidsdk.tasks.Task;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * UPnP discovery: an SSDP M-SEARCH multicast on the Wi-Fi interface, the answers of the subnet's
 * devices for ssdpQueryTaskMaxScanTimeMillis, then each device's description (friendly name,
 * maker, model).
 */
public class SsdpTask extends Task {

    private final AnalysisSettings settings;

    public SsdpTask(Context context, AnalysisRunner runner, AnalysisSettings settings) {
        super(context, runner, "ssdp");
        this.settings = settings;
    }

    /** A header of an SSDP message, or null. */
    static String header(String message, String name) {
        // The pattern is compiled on each call. It matches "NAME: value" at the start of any line,
        // ignoring case, and trims surrounding whitespace, including a trailing CR. For example,
        // "SERVER:  Linux UPnP/1.0 " yields "Linux UPnP/1.0". The name goes into the regex
        // unquoted, and only the first match is returned.
        Matcher m = Pattern.compile("^" + name + ":\\s*(.*?)\\s*$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE).matcher(message);
        return m.find() ? m.group(1) : null;
    }

    /**
     * Sends one M-SEARCH for the search target on the Wi-Fi interface and collects the answers of
     * the subnet for waitMillis: sender ip, st, usn, server and location, once per USN.
     */
    static List<JSONObject> search(NetworkState state, String target, int waitMillis) throws Exception {
        List<JSONObject> answers = new ArrayList<>();
        NetworkInterface wifi = state.ownInterface(state.ipAddress);
        // Without an interface for the device's own address there is nothing to search on, so an
        // empty list comes back.
        if (wifi == null) return answers;
        InetAddress group = InetAddress.getByAddress(new byte[]{(byte) 239, (byte) 255, (byte) 255, (byte) 250});
        // MX is waitMillis in whole seconds, clamped to 1..5. For example, 3000 gives 3, 500 gives
        // 1 and 10000 gives 5. Devices spread their replies over up to MX seconds.
        byte[] request = ("M-SEARCH * HTTP/1.1\r\nHOST: 239.255.255.250:1900\r\nMAN: \"ssdp:discover\"\r\nMX: "
                + Math.max(1, Math.min(5, waitMillis / 1000)) + "\r\nST: " + target + "\r\n\r\n").getBytes("UTF-8");
        // Holds the USNs already taken, so a device answering several times counts once. Answers
        // without a USN share the null entry, so only the first of them is kept.
        List<String> seen = new ArrayList<>();
        try (MulticastSocket socket = new MulticastSocket()) {
            socket.setNetworkInterface(wifi);
            // A TTL of 2 limits how many router hops the multicast request can cross.
            socket.setTimeToLive(2);
            socket.send(new DatagramPacket(request, request.length, group, 1900));
            long deadline = System.currentTimeMillis() + waitMillis;
            byte[] buffer = new byte[4096];
            // The loop ends at the deadline, on thread interrupt, or at the first receive timeout.
            while (System.currentTimeMillis() < deadline && !Thread.currentThread().isInterrupted()) {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                // The timeout is reset to the time remaining on each pass, so receive() never
                // blocks past the deadline. The minimum of 1 avoids 0, which would mean waiting
                // forever.
                socket.setSoTimeout((int) Math.max(1, deadline - System.currentTimeMillis()));
                try {
                    socket.receive(packet);
                } catch (SocketTimeoutException ex) {
                    break;
                }
                String from = packet.getAddress().getHostAddress();
                // The buffer is reused for every packet, so only getLength() bytes belong to this
                // packet.
                String text = new String(packet.getData(), 0, packet.getLength(), "UTF-8");
                String usn = header(text, "USN");
                // Only senders inside the subnet whose text starts with "HTTP/1.1 200" count,
                // which excludes NOTIFY and M-SEARCH messages from other hosts.
                if (state.inSubnet(from) && text.startsWith("HTTP/1.1 200") && !seen.contains(usn)) {
                    seen.add(usn);
                    answers.add(AnalysisRunner.object("ip", from, "st", header(text, "ST"), "usn", usn,
                            "server", header(text, "SERVER"), "location", header(text, "LOCATION")));
                }
            }
        }
        return answers;
    }

    /** Whether a URL points into the Wi-Fi subnet, so it may be fetched. */
    static boolean inSubnet(NetworkState state, String url) {
        try {
            // A null, malformed or host-less URL gives false, so it is never fetched.
            return url != null && state.inSubnet(new java.net.URL(url).getHost());
        } catch (Exception ex) {
            return false;
        }
    }

    @Override
    protected boolean collect() throws Exception {
        NetworkState state = NetworkState.get(context);
        // This is the same interface test search() makes. It runs here so a missing Wi-Fi
        // interface is reported as an error rather than as an empty device list.
        if (state.ownInterface(state.ipAddress) == null) {
            put(result, "error", "no Wi-Fi interface");
            return true;
        }
        List<JSONObject> answers = search(state, "ssdp:all", settings.getInt("ssdpQueryTaskMaxScanTimeMillis", 3000));
        List<String> locations = new ArrayList<>();
        JSONArray devices = new JSONArray();
        // One deadline covers all description fetches, 5000 ms by default. Answers reached after
        // it are still listed, without description fields.
        long deadline = System.currentTimeMillis() + settings.getInt("ssdpQueryTaskMaxFetchTimeMillis", 5000);
        for (JSONObject answer : answers) {
            String location = answer.optString("location", null);
            // A location is fetched only once. A second answer with the same location is listed
            // without description fields, because only the first answer gets them.
            if (inSubnet(state, location) && !locations.contains(location) && System.currentTimeMillis() < deadline) {
                locations.add(location);
                try {
                    // Each fetch may take 2000 ms. optString("body") gives an empty string when
                    // the reply has no body.
                    String xml = http(location, null, null, 2000).optString("body");
                    for (String field : new String[]{"friendlyName", "manufacturer", "modelName", "modelNumber", "deviceType"}) {
                        put(answer, field, tag(xml, field));
                    }
                } catch (Exception ex) {
                    // A failed fetch still lists the device, carrying the exception text.
                    put(answer, "descriptionError", String.valueOf(ex));
                }
            }
            devices.put(answer);
        }
        put(result, "devices", devices);
        return true;
    }
}
