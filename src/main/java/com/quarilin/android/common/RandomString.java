/*
 * Each nextString call refills one shared buffer from 62 symbols using SecureRandom. The method is
 * synchronized so that two calls cannot mix their characters.
 */
package com.quarilin.android.common;

import java.security.SecureRandom;

/**
 * Random letters and digits of a fixed length, for secret keys and temporary passwords.
 */
public class RandomString {
    private static final char[] SYMBOLS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".toCharArray();

    private final SecureRandom random = new SecureRandom();
    private final char[] buffer;

    public RandomString(int length) {
        if (length < 1) {
            throw new IllegalArgumentException("length < 1: " + length);
        }
        buffer = new char[length];
    }

    public synchronized String nextString() {
        for (int i = 0; i < buffer.length; i++) {
            // Each character is drawn on its own, giving about 5.95 bits per character.
            buffer[i] = SYMBOLS[random.nextInt(SYMBOLS.length)];
        }
        // new String copies the buffer, so the next call leaves earlier results unchanged.
        return new String(buffer);
    }
}
