/*
 * Declares the entry points into the app's object graph. Each inject overload takes an object that
 * already exists, such as the application, an activity, fragment, dialog, presenter, service,
 * view, device class or view model, and returns nothing, so whatever it supplies can only land on
 * that object's own fields. The single accessor, getRateAndReviewDialog, instead hands back a
 * finished RateAndReview. Inside this interface the inject overloads differ only in parameter
 * type, so the argument's declared type alone decides which one runs.
 */
package com.quarilin.android.di;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.activity.ALIActivity;
import com.quarilin.android.activity.MainActivity;
import com.quarilin.android.activity.SplashActivity;
import com.quarilin.android.dao.RecipeDataDao;
import com.quarilin.android.device.LocalEventNotifier;
import com.quarilin.android.device.bluetooth.BluetoothAnovaDevice;
import com.quarilin.android.device.bluetooth.BluetoothSearchManager;
import com.quarilin.android.device.nano.NanoAnovaDevice;
import com.quarilin.android.device.nano.NanoBluetoothSearchManager;
import com.quarilin.android.device.wifi.WifiAnovaDevice;
import com.quarilin.android.dialog.CookerSimpleDialog;
import com.quarilin.android.dialog.RateAndReview;
import com.quarilin.android.dialog.TempReachedDialog;
import com.quarilin.android.dialog.UnpairCookerDialog;
import com.quarilin.android.dialog.UnpairNanoDialog;
import com.quarilin.android.fragment.BaseMainFragment;
import com.quarilin.android.fragment.IcebathNotificationsFragment;
import com.quarilin.android.fragment.MoreFragment;
import com.quarilin.android.fragment.connect.BaseBottomFragment;
import com.quarilin.android.fragment.cooker.CookerModalFragment;
import com.quarilin.android.fragment.cooker.CookerStatusFragment;
import com.quarilin.android.fragment.guides.GuideCategoriesFragment;
import com.quarilin.android.fragment.manual.UserGuidesFragment;
import com.quarilin.android.fragment.recipes.BaseMvpFragment;
import com.quarilin.android.fragment.recipes.CollectionRecipesFragment;
import com.quarilin.android.fragment.recipes.RecipesFragment;
import com.quarilin.android.fragment.garnolix.WifiConnectivitySuccessFragment;
import com.quarilin.android.notification.RegisterPushNotificationTokenService;
import com.quarilin.android.presenter.BaseGuidePresenter;
import com.quarilin.android.presenter.BaseRecipesPresenter;
import com.quarilin.android.presenter.CalibrationFactorPresenter;
import com.quarilin.android.presenter.CollectionsPresenter;
import com.quarilin.android.presenter.FavoriteRecipesPresenter;
import com.quarilin.android.presenter.FilterPresenter;
import com.quarilin.android.presenter.GuideCategoriesPresenter;
import com.quarilin.android.presenter.GuideFromRecipeDeeplinkPresenter;
import com.quarilin.android.presenter.GuideFromRecipePresenter;
import com.quarilin.android.presenter.IcebathNotificationsPresenter;
import com.quarilin.android.presenter.connect.ConnectingAnovaToWifiPresenter;
import com.quarilin.android.presenter.cooker.CookerModalPresenter;
import com.quarilin.android.presenter.cooker.CookerStatusPresenter;
import com.quarilin.android.presenter.cooker.SetNanoTemperaturePresenter;
import com.quarilin.android.presenter.cooker.SetTemperaturePresenter;
import com.quarilin.android.presenter.garnolix.WifiConnectivityScanningPresenter;
import com.quarilin.android.presenter.garnolix.WifiConnectivitySuccessPresenter;
import com.quarilin.android.service.AnovaService;
import com.quarilin.android.service.ImportOldDataService;
import com.quarilin.android.service.SessionService;
import com.quarilin.android.service.UserAwsIntentService;
import com.quarilin.android.view.CircleCookerView;
import com.quarilin.android.viewmodels.ALIViewModel;
import com.quarilin.android.activity.AccountActivity;
import com.quarilin.android.activity.SignOutActivity;
import com.quarilin.android.fragment.account.BaseAccountFragment;
import com.quarilin.android.fragment.account.CreateNewPasswordFragment;
import com.quarilin.android.fragment.account.SignInFragment;
import com.quarilin.android.fragment.account.SignUpFragment;
import com.quarilin.android.fragment.account.TermsOfServiceFragment;
import com.quarilin.android.presenter.account.BaseSigningInPresenter;
import com.quarilin.android.presenter.account.CheckingAccountFormDataPresenter;
import com.quarilin.android.presenter.account.ConfirmingEmailAddressPresenter;
import com.quarilin.android.presenter.account.CreateNewPasswordPresenter;
import com.quarilin.android.presenter.account.FacebookPresenter;
import com.quarilin.android.presenter.account.FacebookSigningInPresenter;
import com.quarilin.android.presenter.account.ForgotPasswordPresenter;
import com.quarilin.android.presenter.account.SavingPasswordPresenter;
import com.quarilin.android.presenter.account.SendingResetLinkPresenter;
import com.quarilin.android.presenter.account.SignInPresenter;
import com.quarilin.android.presenter.account.SignUpPresenter;
import com.quarilin.android.presenter.account.SigningUpPresenter;
import com.quarilin.android.presenter.account.VerifyEmailPresenter;

/**
 * Java picks an overload by the argument's compile-time type. A subclass with no overload of its
 * own, such as a fragment extending BaseMainFragment, binds to the most specific listed base type.
 * Passing a type that is neither listed nor a subtype of a listed type does not compile.
 */
public interface AppComponent {

  /**
   * Android creates the application object itself with a no-argument constructor, which is why
   * AnovaApplication takes its dependencies through this call rather than through constructor
   * parameters.
   */
  void inject(AnovaApplication anovaApplication);

  /**
   * Activities are also created by the system, so each activity listed here must make this call on
   * itself before it reads any field the call fills.
   */
  void inject(ALIActivity aliActivity);

  void inject(MainActivity mainActivity);

  void inject(SplashActivity splashActivity);

  /**
   * The objects passed from here down to WifiAnovaDevice are built first and only then handed in,
   * so their constructors run before anything this call supplies is present.
   */
  void inject(RecipeDataDao recipeDataDao);

  void inject(LocalEventNotifier localEventNotifier);

  void inject(BluetoothAnovaDevice bluetoothAnovaDevice);

  void inject(BluetoothSearchManager bluetoothSearchManager);

  /**
   * The parameter names repeat the Bluetooth ones, but only the declared types, NanoAnovaDevice
   * here and NanoBluetoothSearchManager next, decide which overload runs.
   */
  void inject(NanoAnovaDevice bluetoothAnovaDevice);

  void inject(NanoBluetoothSearchManager bluetoothSearchManager);

  void inject(WifiAnovaDevice wifiAnovaDevice);

  /**
   * RateAndReview has no inject overload among the dialogs; it is obtained whole through
   * getRateAndReviewDialog at the end of this interface.
   */
  void inject(CookerSimpleDialog cookerSimpleDialog);

  void inject(TempReachedDialog tempReachedDialog);

  void inject(UnpairCookerDialog unpairDialog);

  void inject(UnpairNanoDialog unpairNanoDialog);

  /**
   * The system may recreate a fragment, for example after a configuration change. Each new
   * instance starts with its fields unset, so the call must be made again for every instance.
   */
  void inject(BaseMainFragment baseMainFragment);

  void inject(IcebathNotificationsFragment icebathNotificationsFragment);

  void inject(MoreFragment moreFragment);

  void inject(BaseBottomFragment baseBottomFragment);

  void inject(CookerModalFragment cookerModalFragment);

  void inject(CookerStatusFragment cookerStatusFragment);

  void inject(GuideCategoriesFragment guideCategoriesFragment);

  void inject(UserGuidesFragment userGuidesFragment);

  void inject(BaseMvpFragment baseMvpFragment);

  void inject(CollectionRecipesFragment collectionRecipesFragment);

  void inject(RecipesFragment recipesFragment);

  void inject(WifiConnectivitySuccessFragment wifiConnectivitySuccessFragment);

  /**
   * RegisterPushNotificationTokenService and the services further down are instantiated by
   * Android, so the injection must be made from the service's own code before it uses anything
   * this call provides.
   */
  void inject(RegisterPushNotificationTokenService registerPushNotificationTokenService);

  /**
   * Presenters are handed in after construction, so a presenter that reads a field filled by this
   * call inside its own constructor sees it unset.
   */
  void inject(BaseGuidePresenter baseGuidePresenter);

  void inject(BaseRecipesPresenter baseRecipesPresenter);

  void inject(CalibrationFactorPresenter calibrationFactorPresenter);

  void inject(CollectionsPresenter collectionsPresenter);

  void inject(FavoriteRecipesPresenter favoriteRecipesPresenter);

  void inject(FilterPresenter filterPresenter);

  void inject(GuideCategoriesPresenter guideCategoriesPresenter);

  void inject(GuideFromRecipeDeeplinkPresenter guideFromRecipeDeeplinkPresenter);

  void inject(GuideFromRecipePresenter guideFromRecipePresenter);

  void inject(IcebathNotificationsPresenter icebathNotificationsPresenter);

  void inject(ConnectingAnovaToWifiPresenter connectingAnovaToWifiPresenter);

  void inject(CookerModalPresenter cookerModalPresenter);

  void inject(CookerStatusPresenter cookerStatusPresenter);

  void inject(SetNanoTemperaturePresenter setNanoTemperaturePresenter);

  void inject(SetTemperaturePresenter setTemperaturePresenter);

  void inject(WifiConnectivityScanningPresenter wifiConnectivityScanningPresenter);

  void inject(WifiConnectivitySuccessPresenter wifiConnectivitySuccessPresenter);

  void inject(AnovaService anovaService);

  void inject(SessionService sessionService);

  void inject(ImportOldDataService importOldDataService);

  void inject(UserAwsIntentService userAwsIntentService);

  /**
   * A custom view inflated from a layout is built by the framework through its fixed view
   * constructors, so CircleCookerView cannot receive its dependencies as constructor arguments.
   */
  void inject(CircleCookerView cookerView);

  /**
   * The view model is injected after it exists. AppModule also builds an ALIViewModelFactory whose
   * constructor receives the auth URI generator, deeplink handler, identity service, scheduler and
   * tracker directly.
   */
  void inject(ALIViewModel aliViewModel);

  /**
   * The older Cognito and Facebook account screens (AccountActivity and its pages).
   */
  void inject(AccountActivity accountActivity);

  void inject(SignOutActivity signOutActivity);

  void inject(BaseAccountFragment baseAccountFragment);

  void inject(CreateNewPasswordFragment createNewPasswordFragment);

  void inject(SignInFragment signInFragment);

  void inject(SignUpFragment signUpFragment);

  void inject(TermsOfServiceFragment termsOfServiceFragment);

  /**
   * BaseSigningInPresenter covers signing-in presenter subclasses that have no overload here.
   * FacebookSigningInPresenter is listed separately, so it resolves to its own, more specific
   * overload.
   */
  void inject(BaseSigningInPresenter baseSigningInPresenter);

  void inject(CheckingAccountFormDataPresenter checkingAccountFormDataPresenter);

  void inject(ConfirmingEmailAddressPresenter confirmingEmailAddressPresenter);

  void inject(CreateNewPasswordPresenter createNewPasswordPresenter);

  void inject(FacebookPresenter facebookPresenter);

  void inject(FacebookSigningInPresenter facebookSigningInPresenter);

  void inject(ForgotPasswordPresenter forgotPasswordPresenter);

  void inject(SavingPasswordPresenter savingPasswordPresenter);

  void inject(SendingResetLinkPresenter sendingResetLinkPresenter);

  void inject(SignInPresenter signInPresenter);

  void inject(SignUpPresenter signUpPresenter);

  void inject(SigningUpPresenter signingUpPresenter);

  void inject(VerifyEmailPresenter verifyEmailPresenter);

  /**
   * Unlike the inject methods, this returns an object rather than filling one.
   * AppModule.rateAndReview is the shown builder of a RateAndReview; it creates a new one from the
   * context it receives on every call.
   */
  RateAndReview getRateAndReviewDialog();

}
