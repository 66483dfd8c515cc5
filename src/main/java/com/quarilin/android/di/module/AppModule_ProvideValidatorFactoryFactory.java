/*
 * Turns AppModule.provideValidatorFactory() into a Factory for injection, calling the module
 * afresh on each get() and keeping nothing else.
 */
package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.validator.ValidatorFactory;

public final class AppModule_ProvideValidatorFactoryFactory implements Factory<ValidatorFactory> {
    private final AppModule module;

    public AppModule_ProvideValidatorFactoryFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public ValidatorFactory get() {
        // Rejects a null ValidatorFactory with a NullPointerException, so no injected field
        // receives null from this factory.
        return Preconditions.checkNotNull(
                module.provideValidatorFactory(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ValidatorFactory> create(AppModule module) {
        return new AppModule_ProvideValidatorFactoryFactory(module);
    }
}
