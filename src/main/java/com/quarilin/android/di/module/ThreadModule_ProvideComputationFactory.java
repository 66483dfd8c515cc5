/*
 * Dagger factory that exposes ThreadModule's computation Scheduler. Each get() asks the module
 * again and turns a null into a NullPointerException. It has no other dependencies, so create
 * needs only the module instance.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class ThreadModule_ProvideComputationFactory implements Factory<Scheduler> {
    private final ThreadModule module;

    public ThreadModule_ProvideComputationFactory(ThreadModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Scheduler get() {
        return Preconditions.checkNotNull(
                module.provideComputation(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Scheduler> create(ThreadModule module) {
        return new ThreadModule_ProvideComputationFactory(module);
    }
}
