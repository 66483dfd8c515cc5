/*
 * Exposes the SharedPreferences returned by AppModule.sharedPreferences() as a Factory binding.
 * The factory takes no other inputs and calls the module on every get().
 */
package com.quarilin.android.di.module;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_SharedPreferencesFactory implements Factory<SharedPreferences> {
    private final AppModule module;

    public AppModule_SharedPreferencesFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SharedPreferences get() {
        // If the module returns null, a NullPointerException is thrown here.
        return Preconditions.checkNotNull(
                module.sharedPreferences(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SharedPreferences> create(AppModule module) {
        return new AppModule_SharedPreferencesFactory(module);
    }
}
