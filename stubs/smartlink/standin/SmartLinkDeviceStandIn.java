// Stand-in for a device that SmartLink provisions (the SmartLink SDK and its devices are not served):
// it listens on the loopback at SmartLinker.DEVICE_PORT, keeps the network name and password it
// receives, and answers with its MAC address, as a device that joined the network would.
package smartlink.standin;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;

import smartlink.sdk.core.linker.SmartLinker;

public final class SmartLinkDeviceStandIn implements AutoCloseable {
    private final DatagramSocket socket;
    private final String mac;
    private volatile String ssid;
    private volatile String password;

    public SmartLinkDeviceStandIn(String mac) throws SocketException {
        this.mac = mac;
        socket = new DatagramSocket(SmartLinker.DEVICE_PORT, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "SmartLinkDeviceStandIn");
        thread.setDaemon(true);
        thread.start();
    }

    private void serve() {
        byte[] buffer = new byte[512];
        byte[] reply = mac.getBytes(StandardCharsets.UTF_8);
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                String[] credentials = new String(buffer, 0, packet.getLength(), StandardCharsets.UTF_8).split("\n", 2);
                ssid = credentials[0];
                password = credentials.length > 1 ? credentials[1] : "";
                socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            } catch (IOException e) {
                return; // closed
            }
        }
    }

    /** The network name the device last received, or null. */
    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public void close() {
        socket.close();
    }
}
