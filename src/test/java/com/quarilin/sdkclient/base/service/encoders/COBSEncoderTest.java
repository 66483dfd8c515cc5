/*
 * Checks COBS framing byte by byte: the empty input, a zero inside data, a lone zero, and a
 * 254-byte run with no zero. Several inputs are then round-tripped through encode and decode, and
 * decode must reject a frame with a zero inside a block.
 */
package com.quarilin.sdkclient.base.service.encoders;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.Arrays;

/** COBS framing of the Nano link: zeros become run codes, a run of 254 bytes gets code 255. */
public class COBSEncoderTest {
    private final COBSEncoder cobs = new COBSEncoder();

    @Test
    public void zerosAndLongRunsFrameAndComeBack() {
        // Empty input gives code 0x01, meaning no data bytes before the end, followed by the 0x00
        // frame delimiter.
        assertArrayEquals(bytes(0x01, 0x00), cobs.encode(new byte[0]));
        // 11 00 22 encodes as code 02 (one byte, then a zero), 11, code 02 for the last byte, 22,
        // and the delimiter.
        assertArrayEquals(bytes(0x02, 0x11, 0x02, 0x22, 0x00), cobs.encode(bytes(0x11, 0x00, 0x22)));
        assertArrayEquals(bytes(0x01, 0x01, 0x00), cobs.encode(bytes(0x00)));
        byte[] run = new byte[254];
        Arrays.fill(run, (byte) 0x33);
        byte[] runFrame = cobs.encode(run);
        // With 254 nonzero bytes the frame is code FF, the bytes at 1..254, code 01 at index 255
        // and the delimiter at 256, 257 bytes in all.
        assertArrayEquals(bytes(0xFF, 0x33), Arrays.copyOf(runFrame, 2));
        assertArrayEquals(bytes(0x33, 0x01, 0x00), Arrays.copyOfRange(runFrame, 254, 257));

        // copyOf pads with zeros, so runThenZero is the 254-byte run plus one 0x00. longerRun is
        // 254 bytes of 0x33 followed by 46 bytes of 0x44, a 300-byte zero-free run that crosses
        // the block limit.
        byte[] runThenZero = Arrays.copyOf(run, 255);
        byte[] longerRun = Arrays.copyOf(run, 300);
        Arrays.fill(longerRun, 254, 300, (byte) 0x44);
        for (byte[] data : new byte[][] {new byte[0], bytes(0x00, 0x00), bytes(0x11, 0x00, 0x22, 0x00), run,
                runThenZero, longerRun}) {
            assertArrayEquals(data, cobs.decode(cobs.encode(data)));
        }

        try {
            // Code 03 promises two data bytes, but the second of them is 00.
            cobs.decode(bytes(0x03, 0x11, 0x00, 0x00));
            fail("a zero inside a block");
        } catch (IllegalArgumentException expected) {
        }
    }

    private static byte[] bytes(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return bytes;
    }
}
