/*
 * Provides WifiConnectConfigurationWrapper by combining an Android Context and a
 * DeviceWifiConfigurator. On each get() both are pulled from their providers and passed to
 * AppModule.provideWifiConnectConfigurationWrapper. No result is kept, so repeated gets produce
 * repeated module calls.
 */
package com.quarilin.android.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.device.wifi.DeviceWifiConfigurator;
import com.quarilin.android.wrapper.WifiConnectConfigurationWrapper;

import javax.inject.Provider;

public final class AppModule_ProvideWifiConnectConfigurationWrapperFactory
        implements Factory<WifiConnectConfigurationWrapper> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<DeviceWifiConfigurator> deviceWifiConfiguratorProvider;

    /**
     * The constructor only stores the three collaborators. Nothing is resolved until get(), so the
     * configurator binding is created lazily.
     */
    public AppModule_ProvideWifiConnectConfigurationWrapperFactory(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<DeviceWifiConfigurator> deviceWifiConfiguratorProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert deviceWifiConfiguratorProvider != null;
        this.deviceWifiConfiguratorProvider = deviceWifiConfiguratorProvider;
    }

    @Override
    public WifiConnectConfigurationWrapper get() {
        // Context is resolved before the configurator, matching the module method's parameter
        // order; a null wrapper from the module ends in a NullPointerException with the message
        // below.
        return Preconditions.checkNotNull(
                module.provideWifiConnectConfigurationWrapper(
                        contextProvider.get(), deviceWifiConfiguratorProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WifiConnectConfigurationWrapper> create(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<DeviceWifiConfigurator> deviceWifiConfiguratorProvider) {
        return new AppModule_ProvideWifiConnectConfigurationWrapperFactory(
                module, contextProvider, deviceWifiConfiguratorProvider);
    }
}
