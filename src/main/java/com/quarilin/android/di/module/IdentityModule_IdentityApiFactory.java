/*
 * Produces IdentityApi by resolving an OkHttpClient from its provider and passing it to
 * IdentityModule.identityApi, which builds a Retrofit instance around it. Each get() repeats that
 * whole chain, so every call creates a new Retrofit instance and API object.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.net.IdentityApi;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

public final class IdentityModule_IdentityApiFactory implements Factory<IdentityApi> {
    private final IdentityModule module;
    private final Provider<OkHttpClient> okHttpClientProvider;

    public IdentityModule_IdentityApiFactory(
            IdentityModule module, Provider<OkHttpClient> okHttpClientProvider) {
        assert module != null;
        this.module = module;
        assert okHttpClientProvider != null;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    @Override
    public IdentityApi get() {
        // When the provider is IdentityModule_OkHttpClientFactory, each API built here also gets
        // its own new client.
        return Preconditions.checkNotNull(
                module.identityApi(okHttpClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IdentityApi> create(
            IdentityModule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new IdentityModule_IdentityApiFactory(module, okHttpClientProvider);
    }
}
