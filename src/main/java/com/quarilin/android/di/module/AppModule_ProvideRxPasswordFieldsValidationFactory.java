/*
 * Wraps AppModule.provideRxPasswordFieldsValidation() in a Factory for the dependency graph. It
 * keeps only the module, so each get() makes a fresh module call and returns whatever the module
 * hands back.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.wrapper.RxPasswordFieldsValidation;

public final class AppModule_ProvideRxPasswordFieldsValidationFactory
        implements Factory<RxPasswordFieldsValidation> {
    private final AppModule module;

    public AppModule_ProvideRxPasswordFieldsValidationFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public RxPasswordFieldsValidation get() {
        // A null from the module becomes a NullPointerException here instead of reaching the place
        // it is injected.
        return Preconditions.checkNotNull(
                module.provideRxPasswordFieldsValidation(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RxPasswordFieldsValidation> create(AppModule module) {
        return new AppModule_ProvideRxPasswordFieldsValidationFactory(module);
    }
}
