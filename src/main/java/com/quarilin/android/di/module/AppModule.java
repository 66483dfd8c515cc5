/*
 * Builds the app-wide objects. These include dependency-free factories and validators, analytics
 * trackers, device action senders, Wi-Fi setup helpers, Amazon Cognito and Facebook SDK account
 * services, and an RxJava IO scheduler. Most methods take their inputs as parameters and construct
 * a new object on each call, so keeping a single instance is up to the caller. A few methods
 * instead read the Context stored at construction, or return a shared object from a library
 * accessor such as default SharedPreferences, Schedulers.io() or Analytics.with. AccountService is
 * assembled last, from the user pool, caching credentials provider, sync manager, account id DAO
 * and Facebook wrapper.
 */
package com.quarilin.android.di.module;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.analytic.ALITracker;
import com.quarilin.android.analytic.AnalyticAppState;
import com.quarilin.android.analytic.AnalyticAppStateImpl;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.analytic.IdentityTracker;
import com.quarilin.android.analytic.SegmentTracker;
import com.quarilin.android.analytic.event.EventProperties;
import com.quarilin.android.analytic.event.HashMapEventProperties;
import com.quarilin.android.analytic.event.statusbar.StatusBarEvent;
import com.quarilin.android.common.WifiHelper;
import com.quarilin.android.common.WifiHelper_;
import com.quarilin.android.common.observables.BroadcastReceiverObservable;
import com.quarilin.android.dao.UserAwsDao;
import com.quarilin.android.dao.UserAwsDaoImpl;
import com.quarilin.android.deeplink.DeeplinkHandler;
import com.quarilin.android.device.CookActionSender;
import com.quarilin.android.device.CookActionSenderImpl;
import com.quarilin.android.device.DeviceActionSender;
import com.quarilin.android.device.DeviceActionSenderImpl;
import com.quarilin.android.device.DeviceSettingsActionSender;
import com.quarilin.android.device.DeviceSettingsActionSenderImpl;
import com.quarilin.android.device.wifi.DeviceWifiConfigurator;
import com.quarilin.android.dialog.DeveloperOptionsDialog;
import com.quarilin.android.dialog.RateAndReview;
import com.quarilin.android.factory.CookMessageFactory;
import com.quarilin.android.factory.NotificationFactory;
import com.quarilin.android.factory.ToolbarElementsFactory;
import com.quarilin.android.login.ALIAuthUriGenerator;
import com.quarilin.android.net.IdentityApi;
import com.quarilin.android.net.UserAwsApi;
import com.quarilin.android.receivers.ChosenVariationReceiver;
import com.quarilin.android.service.layer.AccountMigrator;
import com.quarilin.android.service.layer.IdentityService;
import com.quarilin.android.service.layer.IdentityServiceImpl;
import com.quarilin.android.validator.ValidatorFactory;
import com.quarilin.android.viewmodels.factories.ALIViewModelFactory;
import com.quarilin.android.wrapper.AnovaDeviceStatusWrapper;
import com.quarilin.android.wrapper.GarnoLixSDKWrapper;
import com.quarilin.android.wrapper.RxPasswordFieldsValidation;
import com.quarilin.android.wrapper.WifiConnectConfigurationWrapper;
import com.quarilin.android.wrapper.WifiConnectConfigurationWrapperImpl;
import com.garnolix.androidsdk.GarnoLixApi;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AnonymousAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.services.cognitoidentity.AmazonCognitoIdentityClient;
import com.amazonaws.services.cognitoidentityprovider.AmazonCognitoIdentityProviderClient;
import com.amazonaws.mobileconnectors.cognito.CognitoSyncManager;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.regions.Regions;
import com.facebook.FacebookSdk;
import com.quarilin.android.dao.AccountIdDao;
import com.quarilin.android.presenter.account.AnovaForgotPasswordManager;
import com.quarilin.android.service.layer.AccountService;
import com.quarilin.android.service.layer.AccountServiceImpl;
import com.quarilin.android.wrapper.FacebookSDKWrapper;
import com.quarilin.android.wrapper.FacebookSDKWrapperImpl;
import com.segment.analytics.Analytics;

import rx.Scheduler;
import rx.schedulers.Schedulers;

import java.util.concurrent.LinkedBlockingDeque;

public class AppModule {

  /**
   * Set once by the constructor and never reassigned. sharedPreferences and
   * provideFacebookSDKWrapper read it directly instead of taking a Context parameter, and
   * provideApplicationContext returns it as is.
   */
  private Context anovaApplicationContext;

  /**
   * The context is stored without a null check, so a null here shows up only when a method that
   * reads the field runs.
   */
  public AppModule(Context anovaApplicationContext) {
    this.anovaApplicationContext = anovaApplicationContext;
  }

  public ToolbarElementsFactory provideToolbarElementsFactory() {
    return new ToolbarElementsFactory();
  }

  public Context provideApplicationContext() {
    return this.anovaApplicationContext;
  }

  public NotificationFactory provideNotificationFactory() {
    return new NotificationFactory();
  }

  public ValidatorFactory provideValidatorFactory() {
    return new ValidatorFactory();
  }

  public RxPasswordFieldsValidation provideRxPasswordFieldsValidation() {
    return new RxPasswordFieldsValidation();
  }

  /**
   * Binds the AnalyticTracker interface to SegmentTracker. StatusBarEvent, DeviceWifiConfigurator
   * and DeveloperOptionsDialog all receive whatever this returns.
   */
  public AnalyticTracker provideSegmentTracker(UserAwsDao userAwsDao,
      EventProperties eventProperties, AnalyticAppState analyticAppState) {
    return new SegmentTracker(userAwsDao, eventProperties, analyticAppState);
  }

  public EventProperties provideEventProperties() {
    return HashMapEventProperties.create();
  }

  public AnalyticAppState provideAnalyticAppState() {
    // LinkedBlockingDeque is a thread-safe deque, unbounded by default. Each call makes a fresh
    // deque, so the state is separate for every AnalyticAppState built.
    return AnalyticAppStateImpl.create(new LinkedBlockingDeque<>());
  }

  /**
   * StatusBarEvent takes both the app state and the tracker. SegmentTracker also takes an
   * AnalyticAppState, so the two see the same state only when they are given the same instance.
   */
  public StatusBarEvent provideStatusBarEvent(AnalyticAppState analyticAppState,
      AnalyticTracker analyticTracker) {
    return StatusBarEvent.create(analyticAppState, analyticTracker);
  }

  public UserAwsDao provideUserAwsDao(Context context) {
    return new UserAwsDaoImpl(context);
  }

  public GarnoLixApi provideGarnoLixApi(Context context) {
    return GarnoLixApi
        .getInstance(context, "YOUR_GARNOLIX_API_KEY");
  }

  /**
   * Needs IdentityService, so building DeviceWifiConfigurator goes through the chain
   * GarnoLixSDKWrapper, then IdentityService, then SharedPreferences.
   */
  public GarnoLixSDKWrapper provideGarnoLixSDKWrapper(GarnoLixApi garnoLixApi,
      IdentityService identityService) {
    return new GarnoLixSDKWrapper(garnoLixApi, identityService);
  }

  /**
   * Despite the method name, this binds CookActionSender to CookActionSenderImpl over the given
   * context.
   */
  public CookActionSender provideDeviceController(Context context) {
    return new CookActionSenderImpl(context);
  }

  public DeviceSettingsActionSender provideDeviceSettingsActionSender(Context context) {
    return new DeviceSettingsActionSenderImpl(context);
  }

  public DeviceActionSender provideDeviceActionSender(Context context) {
    return new DeviceActionSenderImpl(context);
  }

  /**
   * WifiHelper_ supplies the instance through its static getInstance_ accessor rather than through
   * a constructor call here.
   */
  public WifiHelper provideWifiHelper(Context context) {
    return WifiHelper_.getInstance_(context);
  }

  public DeviceWifiConfigurator provideDeviceWifiConfigurator(WifiHelper wifiHelper,
      AnalyticTracker analyticTracker, GarnoLixSDKWrapper garnoLixSDKWrapper) {
    return new DeviceWifiConfigurator(wifiHelper, analyticTracker, garnoLixSDKWrapper);
  }

  /**
   * The deepest chain in this module: WifiConnectConfigurationWrapper, then
   * DeviceWifiConfigurator, then GarnoLixSDKWrapper, then IdentityService.
   */
  public WifiConnectConfigurationWrapper provideWifiConnectConfigurationWrapper(Context context,
      DeviceWifiConfigurator deviceWifiConfigurator) {
    return new WifiConnectConfigurationWrapperImpl(context, deviceWifiConfigurator);
  }

  public BroadcastReceiverObservable provideBroadcastReceiverObservable() {
    return new BroadcastReceiverObservable();
  }


  public AnovaDeviceStatusWrapper provideAnovaDeviceStatusWrapper() {
    return new AnovaDeviceStatusWrapper();
  }

  public CookMessageFactory provideCookMessageFactory() {
    return new CookMessageFactory();
  }

  public ChosenVariationReceiver provideChosenVariationReceiver() {
    return new ChosenVariationReceiver();
  }

  /**
   * A new RateAndReview is built from the given context on every call.
   */
  public RateAndReview rateAndReview(Context context) {
    return new RateAndReview(context);
  }

  public DeveloperOptionsDialog developerOptionsDialog(Context context,
      AnalyticTracker analyticTracker) {
    // The constructor takes the tracker first and the context second, the reverse of this method's
    // parameters.
    return new DeveloperOptionsDialog(analyticTracker, context);
  }

  public DeeplinkHandler deeplinkHandler() {
    return new DeeplinkHandler();
  }

  public ALIAuthUriGenerator aliAuthUriGenerator() {
    return new ALIAuthUriGenerator();
  }

  /**
   * Reads the app's default preferences file through the stored context. AccountMigrator and
   * IdentityService both receive preferences from this method, so they read and write the same
   * store.
   */
  public SharedPreferences sharedPreferences() {
    return PreferenceManager.getDefaultSharedPreferences(anovaApplicationContext);
  }

  public AccountMigrator accountMigrator(SharedPreferences sharedPreferences) {
    return new AccountMigrator(sharedPreferences);
  }

  /**
   * RxJava's IO scheduler runs work on a thread pool that grows as needed. It is handed to
   * ALIViewModelFactory for its background work.
   */
  public Scheduler scheduler() {
    return Schedulers.io();
  }

  /**
   * ALITracker and IdentityTracker are both built around the Analytics returned here.
   */
  public Analytics provideAnalytics(Context context) {
    return Analytics.with(context);
  }

  public ALITracker aliTracker(Analytics analytics) {
    return new ALITracker(analytics);
  }

  public IdentityTracker identityTracker(Analytics analytics) {
    return new IdentityTracker(analytics);
  }

  public ALIViewModelFactory aliViewModelFactory(ALIAuthUriGenerator aliAuthUriGenerator,
      DeeplinkHandler deeplinkHandler,
      IdentityService identityService,
      Scheduler scheduler,
      ALITracker aliTracker) {
    return new ALIViewModelFactory(aliAuthUriGenerator,
        deeplinkHandler,
        identityService,
        scheduler,
        aliTracker);
  }

  /**
   * UserAwsApi comes from ApiModule.provideUserAwsApi. ALIViewModelFactory and GarnoLixSDKWrapper
   * both depend on the IdentityService built here.
   */
  public IdentityService identityService(SharedPreferences sharedPreferences,
      IdentityApi identityApi,
      UserAwsApi userAwsApi,
      IdentityTracker identityTracker) {
    return new IdentityServiceImpl(sharedPreferences, identityApi, userAwsApi, identityTracker);
  }

  /**
   * The older Cognito account screens. The user pool is the one their sign-in login names
   * (cognito-idp.us-west-2.amazonaws.com/us-west-2_EXAMPLE); the app client id and the identity
   * pool id are not in the code and stay placeholders. The setting quarilin.cognito.url, when set, is
   * the endpoint of both pools.
   */
  public CognitoUserPool provideCognitoUserPool(Context context) {
    // This reads a JVM system property, not an Android resource. It is null unless set, and null
    // selects the plain region-based constructor below.
    String url = System.getProperty(AnovaApplication.PROPERTY_COGNITO_URL);
    if (url != null) {
      // The identity provider client is built with anonymous credentials and a default
      // ClientConfiguration, then redirected to the given endpoint. Both branches use the same
      // pool and client ids and pass null as the client secret.
      AmazonCognitoIdentityProviderClient client = new AmazonCognitoIdentityProviderClient(
          new AnonymousAWSCredentials(), new ClientConfiguration());
      client.setEndpoint(url);
      return new CognitoUserPool(context, "us-west-2_EXAMPLE", "YOUR_COGNITO_CLIENT_ID", null, client);
    }
    return new CognitoUserPool(context, "us-west-2_EXAMPLE", "YOUR_COGNITO_CLIENT_ID", null,
        Regions.US_WEST_2);
  }

  public CognitoCachingCredentialsProvider provideCognitoCachingCredentialsProvider(Context context) {
    String url = System.getProperty(AnovaApplication.PROPERTY_COGNITO_URL);
    // The same property switch as for the user pool. In the endpoint branch the account id, the
    // role ARNs and the last client are passed as null, so only the identity pool id and the
    // redirected identity client are given.
    if (url != null) {
      AmazonCognitoIdentityClient client = new AmazonCognitoIdentityClient(new AnonymousAWSCredentials(),
          new ClientConfiguration());
      client.setEndpoint(url);
      return new CognitoCachingCredentialsProvider(context, null, "us-west-2:YOUR_IDENTITY_POOL_ID", null, null,
          client, null);
    }
    return new CognitoCachingCredentialsProvider(context, "us-west-2:YOUR_IDENTITY_POOL_ID",
        Regions.US_WEST_2);
  }

  public CognitoSyncManager provideCognitoSyncManager(Context context,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider) {
    // The region is fixed to US_WEST_2 with no endpoint override, so the Cognito URL property does
    // not affect the sync manager itself, only the credentials provider it receives.
    return new CognitoSyncManager(context, Regions.US_WEST_2, cognitoCachingCredentialsProvider);
  }

  public AccountIdDao provideAccountIdDao(Context context) {
    return new AccountIdDao(context);
  }

  /**
   * The Facebook SDK needs an app id before its first use; the manifest names none, and the code
   * gives none, so a placeholder is set here, once.
   */
  public FacebookSDKWrapper provideFacebookSDKWrapper() {
    if (!FacebookSdk.isInitialized()) {
      FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID");
      // The application id is set before sdkInitialize so that it is present during setup. When
      // the SDK is already initialized, both steps are skipped.
      FacebookSdk.sdkInitialize(anovaApplicationContext);
    }
    // A new wrapper is returned on every call, whether or not setup ran on this call.
    return new FacebookSDKWrapperImpl();
  }

  /**
   * The constructor takes the Facebook wrapper before the account id DAO, the reverse of this
   * method's parameters.
   */
  public AccountService provideAccountManager(CognitoUserPool cognitoUserPool,
      CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider,
      CognitoSyncManager cognitoSyncManager, AccountIdDao accountIdDao,
      FacebookSDKWrapper facebookSDKWrapper) {
    return new AccountServiceImpl(cognitoUserPool, cognitoCachingCredentialsProvider,
        cognitoSyncManager, facebookSDKWrapper, accountIdDao);
  }

  public AnovaForgotPasswordManager provideAnovaForgotPasswordManager() {
    // Takes no dependencies, so every call returns an independent AnovaForgotPasswordManager.
    return new AnovaForgotPasswordManager();
  }
}
