/*
 * Supplies a WifiConnectionChecker to the Dagger graph. On every get() call it pulls a
 * DeviceApiClient and a Scheduler from their providers and passes both to the module's provider
 * method. Nothing is cached in this class, so both dependencies are fetched again each time.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.device.net.DeviceApiClient;
import com.quarilin.android.device.wifi.WifiConnectionChecker;

import rx.Scheduler;

import javax.inject.Provider;

public final class ServiceModule_ProvideWifiConnectionCheckerFactory implements Factory<WifiConnectionChecker> {
    private final ServiceModule module;
    private final Provider<DeviceApiClient> deviceApiClientProvider;
    private final Provider<Scheduler> schedulerProvider;

    /**
     * The null checks are Java asserts, so they run only when the JVM has assertions enabled.
     */
    public ServiceModule_ProvideWifiConnectionCheckerFactory(ServiceModule module, Provider<DeviceApiClient> deviceApiClientProvider, Provider<Scheduler> schedulerProvider) {
        assert module != null;
        this.module = module;
        assert deviceApiClientProvider != null;
        this.deviceApiClientProvider = deviceApiClientProvider;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public WifiConnectionChecker get() {
        // If the module method returns null, this throws a NullPointerException with this message,
        // so no null enters the graph.
        return Preconditions.checkNotNull(
                module.provideWifiConnectionChecker(deviceApiClientProvider.get(), schedulerProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Does the same as the constructor, but returns the result typed as the Factory interface.
     */
    public static Factory<WifiConnectionChecker> create(ServiceModule module, Provider<DeviceApiClient> deviceApiClientProvider, Provider<Scheduler> schedulerProvider) {
        return new ServiceModule_ProvideWifiConnectionCheckerFactory(module, deviceApiClientProvider, schedulerProvider);
    }
}
