/*
 * Fills the injected fields of a CookerStatusFragment from six Providers. injectMembers first sets
 * the toolbar factory through BaseMvpFragment_MembersInjector, then calls get() once on each
 * remaining provider and assigns the result to the matching field. The static inject helpers set
 * one field each in the same way, and create only wraps the constructor.
 */
package com.quarilin.android.fragment.cooker;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.analytic.event.statusbar.StatusBarEvent;
import com.quarilin.android.device.CookActionSender;
import com.quarilin.android.dialog.DeveloperOptionsDialog;
import com.quarilin.android.dialog.RateAndReview;
import com.quarilin.android.factory.ToolbarElementsFactory;
import com.quarilin.android.fragment.recipes.BaseMvpFragment_MembersInjector;

import javax.inject.Provider;

public final class CookerStatusFragment_MembersInjector implements MembersInjector<CookerStatusFragment> {
  /**
   * The constructor stores each provider and never replaces it; the value is fetched only at
   * injection time, not here.
   */
  private final Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider;

  private final Provider<AnalyticTracker> analyticTrackerProvider;

  private final Provider<CookActionSender> cookActionSenderProvider;

  private final Provider<StatusBarEvent> statusBarEventProvider;

  private final Provider<RateAndReview> rateAndReviewProvider;

  private final Provider<DeveloperOptionsDialog> developerOptionsDialogProvider;

  public CookerStatusFragment_MembersInjector(
      Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
      Provider<AnalyticTracker> analyticTrackerProvider,
      Provider<CookActionSender> cookActionSenderProvider,
      Provider<StatusBarEvent> statusBarEventProvider,
      Provider<RateAndReview> rateAndReviewProvider,
      Provider<DeveloperOptionsDialog> developerOptionsDialogProvider) {
    // These asserts check anything only when Java assertions are enabled. Otherwise a null
    // provider is stored, and the failure shows up later as a NullPointerException at get().
    assert toolbarElementsFactoryProvider != null;
    this.toolbarElementsFactoryProvider = toolbarElementsFactoryProvider;
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
    assert cookActionSenderProvider != null;
    this.cookActionSenderProvider = cookActionSenderProvider;
    assert statusBarEventProvider != null;
    this.statusBarEventProvider = statusBarEventProvider;
    assert rateAndReviewProvider != null;
    this.rateAndReviewProvider = rateAndReviewProvider;
    assert developerOptionsDialogProvider != null;
    this.developerOptionsDialogProvider = developerOptionsDialogProvider;
  }

  @Override
  public void injectMembers(CookerStatusFragment instance) {
    // Checking explicitly gives a clear message, instead of a bare NullPointerException from the
    // first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The toolbar factory is set through the base injector's static helper before the fragment's
    // own fields are assigned.
    BaseMvpFragment_MembersInjector.injectToolbarElementsFactory(instance, toolbarElementsFactoryProvider);
    // Each get() call runs once per injection; whether it yields a new or shared instance depends
    // on how the provider is bound.
    instance.analyticTracker = analyticTrackerProvider.get();
    instance.cookActionSender = cookActionSenderProvider.get();
    instance.statusBarEvent = statusBarEventProvider.get();
    instance.rateAndReview = rateAndReviewProvider.get();
    instance.developerOptionsDialog = developerOptionsDialogProvider.get();
  }

  /**
   * A static factory that has the same effect as calling the constructor, returned as the
   * MembersInjector interface.
   */
  public static MembersInjector<CookerStatusFragment> create(
      Provider<ToolbarElementsFactory> toolbarElementsFactoryProvider,
      Provider<AnalyticTracker> analyticTrackerProvider,
      Provider<CookActionSender> cookActionSenderProvider,
      Provider<StatusBarEvent> statusBarEventProvider,
      Provider<RateAndReview> rateAndReviewProvider,
      Provider<DeveloperOptionsDialog> developerOptionsDialogProvider) {
    return new CookerStatusFragment_MembersInjector(toolbarElementsFactoryProvider, analyticTrackerProvider, cookActionSenderProvider, statusBarEventProvider, rateAndReviewProvider, developerOptionsDialogProvider);
  }

  /**
   * Each helper sets a single field from one get() call, so another injector can fill these fields
   * without running the whole injectMembers.
   */
  public static void injectAnalyticTracker(CookerStatusFragment instance, Provider<AnalyticTracker> analyticTrackerProvider) {
    instance.analyticTracker = analyticTrackerProvider.get();
  }

  public static void injectCookActionSender(CookerStatusFragment instance, Provider<CookActionSender> cookActionSenderProvider) {
    instance.cookActionSender = cookActionSenderProvider.get();
  }

  public static void injectStatusBarEvent(CookerStatusFragment instance, Provider<StatusBarEvent> statusBarEventProvider) {
    instance.statusBarEvent = statusBarEventProvider.get();
  }

  public static void injectRateAndReview(CookerStatusFragment instance, Provider<RateAndReview> rateAndReviewProvider) {
    instance.rateAndReview = rateAndReviewProvider.get();
  }

  public static void injectDeveloperOptionsDialog(CookerStatusFragment instance, Provider<DeveloperOptionsDialog> developerOptionsDialogProvider) {
    instance.developerOptionsDialog = developerOptionsDialogProvider.get();
  }
}
