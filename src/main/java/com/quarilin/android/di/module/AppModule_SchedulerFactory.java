/*
 * Makes the rx Scheduler from AppModule.scheduler() available to injection, asking the module
 * again on each get().
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class AppModule_SchedulerFactory implements Factory<Scheduler> {
    private final AppModule module;

    public AppModule_SchedulerFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public Scheduler get() {
        // A null Scheduler stops here with a NullPointerException.
        return Preconditions.checkNotNull(
                module.scheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Scheduler> create(AppModule module) {
        return new AppModule_SchedulerFactory(module);
    }
}
