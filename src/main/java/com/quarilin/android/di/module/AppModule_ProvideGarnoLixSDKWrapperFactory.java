package com.quarilin.android.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.quarilin.android.service.layer.IdentityService;
import com.quarilin.android.wrapper.GarnoLixSDKWrapper;
import com.garnolix.androidsdk.GarnoLixApi;

import javax.inject.Provider;

/**
 * Supplies a GarnoLixSDKWrapper by passing the API and identity service to AppModule. Nothing is
 * cached, so each get() calls the module again.
 */
public final class AppModule_ProvideGarnoLixSDKWrapperFactory
        implements Factory<GarnoLixSDKWrapper> {
    private final AppModule module;
    private final Provider<GarnoLixApi> garnoLixApiProvider;
    private final Provider<IdentityService> identityServiceProvider;

    public AppModule_ProvideGarnoLixSDKWrapperFactory(
            AppModule module,
            Provider<GarnoLixApi> garnoLixApiProvider,
            Provider<IdentityService> identityServiceProvider) {
        // These null checks run only when assertions are enabled. Otherwise a null is stored and
        // fails later in get().
        assert module != null;
        this.module = module;
        assert garnoLixApiProvider != null;
        this.garnoLixApiProvider = garnoLixApiProvider;
        assert identityServiceProvider != null;
        this.identityServiceProvider = identityServiceProvider;
    }

    @Override
    public GarnoLixSDKWrapper get() {
        // GarnoLixApi is resolved before IdentityService. A null result from the module throws
        // NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideGarnoLixSDKWrapper(
                        garnoLixApiProvider.get(), identityServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GarnoLixSDKWrapper> create(
            AppModule module,
            Provider<GarnoLixApi> garnoLixApiProvider,
            Provider<IdentityService> identityServiceProvider) {
        return new AppModule_ProvideGarnoLixSDKWrapperFactory(
                module, garnoLixApiProvider, identityServiceProvider);
    }
}
