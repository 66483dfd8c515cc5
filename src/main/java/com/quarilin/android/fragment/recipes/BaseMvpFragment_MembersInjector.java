/*
 * Dagger members injector that sets toolbarElementsFactory on a BaseMvpFragment, either through an
 * instance created with a provider or through the static helper.
 */
package com.quarilin.android.fragment.recipes;

import dagger.MembersInjector;

import com.quarilin.android.factory.ToolbarElementsFactory;

import javax.inject.Provider;

public final class BaseMvpFragment_MembersInjector implements MembersInjector<BaseMvpFragment> {
    private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;

    public BaseMvpFragment_MembersInjector(Provider<ToolbarElementsFactory> provider) {
        // The assert only runs when assertions are enabled, so a null provider may go unnoticed
        // until injectMembers.
        assert provider != null;
        this.toolbarElementsFactoryProvider = provider;
    }

    public static MembersInjector<BaseMvpFragment> create(Provider<ToolbarElementsFactory> provider) {
        return new BaseMvpFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(BaseMvpFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every injection; its scope decides whether instances share a
        // factory.
        instance.toolbarElementsFactory = this.toolbarElementsFactoryProvider.get();
    }

    /**
     * Unlike injectMembers, this helper takes the provider per call and does not check instance
     * for null.
     */
    public static void injectToolbarElementsFactory(BaseMvpFragment instance, Provider<ToolbarElementsFactory> provider) {
        instance.toolbarElementsFactory = provider.get();
    }
}
