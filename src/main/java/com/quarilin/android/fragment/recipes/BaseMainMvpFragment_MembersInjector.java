/*
 * Dagger members injector that sets toolbarElementsFactory on a BaseMainMvpFragment from the
 * provider it was created with.
 */
package com.quarilin.android.fragment.recipes;

import dagger.MembersInjector;

import com.quarilin.android.factory.ToolbarElementsFactory;

import javax.inject.Provider;

public final class BaseMainMvpFragment_MembersInjector
        implements MembersInjector<BaseMainMvpFragment> {
    private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;

    public BaseMainMvpFragment_MembersInjector(
            Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider) {
        // The assert only runs when assertions are enabled, so a null provider may otherwise fail
        // later in injectMembers.
        assert toolbarElementsFactoryProvider != null;
        this.toolbarElementsFactoryProvider = toolbarElementsFactoryProvider;
    }

    public static MembersInjector<BaseMainMvpFragment> create(
            Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider) {
        return new BaseMainMvpFragment_MembersInjector(toolbarElementsFactoryProvider);
    }

    @Override
    public void injectMembers(BaseMainMvpFragment instance) {
        // Null instances are rejected before any field is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked on every injection; whether each fragment gets a new factory
        // depends on how the provider is scoped.
        instance.toolbarElementsFactory = toolbarElementsFactoryProvider.get();
    }
}
