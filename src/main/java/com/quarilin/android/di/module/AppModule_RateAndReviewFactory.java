/*
 * Supplies the RateAndReview object through AppModule.rateAndReview. Each get() resolves a Context
 * from its provider and forwards it, and the factory keeps only the module and that provider
 * between calls.
 */
package com.quarilin.android.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.dialog.RateAndReview;

import javax.inject.Provider;

public final class AppModule_RateAndReviewFactory implements Factory<RateAndReview> {
    private final AppModule module;
    private final Provider<Context> contextProvider;

    public AppModule_RateAndReviewFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public RateAndReview get() {
        // The module is called again on every get(); a null RateAndReview is rejected with a
        // NullPointerException carrying the fixed message.
        return Preconditions.checkNotNull(
                module.rateAndReview(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RateAndReview> create(
            AppModule module, Provider<Context> contextProvider) {
        return new AppModule_RateAndReviewFactory(module, contextProvider);
    }
}
