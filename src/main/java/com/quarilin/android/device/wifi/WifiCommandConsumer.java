/*
 * Runs a worker loop that takes WifiCommand objects off a shared BlockingQueue, executes each one
 * and passes the retrofit Response to a WifiResponseParser. A producer fills the same queue, so
 * run is meant for its own thread. The loop ends when the thread is interrupted or when no command
 * arrives within 30 seconds. A failure in one command is reported through errorCallback, and the
 * loop then goes on to the next command.
 */
package com.quarilin.android.device.wifi;

import com.quarilin.android.device.exception.WifiCommandNotFoundException;
import com.quarilin.android.device.wifi.command.WifiCommand;
import com.velvetro.common.Logger;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public class WifiCommandConsumer implements Runnable {

    private static final String TAG = WifiCommandConsumer.class.getSimpleName();

    /**
     * This is the idle limit for a single poll. After this long with an empty queue, the consumer
     * stops for good.
     */
    private static final int WAIT_COMMAND_TIMEOUT_SECONDS = 30;


    private Runnable errorCallback;
    private BlockingQueue<WifiCommand> wifiCommandBlockingQueue;
    private WifiResponseParser wifiResponseParser;


    private WifiCommandConsumer(BlockingQueue<WifiCommand> wifiCommandBlockingQueue, WifiResponseParser wifiResponseParser, Runnable errorCallback) {
        this.wifiCommandBlockingQueue = wifiCommandBlockingQueue;
        this.wifiResponseParser = wifiResponseParser;
        this.errorCallback = errorCallback;
    }

    public static WifiCommandConsumer create(BlockingQueue<WifiCommand> wifiCommandBlockingQueue, WifiResponseParser wifiResponseParser, Runnable errorCallback) {
        // The queue hash logged here matches the one WifiCommandProducer.create logs when both are
        // built on the same queue.
        Logger.e(TAG, "Consumer create with queue: " + wifiCommandBlockingQueue.hashCode());
        return new WifiCommandConsumer(wifiCommandBlockingQueue, wifiResponseParser, errorCallback);
    }

    @Override
    public void run() {

        try {
            // The interrupt flag is checked before each poll. An interrupt during poll shows up as
            // InterruptedException instead, which also leaves the loop.
            while (!Thread.currentThread().isInterrupted()) {
                executeCommand();
            }
        } catch (InterruptedException | WifiCommandNotFoundException e) {
            Logger.d(TAG, "Loop was interrupted. ", e);
        }
        Logger.d(TAG, "Consumer finished work: " + wifiCommandBlockingQueue.hashCode());

    }

    private void executeCommand() throws InterruptedException, WifiCommandNotFoundException {
        Logger.d(TAG, "Consumer starts new loop. With queue hash: " + wifiCommandBlockingQueue.hashCode());
        // poll returns null on timeout instead of blocking forever, which is what lets an idle
        // consumer finish.
        WifiCommand<?> wifiCommand = wifiCommandBlockingQueue.poll(WAIT_COMMAND_TIMEOUT_SECONDS, TimeUnit.SECONDS);

        if (wifiCommand == null) {
            WifiCommandNotFoundException e = new WifiCommandNotFoundException("WifiCommand is not found after 30 seconds");
            throw e;
        }


        Logger.d(TAG, "Consumer take command: " + wifiCommand);
        try {
            Logger.d(TAG, "Consumer start execute command.");
            Response<?> response = wifiCommand.execute();
            wifiResponseParser.parseResponse(wifiCommand, response);
        } catch (IOException | RuntimeException e) {
            Logger.d(TAG, "Error: ", e);

            runErrorCallback();
        }
        Logger.d(TAG, "Consumer ends loop.");
    }

    private void runErrorCallback() {
        errorCallback.run();
    }
}
