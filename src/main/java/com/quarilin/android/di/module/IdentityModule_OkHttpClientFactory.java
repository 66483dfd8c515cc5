/*
 * Exposes IdentityModule.okHttpClient() as a Factory. Each get() builds a new OkHttpClient with
 * the module's timeouts, since neither the module method nor this class keeps one.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class IdentityModule_OkHttpClientFactory implements Factory<OkHttpClient> {
    private final IdentityModule module;

    public IdentityModule_OkHttpClientFactory(IdentityModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        // A null client is rejected with a NullPointerException.
        return Preconditions.checkNotNull(
                module.okHttpClient(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<OkHttpClient> create(IdentityModule module) {
        return new IdentityModule_OkHttpClientFactory(module);
    }
}
