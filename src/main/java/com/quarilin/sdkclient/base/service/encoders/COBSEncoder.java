/*
 * Frames byte arrays with COBS, so that a zero byte appears only as a frame's final byte. encode
 * sizes its output with a dry run of the same loop in getEncodeBufferSize. It then writes one code
 * byte before each zero-free run and ends the frame with a zero. decode first calls
 * getDecodeBufferSize, which both sizes the result and rejects malformed frames, and only then
 * copies the runs.
 */
package com.quarilin.sdkclient.base.service.encoders;

import com.quarilin.sdkclient.base.service.interfaces.IEncoder;

/**
 * Encode/Decode using COBS algorithm
 */
public class COBSEncoder implements IEncoder {
    /**
     * Trace: [11 00 22] encodes to [02 11 02 22 00], and an empty array encodes to [01 00].
     */
    public byte[] encode(byte[] bytes) {
        byte[] dst = new byte[getEncodeBufferSize(bytes)];
        int srcIndex, dstIndex, searchIndex;

        for (srcIndex = 0, dstIndex = 1, searchIndex = 0; srcIndex < bytes.length; ++srcIndex) {
            if (bytes[srcIndex] == 0) {
                dst[searchIndex] = (byte) (dstIndex - searchIndex);
                searchIndex = dstIndex++;
            } else {
                dst[dstIndex++] = bytes[srcIndex];
                // After 254 data bytes the run is closed with code 0xFF and a new code slot opens
                // with no implied zero.
                if (dstIndex - searchIndex == 255) {
                    dst[searchIndex] = (byte) (dstIndex - searchIndex);
                    searchIndex = dstIndex++;
                }
            }
        }
        dst[searchIndex] = (byte) (dstIndex - searchIndex);
        dst[dst.length - 1] = 0;

        return dst;
    }

    private int getEncodeBufferSize(byte[] bytes) {
        int srcIndex, dstIndex, searchIndex;

        for (srcIndex = 0, dstIndex = 1, searchIndex = 0; srcIndex < bytes.length; ++srcIndex) {
            if (bytes[srcIndex] == 0) {
                searchIndex = dstIndex++;
            } else {
                if ((++dstIndex - searchIndex) == 255) {
                    searchIndex = dstIndex++;
                }
            }
        }

        // The extra byte holds the trailing zero terminator.
        return dstIndex + 1;
    }

    public byte[] decode(byte[] bytes) {
        byte[] dst = new byte[getDecodeBufferSize(bytes)];
        int srcIndex, dstIndex;

        for (srcIndex = 0, dstIndex = 0; (bytes[srcIndex] != 0) && (srcIndex < bytes.length); ) {
            int runLength = bytes[srcIndex++] & 0xFF;
            for (int i = 1; i < runLength && srcIndex < bytes.length; ++i) {
                dst[dstIndex++] = bytes[srcIndex++];
            }

            // A code below 255 implies a zero after its run, unless the run ends at the frame
            // terminator.
            if ((runLength < 255) && (bytes[srcIndex] != 0)) {
                dst[dstIndex++] = 0;
            }
        }

        return dst;
    }

    private int getDecodeBufferSize(byte[] src) {
        int srcIndex, dstIndex;

        for (srcIndex = 0, dstIndex = 0; (srcIndex < src.length) && (src[srcIndex] != 0); ) {
            int runLength = src[srcIndex++] & 0xFF;
            for (int i = 1; i < runLength && srcIndex < src.length; ++i) {
                // A zero inside a run, or no terminating zero at the end, throws
                // IllegalArgumentException before decode allocates anything.
                if (src[srcIndex++] == '\0') {
                    throw new IllegalArgumentException("buffer");
                }
                ++dstIndex;
            }

            if ((runLength < 255) && (srcIndex < src.length) && (src[srcIndex] != '\0')) {
                ++dstIndex;
            }
        }

        if ((srcIndex >= src.length) || (src[srcIndex] != '\0')) {
            throw new IllegalArgumentException("buffer");
        }

        return dstIndex;
    }
}
