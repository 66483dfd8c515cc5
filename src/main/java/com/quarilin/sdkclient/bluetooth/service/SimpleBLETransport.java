/*
 * Carries request/response and asynchronous messages to one BLE peripheral. send COBS-encodes a
 * message and writes it to the tx characteristic in pieces of at most 20 bytes. Rx notifications
 * go into a command pipe, and complete zero-terminated frames are decoded and queued for receive.
 * Async notifications go through their own pipe, and each decoded frame goes to a snapshot of the
 * registered listeners. The constructor must succeed and open must return before use; close
 * detaches everything and also runs from the callback on any receive error.
 */
package com.quarilin.sdkclient.bluetooth.service;

import android.util.Log;

import com.quarilin.sdkclient.base.ServiceDevice;
import com.quarilin.sdkclient.base.service.encoders.COBSEncoder;
import com.quarilin.sdkclient.base.service.interfaces.IEncoder;
import com.quarilin.sdkclient.base.service.interfaces.ITransport;
import com.quarilin.sdkclient.base.service.interfaces.ITransportSink;
import com.quarilin.sdkclient.base.service.listeners.TransportListener;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.protobuf.InvalidProtocolBufferException;
import com.h.a.b_2;
import com.h.a.c_2;
import com.h.a.d.a_2;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * BLE transport that exchanges COBS encoded frames over the rx / tx / async characteristics.
 */
public class SimpleBLETransport implements ITransport, ITransportSink, AutoCloseable {
    /**
     * A 45-byte encoded frame goes out as writes of 20, 20 and 5 bytes.
     */
    private static final int BLE_CHUNK_SEND_SIZE = 20;
    /**
     * How long receive waits for one frame before throwing TimeoutException.
     */
    private static final int TIMEOUT_WAIT_SECONDS = 10;
    /**
     * Capacity of each pipe; writing into a full PipedOutputStream blocks, so the callback checks
     * this limit before each write.
     */
    private static final int MAX_RECEIVE_BUFFER_SIZE = 1024 * 4;

    /**
     * _onChanged ignores notifications from any other service.
     */
    private final static UUID SERVICE_UUID = UUID.fromString("0E140000-0AF1-4582-A242-773E63054C68");
    private final static UUID TX_CHARACTERISTIC_UUID = UUID.fromString("0E140001-0AF1-4582-A242-773E63054C68");
    private final static UUID RX_CHARACTERISTIC_UUID = UUID.fromString("0E140002-0AF1-4582-A242-773E63054C68");
    private final static UUID ASYNC_CHARACTERISTIC_UUID = UUID.fromString("0E140003-0AF1-4582-A242-773E63054C68");

    /**
     * Shared by send and both receive paths; its zero terminator is what hasTerminator and
     * getPayload look for.
     */
    private final IEncoder _encoder = new COBSEncoder();

    private c_2 _device;
    private b_2 _rxCharacteristic;
    private b_2 _txCharacteristic;
    private b_2 _asyncCharacteristic;
    private PipedOutputStream _commandOutStream;
    private PipedInputStream _commandInStream;
    private PipedOutputStream _asyncOutStream;
    private PipedInputStream _asyncInStream;
    /**
     * Its permit count equals the number of frames in _receiveList, because each add is paired
     * with one release.
     */
    private Semaphore _receiveSemaphore = new Semaphore(0);
    private List<byte[]> _receiveList = new ArrayList<byte[]>();
    private final Object _lock = new Object();
    /**
     * Separate from _lock, so a multi-chunk send does not hold up notification handling.
     */
    private final Object _sendLock = new Object();
    private ServiceDevice _serviceDevice;
    /**
     * Kept so close can cancel the notification setup if it is still pending.
     */
    private ListenableFuture<Boolean> _setCharacteristicNotificationOperationComplete;

    /**
     * Copied under _lock before dispatch, so listeners run without the lock held.
     */
    private Set<TransportListener> _transportListeners = new HashSet<>();

    /**
     * Receives characteristic changes and fills the command / async buffers
     */
    private a_2 _characteristicCallback = new a_2() {
        // Any exception from _onChanged closes the transport. This includes
        // IllegalArgumentException from a malformed frame and anything a listener throws.
        // ProtocolException and InvalidProtocolBufferException are logged first, and close errors
        // are ignored.
        @Override
        public void onChanged(final UUID serviceUUID, final UUID characteristicUUID, final byte[] value) {
            try {
                try {
                    _onChanged(serviceUUID, characteristicUUID, value);
                } catch (Exception e) {
                    if (e instanceof ProtocolException || e instanceof InvalidProtocolBufferException) {
                        Log.e(SimpleBLETransport.this.getClass().toString(), "Protocol Exception: " + e.toString());
                    }
                    try {
                        SimpleBLETransport.this.close();
                    } catch (Exception ignore) {
                    }
                }
            } catch (RejectedExecutionException e){
            }
        }

        /**
         * Reads data from the device
         * When not enough data is available it's kept in the buffer to assemble upcoming packets
         */
        public void _onChanged(final UUID serviceUUID, final UUID characteristicUUID, final byte[] value) throws ProtocolException {
            if (serviceUUID.equals(SERVICE_UUID)) {
                if (characteristicUUID.equals(RX_CHARACTERISTIC_UUID)) {
                    try {
                        synchronized (_lock) {
                            // Overflow raises ProtocolException, which makes onChanged close the
                            // transport. Example: 4000 buffered bytes plus a 100-byte chunk exceed
                            // 4096.
                            if (_commandInStream.available() + value.length > MAX_RECEIVE_BUFFER_SIZE) {
                                throw new ProtocolException("command buffer size receive overflow");
                            }
                            _commandOutStream.write(value);
                        }

                        // Extract frames out of write request
                        for (; hasTerminator(value); ) {
                            byte[] frame;
                            synchronized (_lock) {
                                frame = getPayload(_commandInStream);
                                if (frame != null) {
                                    // Decode and return to listener:
                                    byte[] decodedFrame = _encoder.decode(frame);
                                    // The frame is added before release, so a woken receive always
                                    // finds it.
                                    _receiveList.add(decodedFrame);
                                    _receiveSemaphore.release();
                                }
                            }
                            if (frame == null) {
                                break;
                            }
                        }
                    } catch (ProtocolException e) {
                        throw e;
                    } catch (IOException ignored) {
                    }
                } else if (characteristicUUID.equals(ASYNC_CHARACTERISTIC_UUID)) {
                    try {
                        Set<TransportListener> listeners;
                        synchronized (_lock) {
                            if (_asyncInStream.available() + value.length > MAX_RECEIVE_BUFFER_SIZE) {
                                throw new ProtocolException("async buffer size receive overflow");
                            }
                            _asyncOutStream.write(value);
                            // Snapshot taken under the same lock as the write, so later register
                            // or unregister calls do not affect this chunk's frames.
                            listeners = new HashSet<>(_transportListeners);
                        }

                        // Extract frames out of write request
                        for (; hasTerminator(value); ) {
                            byte[] frame;
                            synchronized (_lock) {
                                frame = getPayload(_asyncInStream);
                            }
                            if (frame == null) {
                                break;
                            }

                            // Decode and return to listener:
                            byte[] decodedFrame = _encoder.decode(frame);
                            for (TransportListener listener : listeners) {
                                listener.onChanged(_serviceDevice, decodedFrame);
                            }
                        }
                    } catch (ProtocolException e) {
                        throw e;
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    };

    /**
     * Each characteristic lookup blocks on get(), and a null result throws IllegalStateException.
     * The pipes are created last, each with a 4096-byte buffer.
     */
    public SimpleBLETransport(c_2 device, ServiceDevice serviceDevice) throws Exception {
        _device = device;
        _serviceDevice = serviceDevice;

        // Get references to rx / tx / async BLE characteristics
        _rxCharacteristic = _device.a(SERVICE_UUID, RX_CHARACTERISTIC_UUID).get();
        if (_rxCharacteristic == null) {
            throw new IllegalStateException("RX_CHARACTERISTIC_UUID wasn't found");
        }

        _asyncCharacteristic = _device.a(SERVICE_UUID, ASYNC_CHARACTERISTIC_UUID).get();
        if (_asyncCharacteristic == null) {
            throw new IllegalStateException("ASYNC_CHARACTERISTIC_UUID wasn't found");
        }

        _txCharacteristic = _device.a(SERVICE_UUID, TX_CHARACTERISTIC_UUID).get();
        if (_txCharacteristic == null) {
            throw new IllegalStateException("TX_CHARACTERISTIC_UUID wasn't found");
        }

        // The same callback is passed for all three characteristics, but _onChanged acts only on
        // rx and async; tx data is ignored.
        _device.a(_rxCharacteristic, _characteristicCallback);
        _device.a(_asyncCharacteristic, _characteristicCallback);
        _device.a(_txCharacteristic, _characteristicCallback);

        _commandOutStream = new PipedOutputStream();
        _commandInStream = new PipedInputStream(_commandOutStream, MAX_RECEIVE_BUFFER_SIZE);
        _asyncOutStream = new PipedOutputStream();
        _asyncInStream = new PipedInputStream(_asyncOutStream, MAX_RECEIVE_BUFFER_SIZE);
    }

    /**
     * Encode and send data in BLE sized chunks.
     */
    public void send(byte[] bytes) throws Exception {
        // _sendLock keeps chunks from two concurrent sends from interleaving. An empty message
        // encodes to [01 00] and, through the do-while, still goes out as one 2-byte write.
        synchronized (_sendLock) {
            byte[] buffer = _encoder.encode(bytes);
            int bufferOffset = 0;

            do {
                int bytesToWrite = (buffer.length - bufferOffset) > BLE_CHUNK_SEND_SIZE ? BLE_CHUNK_SEND_SIZE : (buffer.length - bufferOffset);
                byte[] bufferFragment = Arrays.copyOfRange(buffer, bufferOffset, bufferOffset + bytesToWrite);

                // Each write waits for its result; false throws ConnectException and leaves the
                // rest of the frame unsent.
                if (!_device.a(_txCharacteristic, bufferFragment).get()) {
                    throw new ConnectException("send failed");
                }

                bufferOffset += bytesToWrite;
            } while (bufferOffset < buffer.length);
        }
    }

    public byte[] receive() throws Exception {

        // Frames come back in arrival order, one per permit.
        if (!_receiveSemaphore.tryAcquire(TIMEOUT_WAIT_SECONDS, TimeUnit.SECONDS)) {
            throw new TimeoutException();
        }

        byte[] buffer;
        synchronized (_lock) {
            buffer = _receiveList.get(0);
            _receiveList.remove(0);
        }

        return buffer;
    }

    /**
     * Returns the bytes up to and including the first zero, since COBSEncoder.decode requires the
     * terminator. Example: a pipe holding [02 11 00 03] yields [02 11 00] and keeps [03]. Without
     * a zero, all bytes read are written back and null is returned. Callers hold _lock and every
     * pipe write happens under _lock, so the pipe is empty when the bytes go back and their order
     * is kept.
     */
    private byte[] getPayload(PipedInputStream inputStream) {
        byte[] dst = null;

        try {
            int bytesAvailable = inputStream.available();

            if (inputStream.available() > 0) {
                inputStream.mark(bytesAvailable);

                dst = new byte[bytesAvailable];

                int nextByte;
                for (int i = 0; i < bytesAvailable; i++) {
                    nextByte = inputStream.read();
                    dst[i] = (byte) nextByte;
                    if (0 == nextByte) {
                        if (dst.length != i + 1) {
                            dst = Arrays.copyOf(dst, i + 1);
                        }
                        break;
                    }
                    if (i == bytesAvailable - 1) {
                        // A pipe cannot be reset, so the partial frame is written back for the next chunk.
                        (inputStream == _commandInStream ? _commandOutStream : _asyncOutStream).write(dst);
                        dst = null;
                        break;
                    }
                }
            }
        } catch (IOException ignored) {
            dst = null;
        }

        return dst;
    }

    /**
     * True when any byte of the chunk is zero; the pipe's earlier contents are not examined.
     */
    private boolean hasTerminator(byte[] src) {
        boolean hasTerminator = false;

        for (int i = 0; i < src.length; i++) {
            if ((byte) 0 == src[i]) {
                hasTerminator = true;
                break;
            }
        }

        return hasTerminator;
    }

    /**
     * Null is ignored; a duplicate listener is stored once because of the HashSet.
     */
    @Override
    public void registerListener(TransportListener transportListener) {
        synchronized (_lock) {
            if (transportListener != null) {
                _transportListeners.add(transportListener);
            }
        }
    }

    @Override
    public void unregisterListener(TransportListener transportListener) {
        synchronized (_lock) {
            if (transportListener != null) {
                _transportListeners.remove(transportListener);
            }
        }
    }

    /**
     * The async step starts only after the rx step returns true, and false from either step throws
     * IllegalStateException inside the chain. directExecutor runs each function on the thread that
     * completes the previous future; tx has no such step.
     */
    public void open() throws Exception {
        // Set characteristics for notifications:
        ListenableFuture<Boolean> setCharacteristicRxNotificationOperation = _device.a(_rxCharacteristic, true);
        ListenableFuture<Boolean> setCharacteristicAsyncNotificationOperation =
                Futures.transformAsync(setCharacteristicRxNotificationOperation, new AsyncFunction<Boolean, Boolean>() {
                    @Override
                    public ListenableFuture<Boolean> apply(Boolean result) throws Exception {
                        if (!result) {
                            throw new IllegalStateException("RX_CHARACTERISTIC_UUID couldn't be set for notifications");
                        }
                        return _device.a(_asyncCharacteristic, true);
                    }
                }, MoreExecutors.directExecutor());

        _setCharacteristicNotificationOperationComplete
                = Futures.transformAsync(setCharacteristicAsyncNotificationOperation, new AsyncFunction<Boolean, Boolean>() {
            @Override
            public ListenableFuture<Boolean> apply(Boolean result) throws Exception {
                if (!result) {
                    throw new IllegalStateException("ASYNC_CHARACTERISTIC_UUID couldn't be set for notifications");
                }
                return Futures.immediateFuture(result);
            }
        }, MoreExecutors.directExecutor());

        // Blocks until both steps finish; a failure surfaces here as ExecutionException.
        _setCharacteristicNotificationOperationComplete.get();
    }

    /**
     * Runs under _lock, so it cannot interleave with the callback's pipe writes. Afterwards the
     * pipes are closed and later notifications end in an IOException that _onChanged drops.
     */
    public void close() throws Exception {
        synchronized (_lock) {
            if (_device != null) {
                _device.e();

                _device.b(_rxCharacteristic, _characteristicCallback);
                _device.b(_asyncCharacteristic, _characteristicCallback);
                _device.b(_txCharacteristic, _characteristicCallback);
            }
            if (_commandInStream != null) {
                _commandInStream.close();
            }
            if (_commandOutStream != null) {
                _commandOutStream.close();
            }
            if (_asyncInStream != null) {
                _asyncInStream.close();
            }
            if (_asyncOutStream != null) {
                _asyncOutStream.close();
            }
            if (_transportListeners != null) {
                _transportListeners.clear();
            }

            if(_setCharacteristicNotificationOperationComplete != null){
                _setCharacteristicNotificationOperationComplete.cancel(true);
                _setCharacteristicNotificationOperationComplete = null;
            }

            _transportListeners.clear();
            // With _device null, a second close skips the device calls and only closes the pipes
            // again.
            _device = null;
            _serviceDevice = null;
        }
    }
}
