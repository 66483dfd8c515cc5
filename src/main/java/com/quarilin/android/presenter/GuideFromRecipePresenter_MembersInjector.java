/*
 * Fills the dependencies of a GuideFromRecipePresenter from six providers. The constructor, or
 * create, stores the providers. injectMembers then pulls one value from each provider and writes
 * it into the presenter's fields, including analyticTracker, which GuideFromRecipePresenter does
 * not declare itself. The static inject methods set a single field from a given provider without
 * an injector instance.
 */
package com.quarilin.android.presenter;

import dagger.MembersInjector;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.dao.GuideDao;
import com.quarilin.android.service.layer.RecipeService;

import rx.Scheduler;

import javax.inject.Provider;

public final class GuideFromRecipePresenter_MembersInjector
        implements MembersInjector<GuideFromRecipePresenter> {
    private final Provider<AnalyticTracker> analyticTrackerProvider;

    private final Provider<RecipeService> recipeServiceProvider;

    private final Provider<GuideDao> guideDaoProvider;

    /**
     * The three scheduler providers are told apart only by their position, so swapping arguments
     * would wire the wrong thread without any type error.
     */
    private final Provider<Scheduler> uiSchedulerProvider;

    private final Provider<Scheduler> computationSchedulerProvider;

    private final Provider<Scheduler> ioSchedulerProvider;

    public GuideFromRecipePresenter_MembersInjector(
            Provider<AnalyticTracker> analyticTrackerProvider,
            Provider<RecipeService> recipeServiceProvider,
            Provider<GuideDao> guideDaoProvider,
            Provider<Scheduler> uiSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider) {
        // These asserts run only when the JVM has assertions enabled. Otherwise a null provider is
        // stored and fails later in injectMembers with a NullPointerException.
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
     * Takes the same argument order as the constructor; callers must keep the ui, computation, io
     * order for the schedulers.
     */
    public static MembersInjector<GuideFromRecipePresenter> create(
            Provider<AnalyticTracker> analyticTrackerProvider,
            Provider<RecipeService> recipeServiceProvider,
            Provider<GuideDao> guideDaoProvider,
            Provider<Scheduler> uiSchedulerProvider,
            Provider<Scheduler> computationSchedulerProvider,
            Provider<Scheduler> ioSchedulerProvider) {
        return new GuideFromRecipePresenter_MembersInjector(
                analyticTrackerProvider,
                recipeServiceProvider,
                guideDaoProvider,
                uiSchedulerProvider,
                computationSchedulerProvider,
                ioSchedulerProvider);
    }

    @Override
    public void injectMembers(GuideFromRecipePresenter instance) {
        // Rejects null up front so the exception names the cause instead of failing on the first
        // field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get runs once per injection, so whether instances are shared across presenters
        // depends on the providers.
        instance.analyticTracker = analyticTrackerProvider.get();
        instance.recipeService = recipeServiceProvider.get();
        instance.guideDao = guideDaoProvider.get();
        instance.uiScheduler = uiSchedulerProvider.get();
        instance.computationScheduler = computationSchedulerProvider.get();
        instance.ioScheduler = ioSchedulerProvider.get();
    }

    /**
     * Sets only recipeService; the other fields keep their current values, and the same holds for
     * each static inject method below.
     */
    public static void injectRecipeService(
            GuideFromRecipePresenter instance, Provider<RecipeService> recipeServiceProvider) {
        instance.recipeService = recipeServiceProvider.get();
    }

    public static void injectGuideDao(
            GuideFromRecipePresenter instance, Provider<GuideDao> guideDaoProvider) {
        instance.guideDao = guideDaoProvider.get();
    }

    public static void injectUiScheduler(
            GuideFromRecipePresenter instance, Provider<Scheduler> uiSchedulerProvider) {
        instance.uiScheduler = uiSchedulerProvider.get();
    }

    public static void injectComputationScheduler(
            GuideFromRecipePresenter instance,
            Provider<Scheduler> computationSchedulerProvider) {
        instance.computationScheduler = computationSchedulerProvider.get();
    }

    public static void injectIoScheduler(
            GuideFromRecipePresenter instance, Provider<Scheduler> ioSchedulerProvider) {
        instance.ioScheduler = ioSchedulerProvider.get();
    }
}
