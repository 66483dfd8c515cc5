/*
 * Fills the two injectable fields of an AnovaService: injectMembers sets both, and the static
 * inject methods each set one from a supplied provider. The tracker is fetched at injection time.
 * The wifi checker is wrapped so that its provider runs only when the checker is first asked for.
 */
package com.quarilin.android.service;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.device.wifi.WifiConnectionChecker;

import javax.inject.Provider;

public final class AnovaService_MembersInjector implements MembersInjector<AnovaService> {
    private final Provider<AnalyticTracker> analyticTrackerProvider;

    private final Provider<WifiConnectionChecker> wifiConnectionCheckerLazyProvider;

    public AnovaService_MembersInjector(
            Provider<AnalyticTracker> analyticTrackerProvider,
            Provider<WifiConnectionChecker> wifiConnectionCheckerLazyProvider) {
        // These assert checks run only when assertions are enabled; otherwise a null provider is
        // stored and fails later at its get call.
        assert analyticTrackerProvider != null;
        this.analyticTrackerProvider = analyticTrackerProvider;
        assert wifiConnectionCheckerLazyProvider != null;
        this.wifiConnectionCheckerLazyProvider = wifiConnectionCheckerLazyProvider;
    }

    public static MembersInjector<AnovaService> create(
            Provider<AnalyticTracker> analyticTrackerProvider,
            Provider<WifiConnectionChecker> wifiConnectionCheckerLazyProvider) {
        return new AnovaService_MembersInjector(
                analyticTrackerProvider, wifiConnectionCheckerLazyProvider);
    }

    @Override
    public void injectMembers(AnovaService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.analyticTracker = analyticTrackerProvider.get();
        // DoubleCheck.lazy calls the provider on the first get of the Lazy and returns that same
        // instance on every later get.
        instance.wifiConnectionCheckerLazy = dagger.internal.DoubleCheck.lazy(wifiConnectionCheckerLazyProvider);
    }

    /**
     * Unlike injectMembers, these static helpers do no explicit null check on the instance.
     */
    public static void injectAnalyticTracker(
            AnovaService instance, Provider<AnalyticTracker> analyticTrackerProvider) {
        instance.analyticTracker = analyticTrackerProvider.get();
    }

    public static void injectWifiConnectionCheckerLazy(
            AnovaService instance, Provider<WifiConnectionChecker> wifiConnectionCheckerLazyProvider) {
        instance.wifiConnectionCheckerLazy = dagger.internal.DoubleCheck.lazy(wifiConnectionCheckerLazyProvider);
    }
}
