/*
 * Dagger factory that exposes ThreadModule's IO Scheduler. Every get() delegates to the module and
 * rejects a null result with a NullPointerException. It needs nothing but the module, which is
 * passed to create or the constructor.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class ThreadModule_ProvideIoSchedulerFactory implements Factory<Scheduler> {
    private final ThreadModule module;

    public ThreadModule_ProvideIoSchedulerFactory(ThreadModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return Preconditions.checkNotNull(
                module.provideIoScheduler(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Scheduler> create(ThreadModule module) {
        return new ThreadModule_ProvideIoSchedulerFactory(module);
    }
}
