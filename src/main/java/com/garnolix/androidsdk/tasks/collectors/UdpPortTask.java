/*
 * Probes each "host:port" UDP target, defaulting to port 7, with up to three numbered datagrams on
 * a connected socket, waiting 1000 ms for each reply. A reply equal to the probe reads "open", any
 * other reply "answered", and a port-unreachable "closed". Three timeouts leave "no answer", and
 * other failures add an "error" field. Targets are checked one after another until the task is
 * cancelled.
 */
package com.garnolix.androidsdk.tasks.collectors;

import android.content.Context;

import com.garnolix.androidsdk.core.AnalysisRunner;
import com.garnolix.androidsdk.core.AnalysisSettings;
import com.garnolix.androidsdk.tasks.Task;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.PortUnreachableException;
import java.net.SocketTimeoutException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Checks the UDP echo ports of udpPortCheckList ("host:port"): up to three datagrams each; an echo
 * means open, an ICMP port-unreachable closed, silence no answer.
 */
public class UdpPortTask extends Task {

    private final AnalysisSettings settings;

    public UdpPortTask(Context context, AnalysisRunner runner, AnalysisSettings settings) {
        super(context, runner, "udpPortCheck");
        this.settings = settings;
    }

    @Override
    protected boolean collect() throws Exception {
        JSONArray ports = new JSONArray();
        for (String target : settings.getList("udpPortCheckList", "target")) {
            if (isCancelled()) break;
            ports.put(check(target));
        }
        put(result, "ports", ports);
        return true;
    }

    private JSONObject check(String target) {
        // The state starts as "no answer", so falling out of the loop after three timeouts needs
        // no further step.
        JSONObject port = AnalysisRunner.object("target", target, "state", "no answer");
        try (DatagramSocket socket = new DatagramSocket()) {
            // Only a connected DatagramSocket reports an ICMP port-unreachable, as a
            // PortUnreachableException on a later send or receive.
            socket.connect(new InetSocketAddress(host(target), port(target, 7)));
            // Each attempt waits at most 1000 ms, so a silent target costs about 3 s.
            socket.setSoTimeout(1000);
            for (int attempt = 1; attempt <= 3; attempt++) {
                // The attempt number is part of the payload. A late echo of probe 1 that arrives
                // during attempt 2 therefore differs from the current probe and reads as
                // "answered".
                byte[] probe = ("garnolix-udp-check " + attempt).getBytes("UTF-8");
                // The timer starts at this attempt's send, so "millis" is the round trip of the
                // attempt that got the answer.
                long start = System.nanoTime();
                socket.send(new DatagramPacket(probe, probe.length));
                DatagramPacket reply = new DatagramPacket(new byte[512], 512);
                try {
                    socket.receive(reply);
                } catch (SocketTimeoutException ex) {
                    continue;
                }
                // Both texts are decoded as UTF-8 and compared whole. The reply buffer holds at
                // most 512 bytes.
                boolean echo = new String(reply.getData(), 0, reply.getLength(), "UTF-8").equals(new String(probe, "UTF-8"));
                // JSONObject.put returns the same object, so the chain fills this target's entry
                // and returns it. "attempts" records which try was answered.
                return port.put("state", echo ? "open" : "answered").put("attempts", attempt)
                        .put("millis", (System.nanoTime() - start) / 1_000_000);
            }
        } catch (PortUnreachableException ex) {
            // A port-unreachable on any send or receive ends all attempts for this target.
            put(port, "state", "closed");
        } catch (Exception ex) {
            // Any other failure, such as an unresolvable host, keeps "no answer" and adds the
            // exception text.
            put(port, "error", String.valueOf(ex));
        }
        return port;
    }
}
