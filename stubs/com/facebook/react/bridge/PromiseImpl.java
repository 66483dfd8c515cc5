// Stand-in for React Native's host classes (com.facebook.react), which are not served: only the members this project calls.
// The promise settles once (later calls are ignored, as in React Native) and keeps its result for
// the caller; await waits for a module that settles it from another thread.
package com.facebook.react.bridge;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class PromiseImpl implements Promise {
    private static final String ERROR_DEFAULT_CODE = "EUNSPECIFIED";

    private final CountDownLatch mSettled = new CountDownLatch(1);
    private boolean mResolved;
    private Object mValue;
    private String mCode;
    private String mMessage;
    private Throwable mThrowable;

    @Override
    public void resolve(Object value) {
        synchronized (this) {
            if (mSettled.getCount() == 0) return;
            mResolved = true;
            mValue = value;
            mSettled.countDown();
        }
    }

    @Override
    public void reject(String code, String message) {
        settleRejected(code, message, null);
    }

    @Override
    public void reject(String code, Throwable throwable) {
        settleRejected(code, throwable.getMessage(), throwable);
    }

    @Override
    public void reject(Throwable throwable) {
        settleRejected(ERROR_DEFAULT_CODE, throwable.getMessage(), throwable);
    }

    private synchronized void settleRejected(String code, String message, Throwable throwable) {
        if (mSettled.getCount() == 0) return;
        mCode = code;
        mMessage = message;
        mThrowable = throwable;
        mSettled.countDown();
    }

    /** Waits up to timeoutMillis for the promise to settle; true when it has. */
    public boolean await(long timeoutMillis) throws InterruptedException {
        return mSettled.await(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    public synchronized boolean isSettled() {
        return mSettled.getCount() == 0;
    }

    public synchronized boolean isResolved() {
        return mResolved;
    }

    public synchronized Object getValue() {
        return mValue;
    }

    public synchronized String getCode() {
        return mCode;
    }

    public synchronized String getMessage() {
        return mMessage;
    }

    public synchronized Throwable getThrowable() {
        return mThrowable;
    }
}
