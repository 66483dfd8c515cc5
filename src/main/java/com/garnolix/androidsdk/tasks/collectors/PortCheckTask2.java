/*
 * Classifies one TCP port as open, closed or filtered by trying a connect. The static check() is
 * also used by PortCheckTask. The task form records the host, port, state and elapsed
 * milliseconds, or "no gateway" when the host is null or 0.0.0.0.
 */
package com.garnolix.androidsdk.tasks.collectors;

import android.content.Context;

import com.garnolix.androidsdk.core.AnalysisRunner;
import com.garnolix.androidsdk.tasks.Task;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Checks one TCP port of one host (the gateway's web port): open, closed or filtered, and the time.
 */
public class PortCheckTask2 extends Task {

    private final String host;

    private final int port;

    public PortCheckTask2(Context context, AnalysisRunner runner, String host, int port) {
        super(context, runner, "gatewayPortCheck");
        this.host = host;
        this.port = port;
    }

    /** "open", "closed" (refused) or "filtered" (no answer). */
    static String check(String host, int port, int timeoutMillis) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), timeoutMillis);
            return "open";
        } catch (ConnectException ex) {
            return "closed";
        } catch (IOException ex) {
            return "filtered";
        }
    }

    @Override
    protected boolean collect() throws Exception {
        // Host and port are written before the gateway check, so the result names the target even
        // when no probe is made.
        put(result, "host", host);
        put(result, "port", port);
        if (host == null || host.equals("0.0.0.0")) {
            put(result, "error", "no gateway");
            return true;
        }
        // The time spans the whole check, so a filtered port that times out reports about 3000 ms.
        long start = System.nanoTime();
        put(result, "state", check(host, port, 3000));
        put(result, "millis", (System.nanoTime() - start) / 1_000_000);
        return true;
    }
}
