/*
 * Provides GuideApiClient through NetworkModule.provideGuideApiClient, resolving a GuideApi from
 * its provider on each get(). It binds that method only, not provideLocalGuideApiClient.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.net.GuideApi;
import com.quarilin.android.net.GuideApiClient;

import javax.inject.Provider;

public final class NetworkModule_ProvideGuideApiClientFactory
        implements Factory<GuideApiClient> {
    private final NetworkModule module;
    private final Provider<GuideApi> guideApiProvider;

    public NetworkModule_ProvideGuideApiClientFactory(
            NetworkModule module, Provider<GuideApi> guideApiProvider) {
        assert module != null;
        this.module = module;
        assert guideApiProvider != null;
        this.guideApiProvider = guideApiProvider;
    }

    @Override
    public GuideApiClient get() {
        // The GuideApi is fetched before the module is called, so a provider failure prevents any
        // client from being built; a null client throws NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(
                module.provideGuideApiClient(guideApiProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GuideApiClient> create(
            NetworkModule module, Provider<GuideApi> guideApiProvider) {
        return new NetworkModule_ProvideGuideApiClientFactory(module, guideApiProvider);
    }
}
