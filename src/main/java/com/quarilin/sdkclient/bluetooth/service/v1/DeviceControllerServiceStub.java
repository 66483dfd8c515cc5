/*
 * Implements the control requests for a Bluetooth LE cooking device and passes its unprompted
 * notifications on to registered listeners. Every request override except the two listener hooks
 * submits a Callable to the device's executor through ExecuteWrapper.submit. That Callable checks
 * the link, sends a typed protobuf frame over SimpleBLETransport and, except for reset, reads one
 * reply, checks its error flag and message type, and parses any payload. Firmware upload and log
 * download are multi-step page transfers built on _eraseFile, _putPage and _getPage. Incoming
 * frames reach _transportListener, which decodes connection-parameter and alert messages and fans
 * them out through the send* helpers.
 */
package com.quarilin.sdkclient.bluetooth.service.v1;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.quarilin.sdkclient.base.ServiceDevice;
import com.quarilin.sdkclient.base.service.DeviceControllerServiceStubBase;
import com.quarilin.sdkclient.base.service.ExceptionCallable;
import com.quarilin.sdkclient.base.service.ExecuteWrapper;
import com.quarilin.sdkclient.base.service.listeners.TransportListener;
import com.quarilin.sdkclient.bluetooth.service.SimpleBLETransport;
import com.quarilin.sdkclient.bluetooth.service.SousVideCookingService;
import com.quarilin.sdkclient.data.BLEConnectionParameters;
import com.quarilin.sdkclient.data.DeviceInformation;
import com.quarilin.sdkclient.data.FirmwareInformation;
import com.quarilin.sdkclient.enums.DeviceAlertReason;
import com.quarilin.sdkclient.interfaces.IAsyncResultListener;
import com.quarilin.sdkclient.interfaces.IDeviceListener;
import com.quarilin.sdkclient.protocolbuffer.ProtocolBufferExtension;
import com.quarilin.sdkclient.protocolbuffer.Purdue;
import com.google.common.io.ByteStreams;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.TimeoutException;

/**
 * Each (group, type) pair passed to toBufferWithMessageType is paired with an isMessageType check
 * on the reply. A reply of any other type fails the request with ProtocolException, so both
 * numbers must be changed together.
 */
public class DeviceControllerServiceStub extends DeviceControllerServiceStubBase {

    /**
     * Size of a get-page request payload: a leading byte set to 1, then the page number as low
     * byte and high byte.
     */
    private static final int GET_PAGE_PARAM_LENGTH = 3;
    /**
     * Bytes in front of the data in a put-page payload: leading byte 2, page number low and high,
     * then the data length. A 64-byte page is therefore sent as a 68-byte payload.
     */
    private static final int PUT_PAGE_PARAM_LENGTH = 4;
    /**
     * Index in a get-page reply of the byte that gives how many data bytes follow.
     */
    private static final int GET_PAGE_LENGTH_OFFSET = 3;
    /**
     * Also used by _putPage as the payload index where copied data starts, which equals
     * PUT_PAGE_PARAM_LENGTH.
     */
    private static final int GET_PAGE_DATA_OFFSET = 4;
    /**
     * Index in a get-page reply of the status byte, read as an ordinal of
     * Purdue.TransferStatusError.
     */
    private static final int GET_PAGE_RESPONSE_OFFSET = 2;
    /**
     * Minimum get-page reply length and the index of its first data byte. A reply whose length
     * byte is 64 must be exactly 68 bytes long.
     */
    private static final int GET_PAGE_RESPONSE_LENGTH = 4;

    /**
     * Capacity, 65536 bytes, of the pipe that collects log pages in _retrieveSystemLog.
     */
    private static final int LOG_FLASH_SIZE = 0x10000;
    private static final int OTA_FLASH_SIZE = 0x78000;
    /**
     * Chunk size for firmware upload: a 130-byte image is sent as pages 0, 1 and 2, holding 64, 64
     * and 2 bytes.
     */
    private static final int PAGE_SIZE = 64;
    /**
     * Written into the image-type byte of the header that _sendOTAHeader rebuilds, instead of the
     * value read from the image.
     */
    private static final int IMAGE_TYPE_MAGIC = 0;
    /**
     * Written into the status byte of that rebuilt header, instead of the value read from the
     * image.
     */
    private static final int STATUS_MAGIC = 0xFF;

    /**
     * Device-side brightness scale: a fraction from 0.0 to 1.0 is multiplied by 127 on write, and
     * the device value is divided by 127 on read.
     */
    private static final int BRIGHTNESS_MAX_LEVEL = 0x7F;
    /**
     * Device-side sound scale. A level of 0.5 becomes (int)63.5 = 63, and reading 63 back gives
     * about 0.496, so a round trip can lose up to one step.
     */
    private static final int SOUND_MAX_LEVEL = 0x7F;

    /**
     * Held weakly so this stub does not keep the service reachable; getService turns a cleared
     * reference into IllegalStateException.
     */
    private WeakReference<SousVideCookingService> _sousVideCookingService;
    /**
     * Failure hook passed with every request to ExecuteWrapper.submit. Connection, timeout,
     * protocol and protobuf parse errors disconnect the device. Other exceptions, such as the
     * IllegalArgumentException from the range checks, leave the link up.
     */
    private ExceptionCallable<Void> _exceptionCallable = new ExceptionCallable<Void>() {
        @Override
        public Void call(ServiceDevice serviceDevice, Exception ex) throws Exception {
            if (ex instanceof ConnectException || ex instanceof TimeoutException
                    || ex instanceof ProtocolException || ex instanceof InvalidProtocolBufferException) {
                getService()._disconnect(serviceDevice);
            }
            return null;
        }
    };

    /**
     * Receives frames the transport reports outside a request; whoever wires up the transport
     * obtains it through getTransportListener.
     */
    private TransportListener _transportListener = new TransportListener() {
        @Override
        public void onChanged(final ServiceDevice serviceDevice, final byte[] bytes) {
            try {
                // Decoding moves onto the executor that getExecutor supplies for this device, the
                // same one the requests are submitted to, rather than running on the caller's
                // thread. If the executor rejects the task, for example after shutdown, the frame
                // is dropped without notice.
                getService().getExecutor(serviceDevice).submit(new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        try {
                            // Any exception while decoding ends in a disconnect of this device.
                            // Only protocol and protobuf parse failures are also logged.
                            _onChanged(serviceDevice, bytes);
                        } catch (Exception ex) {
                            if (ex instanceof ProtocolException || ex instanceof InvalidProtocolBufferException) {
                                Log.e(DeviceControllerServiceStub.this.getClass().toString(), "Protocol Exception: " + ex.toString());
                            }
                            try {
                                // A failing disconnect is ignored, so the task still returns
                                // normally.
                                getService()._disconnect(serviceDevice);
                            } catch (Exception ex2) {
                            }
                        }
                        return null;
                    }
                });
            } catch(RejectedExecutionException ex) {
            }
        }

        // Only two message types are acted on; all other frames are ignored. (0, 24) carries
        // Purdue.BleConnectionParams, which is converted to BLEConnectionParameters and broadcast,
        // and (0, 27) carries a Purdue.SysAlertBitVector.
        private void _onChanged(ServiceDevice serviceDevice, byte[] bytes) throws Exception {
             if (ProtocolBufferExtension.isMessageType(bytes, 0, 24)) {
                Purdue.BleConnectionParams bleConnectionParamsValue = Purdue.BleConnectionParams.parseFrom(
                        ProtocolBufferExtension.getUntypedMessageBytes(bytes));

                BLEConnectionParameters.Builder bleConnectionParametersBuilder = new BLEConnectionParameters.Builder();
                bleConnectionParametersBuilder
                        .maxConnectionIntervalMillis(bleConnectionParamsValue.getConnectionIntervalMaxMs())
                        .minConnectionIntervalMillis(bleConnectionParamsValue.getConnectionIntervalMinMs())
                        .slaveLatency(bleConnectionParamsValue.getSlaveLatencyMs());
                BLEConnectionParameters parameters = bleConnectionParametersBuilder.build();
                sendBLEParameters(serviceDevice, parameters);
            } else if (ProtocolBufferExtension.isMessageType(bytes, 0, 27)) {
                Purdue.SysAlertBitVector sysAlertBitVector = Purdue.SysAlertBitVector.parseFrom(
                        ProtocolBufferExtension.getUntypedMessageBytes(bytes));
                // XOR of the previous and current vectors keeps only the bits that changed. Each
                // check below fires only when its bit changed and is now set, so neither a cleared
                // alert nor an unchanged one is reported. Example: prev 0x08 and curr 0x18 give
                // changes 0x10, so only WATER_LEAK_DETECTED is sent.
                int alertChanges = (sysAlertBitVector.getPrevSetVector() ^ sysAlertBitVector.getCurrVector());
                // Bit 0x08 goes to onLogFull instead of onAlert.
                if ((alertChanges & 0x08) != 0 && (sysAlertBitVector.getCurrVector() & 0x08) != 0) {
                    sendLogFull(serviceDevice);
                }
                if ((alertChanges & 0x10) != 0 && (sysAlertBitVector.getCurrVector() & 0x10) != 0) {
                    sendAlert(serviceDevice, DeviceAlertReason.WATER_LEAK_DETECTED);
                }
                if ((alertChanges & 0x20) != 0 && (sysAlertBitVector.getCurrVector() & 0x20) != 0) {
                    sendAlert(serviceDevice, DeviceAlertReason.WATER_LOW);
                }
                if ((alertChanges & 0x40) != 0 && (sysAlertBitVector.getCurrVector() & 0x40) != 0) {
                    sendAlert(serviceDevice, DeviceAlertReason.MOTOR_STUCK);
                }
                // This mask spans two bits, so one alert is sent if either bit changed and either
                // is set. Example: prev 0x080 and curr 0x100 give changes 0x180 and curr & 0x180 =
                // 0x100, so OVER_TEMPERATURE fires once.
                if ((alertChanges & 0x180) != 0 && (sysAlertBitVector.getCurrVector() & 0x180) != 0) {
                    sendAlert(serviceDevice, DeviceAlertReason.OVER_TEMPERATURE);
                }
                if ((alertChanges & 0x1000) != 0 && (sysAlertBitVector.getCurrVector() & 0x1000) != 0) {
                    sendAlert(serviceDevice, DeviceAlertReason.RESET);
                }
            }
        }
    };

    /**
     * Hands the service to the base class and also keeps a weak reference to it for getService,
     * which the transport listener and every request go through.
     */
    public DeviceControllerServiceStub(Context context, SousVideCookingService service) {
        super(context, service);
        _sousVideCookingService = new WeakReference<>(service);
    }

    @Override
    protected void _updateDevice(final ServiceDevice serviceDevice, final String path, final boolean resetAfter, IAsyncResultListener listener) {
        // Runs the whole update as one task on the device executor. The steps are: connection
        // check, read the image, erase, write data pages from page 0 upward, write the header,
        // then optionally reset. Any exception stops the sequence at that step.
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice),
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        // Every request starts with this check. The ConnectException goes to
                        // _exceptionCallable, which disconnects.
                        if (!getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
                            throw new ConnectException();
                        }

                        SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(serviceDevice);
                        // The whole image is read from the app's assets into memory before the
                        // device is erased, so a missing or unreadable asset fails before anything
                        // is sent.
                        byte[] otaFile = _readOTAFile(path);
                        // The erase must be acknowledged before the first page write is sent.
                        _eraseFile(transport);

                        // pageIndex and byteIndex advance together, so byteIndex is always
                        // pageIndex * PAGE_SIZE. An empty image skips the loop entirely.
                        for (int pageIndex = 0, byteIndex = 0;
                             byteIndex < otaFile.length;
                             pageIndex++, byteIndex += PAGE_SIZE) {
                            // The last page is short when the length is not a multiple of 64. For
                            // a 130-byte image, the third page is min(64, 2) = 2 bytes.
                            int pageLength = Math.min(PAGE_SIZE, otaFile.length - byteIndex);
                            _putPage(transport, pageIndex, otaFile, byteIndex, pageLength);
                            // Progress reports cumulative bytes after each acknowledged page:
                            // 64/130, then 128/130, then 130/130.
                            sendUpdateTransfer(serviceDevice, byteIndex + pageLength, otaFile.length);
                        }

                        // The header is written last, to page 0x1e00, only after every data page
                        // has been acknowledged; a failure earlier leaves it unwritten. It is read
                        // from the first 18 bytes of the image, so an image shorter than that
                        // fails here with BufferUnderflowException.
                        _sendOTAHeader(transport, otaFile);

                        if (resetAfter) {
                            // The reset frame is sent without waiting for a reply.
                            _sendReset(transport);
                        }
                        return null;
                    }
                },
                serviceDevice,
                _exceptionCallable,
                listener
        );
    }

    @Override
    protected void _resetDevice(final ServiceDevice serviceDevice, IAsyncResultListener listener) throws Exception {
        // Same connection check as the other requests, followed by a single reset frame. No reply
        // is read, so this request completes as soon as the send returns.
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice),
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        if (!getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
                            throw new ConnectException();
                        }

                        SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(serviceDevice);
                        _sendReset(transport);
                        return null;
                    }
                },
                serviceDevice,
                _exceptionCallable,
                listener
        );
    }

    /**
     * Parses the fixed header at the start of the image in ByteBuffer's default big-endian order:
     * four shorts, two ints and two bytes, 18 bytes in all.
     */
    private void _sendOTAHeader(SimpleBLETransport transport, byte[] buffer) throws Exception {
        ByteBuffer b = ByteBuffer.wrap(buffer);
        short crc0 = b.getShort();
        short crc1 = b.getShort();
        short versionNumber = b.getShort();
        short size = b.getShort();
        int totalByteSize = b.getInt();
        int imageOffset = b.getInt();
        int imageType = b.get();
        int status = b.get();
        // buffer.length minus remaining equals the position after the reads, 18, so block0 is
        // exactly the size of the header.
        byte[] block0 = new byte[buffer.length - b.remaining()];
        ByteBuffer buffer0 = ByteBuffer.wrap(block0);
        buffer0.putShort(crc0);
        buffer0.putShort(crc0);
        buffer0.putShort(versionNumber);
        buffer0.putShort(size);
        buffer0.putInt(totalByteSize);
        buffer0.putInt(imageOffset);
        buffer0.put((byte)IMAGE_TYPE_MAGIC); // need to modify the imageType
        buffer0.put((byte)STATUS_MAGIC); // need to modify the status
        // Sent as one 18-byte page to page number 0x1e00, which _putPage encodes as low byte 0x00
        // and high byte 0x1E.
        _putPage(transport, 0x1e00, block0, 0, block0.length);
    }

    /**
     * Opens path as an asset of the service's application context. The buffer is sized from
     * available(), and a single read must fill it; otherwise IllegalStateException is thrown. The
     * stream is closed in finally on both paths.
     */
    private byte[] _readOTAFile(String path) throws IOException {
        InputStream stream = null;
        try {
            stream = getService().getApplicationContext().getAssets().open(path);
            int length = stream.available();
            byte[] result = new byte[length];
            if (stream.read(result) != result.length) {
                throw new IllegalStateException("failed to read entire OTA file");
            }
            return result;
        }
        finally {
            if (stream != null) {
                stream.close();
            }
        }
    }

    private void _eraseFile(SimpleBLETransport transport) throws Exception {
        // Erase request (1, 2) with parameter 2. _clearSystemLog sends the same message with
        // parameter 1; only this byte differs.
        byte[] eraseParam = {2};
        transport.send(ProtocolBufferExtension.toBufferWithMessageType(1, 2, eraseParam));
        byte[] response = transport.receive();
        // The error flag is checked before the message type, as in every exchange here, so a
        // device error is reported with its code rather than as a type mismatch.
        if (ProtocolBufferExtension.hasError(response)) {
            throw new ProtocolException("error " + ProtocolBufferExtension.getErrorCode(response));
        }
        if (!ProtocolBufferExtension.isMessageType(response, 1, 2)) {
            throw new ProtocolException("message type didn't match");
        }
    }

    /**
     * Send only: no receive follows, unlike the other exchanges.
     */
    private void _sendReset(SimpleBLETransport transport) throws Exception {
        transport.send(ProtocolBufferExtension.toBufferWithMessageType(1, 4, null));
    }

    /**
     * Builds the payload [2, page low, page high, length, data...] and waits for its
     * acknowledgement before returning. Page 300 is encoded as 0x2C, 0x01. (byte)length keeps only
     * the low 8 bits; the callers here pass 64 or less, or 18.
     */
    private void _putPage(SimpleBLETransport transport, int pageNumber, byte[] buffer, int offset, int length) throws Exception {
        byte[] putPageParams = new byte[length + PUT_PAGE_PARAM_LENGTH];
        putPageParams[0] = 2;
        putPageParams[1] = (byte)(pageNumber & 0xFF);
        putPageParams[2] = (byte)(pageNumber >> 8);
        putPageParams[3] = (byte)length;

        // Copies buffer[offset, offset + length) into payload positions 4 onward, so buffer must
        // hold at least offset + length bytes.
        for (int i = GET_PAGE_DATA_OFFSET; i < putPageParams.length; i++) {
            putPageParams[i] = buffer[offset + i - GET_PAGE_DATA_OFFSET];
        }

        // One page per round trip: the next page is not sent until this reply has passed both
        // checks.
        transport.send(ProtocolBufferExtension.toBufferWithMessageType(1, 1, putPageParams));
        byte[] response = transport.receive();
        if (ProtocolBufferExtension.hasError(response)) {
            throw new ProtocolException("error " + ProtocolBufferExtension.getErrorCode(response));
        }
        if (!ProtocolBufferExtension.isMessageType(response, 1, 1)) {
            throw new ProtocolException("message type didn't match");
        }
    }

    @Override
    protected void _setSoundLevel(final ServiceDevice serviceDevice, final float soundLevel, IAsyncResultListener listener) {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice),
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        if (!getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
                            throw new ConnectException();
                        }

                        // The range check comes after the connection check. Its
                        // IllegalArgumentException is not one of the types _exceptionCallable
                        // disconnects on.
                        if (soundLevel < 0.0f || soundLevel > 1.0f) {
                            throw new IllegalArgumentException("soundLevel");
                        }

                        SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(serviceDevice);
                        Purdue.IntegerValue.Builder integerValueBuilder = Purdue.IntegerValue.newBuilder();
                        // The cast truncates: 1.0 gives 127, 0.5 gives 63, and any level below
                        // 1/127 gives 0.
                        integerValueBuilder.setValue((int) (SOUND_MAX_LEVEL * soundLevel));
                        Purdue.IntegerValue integerValue =
                                integerValueBuilder.build();
                        // The serialized IntegerValue is framed as (0, 12), and the reply must
                        // carry the same type.
                        transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 12, integerValue.toByteArray()));
                        byte[] response = transport.receive();
                        if (ProtocolBufferExtension.hasError(response)) {
                            throw new ProtocolException("error " + ProtocolBufferExtension.getErrorCode(response));
                        }
                        if (!ProtocolBufferExtension.isMessageType(response, 0, 12)) {
                            throw new ProtocolException("message type didn't match");
                        }
                        return null;
                    }
                },
                serviceDevice,
                _exceptionCallable,
                listener
        );

    }

    @Override
    protected void _getSoundLevel(final ServiceDevice serviceDevice, IAsyncResultListener listener) {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice),
                new Callable<Float>() {
                    @Override
                    public Float call() throws Exception {
                        if (!getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
                            throw new ConnectException();
                        }

                        SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(serviceDevice);
                        // The query uses the same type (0, 12) as the set, with no payload. The
                        // reply payload is parsed as an IntegerValue.
                        transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 12, null));
                        byte[] response = transport.receive();
                        if (ProtocolBufferExtension.hasError(response)) {
                            throw new ProtocolException("error " + ProtocolBufferExtension.getErrorCode(response));
                        }
                        if (!ProtocolBufferExtension.isMessageType(response, 0, 12)) {
                            throw new ProtocolException("message type didn't match");
                        }
                        Purdue.IntegerValue integerValue =
                                Purdue.IntegerValue.parseFrom(ProtocolBufferExtension.getUntypedMessageBytes(response));
                        // Scales back to 0.0 to 1.0: 127 gives 1.0, and 63 gives about 0.496.
                        return integerValue.getValue() / (float)SOUND_MAX_LEVEL;
                    }
                },
                serviceDevice,
                _exceptionCallable,
                listener
        );
    }

    @Override
    protected void _setDisplayBrightness(final ServiceDevice serviceDevice, final float brightness, IAsyncResultListener listener) {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice),
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        if (!getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
                            throw new ConnectException();
                        }

                        // Same ordering as the sound request: connection first, then a range check
                        // that does not trigger a disconnect.
                        if (brightness < 0.0f || brightness > 1.0f) {
                            throw new IllegalArgumentException("brightness");
                        }

                        SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(serviceDevice);
                        Purdue.IntegerValue.Builder integerValueBuilder = Purdue.IntegerValue.newBuilder();
                        // Same truncating scale as sound: 0.25 becomes (int)31.75 = 31.
                        integerValueBuilder.setValue((int)(BRIGHTNESS_MAX_LEVEL * brightness));
                        Purdue.IntegerValue integerValue = integerValueBuilder.build();
                        transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 14, integerValue.toByteArray()));
                        byte[] response = transport.receive();
                        if (ProtocolBufferExtension.hasError(response)) {
                            throw new ProtocolException("error " + ProtocolBufferExtension.getErrorCode(response));
                        }
                        if (!ProtocolBufferExtension.isMessageType(response, 0, 14)) {
                            throw new ProtocolException("message type didn't match");
                        }
                        return null;
                    }
                },
                serviceDevice,
                _exceptionCallable,
                listener
        );
    }

    @Override
    protected void _getDisplayBrightness(final ServiceDevice serviceDevice, IAsyncResultListener listener) {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice),
                new Callable<Float>() {
                    @Override
                    public Float call() throws Exception {
                        if (!getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
                            throw new ConnectException();
                        }

                        SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(serviceDevice);
                        // The query is sent as (0, 13) with no payload. The reply must also be (0,
                        // 13), and its payload is an IntegerValue.
                        transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 13, null));
                        byte[] response = transport.receive();
                        if (ProtocolBufferExtension.hasError(response)) {
                            throw new ProtocolException("error " + ProtocolBufferExtension.getErrorCode(response));
                        }
                        if (!ProtocolBufferExtension.isMessageType(response, 0, 13)) {
                            throw new ProtocolException("message type didn't match");
                        }
                        Purdue.IntegerValue integerValue = Purdue.IntegerValue.parseFrom(
                                ProtocolBufferExtension.getUntypedMessageBytes(response));
                        // Example: a device value of 31 reads back as about 0.244.
                        return integerValue.getValue() / (float)BRIGHTNESS_MAX_LEVEL;
                    }
                },
                serviceDevice,
                _exceptionCallable,
                listener
        );
    }

    @Override
    protected void _retrieveSystemLog(final ServiceDevice serviceDevice, IAsyncResultListener listener) {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice),
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        if (!getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
                            throw new ConnectException();
                        }

                        SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(serviceDevice);
                        // Both ends are declared outside the try so that the catch and finally
                        // blocks can reach them.
                        PipedOutputStream logOutput = null;
                        PipedInputStream logInput = null;
                        try {
                            logOutput = new PipedOutputStream();
                            // The writer and the reader are both this thread, and reading starts
                            // only after the loop ends. The complete log therefore has to fit in
                            // the 65536-byte pipe buffer.
                            logInput = new PipedInputStream(logOutput, LOG_FLASH_SIZE);

                            int pageIndex = 0;
                            byte[] currentPage;
                            // Pages are read from 0 upward until _getPage returns null, which
                            // happens when the device reports TR_STATUS_PAGE_INVALID. Any other
                            // status or error throws and leaves the loop.
                            do {
                                currentPage = _getPage(transport, pageIndex++);
                                if (currentPage != null) {
                                    logOutput.write(currentPage);
                                }
                            } while (currentPage != null);

                            // If no pages were read, listeners still receive onLogData, with an
                            // empty array rather than nothing.
                            if (logInput.available() > 0) {
                                final byte[] logData = new byte[logInput.available()];
                                ByteStreams.readFully(logInput, logData);
                                sendLogData(serviceDevice, logData);
                            } else {
                                sendLogData(serviceDevice, new byte[0]);
                            }
                        } catch (Exception ex) {
                            // deliver whatever was read before the failure
                            if (logInput != null && logInput.available() > 0) {
                                final byte[] logData = new byte[logInput.available()];
                                ByteStreams.readFully(logInput, logData);
                                sendLogData(serviceDevice, logData);
                            }
                            // Rethrown after the partial data is delivered, so the failure still
                            // reaches the handling set up by ExecuteWrapper.submit, including
                            // _exceptionCallable.
                            throw ex;
                        } finally {
                            // Closes both ends on every path. An end stays null if its
                            // construction never ran.
                            if (logInput != null) {
                                logInput.close();
                            }
                            if (logOutput != null) {
                                logOutput.close();
                            }
                        }
                        return null;
                    }
                },
                serviceDevice,
                _exceptionCallable,
                listener
        );
    }

    /**
     * Requests one page with payload [1, page low, page high] as message (1, 0). Reply layout:
     * byte 2 is the status ordinal, byte 3 the data length, and bytes 4 onward the data. Returns
     * the data for TR_STATUS_OK, null for TR_STATUS_PAGE_INVALID, and throws for anything else.
     */
    private byte[] _getPage(SimpleBLETransport transport, int pageNumber) throws Exception {
        byte[] getPageParams = new byte[GET_PAGE_PARAM_LENGTH];
        getPageParams[0] = 1;
        getPageParams[1] = (byte)(pageNumber & 0xff);
        getPageParams[2] = (byte)(pageNumber >> 8);
        transport.send(ProtocolBufferExtension.toBufferWithMessageType(1, 0, getPageParams));
        byte[] response = transport.receive();
        if (ProtocolBufferExtension.hasError(response)) {
            throw new ProtocolException("error " + ProtocolBufferExtension.getErrorCode(response));
        }
        if (!ProtocolBufferExtension.isMessageType(response, 1, 0)) {
            throw new ProtocolException("message type didn't match");
        }
        // Ensures that indices 2 and 3 exist before they are read below.
        if (response.length < GET_PAGE_RESPONSE_LENGTH) {
            throw new ProtocolException("invalid get page response");
        }

        byte[] data;
        // The status byte is used directly as an index into values(), so the device's numbering
        // must follow the enum's declaration order.
        Purdue.TransferStatusError transferStatusError = Purdue.TransferStatusError.values()[response[GET_PAGE_RESPONSE_OFFSET]];
        if (transferStatusError == Purdue.TransferStatusError.TR_STATUS_OK) {
            int pageLength = response[GET_PAGE_LENGTH_OFFSET];
            // The declared length must match the bytes actually present: a length byte of 64
            // requires a 68-byte reply.
            if (pageLength != response.length - GET_PAGE_RESPONSE_LENGTH) {
                throw new ProtocolException("invalid get page response length");
            }
            // The copy drops the 4-byte prefix, so the page holds data only.
            data = Arrays.copyOfRange(response, GET_PAGE_RESPONSE_LENGTH, response.length);
        }
        else if (transferStatusError == Purdue.TransferStatusError.TR_STATUS_PAGE_INVALID) {
            data = null;
        }
        else {
            throw new ProtocolException("page get error " + transferStatusError.ordinal());
        }
        return data;
    }

    @Override
    protected void _clearSystemLog(final ServiceDevice serviceDevice, IAsyncResultListener listener) {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice),
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        if (!getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
                            throw new ConnectException();
                        }

                        // Same (1, 2) message that _eraseFile sends with parameter 2; only this
                        // one-byte parameter differs.
                        byte[] eraseLogParams = {1};
                        SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(serviceDevice);
                        transport.send(ProtocolBufferExtension.toBufferWithMessageType(1, 2, eraseLogParams));
                        byte[] response = transport.receive();
                        if (ProtocolBufferExtension.hasError(response)) {
                            throw new ProtocolException("error " + ProtocolBufferExtension.getErrorCode(response));
                        }
                        if (!ProtocolBufferExtension.isMessageType(response, 1, 2)) {
                            throw new ProtocolException("message type didn't match");
                        }
                        return null;
                    }
                },
                serviceDevice,
                _exceptionCallable,
                listener
        );
    }

    @Override
    protected void _setBLEConnectionParameters(final ServiceDevice serviceDevice, final BLEConnectionParameters bleConnectionParameters, IAsyncResultListener listener) {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice),
                new Callable<Void>() {
                    @Override
                    public Void call() throws Exception {
                        if (!getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
                            throw new ConnectException();
                        }

                        SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(serviceDevice);
                        // Copies the three fields into the protobuf with int casts. The set is
                        // sent as (0, 23), while the read and the unprompted notification use (0,
                        // 24).
                        Purdue.BleConnectionParams.Builder bleConnectionParametersBuilder = Purdue.BleConnectionParams.newBuilder();
                        bleConnectionParametersBuilder.setConnectionIntervalMaxMs((int)bleConnectionParameters.getMaxConnectionIntervalMillis());
                        bleConnectionParametersBuilder.setConnectionIntervalMinMs((int)bleConnectionParameters.getMinConnectionIntervalMillis());
                        bleConnectionParametersBuilder.setSlaveLatencyMs((int)bleConnectionParameters.getSlaveLatency());
                        Purdue.BleConnectionParams bleConnectionParams = bleConnectionParametersBuilder.build();
                        transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 23, bleConnectionParams.toByteArray()));
                        byte[] response = transport.receive();
                        if (ProtocolBufferExtension.hasError(response)) {
                            throw new ProtocolException("error " + ProtocolBufferExtension.getErrorCode(response));
                        }
                        if (!ProtocolBufferExtension.isMessageType(response, 0, 23)) {
                            throw new ProtocolException("message type didn't match");
                        }
                        return null;
                    }
                },
                serviceDevice,
                _exceptionCallable,
                listener
        );
    }

    @Override
    protected void _getBLEConnectionParameters(final ServiceDevice serviceDevice, IAsyncResultListener listener) {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice),
                new Callable<BLEConnectionParameters>() {
                    @Override
                    public BLEConnectionParameters call() throws Exception {
                        if (!getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
                            throw new ConnectException();
                        }

                        SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(serviceDevice);
                        // Sent as (0, 24) with no payload. The reply is converted with the same
                        // field mapping that _onChanged uses for the notification.
                        transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 24, null));
                        byte[] response = transport.receive();
                        if (ProtocolBufferExtension.hasError(response)) {
                            throw new ProtocolException("error " + ProtocolBufferExtension.getErrorCode(response));
                        }
                        if (!ProtocolBufferExtension.isMessageType(response, 0, 24)) {
                            throw new ProtocolException("message type didn't match");
                        }
                        Purdue.BleConnectionParams bleConnectionParamsValue = Purdue.BleConnectionParams.parseFrom(
                                ProtocolBufferExtension.getUntypedMessageBytes(response));
                        BLEConnectionParameters.Builder bleConnectionParametersBuilder = new BLEConnectionParameters.Builder();
                        bleConnectionParametersBuilder
                                .maxConnectionIntervalMillis(bleConnectionParamsValue.getConnectionIntervalMaxMs())
                                .minConnectionIntervalMillis(bleConnectionParamsValue.getConnectionIntervalMinMs())
                                .slaveLatency(bleConnectionParamsValue.getSlaveLatencyMs());
                        return bleConnectionParametersBuilder.build();
                    }
                },
                serviceDevice,
                _exceptionCallable,
                listener
        );
    }

    @Override
    protected void _getDeviceInformation(final ServiceDevice serviceDevice, IAsyncResultListener listener) {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice),
                new Callable<DeviceInformation>() {
                    @Override
                    public DeviceInformation call() throws Exception {
                        if (!getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
                            throw new ConnectException();
                        }

                        SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(serviceDevice);
                        transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 25, null));
                        byte[] response = transport.receive();
                        if (ProtocolBufferExtension.hasError(response)) {
                            throw new ProtocolException("error " + ProtocolBufferExtension.getErrorCode(response));
                        }
                        if (!ProtocolBufferExtension.isMessageType(response, 0, 25)) {
                            throw new ProtocolException("message type didn't match");
                        }
                        Purdue.DeviceInfo deviceInfo =
                                Purdue.DeviceInfo.parseFrom(ProtocolBufferExtension.getUntypedMessageBytes(response));
                        // Arguments are passed by position, so their order must match the
                        // DeviceInformation constructor.
                        return new DeviceInformation(
                                deviceInfo.getRevision(),
                                deviceInfo.getModelNumber(),
                                deviceInfo.getBoardRevision(),
                                deviceInfo.getBom(),
                                deviceInfo.getPlatform(),
                                deviceInfo.getCmCode(),
                                deviceInfo.getDateCode(),
                                deviceInfo.getSerialNumber()
                        );
                    }
                },
                serviceDevice,
                _exceptionCallable,
                listener
        );
    }

    @Override
    protected void _getFirmwareInformation(final ServiceDevice serviceDevice, IAsyncResultListener listener) {
        ExecuteWrapper.submit(getServiceBase().getExecutor(serviceDevice),
                new Callable<FirmwareInformation>() {
                    @Override
                    public FirmwareInformation call() throws Exception {
                        if (!getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
                            throw new ConnectException();
                        }

                        SimpleBLETransport transport = getService().getNeuronDeviceManager().getTransport(serviceDevice);
                        transport.send(ProtocolBufferExtension.toBufferWithMessageType(0, 26, null));
                        byte[] response = transport.receive();
                        if (ProtocolBufferExtension.hasError(response)) {
                            throw new ProtocolException("error " + ProtocolBufferExtension.getErrorCode(response));
                        }
                        if (!ProtocolBufferExtension.isMessageType(response, 0, 26)) {
                            throw new ProtocolException("message type didn't match");
                        }
                        Purdue.FirmwareInfo firmwareInfo =
                                Purdue.FirmwareInfo.parseFrom(ProtocolBufferExtension.getUntypedMessageBytes(response));
                        // The commit id arrives as a protobuf ByteString and is copied out with
                        // toByteArray. Arguments are passed by position, in FirmwareInformation
                        // constructor order.
                        return new FirmwareInformation(
                                firmwareInfo.getCommitId().toByteArray(),
                                firmwareInfo.getDateCode(),
                                firmwareInfo.getTagId()
                        );
                    }
                },
                serviceDevice,
                _exceptionCallable,
                listener
        );
    }

    /**
     * Does nothing here. The send* helpers look up each device's listeners with getListeners at
     * every dispatch.
     */
    @Override
    protected void _registerListener(ServiceDevice serviceDevice, IDeviceListener listener) {
    }

    @Override
    protected void _unregisterListener(ServiceDevice serviceDevice, IDeviceListener listener) {
    }

    /**
     * The five send* helpers share one pattern: fetch the device's listeners, skip if there are
     * none or the device is no longer connected, then call each listener. Any listener whose call
     * throws RemoteException, which Android raises when a Binder call fails, is removed.
     */
    private void sendAlert(ServiceDevice serviceDevice, DeviceAlertReason reason) {
        Set<IDeviceListener> listeners = getListeners(serviceDevice);
        if (listeners != null && getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
            for (IDeviceListener listener : listeners) {
                try {
                    // The reason is passed as its ordinal, so the receiving side must use the same
                    // DeviceAlertReason order.
                    listener.onAlert(reason.ordinal());
                }
                catch (RemoteException e) {
                    removeListener(serviceDevice, listener);
                }
            }
        }
    }

    /**
     * Forwards the parameters decoded from a (0, 24) notification.
     */
    private void sendBLEParameters(ServiceDevice serviceDevice, BLEConnectionParameters bleConnectionParameters) {
        Set<IDeviceListener> listeners = getListeners(serviceDevice);
        if (listeners != null && getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
            for (IDeviceListener listener : listeners) {
                try {
                    listener.onBLEChanged(bleConnectionParameters);
                }
                catch (RemoteException e) {
                    removeListener(serviceDevice, listener);
                }
            }
        }
    }

    /**
     * Fired when alert bit 0x08 becomes set.
     */
    private void sendLogFull(ServiceDevice serviceDevice) {
        Set<IDeviceListener> listeners = getListeners(serviceDevice);
        if (listeners != null && getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
            for (IDeviceListener listener : listeners) {
                try {
                    listener.onLogFull();
                }
                catch (RemoteException e) {
                    removeListener(serviceDevice, listener);
                }
            }
        }
    }

    /**
     * Delivers the collected log bytes, which may be partial after a failure or empty.
     */
    private void sendLogData(ServiceDevice serviceDevice, byte[] logData) {
        Set<IDeviceListener> listeners = getListeners(serviceDevice);
        if (listeners != null && getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
            for (IDeviceListener listener : listeners) {
                try {
                    listener.onLogData(logData);
                }
                catch (RemoteException e) {
                    removeListener(serviceDevice, listener);
                }
            }
        }
    }

    /**
     * byteSent is cumulative over the image and totalBytes is the image length, so the last call
     * reports them equal.
     */
    private void sendUpdateTransfer(ServiceDevice serviceDevice, int byteSent, int totalBytes) {
        Set<IDeviceListener> listeners = getListeners(serviceDevice);
        if (listeners != null && getService().getNeuronDeviceManager().isConnected(serviceDevice)) {
            for (IDeviceListener listener : listeners) {
                try {
                    listener.onUpdateTransfer(byteSent, totalBytes);
                }
                catch (RemoteException e) {
                    removeListener(serviceDevice, listener);
                }
            }
        }
    }

    /**
     * All access to the service goes through here. Once the weak reference is cleared, this throws
     * IllegalStateException, which is not one of the types _exceptionCallable disconnects on.
     */
    private SousVideCookingService getService() {
        SousVideCookingService service = _sousVideCookingService.get();
        if (service == null) {
            throw new IllegalStateException();
        }
        return service;
    }

    /**
     * Returns the same listener instance on every call.
     */
    public TransportListener getTransportListener() {
        return _transportListener;
    }
}
