/*
 * Sets the identityService field of a SessionService from a provider. injectMembers does it after
 * a null check on the instance, and injectIdentityService does it for a given provider without
 * that check. Each call asks the provider anew, so whether instances are shared depends on that
 * provider.
 */
package com.quarilin.android.service;

import dagger.MembersInjector;

import com.quarilin.android.service.layer.IdentityService;

import javax.inject.Provider;

public final class SessionService_MembersInjector implements MembersInjector<SessionService> {
    private final Provider<IdentityService> identityServiceProvider;

    public SessionService_MembersInjector(Provider<IdentityService> identityServiceProvider) {
        // This assertion runs only with assertions enabled; otherwise a null provider fails later
        // at get.
        assert identityServiceProvider != null;
        this.identityServiceProvider = identityServiceProvider;
    }

    public static MembersInjector<SessionService> create(
            Provider<IdentityService> identityServiceProvider) {
        return new SessionService_MembersInjector(identityServiceProvider);
    }

    @Override
    public void injectMembers(SessionService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.identityService = identityServiceProvider.get();
    }

    public static void injectIdentityService(
            SessionService instance, Provider<IdentityService> identityServiceProvider) {
        instance.identityService = identityServiceProvider.get();
    }
}
