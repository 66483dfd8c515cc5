/*
 * Exposes AppModule.provideToolbarElementsFactory() as a Factory binding. The module is its only
 * state, and each get() asks the module again, so the module decides whether one
 * ToolbarElementsFactory is reused.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.factory.ToolbarElementsFactory;

public final class AppModule_ProvideToolbarElementsFactoryFactory
        implements Factory<ToolbarElementsFactory> {
    private final AppModule module;

    public AppModule_ProvideToolbarElementsFactoryFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ToolbarElementsFactory get() {
        // Null from the module is turned into an immediate NullPointerException.
        return Preconditions.checkNotNull(
                module.provideToolbarElementsFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ToolbarElementsFactory> create(AppModule module) {
        return new AppModule_ProvideToolbarElementsFactoryFactory(module);
    }
}
