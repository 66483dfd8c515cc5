/*
 * Gives a new NetworkStatusReceiver a counting listener, sends the system connectivity broadcast
 * from the application, and idles the main looper until exactly one change has been counted. The
 * listener is cleared before the test ends.
 */
package com.quarilin.android.receivers.system;

import static com.quarilin.android.MainLooper.idleUntil;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.quarilin.android.StandIns;
import com.quarilin.android.receivers.NetworkStatusReceiver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/** N3: the system's connectivity broadcast reaches the network-status receivers. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionChangeReceiverTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Test
    public void connectivityChangeReachesTheNetworkStatusReceivers() {
        AtomicInteger changes = new AtomicInteger();
        NetworkStatusReceiver receiver = new NetworkStatusReceiver();
        receiver.setListener(changes::incrementAndGet);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // idleUntil runs the main looper, where the broadcast is delivered, until the count is
        // exactly one.
        idleUntil("the network change", () -> changes.get() == 1);
        receiver.setListener(null);
    }
}
