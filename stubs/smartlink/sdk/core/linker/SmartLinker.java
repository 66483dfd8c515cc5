// Stand-in for the SmartLink SDK (smartlink.sdk.core), which is not served: only the members this project calls.
// It can't configure a real device: it sends the network name and password to a device stand-in on the
// loopback (smartlink.standin.SmartLinkDeviceStandIn) and reports onLinked when one answers; with no
// device listening there, or no answer within the timeout, it reports onTimeout. onCompleted follows either.
package smartlink.sdk.core.linker;

import android.content.Context;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import smartlink.sdk.core.SmartLinkListener;
import smartlink.sdk.core.SmartLinkResult;

public final class SmartLinker {
    /** The loopback port a device stand-in listens on. */
    public static final int DEVICE_PORT = 49999;
    private static final long TIMEOUT_MS = 60_000;
    private static final int RESEND_MS = 1_000;
    private static SmartLinker instance;

    private volatile SmartLinkListener listener;

    private SmartLinker() {
    }

    public static synchronized SmartLinker getInstance() {
        if (instance == null) {
            instance = new SmartLinker();
        }
        return instance;
    }

    public void setListener(SmartLinkListener listener) {
        this.listener = listener;
    }

    public void start(Context context, final String ssid, final String password) {
        new Thread(() -> report(link(ssid, password)), "SmartLinker").start();
    }

    /** Sends the credentials until a device answers; null when none does. */
    private static SmartLinkResult link(String ssid, String password) {
        byte[] credentials = (ssid + "\n" + password).getBytes(StandardCharsets.UTF_8);
        long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        try (DatagramSocket socket = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            socket.connect(InetAddress.getLoopbackAddress(), DEVICE_PORT);
            socket.setSoTimeout(RESEND_MS);
            byte[] buffer = new byte[256];
            while (System.currentTimeMillis() < deadline) {
                socket.send(new DatagramPacket(credentials, credentials.length));
                DatagramPacket reply = new DatagramPacket(buffer, buffer.length);
                try {
                    socket.receive(reply);
                } catch (SocketTimeoutException e) {
                    continue;
                }
                String mac = new String(buffer, 0, reply.getLength(), StandardCharsets.UTF_8);
                return new SmartLinkResult(mac, reply.getAddress().getHostAddress());
            }
        } catch (IOException e) {
            // PortUnreachableException: no device listens on the loopback, so none can answer.
        }
        return null;
    }

    private void report(SmartLinkResult result) {
        SmartLinkListener current = listener;
        if (current == null) {
            return;
        }
        if (result != null) {
            current.onLinked(result);
        } else {
            current.onTimeout();
        }
        current.onCompleted();
    }
}
