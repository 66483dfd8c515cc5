/*
 * Sets the dependencies of a WifiConnectivitySuccessFragment from two providers. The toolbar
 * elements factory goes through the base fragment's injector first, then the SDK wrapper is
 * written straight into its field. The providers are captured at construction and queried on every
 * injection.
 */
package com.quarilin.android.fragment.garnolix;

import dagger.MembersInjector;

import com.quarilin.android.factory.ToolbarElementsFactory;
import com.quarilin.android.fragment.recipes.BaseMvpFragment_MembersInjector;
import com.quarilin.android.wrapper.GarnoLixSDKWrapper;

import javax.inject.Provider;

public final class WifiConnectivitySuccessFragment_MembersInjector implements MembersInjector<WifiConnectivitySuccessFragment> {
    private final Provider<GarnoLixSDKWrapper> garnoLixSDKWrapperProvider;
    private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;

    public WifiConnectivitySuccessFragment_MembersInjector(Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider, Provider<GarnoLixSDKWrapper> garnoLixSDKWrapperProvider) {
        // These asserts run only when assertions are enabled. Otherwise a null provider goes
        // unnoticed until injectMembers uses it.
        assert toolbarElementsFactoryProvider != null;
        this.toolbarElementsFactoryProvider = toolbarElementsFactoryProvider;
        assert garnoLixSDKWrapperProvider != null;
        this.garnoLixSDKWrapperProvider = garnoLixSDKWrapperProvider;
    }

    public static MembersInjector<WifiConnectivitySuccessFragment> create(Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider, Provider<GarnoLixSDKWrapper> garnoLixSDKWrapperProvider) {
        return new WifiConnectivitySuccessFragment_MembersInjector(toolbarElementsFactoryProvider, garnoLixSDKWrapperProvider);
    }

    @Override
    public void injectMembers(WifiConnectivitySuccessFragment instance) {
        // A null target fails here with a descriptive message before any provider is queried.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base-class members are injected first, then the field declared on this fragment type.
        BaseMvpFragment_MembersInjector.injectToolbarElementsFactory(instance, this.toolbarElementsFactoryProvider);
        instance.garnoLixSDKWrapper = this.garnoLixSDKWrapperProvider.get();
    }

    /**
     * Static helper that sets only the SDK wrapper field, reading its provider once.
     */
    public static void injectGarnoLixSDKWrapper(WifiConnectivitySuccessFragment instance, Provider<GarnoLixSDKWrapper> garnoLixSDKWrapperProvider) {
        instance.garnoLixSDKWrapper = garnoLixSDKWrapperProvider.get();
    }
}
