package com.quarilin.android.device.bluetooth;

import static org.junit.Assert.assertTrue;

import com.quarilin.android.pojo.commands.bluetooth.Command;
import com.quarilin.android.pojo.commands.bluetooth.EmptyCommand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * F13: a consumer cancelled on disconnect frees the device's single consumer thread for the next
 * connection, even when code it calls swallows the interrupt (as a preferences write can).
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothCommandConsumerTest {

    @Test
    public void cancelledConsumerStopsThoughItsInterruptIsSwallowed() throws Exception {
        BlockingQueue<Command> commands = new LinkedBlockingQueue<>();
        BlockingQueue<String> responses = new LinkedBlockingQueue<>();
        ExecutorService thread = Executors.newSingleThreadExecutor();
        BluetoothCommandConsumer[] consumer = new BluetoothCommandConsumer[1];
        Future<?>[] running = new Future<?>[1];
        // With no link, the consumer runs its error callback: the device disconnects there, and
        // the callback then clears the interrupt it was sent.
        consumer[0] = BluetoothCommandConsumer.create(commands, responses, null, null, BluetoothResponseParser.create(null), () -> {
            consumer[0].cancel();
            running[0].cancel(true);
            Thread.interrupted();
        });
        running[0] = thread.submit(consumer[0]);
        responses.add("\r");
        commands.add(new EmptyCommand());
        thread.shutdown();
        assertTrue(thread.awaitTermination(5, TimeUnit.SECONDS));
    }
}
