/*
 * Frames protocol-buffer payloads with a two-byte header (domain, then message id) and reads that
 * header back; toBufferWithMessageType writes it, while isMessageType and getUntypedMessageBytes
 * check or strip it. An error frame is exactly four bytes with id 0xFF, and its last byte is the
 * code.
 */
package com.quarilin.sdkclient.protocolbuffer;

import java.net.ProtocolException;
import java.util.Arrays;

public final class ProtocolBufferExtension {
    private static final int DOMAIN_OFFSET = 0;
    private static final int MESSAGE_ID_OFFSET = 1;
    private static final int MESSAGE_TYPE_LENGTH = 2;

    private static final int ERROR_MESSAGE_TYPE = 0xFF;
    private static final int ERROR_CODE_OFFSET = 3;
    private static final int ERROR_MESSAGE_LENGTH = 4;

    public static byte[] toBufferWithMessageType(int domain, int type, byte[] messageBytes) {
        byte[] typedBuffer;

        // if protocol buffer is null, then the buffer only contains type
        if (messageBytes != null) {
            // Each int is narrowed to its low byte, so a domain of 0x1FF is stored as 0xFF.
            typedBuffer = new byte[messageBytes.length + MESSAGE_TYPE_LENGTH];
            typedBuffer[DOMAIN_OFFSET] = (byte) domain;
            typedBuffer[MESSAGE_ID_OFFSET] = (byte) type;

            // get underlying byte[] of protocol buffer
            for (int i = MESSAGE_TYPE_LENGTH; i < typedBuffer.length; i++) {
                typedBuffer[i] = messageBytes[i - MESSAGE_TYPE_LENGTH];
            }
        } else {
            // A null payload gives a header-only frame of length two, which getUntypedMessageBytes
            // later rejects.
            typedBuffer = new byte[] {(byte) domain, (byte) type};
        }

        return typedBuffer;
    }

    public static boolean isMessageType(byte[] messageBytes, int domain, int type) throws ProtocolException {
        if (messageBytes.length < MESSAGE_TYPE_LENGTH) {
            throw new ProtocolException("messageBytes didn't contain a message");
        }

        // Both sides are cast because Java bytes are signed: a type of 0xFF reads back as -1 and
        // still matches.
        return (messageBytes[0] == (byte) domain && messageBytes[1] == (byte) type);
    }

    public static boolean hasError(byte[] messageBytes) {
        return messageBytes.length == ERROR_MESSAGE_LENGTH && messageBytes[MESSAGE_ID_OFFSET] == (byte) ERROR_MESSAGE_TYPE;
    }

    public static byte getErrorCode(byte[] messageBytes) throws ProtocolException {
        if (hasError(messageBytes)) {
            return messageBytes[ERROR_CODE_OFFSET];
        }

        throw new ProtocolException("messageBytes doesn't contain error");
    }

    public static byte[] getUntypedMessageBytes(byte[] messageBytes) throws ProtocolException {
        // A frame of exactly two bytes counts as empty, so a copy is returned only when at least
        // one payload byte follows the header.
        if (messageBytes.length <= MESSAGE_TYPE_LENGTH) {
            throw new ProtocolException("messageBytes doesn't have a message");
        }

        return Arrays.copyOfRange(messageBytes, MESSAGE_TYPE_LENGTH, messageBytes.length);
    }
}
