/*
 * Creates the UserAwsDao binding from an Android Context. Each get() resolves the Context provider
 * and forwards the result to AppModule.provideUserAwsDao, with no caching in between.
 */
package com.quarilin.android.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.dao.UserAwsDao;

import javax.inject.Provider;

public final class AppModule_ProvideUserAwsDaoFactory implements Factory<UserAwsDao> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_ProvideUserAwsDaoFactory(
            AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public UserAwsDao get() {
        // The Context is fetched anew on every call, so a provider that returns different Contexts
        // yields DAOs built on different ones; a null DAO throws NullPointerException.
        return Preconditions.checkNotNull(
                module.provideUserAwsDao(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<UserAwsDao> create(
            AppModule module, Provider<Context> contextProvider) {
        return new AppModule_ProvideUserAwsDaoFactory(module, contextProvider);
    }
}
