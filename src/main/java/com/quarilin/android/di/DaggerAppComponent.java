/*
 * Builds the application's dependency graph. A Builder collects module instances; AppModule and
 * RetrofitModule are required, and any other module left unset is created with its no-argument
 * constructor. The private constructor then runs initialize and initialize2, which turn module
 * factory methods into Provider fields and combine those into MembersInjector fields. Providers
 * wrapped by DoubleCheck.provider hand out one cached instance for the life of the component,
 * while the others are not cached here. Each inject method passes its argument to the matching
 * injector, and getRateAndReviewDialog returns the cached RateAndReview. All fields are written
 * only during construction, and each provider is assigned before any later step reads it.
 */
package com.quarilin.android.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.DoubleCheck;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.AnovaApplication_MembersInjector;
import com.quarilin.android.activity.ALIActivity;
import com.quarilin.android.activity.ALIActivity_MembersInjector;
import com.quarilin.android.activity.MainActivity;
import com.quarilin.android.activity.MainActivity_MembersInjector;
import com.quarilin.android.activity.SplashActivity;
import com.quarilin.android.activity.SplashActivity_MembersInjector;
import com.quarilin.android.analytic.ALITracker;
import com.quarilin.android.analytic.AnalyticAppState;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.analytic.IdentityTracker;
import com.quarilin.android.analytic.event.EventProperties;
import com.quarilin.android.analytic.event.statusbar.StatusBarEvent;
import com.quarilin.android.common.WifiHelper;
import com.quarilin.android.common.observables.BroadcastReceiverObservable;
import com.quarilin.android.dao.CollectionDao;
import com.quarilin.android.dao.GuideDao;
import com.quarilin.android.dao.RecipeDataDao;
import com.quarilin.android.dao.RecipeDataDao_MembersInjector;
import com.quarilin.android.dao.RecipeResultDao;
import com.quarilin.android.dao.UserAwsDao;
import com.quarilin.android.deeplink.DeeplinkHandler;
import com.quarilin.android.device.CookActionSender;
import com.quarilin.android.device.DeviceActionSender;
import com.quarilin.android.device.DeviceSettingsActionSender;
import com.quarilin.android.device.LocalEventNotifier;
import com.quarilin.android.device.LocalEventNotifier_MembersInjector;
import com.quarilin.android.device.bluetooth.BluetoothAnovaDevice;
import com.quarilin.android.device.bluetooth.BluetoothAnovaDevice_MembersInjector;
import com.quarilin.android.device.bluetooth.BluetoothSearchManager;
import com.quarilin.android.device.bluetooth.BluetoothSearchManager_MembersInjector;
import com.quarilin.android.device.nano.NanoAnovaDevice;
import com.quarilin.android.device.nano.NanoBluetoothSearchManager;
import com.quarilin.android.device.nano.NanoBluetoothSearchManager_MembersInjector;
import com.quarilin.android.device.net.AnovaDeviceApiService;
import com.quarilin.android.device.net.DeviceApiClient;
import com.quarilin.android.device.wifi.DeviceWifiConfigurator;
import com.quarilin.android.device.wifi.WifiAnovaDevice;
import com.quarilin.android.device.wifi.WifiAnovaDevice_MembersInjector;
import com.quarilin.android.device.wifi.WifiConnectionChecker;
import com.quarilin.android.di.module.ApiModule;
import com.quarilin.android.di.module.ApiModule_ProvideAnovaDeviceApiServiceFactory;
import com.quarilin.android.di.module.ApiModule_ProvideGuideApiFactory;
import com.quarilin.android.di.module.ApiModule_ProvideLocalGuideFactory;
import com.quarilin.android.di.module.ApiModule_ProvideRecipesApiFactory;
import com.quarilin.android.di.module.ApiModule_ProvideUserAwsApiFactory;
import com.quarilin.android.di.module.AppModule;
import com.quarilin.android.di.module.AppModule_AccountMigratorFactory;
import com.quarilin.android.di.module.AppModule_AliAuthUriGeneratorFactory;
import com.quarilin.android.di.module.AppModule_AliTrackerFactory;
import com.quarilin.android.di.module.AppModule_AliViewModelFactoryFactory;
import com.quarilin.android.di.module.AppModule_DeeplinkHandlerFactory;
import com.quarilin.android.di.module.AppModule_DeveloperOptionsDialogFactory;
import com.quarilin.android.di.module.AppModule_IdentityServiceFactory;
import com.quarilin.android.di.module.AppModule_IdentityTrackerFactory;
import com.quarilin.android.di.module.AppModule_ProvideAnalyticAppStateFactory;
import com.quarilin.android.di.module.AppModule_ProvideAnalyticsFactory;
import com.quarilin.android.di.module.AppModule_ProvideAnovaDeviceStatusWrapperFactory;
import com.quarilin.android.di.module.AppModule_ProvideApplicationContextFactory;
import com.quarilin.android.di.module.AppModule_ProvideBroadcastReceiverObservableFactory;
import com.quarilin.android.di.module.AppModule_ProvideChosenVariationReceiverFactory;
import com.quarilin.android.di.module.AppModule_ProvideCookMessageFactoryFactory;
import com.quarilin.android.di.module.AppModule_ProvideDeviceActionSenderFactory;
import com.quarilin.android.di.module.AppModule_ProvideDeviceControllerFactory;
import com.quarilin.android.di.module.AppModule_ProvideDeviceSettingsActionSenderFactory;
import com.quarilin.android.di.module.AppModule_ProvideDeviceWifiConfiguratorFactory;
import com.quarilin.android.di.module.AppModule_ProvideEventPropertiesFactory;
import com.quarilin.android.di.module.AppModule_ProvideNotificationFactoryFactory;
import com.quarilin.android.di.module.AppModule_ProvideGarnoLixApiFactory;
import com.quarilin.android.di.module.AppModule_ProvideGarnoLixSDKWrapperFactory;
import com.quarilin.android.di.module.AppModule_ProvideSegmentTrackerFactory;
import com.quarilin.android.di.module.AppModule_ProvideStatusBarEventFactory;
import com.quarilin.android.di.module.AppModule_ProvideToolbarElementsFactoryFactory;
import com.quarilin.android.di.module.AppModule_ProvideUserAwsDaoFactory;
import com.quarilin.android.di.module.AppModule_ProvideWifiConnectConfigurationWrapperFactory;
import com.quarilin.android.di.module.AppModule_ProvideWifiHelperFactory;
import com.quarilin.android.di.module.AppModule_RateAndReviewFactory;
import com.quarilin.android.di.module.AppModule_SchedulerFactory;
import com.quarilin.android.di.module.AppModule_SharedPreferencesFactory;
import com.quarilin.android.di.module.DataModule;
import com.quarilin.android.di.module.DataModule_ProvideCollectionDaoFactory;
import com.quarilin.android.di.module.DataModule_ProvideGuideDaoFactory;
import com.quarilin.android.di.module.DataModule_ProvideRecipeResultDaoFactory;
import com.quarilin.android.di.module.IdentityModule;
import com.quarilin.android.di.module.IdentityModule_IdentityApiFactory;
import com.quarilin.android.di.module.IdentityModule_OkHttpClientFactory;
import com.quarilin.android.di.module.NetworkModule;
import com.quarilin.android.di.module.NetworkModule_ProvideDeviceApiClientFactory;
import com.quarilin.android.di.module.NetworkModule_ProvideGuideApiClientFactory;
import com.quarilin.android.di.module.NetworkModule_ProvideLocalGuideApiClientFactory;
import com.quarilin.android.di.module.NetworkModule_ProvideNetworkAvailableWrapperFactory;
import com.quarilin.android.di.module.NetworkModule_ProvideRecipeApiClientFactory;
import com.quarilin.android.di.module.RetrofitModule;
import com.quarilin.android.di.module.RetrofitModule_ProvideDefaultRetrofitBuilderFactory;
import com.quarilin.android.di.module.RetrofitModule_ProvideDeviceRetrofitFactory;
import com.quarilin.android.di.module.RetrofitModule_ProvideGuideRetrofitFactory;
import com.quarilin.android.di.module.RetrofitModule_ProvideOkHttpClientFactory;
import com.quarilin.android.di.module.RetrofitModule_ProvideRetrofitBuilderFactory;
import com.quarilin.android.di.module.RetrofitModule_ProvideRetrofitFactory;
import com.quarilin.android.di.module.RetrofitModule_ProvideUserAwsRetrofitFactory;
import com.quarilin.android.di.module.ServiceModule;
import com.quarilin.android.di.module.ServiceModule_ProvideCalibrationFactorDataSourceFactory;
import com.quarilin.android.di.module.ServiceModule_ProvideFahrenheitCalibrationFactorDataSourceFactory;
import com.quarilin.android.di.module.ServiceModule_ProvideGuideServiceFactory;
import com.quarilin.android.di.module.ServiceModule_ProvideLocalGuideServiceFactory;
import com.quarilin.android.di.module.ServiceModule_ProvideRecipeServiceFactory;
import com.quarilin.android.di.module.ServiceModule_ProvideUserAwsServiceFactory;
import com.quarilin.android.di.module.ServiceModule_ProvideWifiConnectionCheckerFactory;
import com.quarilin.android.di.module.SystemServiceModule;
import com.quarilin.android.di.module.SystemServiceModule_ProvideInputMethodManagerFactory;
import com.quarilin.android.di.module.ThreadModule;
import com.quarilin.android.di.module.ThreadModule_ProvideComputationFactory;
import com.quarilin.android.di.module.ThreadModule_ProvideIoSchedulerFactory;
import com.quarilin.android.di.module.ThreadModule_ProvideUiSchedulerFactory;
import com.quarilin.android.dialog.CookerSimpleDialog;
import com.quarilin.android.dialog.CookerSimpleDialog_MembersInjector;
import com.quarilin.android.dialog.DeveloperOptionsDialog;
import com.quarilin.android.dialog.RateAndReview;
import com.quarilin.android.dialog.TempReachedDialog;
import com.quarilin.android.dialog.TempReachedDialog_MembersInjector;
import com.quarilin.android.dialog.UnpairCookerDialog;
import com.quarilin.android.dialog.UnpairCookerDialog_MembersInjector;
import com.quarilin.android.dialog.UnpairNanoDialog;
import com.quarilin.android.dialog.UnpairNanoDialog_MembersInjector;
import com.quarilin.android.factory.CookMessageFactory;
import com.quarilin.android.factory.NotificationFactory;
import com.quarilin.android.factory.ToolbarElementsFactory;
import com.quarilin.android.fragment.BaseMainFragment;
import com.quarilin.android.fragment.BaseMainFragment_MembersInjector;
import com.quarilin.android.fragment.IcebathNotificationsFragment;
import com.quarilin.android.fragment.IcebathNotificationsFragment_MembersInjector;
import com.quarilin.android.fragment.MoreFragment;
import com.quarilin.android.fragment.MoreFragment_MembersInjector;
import com.quarilin.android.fragment.connect.BaseBottomFragment;
import com.quarilin.android.fragment.connect.BaseBottomFragment_MembersInjector;
import com.quarilin.android.fragment.cooker.CookerModalFragment;
import com.quarilin.android.fragment.cooker.CookerModalFragment_MembersInjector;
import com.quarilin.android.fragment.cooker.CookerStatusFragment;
import com.quarilin.android.fragment.cooker.CookerStatusFragment_MembersInjector;
import com.quarilin.android.fragment.guides.GuideCategoriesFragment;
import com.quarilin.android.fragment.guides.GuideCategoriesFragment_MembersInjector;
import com.quarilin.android.fragment.manual.UserGuidesFragment;
import com.quarilin.android.fragment.manual.UserGuidesFragment_MembersInjector;
import com.quarilin.android.fragment.recipes.BaseMvpFragment;
import com.quarilin.android.fragment.recipes.BaseMvpFragment_MembersInjector;
import com.quarilin.android.fragment.recipes.CollectionRecipesFragment;
import com.quarilin.android.fragment.recipes.CollectionRecipesFragment_MembersInjector;
import com.quarilin.android.fragment.recipes.RecipesFragment;
import com.quarilin.android.fragment.recipes.RecipesFragment_MembersInjector;
import com.quarilin.android.fragment.garnolix.WifiConnectivitySuccessFragment;
import com.quarilin.android.fragment.garnolix.WifiConnectivitySuccessFragment_MembersInjector;
import com.quarilin.android.login.ALIAuthUriGenerator;
import com.quarilin.android.net.GuideApi;
import com.quarilin.android.net.GuideApiClient;
import com.quarilin.android.net.IdentityApi;
import com.quarilin.android.net.RecipeApiClient;
import com.quarilin.android.net.RecipesApi;
import com.quarilin.android.net.UserAwsApi;
import com.quarilin.android.notification.RegisterPushNotificationTokenService;
import com.quarilin.android.notification.RegisterPushNotificationTokenService_MembersInjector;
import com.quarilin.android.presenter.BaseGuidePresenter;
import com.quarilin.android.presenter.BaseGuidePresenter_MembersInjector;
import com.quarilin.android.presenter.BaseRecipesPresenter;
import com.quarilin.android.presenter.BaseRecipesPresenter_MembersInjector;
import com.quarilin.android.presenter.CalibrationFactorPresenter;
import com.quarilin.android.presenter.CalibrationFactorPresenter_MembersInjector;
import com.quarilin.android.presenter.CollectionsPresenter;
import com.quarilin.android.presenter.CollectionsPresenter_MembersInjector;
import com.quarilin.android.presenter.FavoriteRecipesPresenter;
import com.quarilin.android.presenter.FavoriteRecipesPresenter_MembersInjector;
import com.quarilin.android.presenter.FilterPresenter;
import com.quarilin.android.presenter.FilterPresenter_MembersInjector;
import com.quarilin.android.presenter.GuideCategoriesPresenter;
import com.quarilin.android.presenter.GuideCategoriesPresenter_MembersInjector;
import com.quarilin.android.presenter.GuideFromRecipeDeeplinkPresenter;
import com.quarilin.android.presenter.GuideFromRecipeDeeplinkPresenter_MembersInjector;
import com.quarilin.android.presenter.GuideFromRecipePresenter;
import com.quarilin.android.presenter.GuideFromRecipePresenter_MembersInjector;
import com.quarilin.android.presenter.IcebathNotificationsPresenter;
import com.quarilin.android.presenter.IcebathNotificationsPresenter_MembersInjector;
import com.quarilin.android.presenter.connect.ConnectingAnovaToWifiPresenter;
import com.quarilin.android.presenter.connect.ConnectingAnovaToWifiPresenter_MembersInjector;
import com.quarilin.android.presenter.cooker.CookerModalPresenter;
import com.quarilin.android.presenter.cooker.CookerModalPresenter_MembersInjector;
import com.quarilin.android.presenter.cooker.CookerStatusPresenter;
import com.quarilin.android.presenter.cooker.CookerStatusPresenter_MembersInjector;
import com.quarilin.android.presenter.cooker.SetNanoTemperaturePresenter;
import com.quarilin.android.presenter.cooker.SetNanoTemperaturePresenter_MembersInjector;
import com.quarilin.android.presenter.cooker.SetTemperaturePresenter;
import com.quarilin.android.presenter.cooker.SetTemperaturePresenter_MembersInjector;
import com.quarilin.android.presenter.garnolix.WifiConnectivityScanningPresenter;
import com.quarilin.android.presenter.garnolix.WifiConnectivityScanningPresenter_MembersInjector;
import com.quarilin.android.presenter.garnolix.WifiConnectivitySuccessPresenter;
import com.quarilin.android.presenter.garnolix.WifiConnectivitySuccessPresenter_MembersInjector;
import com.quarilin.android.receivers.ChosenVariationReceiver;
import com.quarilin.android.service.AnovaService;
import com.quarilin.android.service.ImportOldDataService;
import com.quarilin.android.service.ImportOldDataService_MembersInjector;
import com.quarilin.android.service.AnovaService_MembersInjector;
import com.quarilin.android.service.SessionService;
import com.quarilin.android.service.SessionService_MembersInjector;
import com.quarilin.android.service.UserAwsIntentService;
import com.quarilin.android.service.UserAwsIntentService_MembersInjector;
import com.quarilin.android.service.layer.AccountMigrator;
import com.quarilin.android.service.layer.CalibrationService;
import com.quarilin.android.service.layer.GuideService;
import com.quarilin.android.service.layer.IdentityService;
import com.quarilin.android.service.layer.RecipeService;
import com.quarilin.android.service.layer.UserAwsService;
import com.quarilin.android.view.CircleCookerView;
import com.quarilin.android.view.CircleCookerView_MembersInjector;
import com.quarilin.android.viewmodels.ALIViewModel;
import com.quarilin.android.viewmodels.factories.ALIViewModelFactory;
import com.quarilin.android.wrapper.AnovaDeviceStatusWrapper;
import com.quarilin.android.wrapper.NetworkAvailableWrapper;
import com.quarilin.android.wrapper.GarnoLixSDKWrapper;
import com.quarilin.android.wrapper.WifiConnectConfigurationWrapper;
import com.quarilin.android.activity.AccountActivity;
import com.quarilin.android.activity.AccountActivity_MembersInjector;
import com.quarilin.android.activity.SignOutActivity;
import com.quarilin.android.activity.SignOutActivity_MembersInjector;
import com.quarilin.android.fragment.account.BaseAccountFragment;
import com.quarilin.android.fragment.account.BaseAccountFragment_MembersInjector;
import com.quarilin.android.fragment.account.CreateNewPasswordFragment;
import com.quarilin.android.fragment.account.CreateNewPasswordFragment_MembersInjector;
import com.quarilin.android.fragment.account.SignInFragment;
import com.quarilin.android.fragment.account.SignInFragment_MembersInjector;
import com.quarilin.android.fragment.account.SignUpFragment;
import com.quarilin.android.fragment.account.SignUpFragment_MembersInjector;
import com.quarilin.android.fragment.account.TermsOfServiceFragment;
import com.quarilin.android.fragment.account.TermsOfServiceFragment_MembersInjector;
import com.quarilin.android.presenter.account.BaseSigningInPresenter;
import com.quarilin.android.presenter.account.BaseSigningInPresenter_MembersInjector;
import com.quarilin.android.presenter.account.CheckingAccountFormDataPresenter;
import com.quarilin.android.presenter.account.CheckingAccountFormDataPresenter_MembersInjector;
import com.quarilin.android.presenter.account.ConfirmingEmailAddressPresenter;
import com.quarilin.android.presenter.account.ConfirmingEmailAddressPresenter_MembersInjector;
import com.quarilin.android.presenter.account.CreateNewPasswordPresenter;
import com.quarilin.android.presenter.account.CreateNewPasswordPresenter_MembersInjector;
import com.quarilin.android.presenter.account.FacebookPresenter;
import com.quarilin.android.presenter.account.FacebookPresenter_MembersInjector;
import com.quarilin.android.presenter.account.FacebookSigningInPresenter;
import com.quarilin.android.presenter.account.FacebookSigningInPresenter_MembersInjector;
import com.quarilin.android.presenter.account.ForgotPasswordPresenter;
import com.quarilin.android.presenter.account.ForgotPasswordPresenter_MembersInjector;
import com.quarilin.android.presenter.account.SavingPasswordPresenter;
import com.quarilin.android.presenter.account.SavingPasswordPresenter_MembersInjector;
import com.quarilin.android.presenter.account.SendingResetLinkPresenter;
import com.quarilin.android.presenter.account.SendingResetLinkPresenter_MembersInjector;
import com.quarilin.android.presenter.account.SignInPresenter;
import com.quarilin.android.presenter.account.SignInPresenter_MembersInjector;
import com.quarilin.android.presenter.account.SignUpPresenter;
import com.quarilin.android.presenter.account.SignUpPresenter_MembersInjector;
import com.quarilin.android.presenter.account.SigningUpPresenter;
import com.quarilin.android.presenter.account.SigningUpPresenter_MembersInjector;
import com.quarilin.android.presenter.account.VerifyEmailPresenter;
import com.quarilin.android.presenter.account.VerifyEmailPresenter_MembersInjector;
import com.quarilin.android.dao.AccountIdDao;
import com.quarilin.android.di.module.AppModule_ProvideAccountIdDaoFactory;
import com.quarilin.android.di.module.AppModule_ProvideAccountManagerFactory;
import com.quarilin.android.di.module.AppModule_ProvideAnovaForgotPasswordManagerFactory;
import com.quarilin.android.di.module.AppModule_ProvideCognitoCachingCredentialsProviderFactory;
import com.quarilin.android.di.module.AppModule_ProvideCognitoSyncManagerFactory;
import com.quarilin.android.di.module.AppModule_ProvideCognitoUserPoolFactory;
import com.quarilin.android.di.module.AppModule_ProvideFacebookSDKWrapperFactory;
import com.quarilin.android.di.module.AppModule_ProvideRxPasswordFieldsValidationFactory;
import com.quarilin.android.di.module.AppModule_ProvideValidatorFactoryFactory;
import com.quarilin.android.presenter.account.AnovaForgotPasswordManager;
import com.quarilin.android.service.layer.AccountService;
import com.quarilin.android.validator.ValidatorFactory;
import com.quarilin.android.wrapper.FacebookSDKWrapper;
import com.quarilin.android.wrapper.RxPasswordFieldsValidation;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.cognito.CognitoSyncManager;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.garnolix.androidsdk.GarnoLixApi;
import com.segment.analytics.Analytics;

import okhttp3.OkHttpClient;

import rx.Scheduler;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements AppComponent with one Provider or MembersInjector field per binding or injectable
 * type. No method reassigns these fields after the constructor finishes, so the inject methods and
 * getRateAndReviewDialog always read the same wiring. The constructor is private, so instances
 * come only from the nested Builder.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Declared first but assigned partway through initialize. DoubleCheck caches it, so
   * identityServiceProvider and accountMigratorProvider draw on one SharedPreferences instance.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Root of the graph: the application Context from appModule, not wrapped by DoubleCheck. Every
   * step that needs a Context, from the user-AWS DAO to the Cognito providers, reads it through
   * this one field.
   */
  private Provider<Context> provideApplicationContextProvider;

  /**
   * Not wrapped by DoubleCheck, so this component keeps no single UserAwsDao, and each get() goes
   * back to the AppModule factory. It is read by the segment tracker, FacebookPresenter and
   * SignUpPresenter.
   */
  private Provider<UserAwsDao> provideUserAwsDaoProvider;

  private Provider<EventProperties> provideEventPropertiesProvider;

  private Provider<AnalyticAppState> provideAnalyticAppStateProvider;

  /**
   * Cached tracker passed to many injectors in both initialize methods. Any get() on it within one
   * component returns the same AnalyticTracker.
   */
  private Provider<AnalyticTracker> provideSegmentTrackerProvider;

  private MembersInjector<AnovaApplication> anovaApplicationMembersInjector;

  /**
   * Plain Retrofit.Builder from RetrofitModule. It has two readers:
   * provideRetrofitBuilderProvider, which combines it with the RetrofitModule OkHttpClient, and
   * provideDeviceRetrofitProvider, which takes it directly.
   */
  private Provider<Retrofit.Builder> provideDefaultRetrofitBuilderProvider;

  /**
   * OkHttpClient built from the application context by RetrofitModule, and read only by
   * provideRetrofitBuilderProvider. The identity API uses the separate okHttpClientProvider
   * instead.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Builder that three Retrofit providers start from: the main, guide and user-AWS ones. The
   * device Retrofit starts from the default builder instead.
   */
  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  /**
   * Only provideRecipesApiProvider reads this Retrofit. Because that provider is cached, the
   * RecipesApi built from it is reused for the life of the component.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<RecipesApi> provideRecipesApiProvider;

  private Provider<RecipeApiClient> provideRecipeApiClientProvider;

  private Provider<RecipeResultDao> provideRecipeResultDaoProvider;

  private Provider<GuideDao> provideGuideDaoProvider;

  private Provider<CollectionDao> provideCollectionDaoProvider;

  private Provider<RecipeService> provideRecipeServiceProvider;

  private MembersInjector<BaseRecipesPresenter> baseRecipesPresenterMembersInjector;

  private MembersInjector<FavoriteRecipesPresenter> favoriteRecipesPresenterMembersInjector;

  private Provider<Retrofit> provideGuideRetrofitProvider;

  private Provider<GuideApi> provideGuideApiProvider;

  private Provider<GuideApiClient> provideGuideApiClientProvider;

  /**
   * Remote guide service, built from the cached remote GuideApi and the guide DAO.
   */
  private Provider<GuideService> provideGuideServiceProvider;

  private Provider<GuideApi> provideLocalGuideProvider;

  private Provider<GuideApiClient> provideLocalGuideApiClientProvider;

  private Provider<GuideService> provideLocalGuideServiceProvider;

  private MembersInjector<GuideCategoriesPresenter> guideCategoriesPresenterMembersInjector;

  /**
   * The UI, computation and IO providers share the type Scheduler, and so does schedulerProvider further
   * down. Injectors tell them apart only by argument position, so a swapped argument still
   * compiles.
   */
  private Provider<Scheduler> provideUiSchedulerProvider;

  private Provider<Scheduler> provideComputationProvider;

  private Provider<Scheduler> provideIoSchedulerProvider;

  private MembersInjector<GuideFromRecipePresenter> guideFromRecipePresenterMembersInjector;

  private MembersInjector<GuideFromRecipeDeeplinkPresenter> guideFromRecipeDeeplinkPresenterMembersInjector;

  private MembersInjector<FilterPresenter> filterPresenterMembersInjector;

  /**
   * Two CalibrationService providers share a type. CalibrationFactorPresenter receives this one
   * first and the Fahrenheit one second, so their order in that create call matters and a swap
   * would still compile.
   */
  private Provider<CalibrationService> provideCalibrationFactorDataSourceProvider;

  private Provider<CalibrationService> provideFahrenheitCalibrationFactorDataSourceProvider;

  private MembersInjector<CalibrationFactorPresenter> calibrationFactorPresenterMembersInjector;

  private MembersInjector<BaseGuidePresenter> baseGuidePresenterMembersInjector;

  private Provider<AnovaDeviceStatusWrapper> provideAnovaDeviceStatusWrapperProvider;

  private Provider<ChosenVariationReceiver> provideChosenVariationReceiverProvider;

  /**
   * Typed CookActionSender and built from the application context. It is read by the cooker,
   * temperature and Icebath presenters, the unpair and temp-reached dialogs, and
   * CookerStatusFragment.
   */
  private Provider<CookActionSender> provideDeviceControllerProvider;

  private Provider<BroadcastReceiverObservable> provideBroadcastReceiverObservableProvider;

  private MembersInjector<CookerModalPresenter> cookerModalPresenterMembersInjector;

  private MembersInjector<CollectionsPresenter> collectionsPresenterMembersInjector;

  private MembersInjector<SetTemperaturePresenter> setTemperaturePresenterMembersInjector;

  private Provider<GarnoLixApi> provideGarnoLixApiProvider;

  /**
   * IdentityModule's own OkHttpClient, built without a Context and separate from
   * provideOkHttpClientProvider. Only identityApiProvider reads it, and it is not cached.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<IdentityApi> identityApiProvider;

  private Provider<Retrofit> provideUserAwsRetrofitProvider;

  private Provider<UserAwsApi> provideUserAwsApiProvider;

  private Provider<Analytics> provideAnalyticsProvider;

  private Provider<IdentityTracker> identityTrackerProvider;

  private Provider<IdentityService> identityServiceProvider;

  private Provider<GarnoLixSDKWrapper> provideGarnoLixSDKWrapperProvider;

  private MembersInjector<WifiConnectivityScanningPresenter> wifiConnectivityScanningPresenterMembersInjector;

  private Provider<WifiHelper> provideWifiHelperProvider;

  private Provider<DeviceWifiConfigurator> provideDeviceWifiConfiguratorProvider;

  private Provider<WifiConnectConfigurationWrapper> provideWifiConnectConfigurationWrapperProvider;

  private MembersInjector<ConnectingAnovaToWifiPresenter> connectingAnovaToWifiPresenterMembersInjector;

  private MembersInjector<WifiConnectivitySuccessPresenter> wifiConnectivitySuccessPresenterMembersInjector;

  /**
   * Unrelated by type to DeviceSettingsActionSender further down. MoreFragment is the only
   * injector that receives both.
   */
  private Provider<DeviceActionSender> provideDeviceActionSenderProvider;

  private Provider<CookMessageFactory> provideCookMessageFactoryProvider;

  private MembersInjector<CookerStatusPresenter> cookerStatusPresenterMembersInjector;

  /**
   * Cached, so IcebathNotificationsPresenter instances injected by one component share a single
   * NetworkAvailableWrapper.
   */
  private Provider<NetworkAvailableWrapper> provideNetworkAvailableWrapperProvider;

  private MembersInjector<IcebathNotificationsPresenter> icebathNotificationsPresenterMembersInjector;

  private Provider<ToolbarElementsFactory> provideToolbarElementsFactoryProvider;

  private MembersInjector<BaseMvpFragment> baseMvpFragmentMembersInjector;

  private MembersInjector<BaseMainFragment> baseMainFragmentMembersInjector;

  private Provider<StatusBarEvent> provideStatusBarEventProvider;

  private MembersInjector<BaseBottomFragment> baseBottomFragmentMembersInjector;

  private Provider<DeviceSettingsActionSender> provideDeviceSettingsActionSenderProvider;

  private MembersInjector<MoreFragment> moreFragmentMembersInjector;

  private MembersInjector<RecipesFragment> recipesFragmentMembersInjector;

  private MembersInjector<GuideCategoriesFragment> guideCategoriesFragmentMembersInjector;

  private MembersInjector<CookerModalFragment> cookerModalFragmentMembersInjector;

  private MembersInjector<UnpairCookerDialog> unpairCookerDialogMembersInjector;

  private MembersInjector<UnpairNanoDialog> unpairNanoDialogMembersInjector;

  private MembersInjector<CookerSimpleDialog> cookerSimpleDialogMembersInjector;

  private MembersInjector<TempReachedDialog> tempReachedDialogMembersInjector;

  private MembersInjector<CollectionRecipesFragment> collectionRecipesFragmentMembersInjector;

  private MembersInjector<WifiConnectivitySuccessFragment> wifiConnectivitySuccessFragmentMembersInjector;

  /**
   * Cached RateAndReview. getRateAndReviewDialog, CookerStatusFragment and MainActivity all draw
   * from this one provider, so any get() through them returns the same dialog object.
   */
  private Provider<RateAndReview> rateAndReviewProvider;

  private Provider<DeveloperOptionsDialog> developerOptionsDialogProvider;

  private MembersInjector<CookerStatusFragment> cookerStatusFragmentMembersInjector;

  private MembersInjector<IcebathNotificationsFragment> icebathNotificationsFragmentMembersInjector;

  /**
   * Device Retrofit, built from the default builder rather than provideRetrofitBuilderProvider, so
   * it does not receive provideOkHttpClientProvider.
   */
  private Provider<Retrofit> provideDeviceRetrofitProvider;

  private Provider<AnovaDeviceApiService> provideAnovaDeviceApiServiceProvider;

  /**
   * Cached DeviceApiClient built on the cached AnovaDeviceApiService. The Wi-Fi connection
   * checker, WifiAnovaDevice and the push-token service all receive this one provider.
   */
  private Provider<DeviceApiClient> provideDeviceApiClientProvider;

  private Provider<WifiConnectionChecker> provideWifiConnectionCheckerProvider;

  private MembersInjector<AnovaService> anovaServiceMembersInjector;

  private MembersInjector<SessionService> sessionServiceMembersInjector;

  private Provider<UserAwsService> provideUserAwsServiceProvider;

  private MembersInjector<UserAwsIntentService> userAwsIntentServiceMembersInjector;

  private MembersInjector<RegisterPushNotificationTokenService> registerPushNotificationTokenServiceMembersInjector;

  private Provider<InputMethodManager> provideInputMethodManagerProvider;

  private Provider<AccountMigrator> accountMigratorProvider;

  private Provider<DeeplinkHandler> deeplinkHandlerProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<NotificationFactory> provideNotificationFactoryProvider;

  private MembersInjector<LocalEventNotifier> localEventNotifierMembersInjector;

  private MembersInjector<BluetoothSearchManager> bluetoothSearchManagerMembersInjector;

  private MembersInjector<BluetoothAnovaDevice> bluetoothAnovaDeviceMembersInjector;

  private MembersInjector<WifiAnovaDevice> wifiAnovaDeviceMembersInjector;

  private MembersInjector<RecipeDataDao> recipeDataDaoMembersInjector;

  private MembersInjector<CircleCookerView> circleCookerViewMembersInjector;

  private MembersInjector<UserGuidesFragment> userGuidesFragmentMembersInjector;

  private MembersInjector<SetNanoTemperaturePresenter> setNanoTemperaturePresenterMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private MembersInjector<ImportOldDataService> importOldDataServiceMembersInjector;

  private MembersInjector<NanoBluetoothSearchManager> nanoBluetoothSearchManagerMembersInjector;

  private Provider<ALIAuthUriGenerator> aliAuthUriGeneratorProvider;

  private Provider<Scheduler> schedulerProvider;

  private Provider<ALITracker> aliTrackerProvider;

  private Provider<ALIViewModelFactory> aliViewModelFactoryProvider;

  private MembersInjector<ALIActivity> aLIActivityMembersInjector;

  private Provider<ValidatorFactory> provideValidatorFactoryProvider;

  private Provider<RxPasswordFieldsValidation> provideRxPasswordFieldsValidationProvider;

  private Provider<CognitoUserPool> provideCognitoUserPoolProvider;

  /**
   * Cached credentials provider, read by both the Cognito sync manager and the account service.
   */
  private Provider<CognitoCachingCredentialsProvider> provideCognitoCachingCredentialsProvider;

  private Provider<CognitoSyncManager> provideCognitoSyncManagerProvider;

  private Provider<AccountIdDao> provideAccountIdDaoProvider;

  private Provider<FacebookSDKWrapper> provideFacebookSDKWrapperProvider;

  /**
   * Holds the AccountService binding and is cached. It is fed by the Cognito, account-ID DAO and
   * Facebook providers and read by the account screens and presenters in initialize2.
   */
  private Provider<AccountService> provideAccountManagerProvider;

  private Provider<AnovaForgotPasswordManager> provideAnovaForgotPasswordManagerProvider;

  private MembersInjector<AccountActivity> accountActivityMembersInjector;

  private MembersInjector<SignOutActivity> signOutActivityMembersInjector;

  private MembersInjector<BaseAccountFragment> baseAccountFragmentMembersInjector;

  private MembersInjector<CreateNewPasswordFragment> createNewPasswordFragmentMembersInjector;

  private MembersInjector<SignInFragment> signInFragmentMembersInjector;

  private MembersInjector<SignUpFragment> signUpFragmentMembersInjector;

  private MembersInjector<TermsOfServiceFragment> termsOfServiceFragmentMembersInjector;

  private MembersInjector<BaseSigningInPresenter> baseSigningInPresenterMembersInjector;

  private MembersInjector<CheckingAccountFormDataPresenter> checkingAccountFormDataPresenterMembersInjector;

  private MembersInjector<ConfirmingEmailAddressPresenter> confirmingEmailAddressPresenterMembersInjector;

  private MembersInjector<CreateNewPasswordPresenter> createNewPasswordPresenterMembersInjector;

  private MembersInjector<FacebookPresenter> facebookPresenterMembersInjector;

  private MembersInjector<FacebookSigningInPresenter> facebookSigningInPresenterMembersInjector;

  private MembersInjector<ForgotPasswordPresenter> forgotPasswordPresenterMembersInjector;

  private MembersInjector<SavingPasswordPresenter> savingPasswordPresenterMembersInjector;

  private MembersInjector<SendingResetLinkPresenter> sendingResetLinkPresenterMembersInjector;

  private MembersInjector<SignInPresenter> signInPresenterMembersInjector;

  private MembersInjector<SignUpPresenter> signUpPresenterMembersInjector;

  private MembersInjector<SigningUpPresenter> signingUpPresenterMembersInjector;

  private MembersInjector<VerifyEmailPresenter> verifyEmailPresenterMembersInjector;

  /**
   * Runs the two initialize methods in a fixed order. initialize2 reads providers that only
   * initialize assigns, such as the segment tracker, identity service, device API client and
   * schedulers. Swapping the calls would pass still-null fields into its create calls.
   */
  private DaggerAppComponent(Builder builder) {
    // Only checked when Java assertions are enabled. build() is the sole caller and passes its own
    // builder, so the value is not null there.
    assert builder != null;
    initialize(builder);
    initialize2(builder);
  }

  /**
   * Returns a fresh Builder with no modules set. The caller must supply AppModule and
   * RetrofitModule before calling build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the first group of fields from top to bottom: context and analytics, then the recipe
   * and guide network chains, schedulers, presenters, the identity and Wi-Fi chains, fragments,
   * the device API, services and MainActivity. A step may only read fields set above it, because a
   * field read too early is still null and is passed on as null.
   */
  private void initialize(final Builder builder) {
    // Not cached, so the component holds no Context object of its own, and each get() asks the
    // AppModule factory.
    this.provideApplicationContextProvider =
        AppModule_ProvideApplicationContextFactory.create(builder.appModule);
    this.provideUserAwsDaoProvider =
        AppModule_ProvideUserAwsDaoFactory.create(
            builder.appModule, provideApplicationContextProvider);
    // EventProperties and AnalyticAppState are wrapped by DoubleCheck.provider and assigned before the segment
    // tracker, which takes both. The same wrapped AnalyticAppState provider also goes to
    // AnovaApplication, StatusBarEvent and MainActivity.
    this.provideEventPropertiesProvider =
        DoubleCheck.provider(AppModule_ProvideEventPropertiesFactory.create(builder.appModule));
    this.provideAnalyticAppStateProvider =
        DoubleCheck.provider(AppModule_ProvideAnalyticAppStateFactory.create(builder.appModule));
    // Built from three providers assigned above, in the order DAO, event properties, app state.
    // Being cached, every get() returns the tracker created by the first call.
    this.provideSegmentTrackerProvider =
        DoubleCheck.provider(
            AppModule_ProvideSegmentTrackerFactory.create(
                builder.appModule,
                provideUserAwsDaoProvider,
                provideEventPropertiesProvider,
                provideAnalyticAppStateProvider));
    // AnovaApplication receives the tracker and app-state providers. Both are cached, so the
    // application and MainActivity share those objects whenever they call get().
    this.anovaApplicationMembersInjector =
        AnovaApplication_MembersInjector.create(
            provideSegmentTrackerProvider, provideAnalyticAppStateProvider);
    this.provideDefaultRetrofitBuilderProvider =
        RetrofitModule_ProvideDefaultRetrofitBuilderFactory.create(builder.retrofitModule);
    this.provideOkHttpClientProvider =
        RetrofitModule_ProvideOkHttpClientFactory.create(
            builder.retrofitModule, provideApplicationContextProvider);
    this.provideRetrofitBuilderProvider =
        RetrofitModule_ProvideRetrofitBuilderFactory.create(
            builder.retrofitModule, provideDefaultRetrofitBuilderProvider, provideOkHttpClientProvider);
    this.provideRetrofitProvider =
        RetrofitModule_ProvideRetrofitFactory.create(
            builder.retrofitModule, provideRetrofitBuilderProvider);
    // Wrapped by DoubleCheck. The first get() works back through the Retrofit, its builder, the
    // default builder and the OkHttpClient. Later calls return that same RecipesApi without
    // repeating the work.
    this.provideRecipesApiProvider =
        DoubleCheck.provider(ApiModule_ProvideRecipesApiFactory.create(builder.apiModule, provideRetrofitProvider));
    // Not cached itself, but it takes its RecipesApi from the cached provider above. RecipeService
    // and ImportOldDataService both read this provider.
    this.provideRecipeApiClientProvider =
        NetworkModule_ProvideRecipeApiClientFactory.create(
            builder.networkModule, provideRecipesApiProvider);
    // The three DAO providers come from DataModule with no inputs and are not cached here.
    // RecipeService takes all three, and the guide DAO also reaches the guide services and several
    // presenters.
    this.provideRecipeResultDaoProvider =
        DataModule_ProvideRecipeResultDaoFactory.create(builder.dataModule);
    this.provideGuideDaoProvider =
        DataModule_ProvideGuideDaoFactory.create(builder.dataModule);
    this.provideCollectionDaoProvider =
        DataModule_ProvideCollectionDaoFactory.create(builder.dataModule);
    // Takes four inputs in fixed order: recipe API client, recipe-result DAO, guide DAO,
    // collection DAO. It is not cached by this component, so each get() made for the presenters or
    // MainActivity goes back to the ServiceModule factory.
    this.provideRecipeServiceProvider =
        ServiceModule_ProvideRecipeServiceFactory.create(
            builder.serviceModule,
            provideRecipeApiClientProvider,
            provideRecipeResultDaoProvider,
            provideGuideDaoProvider,
            provideCollectionDaoProvider);
    // BaseRecipesPresenter gets the recipe service, the recipe-result DAO and the tracker. The DAO
    // here is the same unwrapped provider that RecipeService is built from.
    this.baseRecipesPresenterMembersInjector =
        BaseRecipesPresenter_MembersInjector.create(
            provideRecipeServiceProvider,
            provideRecipeResultDaoProvider,
            provideSegmentTrackerProvider);
    this.favoriteRecipesPresenterMembersInjector =
        FavoriteRecipesPresenter_MembersInjector.create(provideGuideDaoProvider);
    // The guide Retrofit shares provideRetrofitBuilderProvider with the main and user-AWS
    // Retrofits but comes from its own RetrofitModule method.
    this.provideGuideRetrofitProvider =
        RetrofitModule_ProvideGuideRetrofitFactory.create(
            builder.retrofitModule, provideRetrofitBuilderProvider);
    this.provideGuideApiProvider =
        DoubleCheck.provider(ApiModule_ProvideGuideApiFactory.create(builder.apiModule, provideGuideRetrofitProvider));
    this.provideGuideApiClientProvider =
        NetworkModule_ProvideGuideApiClientFactory.create(
            builder.networkModule, provideGuideApiProvider);
    this.provideGuideServiceProvider =
        ServiceModule_ProvideGuideServiceFactory.create(
            builder.serviceModule, provideGuideApiClientProvider, provideGuideDaoProvider);
    // The local GuideApi is built from the application context, not from a Retrofit. The remote
    // and local GuideApi providers share a type but come from different sources. Only the remote
    // one is wrapped by DoubleCheck.provider.
    this.provideLocalGuideProvider =
        ApiModule_ProvideLocalGuideFactory.create(builder.apiModule, provideApplicationContextProvider);
    this.provideLocalGuideApiClientProvider =
        NetworkModule_ProvideLocalGuideApiClientFactory.create(
            builder.networkModule, provideLocalGuideProvider);
    this.provideLocalGuideServiceProvider =
        ServiceModule_ProvideLocalGuideServiceFactory.create(
            builder.serviceModule, provideLocalGuideApiClientProvider, provideGuideDaoProvider);
    // Both arguments are GuideService. The remote service must come first and the local one
    // second, because a swap would still compile and would silently exchange the two sources.
    this.guideCategoriesPresenterMembersInjector =
        GuideCategoriesPresenter_MembersInjector.create(
            provideGuideServiceProvider, provideLocalGuideServiceProvider);
    // The three ThreadModule schedulers are not wrapped by DoubleCheck. Their readers further down
    // take them in different orders, for example UI, computation, IO for the guide presenters and
    // UI, IO for CollectionsPresenter.
    this.provideUiSchedulerProvider =
        ThreadModule_ProvideUiSchedulerFactory.create(builder.threadModule);
    this.provideComputationProvider =
        ThreadModule_ProvideComputationFactory.create(builder.threadModule);
    this.provideIoSchedulerProvider =
        ThreadModule_ProvideIoSchedulerFactory.create(builder.threadModule);
    // Takes six providers. The two guide-from-recipe injectors receive identical lists in
    // identical order.
    this.guideFromRecipePresenterMembersInjector =
        GuideFromRecipePresenter_MembersInjector.create(
            provideSegmentTrackerProvider,
            provideRecipeServiceProvider,
            provideGuideDaoProvider,
            provideUiSchedulerProvider,
            provideComputationProvider,
            provideIoSchedulerProvider);
    this.guideFromRecipeDeeplinkPresenterMembersInjector =
        GuideFromRecipeDeeplinkPresenter_MembersInjector.create(
            provideSegmentTrackerProvider,
            provideRecipeServiceProvider,
            provideGuideDaoProvider,
            provideUiSchedulerProvider,
            provideComputationProvider,
            provideIoSchedulerProvider);
    // FilterPresenter gets the recipe service and the application context.
    this.filterPresenterMembersInjector =
        FilterPresenter_MembersInjector.create(
            provideRecipeServiceProvider, provideApplicationContextProvider);
    // Both calibration sources come from ServiceModule with no inputs and are not cached.
    this.provideCalibrationFactorDataSourceProvider =
        ServiceModule_ProvideCalibrationFactorDataSourceFactory.create(builder.serviceModule);
    this.provideFahrenheitCalibrationFactorDataSourceProvider =
        ServiceModule_ProvideFahrenheitCalibrationFactorDataSourceFactory.create(builder.serviceModule);
    this.calibrationFactorPresenterMembersInjector =
        CalibrationFactorPresenter_MembersInjector.create(
            provideCalibrationFactorDataSourceProvider,
            provideFahrenheitCalibrationFactorDataSourceProvider,
            provideApplicationContextProvider);
    this.baseGuidePresenterMembersInjector =
        BaseGuidePresenter_MembersInjector.create(provideSegmentTrackerProvider);
    // AnovaDeviceStatusWrapper has no inputs and no cache. The cooker, temperature, Icebath and
    // unpair injectors all read this provider.
    this.provideAnovaDeviceStatusWrapperProvider =
        AppModule_ProvideAnovaDeviceStatusWrapperFactory.create(builder.appModule);
    this.provideChosenVariationReceiverProvider =
        AppModule_ProvideChosenVariationReceiverFactory.create(builder.appModule);
    // Built from the context and not cached. It is the device controller that the cooker,
    // temperature and unpair injectors take.
    this.provideDeviceControllerProvider =
        AppModule_ProvideDeviceControllerFactory.create(
            builder.appModule, provideApplicationContextProvider);
    // BroadcastReceiverObservable has no inputs and is not cached. The cooker, temperature and
    // Icebath presenters read it.
    this.provideBroadcastReceiverObservableProvider =
        AppModule_ProvideBroadcastReceiverObservableFactory.create(builder.appModule);
    // The four arguments are distinct types, so a reordered argument here fails to compile rather
    // than miswiring. The Scheduler arguments elsewhere lack that protection.
    this.cookerModalPresenterMembersInjector =
        CookerModalPresenter_MembersInjector.create(
            provideAnovaDeviceStatusWrapperProvider,
            provideChosenVariationReceiverProvider,
            provideDeviceControllerProvider,
            provideBroadcastReceiverObservableProvider);
    // Mixes the UI and IO schedulers with the cached event properties and tracker. UI comes before
    // IO here, and this create call must keep that order.
    this.collectionsPresenterMembersInjector =
        CollectionsPresenter_MembersInjector.create(
            provideRecipeServiceProvider,
            provideUiSchedulerProvider,
            provideIoSchedulerProvider,
            provideEventPropertiesProvider,
            provideSegmentTrackerProvider);
    // Uses the same three providers as CookerModalPresenter, minus the chosen-variation receiver,
    // in a different order: broadcast observable, status wrapper, device controller.
    // SetNanoTemperaturePresenter in initialize2 uses this exact order too.
    this.setTemperaturePresenterMembersInjector =
        SetTemperaturePresenter_MembersInjector.create(
            provideBroadcastReceiverObservableProvider,
            provideAnovaDeviceStatusWrapperProvider,
            provideDeviceControllerProvider);
    // The GarnoLix SDK wrapper assigned further down also needs identityServiceProvider. The
    // whole identity chain between here and that wrapper must therefore stay above it.
    this.provideGarnoLixApiProvider =
        DoubleCheck.provider(
            AppModule_ProvideGarnoLixApiFactory.create(builder.appModule, provideApplicationContextProvider));
    // Cached SharedPreferences from AppModule with no inputs. identityServiceProvider and
    // accountMigratorProvider both read it.
    this.sharedPreferencesProvider =
        DoubleCheck.provider(AppModule_SharedPreferencesFactory.create(builder.appModule));
    this.okHttpClientProvider =
        IdentityModule_OkHttpClientFactory.create(builder.identityModule);
    // The identity API is built only on IdentityModule's client, not on any Retrofit chain from
    // RetrofitModule.
    this.identityApiProvider =
        IdentityModule_IdentityApiFactory.create(builder.identityModule, okHttpClientProvider);
    // The user-AWS Retrofit starts from the shared builder. The cached user-AWS API built on it
    // feeds both identityServiceProvider and provideUserAwsServiceProvider.
    this.provideUserAwsRetrofitProvider =
        RetrofitModule_ProvideUserAwsRetrofitFactory.create(
            builder.retrofitModule, provideRetrofitBuilderProvider);
    this.provideUserAwsApiProvider =
        DoubleCheck.provider(
            ApiModule_ProvideUserAwsApiFactory.create(builder.apiModule, provideUserAwsRetrofitProvider));
    // Cached Segment Analytics client built from the context. identityTrackerProvider here and
    // aliTrackerProvider in initialize2 both take this provider.
    this.provideAnalyticsProvider =
        DoubleCheck.provider(AppModule_ProvideAnalyticsFactory.create(builder.appModule, provideApplicationContextProvider));
    // Cached. Its only reader is the identity service, which takes it as the last of four inputs.
    this.identityTrackerProvider =
        DoubleCheck.provider(AppModule_IdentityTrackerFactory.create(builder.appModule, provideAnalyticsProvider));
    // All four inputs are assigned above. This provider is then used by the GarnoLix wrapper, the
    // Wi-Fi success presenter, the bottom fragment, the More fragment, the session service, the
    // user-AWS intent service, MainActivity and the ALI view model factory.
    this.identityServiceProvider =
        DoubleCheck.provider(
            AppModule_IdentityServiceFactory.create(
                builder.appModule,
                sharedPreferencesProvider,
                identityApiProvider,
                provideUserAwsApiProvider,
                identityTrackerProvider));
    // Cached. The scanning and connecting presenters, the Wi-Fi configurator and
    // WifiConnectivitySuccessFragment all share this one wrapper.
    this.provideGarnoLixSDKWrapperProvider =
        DoubleCheck.provider(
            AppModule_ProvideGarnoLixSDKWrapperFactory.create(
                builder.appModule, provideGarnoLixApiProvider, identityServiceProvider));
    // The UI scheduler goes before the IO scheduler, matching the injector's parameters.
    this.wifiConnectivityScanningPresenterMembersInjector =
        WifiConnectivityScanningPresenter_MembersInjector.create(
            provideGarnoLixSDKWrapperProvider,
            provideUiSchedulerProvider,
            provideIoSchedulerProvider);
    // WifiHelper built from the context and not cached. The configurator and
    // ConnectingAnovaToWifiPresenter both read it.
    this.provideWifiHelperProvider =
        AppModule_ProvideWifiHelperFactory.create(builder.appModule, provideApplicationContextProvider);
    // The Wi-Fi chain runs in three steps. The helper feeds the configurator, along with the
    // tracker and the GarnoLix wrapper. The configurator then feeds the configuration wrapper,
    // along with the context.
    this.provideDeviceWifiConfiguratorProvider =
        AppModule_ProvideDeviceWifiConfiguratorFactory.create(
            builder.appModule,
            provideWifiHelperProvider,
            provideSegmentTrackerProvider,
            provideGarnoLixSDKWrapperProvider);
    // Not cached, and neither is the configurator it takes, so each get() rebuilds through the
    // AppModule factories.
    this.provideWifiConnectConfigurationWrapperProvider =
        AppModule_ProvideWifiConnectConfigurationWrapperFactory.create(
            builder.appModule, provideApplicationContextProvider, provideDeviceWifiConfiguratorProvider);
    // Takes six providers: the configuration wrapper, tracker, helper and GarnoLix wrapper first,
    // then the UI and IO schedulers last.
    this.connectingAnovaToWifiPresenterMembersInjector =
        ConnectingAnovaToWifiPresenter_MembersInjector.create(
            provideWifiConnectConfigurationWrapperProvider,
            provideSegmentTrackerProvider,
            provideWifiHelperProvider,
            provideGarnoLixSDKWrapperProvider,
            provideUiSchedulerProvider,
            provideIoSchedulerProvider);
    // The identity service comes first, then the UI and IO schedulers.
    this.wifiConnectivitySuccessPresenterMembersInjector =
        WifiConnectivitySuccessPresenter_MembersInjector.create(
            identityServiceProvider, provideUiSchedulerProvider, provideIoSchedulerProvider);
    // DeviceActionSender built from the context and not cached. It is read by the cooker status
    // presenter, the bottom and More fragments, the unpair and simple dialogs, and MainActivity.
    this.provideDeviceActionSenderProvider =
        AppModule_ProvideDeviceActionSenderFactory.create(
            builder.appModule, provideApplicationContextProvider);
    this.provideCookMessageFactoryProvider =
        AppModule_ProvideCookMessageFactoryFactory.create(builder.appModule);
    // Takes seven providers, all of distinct types. The guide DAO at the end is the same unwrapped
    // provider that the recipe and guide services read.
    this.cookerStatusPresenterMembersInjector =
        CookerStatusPresenter_MembersInjector.create(
            provideDeviceActionSenderProvider,
            provideSegmentTrackerProvider,
            provideDeviceControllerProvider,
            provideAnovaDeviceStatusWrapperProvider,
            provideBroadcastReceiverObservableProvider,
            provideCookMessageFactoryProvider,
            provideGuideDaoProvider);
    this.provideNetworkAvailableWrapperProvider =
        DoubleCheck.provider(NetworkModule_ProvideNetworkAvailableWrapperFactory.create(builder.networkModule));
    // Also takes the application context, placed last in the list, after the cached network
    // wrapper and broadcast observable.
    this.icebathNotificationsPresenterMembersInjector =
        IcebathNotificationsPresenter_MembersInjector.create(
            provideAnovaDeviceStatusWrapperProvider,
            provideDeviceControllerProvider,
            provideNetworkAvailableWrapperProvider,
            provideBroadcastReceiverObservableProvider,
            provideApplicationContextProvider);
    // ToolbarElementsFactory has no inputs and no cache. It is the first argument of each injector
    // that takes it, from BaseMvpFragment through the account fragments.
    this.provideToolbarElementsFactoryProvider =
        AppModule_ProvideToolbarElementsFactoryFactory.create(builder.appModule);
    this.baseMvpFragmentMembersInjector =
        BaseMvpFragment_MembersInjector.create(provideToolbarElementsFactoryProvider);
    this.baseMainFragmentMembersInjector =
        BaseMainFragment_MembersInjector.create(provideToolbarElementsFactoryProvider);
    // Takes the cached app state and tracker but is not cached itself. BaseBottomFragment and
    // CookerStatusFragment read it.
    this.provideStatusBarEventProvider =
        AppModule_ProvideStatusBarEventFactory.create(
            builder.appModule, provideAnalyticAppStateProvider, provideSegmentTrackerProvider);
    // Takes five providers, including the cached identity service and the status-bar event above.
    this.baseBottomFragmentMembersInjector =
        BaseBottomFragment_MembersInjector.create(
            provideToolbarElementsFactoryProvider,
            provideSegmentTrackerProvider,
            provideDeviceActionSenderProvider,
            identityServiceProvider,
            provideStatusBarEventProvider);
    // DeviceSettingsActionSender built from the context. Only MoreFragment reads it.
    this.provideDeviceSettingsActionSenderProvider =
        AppModule_ProvideDeviceSettingsActionSenderFactory.create(
            builder.appModule, provideApplicationContextProvider);
    // MoreFragment takes the IO provider before the UI provider, the reverse of the other
    // injectors here. Both are Scheduler, so this order must keep matching the injector's parameters.
    this.moreFragmentMembersInjector =
        MoreFragment_MembersInjector.create(
            provideToolbarElementsFactoryProvider,
            provideSegmentTrackerProvider,
            identityServiceProvider,
            provideDeviceSettingsActionSenderProvider,
            provideDeviceActionSenderProvider,
            provideIoSchedulerProvider,
            provideUiSchedulerProvider);
    // RecipesFragment and GuideCategoriesFragment receive the same three providers in the same
    // order.
    this.recipesFragmentMembersInjector =
        RecipesFragment_MembersInjector.create(
            provideToolbarElementsFactoryProvider,
            provideEventPropertiesProvider,
            provideSegmentTrackerProvider);
    this.guideCategoriesFragmentMembersInjector =
        GuideCategoriesFragment_MembersInjector.create(
            provideToolbarElementsFactoryProvider,
            provideEventPropertiesProvider,
            provideSegmentTrackerProvider);
    this.cookerModalFragmentMembersInjector =
        CookerModalFragment_MembersInjector.create(provideToolbarElementsFactoryProvider);
    // The cooker and Nano unpair dialogs receive identical argument lists: action sender, device
    // controller, status wrapper.
    this.unpairCookerDialogMembersInjector =
        UnpairCookerDialog_MembersInjector.create(
            provideDeviceActionSenderProvider,
            provideDeviceControllerProvider,
            provideAnovaDeviceStatusWrapperProvider);
    this.unpairNanoDialogMembersInjector =
        UnpairNanoDialog_MembersInjector.create(
            provideDeviceActionSenderProvider,
            provideDeviceControllerProvider,
            provideAnovaDeviceStatusWrapperProvider);
    this.cookerSimpleDialogMembersInjector =
        CookerSimpleDialog_MembersInjector.create(provideDeviceActionSenderProvider);
    this.tempReachedDialogMembersInjector =
        TempReachedDialog_MembersInjector.create(provideDeviceControllerProvider);
    this.collectionRecipesFragmentMembersInjector =
        CollectionRecipesFragment_MembersInjector.create(
            provideToolbarElementsFactoryProvider, provideSegmentTrackerProvider);
    this.wifiConnectivitySuccessFragmentMembersInjector =
        WifiConnectivitySuccessFragment_MembersInjector.create(
            provideToolbarElementsFactoryProvider, provideGarnoLixSDKWrapperProvider);
    this.rateAndReviewProvider =
        DoubleCheck.provider(AppModule_RateAndReviewFactory.create(builder.appModule, provideApplicationContextProvider));
    // Cached, built from the context and tracker. CookerStatusFragment and MainActivity receive it
    // right after rateAndReviewProvider.
    this.developerOptionsDialogProvider =
        DoubleCheck.provider(
            AppModule_DeveloperOptionsDialogFactory.create(
                builder.appModule, provideApplicationContextProvider, provideSegmentTrackerProvider));
    // Takes six providers: toolbar factory, tracker, device controller, status-bar event, then the
    // two cached dialogs.
    this.cookerStatusFragmentMembersInjector =
        CookerStatusFragment_MembersInjector.create(
            provideToolbarElementsFactoryProvider,
            provideSegmentTrackerProvider,
            provideDeviceControllerProvider,
            provideStatusBarEventProvider,
            rateAndReviewProvider,
            developerOptionsDialogProvider);
    this.icebathNotificationsFragmentMembersInjector =
        IcebathNotificationsFragment_MembersInjector.create(
            provideToolbarElementsFactoryProvider, provideSegmentTrackerProvider);
    this.provideDeviceRetrofitProvider =
        RetrofitModule_ProvideDeviceRetrofitFactory.create(
            builder.retrofitModule, provideDefaultRetrofitBuilderProvider);
    // Cached, and the only reader of the device Retrofit.
    this.provideAnovaDeviceApiServiceProvider =
        DoubleCheck.provider(
            ApiModule_ProvideAnovaDeviceApiServiceFactory.create(
                builder.apiModule, provideDeviceRetrofitProvider));
    this.provideDeviceApiClientProvider =
        DoubleCheck.provider(
            NetworkModule_ProvideDeviceApiClientFactory.create(
                builder.networkModule, provideAnovaDeviceApiServiceProvider));
    // Built from the cached device client and the IO scheduler but not cached itself. AnovaService
    // and WifiAnovaDevice read it.
    this.provideWifiConnectionCheckerProvider =
        ServiceModule_ProvideWifiConnectionCheckerFactory.create(
            builder.serviceModule, provideDeviceApiClientProvider, provideIoSchedulerProvider);
    this.anovaServiceMembersInjector =
        AnovaService_MembersInjector.create(
            provideSegmentTrackerProvider, provideWifiConnectionCheckerProvider);
    this.sessionServiceMembersInjector =
        SessionService_MembersInjector.create(identityServiceProvider);
    // Built from the cached user-AWS API but not cached itself. Only UserAwsIntentService reads
    // it.
    this.provideUserAwsServiceProvider =
        ServiceModule_ProvideUserAwsServiceFactory.create(
            builder.serviceModule, provideUserAwsApiProvider);
    this.userAwsIntentServiceMembersInjector =
        UserAwsIntentService_MembersInjector.create(
            provideUserAwsServiceProvider, identityServiceProvider, provideSegmentTrackerProvider);
    // The push-token service receives only the cached device API client.
    this.registerPushNotificationTokenServiceMembersInjector =
        RegisterPushNotificationTokenService_MembersInjector.create(provideDeviceApiClientProvider);
    // InputMethodManager from SystemServiceModule, using the context. MainActivity and the account
    // fragments read it.
    this.provideInputMethodManagerProvider =
        SystemServiceModule_ProvideInputMethodManagerFactory.create(
            builder.systemServiceModule, provideApplicationContextProvider);
    // Cached AccountMigrator built from the shared preferences. Only MainActivity reads it.
    this.accountMigratorProvider =
        DoubleCheck.provider(AppModule_AccountMigratorFactory.create(builder.appModule, sharedPreferencesProvider));
    // Cached DeeplinkHandler with no inputs. MainActivity and the ALI view model factory both
    // receive it, so they share one handler.
    this.deeplinkHandlerProvider =
        DoubleCheck.provider(AppModule_DeeplinkHandlerFactory.create(builder.appModule));
    // Takes eleven providers of distinct types, so a misordered argument fails to compile. Several
    // of them are cached and shared with other injectors, such as the tracker, identity service
    // and both dialogs.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            provideRecipeServiceProvider,
            provideInputMethodManagerProvider,
            identityServiceProvider,
            accountMigratorProvider,
            provideEventPropertiesProvider,
            provideAnalyticAppStateProvider,
            provideSegmentTrackerProvider,
            rateAndReviewProvider,
            developerOptionsDialogProvider,
            provideDeviceActionSenderProvider,
            deeplinkHandlerProvider);
    // NotificationFactory, not cached. LocalEventNotifier and ImportOldDataService read it.
    this.provideNotificationFactoryProvider =
        AppModule_ProvideNotificationFactoryFactory.create(builder.appModule);
    this.localEventNotifierMembersInjector =
        LocalEventNotifier_MembersInjector.create(
            provideApplicationContextProvider, provideNotificationFactoryProvider);
    // Last step of initialize. The Bluetooth device injector at the start of initialize2 takes the
    // same single tracker provider.
    this.bluetoothSearchManagerMembersInjector =
        BluetoothSearchManager_MembersInjector.create(provideSegmentTrackerProvider);
  }

  /**
   * Assigns the second group: the remaining device and view injectors, the ALI chain and the
   * account chain. It reads only fields that initialize set or that are assigned earlier within
   * this method, so it must run second.
   */
  private void initialize2(final Builder builder) {
    this.bluetoothAnovaDeviceMembersInjector =
        BluetoothAnovaDevice_MembersInjector.create(provideSegmentTrackerProvider);
    // Takes the tracker, the Wi-Fi connection checker and the cached device API client, all set in
    // initialize.
    this.wifiAnovaDeviceMembersInjector =
        WifiAnovaDevice_MembersInjector.create(
            provideSegmentTrackerProvider,
            provideWifiConnectionCheckerProvider,
            provideDeviceApiClientProvider);
    this.recipeDataDaoMembersInjector =
        RecipeDataDao_MembersInjector.create(provideApplicationContextProvider);
    // Takes the UI scheduler, then the IO scheduler, both unwrapped ThreadModule providers.
    this.circleCookerViewMembersInjector =
        CircleCookerView_MembersInjector.create(
            provideUiSchedulerProvider, provideIoSchedulerProvider);
    this.userGuidesFragmentMembersInjector =
        UserGuidesFragment_MembersInjector.create(
            provideToolbarElementsFactoryProvider, provideSegmentTrackerProvider);
    this.setNanoTemperaturePresenterMembersInjector =
        SetNanoTemperaturePresenter_MembersInjector.create(
            provideBroadcastReceiverObservableProvider,
            provideAnovaDeviceStatusWrapperProvider,
            provideDeviceControllerProvider);
    this.nanoBluetoothSearchManagerMembersInjector =
        NanoBluetoothSearchManager_MembersInjector.create(provideSegmentTrackerProvider);
    // Cached ALIAuthUriGenerator with no inputs. Only the ALI view model factory reads it.
    this.aliAuthUriGeneratorProvider =
        DoubleCheck.provider(AppModule_AliAuthUriGeneratorFactory.create(builder.appModule));
    // This comes from AppModule, not ThreadModule, although its type is also Scheduler. Only the ALI
    // view model factory takes it.
    this.schedulerProvider =
        DoubleCheck.provider(AppModule_SchedulerFactory.create(builder.appModule));
    // Cached ALITracker, built on the same cached Analytics provider as the identity tracker.
    this.aliTrackerProvider =
        DoubleCheck.provider(AppModule_AliTrackerFactory.create(builder.appModule, provideAnalyticsProvider));
    // All five inputs are cached: URI generator, deeplink handler, identity service, AppModule
    // scheduler and ALI tracker. The factory itself is cached as well, and ALIActivity is its only
    // reader.
    this.aliViewModelFactoryProvider =
        DoubleCheck.provider(
            AppModule_AliViewModelFactoryFactory.create(
                builder.appModule,
                aliAuthUriGeneratorProvider,
                deeplinkHandlerProvider,
                identityServiceProvider,
                schedulerProvider,
                aliTrackerProvider));
    this.aLIActivityMembersInjector =
        ALIActivity_MembersInjector.create(
            provideSegmentTrackerProvider, aliViewModelFactoryProvider);
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(provideSegmentTrackerProvider);
    // Takes the notification factory and the recipe API client, the latter built on the cached
    // RecipesApi.
    this.importOldDataServiceMembersInjector =
        ImportOldDataService_MembersInjector.create(
            provideNotificationFactoryProvider, provideRecipeApiClientProvider);
    // The older account screens. The Cognito objects, the Facebook wrapper, the account service and
    // the forgot-password manager are single instances: the service keeps the session and the
    // loaded user, the wrapper its callback manager, and the manager the reset continuation that
    // AccountActivity and the password pages share.
    this.provideValidatorFactoryProvider =
        AppModule_ProvideValidatorFactoryFactory.create(builder.appModule);
    // The validator factory and password-field validation are not cached, so each account fragment
    // or presenter injection goes back to the AppModule factory for them.
    this.provideRxPasswordFieldsValidationProvider =
        AppModule_ProvideRxPasswordFieldsValidationFactory.create(builder.appModule);
    // Cached user pool built from the context. Only the account service reads it.
    this.provideCognitoUserPoolProvider =
        DoubleCheck.provider(
            AppModule_ProvideCognitoUserPoolFactory.create(
                builder.appModule, provideApplicationContextProvider));
    this.provideCognitoCachingCredentialsProvider =
        DoubleCheck.provider(
            AppModule_ProvideCognitoCachingCredentialsProviderFactory.create(
                builder.appModule, provideApplicationContextProvider));
    // Needs the caching credentials provider assigned just above, so those two assignments must
    // keep this order.
    this.provideCognitoSyncManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideCognitoSyncManagerFactory.create(
                builder.appModule,
                provideApplicationContextProvider,
                provideCognitoCachingCredentialsProvider));
    // AccountIdDao built from the context and not cached. Only the account service reads it.
    this.provideAccountIdDaoProvider =
        AppModule_ProvideAccountIdDaoFactory.create(
            builder.appModule, provideApplicationContextProvider);
    this.provideFacebookSDKWrapperProvider =
        DoubleCheck.provider(AppModule_ProvideFacebookSDKWrapperFactory.create(builder.appModule));
    // Takes five inputs: user pool, credentials provider, sync manager, account-ID DAO and
    // Facebook wrapper. All of them are assigned above, so this step cannot move higher.
    this.provideAccountManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideAccountManagerFactory.create(
                builder.appModule,
                provideCognitoUserPoolProvider,
                provideCognitoCachingCredentialsProvider,
                provideCognitoSyncManagerProvider,
                provideAccountIdDaoProvider,
                provideFacebookSDKWrapperProvider));
    // Cached forgot-password manager with no inputs. AccountActivity, SavingPasswordPresenter and
    // SendingResetLinkPresenter draw from this one provider.
    this.provideAnovaForgotPasswordManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideAnovaForgotPasswordManagerFactory.create(builder.appModule));
    this.accountActivityMembersInjector =
        AccountActivity_MembersInjector.create(
            provideAccountManagerProvider,
            provideFacebookSDKWrapperProvider,
            provideAnovaForgotPasswordManagerProvider);
    this.signOutActivityMembersInjector =
        SignOutActivity_MembersInjector.create(provideSegmentTrackerProvider);
    // The account fragments all start with the toolbar factory and the input method manager. Each
    // then adds its own extras: validators, the account service, the Facebook wrapper or the
    // tracker.
    this.baseAccountFragmentMembersInjector =
        BaseAccountFragment_MembersInjector.create(
            provideToolbarElementsFactoryProvider,
            provideInputMethodManagerProvider);
    this.createNewPasswordFragmentMembersInjector =
        CreateNewPasswordFragment_MembersInjector.create(
            provideToolbarElementsFactoryProvider,
            provideInputMethodManagerProvider,
            provideValidatorFactoryProvider,
            provideRxPasswordFieldsValidationProvider);
    this.signInFragmentMembersInjector =
        SignInFragment_MembersInjector.create(
            provideToolbarElementsFactoryProvider,
            provideInputMethodManagerProvider,
            provideValidatorFactoryProvider);
    this.signUpFragmentMembersInjector =
        SignUpFragment_MembersInjector.create(
            provideToolbarElementsFactoryProvider,
            provideInputMethodManagerProvider,
            provideValidatorFactoryProvider,
            provideRxPasswordFieldsValidationProvider,
            provideSegmentTrackerProvider);
    // After the shared first two, the terms-of-service fragment receives the cached account
    // service and Facebook wrapper.
    this.termsOfServiceFragmentMembersInjector =
        TermsOfServiceFragment_MembersInjector.create(
            provideToolbarElementsFactoryProvider,
            provideInputMethodManagerProvider,
            provideAccountManagerProvider,
            provideFacebookSDKWrapperProvider);
    this.baseSigningInPresenterMembersInjector =
        BaseSigningInPresenter_MembersInjector.create(provideAccountManagerProvider);
    this.checkingAccountFormDataPresenterMembersInjector =
        CheckingAccountFormDataPresenter_MembersInjector.create(provideAccountManagerProvider);
    this.confirmingEmailAddressPresenterMembersInjector =
        ConfirmingEmailAddressPresenter_MembersInjector.create(
            provideAccountManagerProvider,
            provideSegmentTrackerProvider);
    this.createNewPasswordPresenterMembersInjector =
        CreateNewPasswordPresenter_MembersInjector.create(provideValidatorFactoryProvider);
    // FacebookPresenter reads the unwrapped user-AWS DAO provider from initialize, alongside the
    // cached wrapper and account service.
    this.facebookPresenterMembersInjector =
        FacebookPresenter_MembersInjector.create(
            provideFacebookSDKWrapperProvider,
            provideAccountManagerProvider,
            provideUserAwsDaoProvider);
    this.facebookSigningInPresenterMembersInjector =
        FacebookSigningInPresenter_MembersInjector.create(
            provideAccountManagerProvider,
            provideFacebookSDKWrapperProvider,
            provideSegmentTrackerProvider);
    this.forgotPasswordPresenterMembersInjector =
        ForgotPasswordPresenter_MembersInjector.create(provideValidatorFactoryProvider);
    this.savingPasswordPresenterMembersInjector =
        SavingPasswordPresenter_MembersInjector.create(provideAnovaForgotPasswordManagerProvider);
    this.sendingResetLinkPresenterMembersInjector =
        SendingResetLinkPresenter_MembersInjector.create(
            provideAnovaForgotPasswordManagerProvider,
            provideAccountManagerProvider);
    this.signInPresenterMembersInjector =
        SignInPresenter_MembersInjector.create(
            provideValidatorFactoryProvider,
            provideSegmentTrackerProvider);
    // SignUpPresenter also takes the unwrapped user-AWS DAO, between the validator factory and the
    // tracker.
    this.signUpPresenterMembersInjector =
        SignUpPresenter_MembersInjector.create(
            provideValidatorFactoryProvider,
            provideUserAwsDaoProvider,
            provideSegmentTrackerProvider);
    this.signingUpPresenterMembersInjector =
        SigningUpPresenter_MembersInjector.create(
            provideAccountManagerProvider,
            provideSegmentTrackerProvider);
    this.verifyEmailPresenterMembersInjector =
        VerifyEmailPresenter_MembersInjector.create(provideAccountManagerProvider);
  }

  /**
   * Each inject method hands its argument to the injector field built for that type. The injector
   * pulls values from its providers at that moment, so cached bindings give their single instance
   * and unwrapped ones go back to their factory.
   */
  @Override
  public void inject(AnovaApplication anovaApplication) {
    anovaApplicationMembersInjector.injectMembers(anovaApplication);
  }

  @Override
  public void inject(BaseRecipesPresenter baseRecipesPresenter) {
    baseRecipesPresenterMembersInjector.injectMembers(baseRecipesPresenter);
  }

  @Override
  public void inject(FavoriteRecipesPresenter favoriteRecipesPresenter) {
    favoriteRecipesPresenterMembersInjector.injectMembers(favoriteRecipesPresenter);
  }

  @Override
  public void inject(GuideCategoriesPresenter guideCategoriesPresenter) {
    guideCategoriesPresenterMembersInjector.injectMembers(guideCategoriesPresenter);
  }

  @Override
  public void inject(GuideFromRecipePresenter guideFromRecipePresenter) {
    guideFromRecipePresenterMembersInjector.injectMembers(guideFromRecipePresenter);
  }

  @Override
  public void inject(GuideFromRecipeDeeplinkPresenter guideFromRecipeDeeplinkPresenter) {
    guideFromRecipeDeeplinkPresenterMembersInjector.injectMembers(guideFromRecipeDeeplinkPresenter);
  }

  @Override
  public void inject(FilterPresenter filterPresenter) {
    filterPresenterMembersInjector.injectMembers(filterPresenter);
  }

  @Override
  public void inject(CalibrationFactorPresenter calibrationFactorPresenter) {
    calibrationFactorPresenterMembersInjector.injectMembers(calibrationFactorPresenter);
  }

  @Override
  public void inject(BaseGuidePresenter baseGuidePresenter) {
    baseGuidePresenterMembersInjector.injectMembers(baseGuidePresenter);
  }

  @Override
  public void inject(CookerModalPresenter cookerModalPresenter) {
    cookerModalPresenterMembersInjector.injectMembers(cookerModalPresenter);
  }

  @Override
  public void inject(CollectionsPresenter collectionsPresenter) {
    collectionsPresenterMembersInjector.injectMembers(collectionsPresenter);
  }

  @Override
  public void inject(SetTemperaturePresenter setTemperaturePresenter) {
    setTemperaturePresenterMembersInjector.injectMembers(setTemperaturePresenter);
  }

  @Override
  public void inject(WifiConnectivityScanningPresenter wifiConnectivityScanningPresenter) {
    wifiConnectivityScanningPresenterMembersInjector.injectMembers(wifiConnectivityScanningPresenter);
  }

  @Override
  public void inject(ConnectingAnovaToWifiPresenter connectingAnovaToWifiPresenter) {
    connectingAnovaToWifiPresenterMembersInjector.injectMembers(connectingAnovaToWifiPresenter);
  }

  @Override
  public void inject(WifiConnectivitySuccessPresenter wifiConnectivitySuccessPresenter) {
    wifiConnectivitySuccessPresenterMembersInjector.injectMembers(wifiConnectivitySuccessPresenter);
  }

  @Override
  public void inject(CookerStatusPresenter cookerStatusPresenter) {
    cookerStatusPresenterMembersInjector.injectMembers(cookerStatusPresenter);
  }

  @Override
  public void inject(IcebathNotificationsPresenter icebathNotificationsPresenter) {
    icebathNotificationsPresenterMembersInjector.injectMembers(icebathNotificationsPresenter);
  }

  @Override
  public void inject(BaseMvpFragment baseMvpFragment) {
    baseMvpFragmentMembersInjector.injectMembers(baseMvpFragment);
  }

  @Override
  public void inject(BaseMainFragment baseMainFragment) {
    baseMainFragmentMembersInjector.injectMembers(baseMainFragment);
  }

  @Override
  public void inject(BaseBottomFragment baseBottomFragment) {
    baseBottomFragmentMembersInjector.injectMembers(baseBottomFragment);
  }

  @Override
  public void inject(MoreFragment moreFragment) {
    moreFragmentMembersInjector.injectMembers(moreFragment);
  }

  @Override
  public void inject(RecipesFragment recipesFragment) {
    recipesFragmentMembersInjector.injectMembers(recipesFragment);
  }

  @Override
  public void inject(GuideCategoriesFragment guideCategoriesFragment) {
    guideCategoriesFragmentMembersInjector.injectMembers(guideCategoriesFragment);
  }

  @Override
  public void inject(CookerModalFragment cookerModalFragment) {
    cookerModalFragmentMembersInjector.injectMembers(cookerModalFragment);
  }

  @Override
  public void inject(UnpairCookerDialog unpairCookerDialog) {
    unpairCookerDialogMembersInjector.injectMembers(unpairCookerDialog);
  }

  @Override
  public void inject(UnpairNanoDialog unpairNanoDialog) {
    unpairNanoDialogMembersInjector.injectMembers(unpairNanoDialog);
  }

  @Override
  public void inject(CookerSimpleDialog cookerSimpleDialog) {
    cookerSimpleDialogMembersInjector.injectMembers(cookerSimpleDialog);
  }

  @Override
  public void inject(TempReachedDialog tempReachedDialog) {
    tempReachedDialogMembersInjector.injectMembers(tempReachedDialog);
  }

  @Override
  public void inject(CollectionRecipesFragment collectionRecipesFragment) {
    collectionRecipesFragmentMembersInjector.injectMembers(collectionRecipesFragment);
  }

  @Override
  public void inject(WifiConnectivitySuccessFragment wifiConnectivitySuccessFragment) {
    wifiConnectivitySuccessFragmentMembersInjector.injectMembers(wifiConnectivitySuccessFragment);
  }

  @Override
  public void inject(CookerStatusFragment cookerStatusFragment) {
    cookerStatusFragmentMembersInjector.injectMembers(cookerStatusFragment);
  }

  @Override
  public void inject(IcebathNotificationsFragment icebathNotificationsFragment) {
    icebathNotificationsFragmentMembersInjector.injectMembers(icebathNotificationsFragment);
  }

  @Override
  public void inject(AnovaService anovaService) {
    anovaServiceMembersInjector.injectMembers(anovaService);
  }

  @Override
  public void inject(SessionService sessionService) {
    sessionServiceMembersInjector.injectMembers(sessionService);
  }

  @Override
  public void inject(UserAwsIntentService userAwsIntentService) {
    userAwsIntentServiceMembersInjector.injectMembers(userAwsIntentService);
  }

  @Override
  public void inject(
      RegisterPushNotificationTokenService registerPushNotificationTokenService) {
    registerPushNotificationTokenServiceMembersInjector.injectMembers(
        registerPushNotificationTokenService);
  }

  /**
   * The injector for MainActivity was built last in initialize, once all eleven of its providers
   * were in place.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(LocalEventNotifier localEventNotifier) {
    localEventNotifierMembersInjector.injectMembers(localEventNotifier);
  }

  @Override
  public void inject(BluetoothSearchManager bluetoothSearchManager) {
    bluetoothSearchManagerMembersInjector.injectMembers(bluetoothSearchManager);
  }

  @Override
  public void inject(BluetoothAnovaDevice bluetoothAnovaDevice) {
    bluetoothAnovaDeviceMembersInjector.injectMembers(bluetoothAnovaDevice);
  }

  /**
   * MembersInjectors.noOp() returns an injector that does nothing, so the NanoAnovaDevice passed
   * in is left unchanged and gets no values from this component.
   */
  @Override
  public void inject(NanoAnovaDevice NanoAnovaDevice) {
    MembersInjectors.noOp().injectMembers(NanoAnovaDevice);
  }

  @Override
  public void inject(WifiAnovaDevice wifiAnovaDevice) {
    wifiAnovaDeviceMembersInjector.injectMembers(wifiAnovaDevice);
  }

  @Override
  public void inject(RecipeDataDao recipeDataDao) {
    recipeDataDaoMembersInjector.injectMembers(recipeDataDao);
  }

  @Override
  public void inject(CircleCookerView circleCookerView) {
    circleCookerViewMembersInjector.injectMembers(circleCookerView);
  }

  /**
   * Returns rateAndReviewProvider.get(). The provider is cached, so every call on one component
   * returns the same RateAndReview, built from the application context on the first call.
   */
  @Override
  public RateAndReview getRateAndReviewDialog() {
    return rateAndReviewProvider.get();
  }

  @Override
  public void inject(UserGuidesFragment userGuidesFragment) {
    userGuidesFragmentMembersInjector.injectMembers(userGuidesFragment);
  }

  @Override
  public void inject(SetNanoTemperaturePresenter setNanoTemperaturePresenter) {
    setNanoTemperaturePresenterMembersInjector.injectMembers(setNanoTemperaturePresenter);
  }

  @Override
  public void inject(NanoBluetoothSearchManager nanoBluetoothSearchManager) {
    nanoBluetoothSearchManagerMembersInjector.injectMembers(nanoBluetoothSearchManager);
  }

  @Override
  public void inject(ALIActivity aliActivity) {
    aLIActivityMembersInjector.injectMembers(aliActivity);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(ImportOldDataService importOldDataService) {
    importOldDataServiceMembersInjector.injectMembers(importOldDataService);
  }

  /**
   * The same no-op as for NanoAnovaDevice: the ALI view model gets nothing from this call.
   * ALIActivity instead receives aliViewModelFactoryProvider.
   */
  @Override
  public void inject(ALIViewModel aliViewModel) {
    MembersInjectors.noOp().injectMembers(aliViewModel);
  }

  @Override
  public void inject(AccountActivity accountActivity) {
    accountActivityMembersInjector.injectMembers(accountActivity);
  }

  @Override
  public void inject(SignOutActivity signOutActivity) {
    signOutActivityMembersInjector.injectMembers(signOutActivity);
  }

  @Override
  public void inject(BaseAccountFragment baseAccountFragment) {
    baseAccountFragmentMembersInjector.injectMembers(baseAccountFragment);
  }

  @Override
  public void inject(CreateNewPasswordFragment createNewPasswordFragment) {
    createNewPasswordFragmentMembersInjector.injectMembers(createNewPasswordFragment);
  }

  @Override
  public void inject(SignInFragment signInFragment) {
    signInFragmentMembersInjector.injectMembers(signInFragment);
  }

  @Override
  public void inject(SignUpFragment signUpFragment) {
    signUpFragmentMembersInjector.injectMembers(signUpFragment);
  }

  @Override
  public void inject(TermsOfServiceFragment termsOfServiceFragment) {
    termsOfServiceFragmentMembersInjector.injectMembers(termsOfServiceFragment);
  }

  @Override
  public void inject(BaseSigningInPresenter baseSigningInPresenter) {
    baseSigningInPresenterMembersInjector.injectMembers(baseSigningInPresenter);
  }

  @Override
  public void inject(CheckingAccountFormDataPresenter checkingAccountFormDataPresenter) {
    checkingAccountFormDataPresenterMembersInjector.injectMembers(checkingAccountFormDataPresenter);
  }

  @Override
  public void inject(ConfirmingEmailAddressPresenter confirmingEmailAddressPresenter) {
    confirmingEmailAddressPresenterMembersInjector.injectMembers(confirmingEmailAddressPresenter);
  }

  @Override
  public void inject(CreateNewPasswordPresenter createNewPasswordPresenter) {
    createNewPasswordPresenterMembersInjector.injectMembers(createNewPasswordPresenter);
  }

  @Override
  public void inject(FacebookPresenter facebookPresenter) {
    facebookPresenterMembersInjector.injectMembers(facebookPresenter);
  }

  @Override
  public void inject(FacebookSigningInPresenter facebookSigningInPresenter) {
    facebookSigningInPresenterMembersInjector.injectMembers(facebookSigningInPresenter);
  }

  @Override
  public void inject(ForgotPasswordPresenter forgotPasswordPresenter) {
    forgotPasswordPresenterMembersInjector.injectMembers(forgotPasswordPresenter);
  }

  @Override
  public void inject(SavingPasswordPresenter savingPasswordPresenter) {
    savingPasswordPresenterMembersInjector.injectMembers(savingPasswordPresenter);
  }

  @Override
  public void inject(SendingResetLinkPresenter sendingResetLinkPresenter) {
    sendingResetLinkPresenterMembersInjector.injectMembers(sendingResetLinkPresenter);
  }

  @Override
  public void inject(SignInPresenter signInPresenter) {
    signInPresenterMembersInjector.injectMembers(signInPresenter);
  }

  @Override
  public void inject(SignUpPresenter signUpPresenter) {
    signUpPresenterMembersInjector.injectMembers(signUpPresenter);
  }

  @Override
  public void inject(SigningUpPresenter signingUpPresenter) {
    signingUpPresenterMembersInjector.injectMembers(signingUpPresenter);
  }

  @Override
  public void inject(VerifyEmailPresenter verifyEmailPresenter) {
    verifyEmailPresenterMembersInjector.injectMembers(verifyEmailPresenter);
  }

  /**
   * Collects module instances for build(). Each setter returns this for chaining, rejects null and
   * overwrites any module set before, so the last value given wins.
   */
  public static final class Builder {
    private ApiModule apiModule;

    private AppModule appModule;

    private NetworkModule networkModule;

    private RetrofitModule retrofitModule;

    private DataModule dataModule;

    private ServiceModule serviceModule;

    private SystemServiceModule systemServiceModule;

    private ThreadModule threadModule;

    private IdentityModule identityModule;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {}

    /**
     * Without appModule or retrofitModule this throws IllegalStateException, with a message such
     * as "com.quarilin.android.di.module.AppModule must be set". Defaults are written back
     * into the builder fields, so a second build() on the same builder reuses those module
     * instances. Each call still returns a new component with its own providers.
     */
    public AppComponent build() {
      // The two required checks run before any defaults are filled in, so a failing build() leaves
      // the optional fields as they were. For example, with only retrofitModule set, this first
      // check throws and apiModule stays null.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (retrofitModule == null) {
        throw new IllegalStateException(RetrofitModule.class.getCanonicalName() + " must be set");
      }
      // Optional modules fall back to their no-argument constructors. A module passed to its
      // setter is kept as given.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      if (threadModule == null) {
        this.threadModule = new ThreadModule();
      }
      if (identityModule == null) {
        this.identityModule = new IdentityModule();
      }
      if (systemServiceModule == null) {
        this.systemServiceModule = new SystemServiceModule();
      }
      // Passes the builder itself to the constructor, which reads its fields only during
      // initialize and initialize2 and keeps no reference to it. Later setter calls on this
      // builder therefore do not affect the returned component.
      return new DaggerAppComponent(this);
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException for null, so null cannot clear a
     * module. This is one of the two modules build() requires.
     */
    public Builder retrofitModule(RetrofitModule retrofitModule) {
      this.retrofitModule = Preconditions.checkNotNull(retrofitModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    /**
     * Required by build(). The same module instance serves every AppModule factory created in both
     * initialize methods.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder serviceModule(ServiceModule serviceModule) {
      this.serviceModule = Preconditions.checkNotNull(serviceModule);
      return this;
    }

    public Builder systemServiceModule(SystemServiceModule systemServiceModule) {
      this.systemServiceModule = Preconditions.checkNotNull(systemServiceModule);
      return this;
    }

    public Builder threadModule(ThreadModule threadModule) {
      this.threadModule = Preconditions.checkNotNull(threadModule);
      return this;
    }

    /**
     * Optional. build() creates a new IdentityModule when this was never called.
     */
    public Builder identityModule(IdentityModule identityModule) {
      this.identityModule = Preconditions.checkNotNull(identityModule);
      return this;
    }
  }
}
