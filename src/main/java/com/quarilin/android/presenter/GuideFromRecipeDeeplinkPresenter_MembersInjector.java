/*
 * Dagger MembersInjector for GuideFromRecipeDeeplinkPresenter. It holds six providers, and
 * injectMembers copies one value from each into the presenter's fields. The static inject methods
 * set single fields, and there is no such method for analyticTracker, which only injectMembers
 * sets. create is a static factory over the constructor.
 */
package com.quarilin.android.presenter;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.dao.GuideDao;
import com.quarilin.android.service.layer.RecipeService;

import rx.Scheduler;

import javax.inject.Provider;

public final class GuideFromRecipeDeeplinkPresenter_MembersInjector implements MembersInjector<GuideFromRecipeDeeplinkPresenter> {
  private final Provider<AnalyticTracker> analyticTrackerProvider;

  private final Provider<RecipeService> recipeServiceProvider;

  private final Provider<GuideDao> guideDaoProvider;

  private final Provider<Scheduler> uiSchedulerProvider;

  private final Provider<Scheduler> computationSchedulerProvider;

  private final Provider<Scheduler> ioSchedulerProvider;

  public GuideFromRecipeDeeplinkPresenter_MembersInjector(Provider<AnalyticTracker> analyticTrackerProvider, Provider<RecipeService> recipeServiceProvider, Provider<GuideDao> guideDaoProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {  
    // Java asserts run only with assertions enabled; otherwise a null provider is stored and fails
    // on the first injection.
    assert analyticTrackerProvider != null;
    this.analyticTrackerProvider = analyticTrackerProvider;
    assert recipeServiceProvider != null;
    this.recipeServiceProvider = recipeServiceProvider;
    assert guideDaoProvider != null;
    this.guideDaoProvider = guideDaoProvider;
    assert uiSchedulerProvider != null;
    this.uiSchedulerProvider = uiSchedulerProvider;
    assert computationSchedulerProvider != null;
    this.computationSchedulerProvider = computationSchedulerProvider;
    assert ioSchedulerProvider != null;
    this.ioSchedulerProvider = ioSchedulerProvider;
  }

  /**
   * Passes the providers straight to the constructor, in the same order.
   */
  public static MembersInjector<GuideFromRecipeDeeplinkPresenter> create(Provider<AnalyticTracker> analyticTrackerProvider, Provider<RecipeService> recipeServiceProvider, Provider<GuideDao> guideDaoProvider, Provider<Scheduler> uiSchedulerProvider, Provider<Scheduler> computationSchedulerProvider, Provider<Scheduler> ioSchedulerProvider) {  
      return new GuideFromRecipeDeeplinkPresenter_MembersInjector(analyticTrackerProvider, recipeServiceProvider, guideDaoProvider, uiSchedulerProvider, computationSchedulerProvider, ioSchedulerProvider);
  }

  @Override
  public void injectMembers(GuideFromRecipeDeeplinkPresenter instance) {  
    // The static inject methods have no such check; a null instance there fails at the field
    // assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // analyticTracker is not declared in GuideFromRecipeDeeplinkPresenter itself; it is assigned
    // on the inherited field.
    instance.analyticTracker = analyticTrackerProvider.get();
    instance.recipeService = recipeServiceProvider.get();
    instance.guideDao = guideDaoProvider.get();
    // The three Scheduler providers are matched to fields by position only: ui, computation, io.
    // Swapping constructor arguments still compiles and runs the loads on the wrong threads.
    instance.uiScheduler = uiSchedulerProvider.get();
    instance.computationScheduler = computationSchedulerProvider.get();
    instance.ioScheduler = ioSchedulerProvider.get();
  }

  /**
   * Each static method calls its provider once and overwrites that single field.
   */
  public static void injectRecipeService(GuideFromRecipeDeeplinkPresenter instance, Provider<RecipeService> recipeServiceProvider) {  
    instance.recipeService = recipeServiceProvider.get();
  }

  public static void injectGuideDao(GuideFromRecipeDeeplinkPresenter instance, Provider<GuideDao> guideDaoProvider) {  
    instance.guideDao = guideDaoProvider.get();
  }

  public static void injectUiScheduler(GuideFromRecipeDeeplinkPresenter instance, Provider<Scheduler> uiSchedulerProvider) {  
    instance.uiScheduler = uiSchedulerProvider.get();
  }

  public static void injectComputationScheduler(GuideFromRecipeDeeplinkPresenter instance, Provider<Scheduler> computationSchedulerProvider) {  
    instance.computationScheduler = computationSchedulerProvider.get();
  }

  public static void injectIoScheduler(GuideFromRecipeDeeplinkPresenter instance, Provider<Scheduler> ioSchedulerProvider) {  
    instance.ioScheduler = ioSchedulerProvider.get();
  }
}
