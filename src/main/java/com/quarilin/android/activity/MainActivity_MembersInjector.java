/*
 * Fills the dependency fields of a MainActivity from Dagger providers. create or the constructor
 * stores one Provider per dependency. injectMembers then calls get on each provider in turn and
 * assigns the result to the matching field of the given activity. The static inject methods set a
 * single field from a provider the caller passes in, without needing an injector instance. Nothing
 * is cached here, so each injection asks the providers again, and whether it gets the same objects
 * depends on how those providers are scoped.
 */
package com.quarilin.android.activity;

import android.view.inputmethod.InputMethodManager;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticAppState;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.analytic.event.EventProperties;
import com.quarilin.android.deeplink.DeeplinkHandler;
import com.quarilin.android.device.DeviceActionSender;
import com.quarilin.android.dialog.DeveloperOptionsDialog;
import com.quarilin.android.dialog.RateAndReview;
import com.quarilin.android.service.layer.AccountMigrator;
import com.quarilin.android.service.layer.IdentityService;
import com.quarilin.android.service.layer.RecipeService;

import javax.inject.Provider;

/**
 * Writes MainActivity's fields directly, so those fields must stay visible within this package.
 */
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * Each provider field is final and read on every injectMembers call, so one injector can serve
     * many activity instances.
     */
    private final Provider<RecipeService> recipeServiceProvider;

    private final Provider<InputMethodManager> inputMethodManagerProvider;

    private final Provider<IdentityService> identityServiceProvider;

    private final Provider<AccountMigrator> accountMigratorProvider;

    private final Provider<EventProperties> eventPropertiesProvider;

    private final Provider<AnalyticAppState> analyticAppStateProvider;

    private final Provider<AnalyticTracker> analyticTrackerProvider;

    private final Provider<RateAndReview> rateAndReviewProvider;

    private final Provider<DeveloperOptionsDialog> developerOptionsDialogProvider;

    private final Provider<DeviceActionSender> deviceActionSenderProvider;

    private final Provider<DeeplinkHandler> deeplinkHandlerProvider;

    /**
     * The assert checks run only when assertions are enabled. Without them a null provider is
     * stored silently and fails later with a NullPointerException at get inside injectMembers.
     */
    public MainActivity_MembersInjector(Provider<RecipeService> recipeServiceProvider, Provider<InputMethodManager> inputMethodManagerProvider, Provider<IdentityService> identityServiceProvider, Provider<AccountMigrator> accountMigratorProvider, Provider<EventProperties> eventPropertiesProvider, Provider<AnalyticAppState> analyticAppStateProvider, Provider<AnalyticTracker> analyticTrackerProvider, Provider<RateAndReview> rateAndReviewProvider, Provider<DeveloperOptionsDialog> developerOptionsDialogProvider, Provider<DeviceActionSender> deviceActionSenderProvider, Provider<DeeplinkHandler> deeplinkHandlerProvider) {
        assert recipeServiceProvider != null;
        this.recipeServiceProvider = recipeServiceProvider;
        assert inputMethodManagerProvider != null;
        this.inputMethodManagerProvider = inputMethodManagerProvider;
        assert identityServiceProvider != null;
        this.identityServiceProvider = identityServiceProvider;
        assert accountMigratorProvider != null;
        this.accountMigratorProvider = accountMigratorProvider;
        assert eventPropertiesProvider != null;
        this.eventPropertiesProvider = eventPropertiesProvider;
        assert analyticAppStateProvider != null;
        this.analyticAppStateProvider = analyticAppStateProvider;
        assert analyticTrackerProvider != null;
        this.analyticTrackerProvider = analyticTrackerProvider;
        assert rateAndReviewProvider != null;
        this.rateAndReviewProvider = rateAndReviewProvider;
        assert developerOptionsDialogProvider != null;
        this.developerOptionsDialogProvider = developerOptionsDialogProvider;
        assert deviceActionSenderProvider != null;
        this.deviceActionSenderProvider = deviceActionSenderProvider;
        assert deeplinkHandlerProvider != null;
        this.deeplinkHandlerProvider = deeplinkHandlerProvider;
    }

    /**
     * Each parameter has a distinct Provider type, so passing two providers in swapped positions
     * fails to compile rather than injecting the wrong object.
     */
    public static MembersInjector<MainActivity> create(Provider<RecipeService> recipeServiceProvider, Provider<InputMethodManager> inputMethodManagerProvider, Provider<IdentityService> identityServiceProvider, Provider<AccountMigrator> accountMigratorProvider, Provider<EventProperties> eventPropertiesProvider, Provider<AnalyticAppState> analyticAppStateProvider, Provider<AnalyticTracker> analyticTrackerProvider, Provider<RateAndReview> rateAndReviewProvider, Provider<DeveloperOptionsDialog> developerOptionsDialogProvider, Provider<DeviceActionSender> deviceActionSenderProvider, Provider<DeeplinkHandler> deeplinkHandlerProvider) {
        return new MainActivity_MembersInjector(recipeServiceProvider, inputMethodManagerProvider, identityServiceProvider, accountMigratorProvider, eventPropertiesProvider, analyticAppStateProvider, analyticTrackerProvider, rateAndReviewProvider, developerOptionsDialogProvider, deviceActionSenderProvider, deeplinkHandlerProvider);
    }

    /**
     * Fields are assigned in declaration order. If a provider's get throws, the earlier fields
     * stay set and the later ones keep their old values, so an instance can be left partly
     * injected.
     */
    @Override
    public void injectMembers(MainActivity instance) {
        // A null instance fails at once with a clear message, before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Each field gets whatever the provider returns at this moment. A scoped provider
            // yields a shared object, while an unscoped one builds a new object per injection.
            instance.recipeService = this.recipeServiceProvider.get();
            instance.inputMethodManager = this.inputMethodManagerProvider.get();
            instance.identityService = this.identityServiceProvider.get();
            instance.accountMigrator = this.accountMigratorProvider.get();
            instance.eventProperties = this.eventPropertiesProvider.get();
            instance.analyticAppState = this.analyticAppStateProvider.get();
            instance.analyticTracker = this.analyticTrackerProvider.get();
            instance.rateAndReview = this.rateAndReviewProvider.get();
            instance.developerOptionsDialog = this.developerOptionsDialogProvider.get();
            instance.deviceActionSender = this.deviceActionSenderProvider.get();
            instance.deeplinkHandler = this.deeplinkHandlerProvider.get();
        }
    }

    /**
     * Unlike injectMembers, this does not check for null: a null instance or provider throws a
     * NullPointerException when the field is written or get is called.
     */
    public static void injectRecipeService(MainActivity instance, Provider<RecipeService> recipeServiceProvider) {
        instance.recipeService = recipeServiceProvider.get();
    }

    /**
     * Like the other static setters, this calls get exactly once and replaces any value the field
     * already held.
     */
    public static void injectInputMethodManager(MainActivity instance, Provider<InputMethodManager> inputMethodManagerProvider) {
        instance.inputMethodManager = inputMethodManagerProvider.get();
    }

    public static void injectIdentityService(MainActivity instance, Provider<IdentityService> identityServiceProvider) {
        instance.identityService = identityServiceProvider.get();
    }

    public static void injectAccountMigrator(MainActivity instance, Provider<AccountMigrator> accountMigratorProvider) {
        instance.accountMigrator = accountMigratorProvider.get();
    }

    public static void injectEventProperties(MainActivity instance, Provider<EventProperties> eventPropertiesProvider) {
        instance.eventProperties = eventPropertiesProvider.get();
    }

    public static void injectAnalyticAppState(MainActivity instance, Provider<AnalyticAppState> analyticAppStateProvider) {
        instance.analyticAppState = analyticAppStateProvider.get();
    }

    public static void injectAnalyticTracker(MainActivity instance, Provider<AnalyticTracker> analyticTrackerProvider) {
        instance.analyticTracker = analyticTrackerProvider.get();
    }

    public static void injectRateAndReview(MainActivity instance, Provider<RateAndReview> rateAndReviewProvider) {
        instance.rateAndReview = rateAndReviewProvider.get();
    }

    public static void injectDeveloperOptionsDialog(MainActivity instance, Provider<DeveloperOptionsDialog> developerOptionsDialogProvider) {
        instance.developerOptionsDialog = developerOptionsDialogProvider.get();
    }

    public static void injectDeviceActionSender(MainActivity instance, Provider<DeviceActionSender> deviceActionSenderProvider) {
        instance.deviceActionSender = deviceActionSenderProvider.get();
    }

    public static void injectDeeplinkHandler(MainActivity instance, Provider<DeeplinkHandler> deeplinkHandlerProvider) {
        instance.deeplinkHandler = deeplinkHandlerProvider.get();
    }
}
