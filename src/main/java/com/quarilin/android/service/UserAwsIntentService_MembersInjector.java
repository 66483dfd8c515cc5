/*
 * Sets the userAwsService, identityService and analyticTracker fields of a UserAwsIntentService
 * from three providers. injectMembers rejects a null instance, then fills all three in the order
 * user service, identity service, tracker. Each static inject method fills one field from a given
 * provider without the null check. Every call asks its provider again, so any sharing of instances
 * is up to the providers.
 */
package com.quarilin.android.service;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.service.layer.IdentityService;
import com.quarilin.android.service.layer.UserAwsService;

import javax.inject.Provider;

public final class UserAwsIntentService_MembersInjector
        implements MembersInjector<UserAwsIntentService> {
    private final Provider<UserAwsService> userAwsServiceProvider;

    private final Provider<IdentityService> identityServiceProvider;

    private final Provider<AnalyticTracker> analyticTrackerProvider;

    public UserAwsIntentService_MembersInjector(
            Provider<UserAwsService> userAwsServiceProvider,
            Provider<IdentityService> identityServiceProvider,
            Provider<AnalyticTracker> analyticTrackerProvider) {
        // These asserts fire only with assertions enabled; otherwise a null provider is kept and
        // fails at the first injection.
        assert userAwsServiceProvider != null;
        this.userAwsServiceProvider = userAwsServiceProvider;
        assert identityServiceProvider != null;
        this.identityServiceProvider = identityServiceProvider;
        assert analyticTrackerProvider != null;
        this.analyticTrackerProvider = analyticTrackerProvider;
    }

    /**
     * Static factory equivalent to the constructor, returned as the MembersInjector interface.
     */
    public static MembersInjector<UserAwsIntentService> create(
            Provider<UserAwsService> userAwsServiceProvider,
            Provider<IdentityService> identityServiceProvider,
            Provider<AnalyticTracker> analyticTrackerProvider) {
        return new UserAwsIntentService_MembersInjector(
                userAwsServiceProvider, identityServiceProvider, analyticTrackerProvider);
    }

    @Override
    public void injectMembers(UserAwsIntentService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // If a provider throws, the fields assigned before it keep their values and the later ones
        // stay unset.
        instance.userAwsService = userAwsServiceProvider.get();
        instance.identityService = identityServiceProvider.get();
        instance.analyticTracker = analyticTrackerProvider.get();
    }

    public static void injectUserAwsService(
            UserAwsIntentService instance, Provider<UserAwsService> userAwsServiceProvider) {
        instance.userAwsService = userAwsServiceProvider.get();
    }

    public static void injectIdentityService(
            UserAwsIntentService instance, Provider<IdentityService> identityServiceProvider) {
        instance.identityService = identityServiceProvider.get();
    }

    public static void injectAnalyticTracker(
            UserAwsIntentService instance, Provider<AnalyticTracker> analyticTrackerProvider) {
        instance.analyticTracker = analyticTrackerProvider.get();
    }
}
