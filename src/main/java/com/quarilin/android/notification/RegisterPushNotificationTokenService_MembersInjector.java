/*
 * Dagger members injector for RegisterPushNotificationTokenService. It assigns the package-visible
 * deviceApiClient field from a Provider, either for a whole instance or through the static helper.
 */
package com.quarilin.android.notification;

import dagger.MembersInjector;

import com.quarilin.android.device.net.DeviceApiClient;

import javax.inject.Provider;

public final class RegisterPushNotificationTokenService_MembersInjector
        implements MembersInjector<RegisterPushNotificationTokenService> {

    private final Provider<DeviceApiClient> deviceApiClientProvider;

    public RegisterPushNotificationTokenService_MembersInjector(Provider<DeviceApiClient> deviceApiClientProvider) {
        // The assert only runs when JVM assertions are enabled. Otherwise a null provider is
        // stored and fails later at get().
        assert deviceApiClientProvider != null;
        this.deviceApiClientProvider = deviceApiClientProvider;
    }

    public static MembersInjector<RegisterPushNotificationTokenService> create(
            Provider<DeviceApiClient> deviceApiClientProvider) {
        return new RegisterPushNotificationTokenService_MembersInjector(
                deviceApiClientProvider);
    }

    @Override
    public void injectMembers(RegisterPushNotificationTokenService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Calls get() once for each injection. Whether instances share one client depends on how
        // the provider is bound.
        instance.deviceApiClient = deviceApiClientProvider.get();
    }

    /**
     * Does the same assignment as injectMembers but skips the null check on the instance.
     */
    public static void injectDeviceApiClient(
            RegisterPushNotificationTokenService instance, Provider<DeviceApiClient> deviceApiClientProvider) {
        instance.deviceApiClient = deviceApiClientProvider.get();
    }
}
