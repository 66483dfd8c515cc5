/*
 * Runs on a worker thread, taking Command objects one at a time from a shared queue and writing
 * each to a GATT characteristic with a carriage return appended, split into chunks, then waiting
 * on a second queue for the reply. Reply fragments without a carriage return are collected until
 * one with it arrives; the joined text is set on the command and handed to the response parser. A
 * poll that times out reports "Failed", and after five consecutive timeouts the error callback
 * runs. Something else must fill the response queue; cancel() and then an interrupt stop the loop.
 */
package com.quarilin.android.device.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.text.TextUtils;

import com.quarilin.android.pojo.commands.bluetooth.Command;
import com.velvetro.common.Logger;

import java.lang.ref.WeakReference;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class BluetoothCommandConsumer implements Runnable {

  private static final String TAG = BluetoothCommandConsumer.class.getSimpleName();

  /**
   * Chunk size in characters: a 39-char command becomes 40 with the carriage return and is written
   * as 18, 18 and 4 chars.
   */
  private static final int COMMAND_MAX_LENGTH = 18;
  /**
   * Consecutive timeouts tolerated before errorCallback runs; any received response resets the
   * count.
   */
  private static final int MAX_FAILED_COMMANDS = 5;

  /**
   * Weak references do not keep the GATT objects alive; once either is cleared, sendCommand writes
   * nothing and runs errorCallback.
   */
  private WeakReference<BluetoothGatt> bluetoothGatt;
  private WeakReference<BluetoothGattCharacteristic> bluetoothGattCharacteristic;
  private BlockingQueue<Command> commandBlockingQueue;
  private BlockingQueue<String> responseQueue;
  private BluetoothResponseParser bluetoothResponseParser;
  /**
   * The command awaiting its reply; set in executeCommand and cleared in setResponse.
   */
  private Command currentCommand;
  /**
   * Reply fragments received so far that lacked the terminating carriage return.
   */
  private String prevResponse = "";
  private Runnable errorCallback;
  /**
   * Consecutive timed-out polls, carried across commands and reset to zero by any response.
   */
  int commandsFailed;
  /**
   * Set by cancel(). The interrupt that comes with it can be swallowed by code the consumer calls
   * (a preferences write, the pause between chunks), so the loop checks this as well.
   */
  private volatile boolean cancelled;


  public BluetoothCommandConsumer(BlockingQueue<Command> commandBlockingQueue,
                                  BlockingQueue<String> responseQueue,
                                  final BluetoothGatt bluetoothGatt,
                                  BluetoothGattCharacteristic bluetoothGattCharacteristic,
                                  BluetoothResponseParser bluetoothResponseParser,
                                  Runnable errorCallback) {
    this.commandBlockingQueue = commandBlockingQueue;
    this.responseQueue = responseQueue;
    this.bluetoothGatt = new WeakReference<>(bluetoothGatt);
    this.bluetoothGattCharacteristic = new WeakReference<>(bluetoothGattCharacteristic);
    this.bluetoothResponseParser = bluetoothResponseParser;
    this.errorCallback = errorCallback;
  }

  public static BluetoothCommandConsumer create(BlockingQueue<Command> commandBlockingQueue,
                                                BlockingQueue<String> responseQueue,
                                                BluetoothGatt bluetoothGatt,
                                                BluetoothGattCharacteristic bluetoothGattCharacteristic,
                                                BluetoothResponseParser bluetoothResponseParser,
                                                Runnable errorCallback) {
    return new BluetoothCommandConsumer(commandBlockingQueue, responseQueue, bluetoothGatt,
            bluetoothGattCharacteristic, bluetoothResponseParser, errorCallback);
  }

  private BluetoothGatt getBluetoothGatt() {
    return bluetoothGatt != null ? bluetoothGatt.get() : null;
  }

  private BluetoothGattCharacteristic getBluetoothGattCharacteristic() {
    return bluetoothGattCharacteristic != null ? bluetoothGattCharacteristic.get() : null;
  }

  /** Marks the consumer to stop; call it before interrupting the consumer's thread. */
  public void cancel() {
    cancelled = true;
  }

  @Override
  public void run() {
    try {
      // Runs until cancelled or interrupted; an InterruptedException from take, poll or the 150 ms
      // sleep ends run().
      while (!cancelled && !Thread.currentThread().isInterrupted()) {
        executeCommand();
      }
    } catch (InterruptedException e) {
      Logger.e(TAG, "Consumer was interrupted. ", e);
    }
  }

  private void setResponse(String response) {
    Logger.d(TAG, "Set response " + response + " to command");
    // The parser gets the command with its response already set, and only afterwards is
    // currentCommand cleared.
    currentCommand.setResponse(response);
    bluetoothResponseParser.onGetCommand(currentCommand);
    currentCommand = null;
  }

  private synchronized void executeCommand() throws InterruptedException {
    boolean hasEndCommand;
    Logger.d(TAG, "Consumer start new loop");
    // Blocks until a command is queued, so an idle consumer waits here; an interrupt while waiting
    // ends run().
    currentCommand = commandBlockingQueue.take();
    Logger.d(TAG, "Take command: " + currentCommand.getCommand());
    sendCommand(currentCommand.getCommand());

    do {
      // Each fragment gets the full timeout of its command, so a reply in several fragments can
      // take several timeouts overall.
      String response = responseQueue.poll(currentCommand.getResponseTimeout(), TimeUnit.MILLISECONDS);
      if (response != null) {
        commandsFailed = 0;
        // A carriage return anywhere ends the reply: fragments "12." then "5\r" give "12.5".
        hasEndCommand = response.contains("\r");
        if (!hasEndCommand) {
          Logger.d(TAG, "Response without end command " + response);
          prevResponse += response;
        } else {
          response = response.replace("\r", "");
          Logger.e(TAG, "Consumer got response: " + response);
          setResponse(prevResponse + response);
          prevResponse = "";
        }
      } else {
        // A timeout drops any partial fragments, reports "Failed" to the parser and stops waiting
        // for this command.
        setResponse("Failed");
        prevResponse = "";
        hasEndCommand = true;
        Logger.d(TAG, "Commands failed: " + ++commandsFailed);
        // The count is not reset here, so errorCallback runs again on each further timeout until
        // some response arrives.
        if (commandsFailed >= MAX_FAILED_COMMANDS) {
          Logger.d(TAG, "The limit was achieved. Consumer will stop work.");
          errorCallback.run();
        }
      }
    } while (!hasEndCommand);

    // A 150 ms pause after every finished command before the next take.
    Thread.sleep(150);
  }

  private void sendCommand(String command) {
    // Even when nothing is written here, executeCommand still polls for a reply, so the command
    // normally ends as a timeout.
    if(getBluetoothGatt() != null && getBluetoothGattCharacteristic() != null) {
      // An empty or null command text writes nothing but is still waited on like any other.
      if(!TextUtils.isEmpty(command)) {
        String commandWithEnd = command + "\r";
        int length = commandWithEnd.length();
        Logger.d(TAG, "Got command: " + command + " length with necessary char: " + length);
        // Commands are written in chunks of at most COMMAND_MAX_LENGTH chars
        int start = 0;
        while (start < length) {
          int end = start + COMMAND_MAX_LENGTH;
          String commandWithSizeLimit = commandWithEnd.substring(start, Math.min(end, length));
          Logger.d(TAG, "Will send command: " + commandWithSizeLimit.replace("\r", "") +
                  " with start: " + start + " end: " + end +
                  " contains end char: " + commandWithSizeLimit.contains("\r"));
          getBluetoothGattCharacteristic().setValue(commandWithSizeLimit);
          getBluetoothGatt().writeCharacteristic(getBluetoothGattCharacteristic());
          // start advances by exactly COMMAND_MAX_LENGTH; once end reaches or passes length the
          // loop ends.
          start = end;
          // A 200 ms pause between chunks, none after the last. An interrupt here is logged and
          // swallowed, so the remaining chunks are still sent; a cancelled consumer stops after
          // this command.
          if (end < length) {
            try {
              Logger.d(TAG, "Thread will sleep 200ms");
              Thread.sleep(200);
            } catch (InterruptedException e) {
              Logger.e(TAG, "Thread was interrupted. During sleep when sends command");
            }
          }
        }
      }
    } else {
      errorCallback.run();
    }
  }

}
