/*
 * Binds WifiHelper by passing the Context from its provider to AppModule.provideWifiHelper each
 * time get() is called. The factory stores only the module and that provider.
 */
package com.quarilin.android.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.common.WifiHelper;

import javax.inject.Provider;

public final class AppModule_ProvideWifiHelperFactory implements Factory<WifiHelper> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideWifiHelperFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public WifiHelper get() {
        // No instance is cached here, so two get() calls make two module calls; a null helper
        // throws NullPointerException instead of being injected.
        return Preconditions.checkNotNull(
                module.provideWifiHelper(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WifiHelper> create(
            AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideWifiHelperFactory(module, contextProvider);
    }
}
