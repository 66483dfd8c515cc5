/*
 * Supplies DeviceApiClient. Each get() resolves the AnovaDeviceApiService provider and hands the
 * service to NetworkModule.provideDeviceApiClient, which wraps it in a new client object.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.device.net.AnovaDeviceApiService;
import com.quarilin.android.device.net.DeviceApiClient;

import javax.inject.Provider;

public final class NetworkModule_ProvideDeviceApiClientFactory
        implements Factory<DeviceApiClient> {
    private final NetworkModule module;
    private final Provider<AnovaDeviceApiService> anovaDeviceApiServiceProvider;

    public NetworkModule_ProvideDeviceApiClientFactory(
            NetworkModule module,
            Provider<AnovaDeviceApiService> anovaDeviceApiServiceProvider) {
        assert module != null;
        this.module = module;
        assert anovaDeviceApiServiceProvider != null;
        this.anovaDeviceApiServiceProvider = anovaDeviceApiServiceProvider;
    }

    @Override
    public DeviceApiClient get() {
        // The module constructs a new client each time and nothing is cached here, so two get()
        // calls return two clients, possibly over the same service if that provider reuses one; a
        // null result throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideDeviceApiClient(anovaDeviceApiServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DeviceApiClient> create(
            NetworkModule module,
            Provider<AnovaDeviceApiService> anovaDeviceApiServiceProvider) {
        return new NetworkModule_ProvideDeviceApiClientFactory(
                module, anovaDeviceApiServiceProvider);
    }
}
