/*
 * Hands out RxJava schedulers for threading: the Android main thread, the computation pool and the
 * IO pool.
 */
package com.quarilin.android.di.module;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ThreadModule {

    public Scheduler provideUiScheduler() {
        return AndroidSchedulers.mainThread();
    }

    public Scheduler provideComputation() {
        return Schedulers.computation();
    }

    public Scheduler provideIoScheduler() {
        return Schedulers.io();
    }
}
