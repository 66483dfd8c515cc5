/*
 * Runs the main screen: a five-tab bottom bar whose taps run transition strategies on the main
 * fragment frame, a toolbar filled by broadcast receivers, and a bottom sheet that shows device
 * connection and cooking pages. Device events arrive as local broadcasts on deviceStatusReceiver
 * and pick a bottom sheet page, often through tryRestoreLastConnection, which decides from stored
 * preferences whether to reconnect or search again. On a fresh launch onCreate shows the
 * collection page, preloads categories and migrates the account before validating the sign-in
 * token, and each validation outcome ends in a reconnection attempt. Listeners are attached in
 * onCreate and afterViews and detached in onDestroy, while the rate receiver and the pre-draw
 * listener follow onResume and onPause. A view deep link, at launch or through onNewIntent, opens
 * a guide page.
 */
package com.quarilin.android.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.animation.LinearOutSlowInInterpolator;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.analytic.AnalyticAppState;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.analytic.event.EventProperties;
import com.quarilin.android.common.KeyboardUtil;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.common.Utils;
import com.quarilin.android.deeplink.DeeplinkDestination;
import com.quarilin.android.deeplink.DeeplinkHandler;
import com.quarilin.android.device.DeviceActionSender;
import com.quarilin.android.device.DeviceType;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.dialog.DeveloperOptionsDialog;
import com.quarilin.android.dialog.RateAndReview;
import com.quarilin.android.dialog.SignedOutDialog;
import com.quarilin.android.dialog.TempReachedDialog;
import com.quarilin.android.manager.BottomSheetNavigationManager;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.manager.MainActivityNavigationManager;
import com.quarilin.android.manager.MainNavigationManager;
import com.quarilin.android.pojo.RecipeData;
import com.quarilin.android.pojo.identity.TokenValidationResult;
import com.quarilin.android.pojo.merge.Category;
import com.quarilin.android.pojo.po.AnovaDeviceStatus;
import com.quarilin.android.pojo.po.ToolbarParameterObject;
import com.quarilin.android.receivers.BottomNavigationReceiver;
import com.quarilin.android.receivers.CookStatusModalEditModeReceiver;
import com.quarilin.android.receivers.CookingHeaderViewActionReceiver;
import com.quarilin.android.receivers.ProgressBarActivator;
import com.quarilin.android.receivers.ToolbarDataReceiver;
import com.quarilin.android.service.layer.AccountMigrator;
import com.quarilin.android.service.layer.IdentityService;
import com.quarilin.android.service.layer.RecipeService;
import com.quarilin.android.strategy.transition.ShowCollectionsTransitionStrategy;
import com.quarilin.android.strategy.transition.ShowFavoritesTransitionStrategy;
import com.quarilin.android.strategy.transition.ShowGuidesTransitionStrategy;
import com.quarilin.android.strategy.transition.ShowMoreTransitionStrategy;
import com.quarilin.android.strategy.transition.ShowRecipesTransitionStrategy;
import com.quarilin.android.strategy.transition.TransitionStrategy;
import com.quarilin.android.view.FragmentContainerView;
import com.quarilin.android.view.SlidingUpView;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.AReceiver;
import com.velvetro.common.Logger;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;
import org.androidannotations.annotations.res.DimensionPixelSizeRes;

/**
 * The overridden collapse, expand, isCollapsed, setBackgroundResource, addListener and
 * removeListener all act on the bottom sheet built in afterViews, so calling them before
 * afterViews has run finds bottomSheetBehavior still null.
 */
@AReceiver(R.string.receiver_activity_main)
@EActivity(R.layout.activity_main)
public class MainActivity extends BaseActivity implements MainActivityNavigationManager, FragmentContainerView, SlidingUpView {

    /**
     * Tab positions match the order of the addItem calls in fillBottomBar: home 0, guide 1,
     * recipes 2, favorites 3, more 4.
     */
    public static final int HOME_ITEM_POSITION = 0;
    public static final int GUIDE_ITEM_POSITION = 1;
    public static final int RECIPES_ITEM_POSITION = 2;
    public static final int FAVORITES_ITEM_POSITION = 3;
    public static final int MORE_ITEM_POSITION = 4;
    /**
     * Not a tab. needHideToolbar treats it like the home position, so showItem(5) from
     * BottomNavigationReceiver collapses the toolbar.
     */
    public static final int ACTIONBAR_HIDE_POSITION = 5;

    /**
     * Request codes for startForResult. onActivityResult matches on them to route the sign-in
     * result back into either the Wi-Fi flow or the current main fragment.
     */
    public static final int REQUEST_SIGN_IN_FOR_WIFI_CONNECT = 1;
    public static final int REQUEST_SIGN_IN_FOR_UJET = 2;

    @ViewById(R.id.main_frame_layout)
    protected FrameLayout mainFrameLayout;
    @ViewById(R.id.bottom_navigation)
    protected AHBottomNavigation bottomNavigation;
    @ViewById(R.id.bottom_nested_scroll_view)
    protected NestedScrollView bottomNestedScrollView;
    @ViewById(R.id.secondFrame)
    protected FrameLayout secondFrame;
    @ViewById(R.id.toolbar)
    protected Toolbar toolbar;
    @ViewById(R.id.appBarLayout)
    protected AppBarLayout appBarLayout;
    @ViewById(R.id.progress)
    protected ProgressBar progress;
    @ColorRes(R.color.colorAnovaBottomItemActive)
    protected int activeBottomItemColor;
    @ColorRes(R.color.colorAnovaBottomBg)
    protected int bottomBarBgColor;
    @DimensionPixelSizeRes(R.dimen.bottom_bar_height)
    protected int bottomBarHeight;
    /**
     * Used as the title typeface of the bottom bar items in fillBottomBar.
     */
    @ACustomFont(R.string.font_proxima_nova_semibold)
    private Typeface bottomItemTitleFont;
    /**
     * Declared as Object and read only through getDeviceStatus, which casts it to
     * AnovaDeviceStatus.
     */
    @AFieldAccessor(R.string.field_device_status)
    private Object deviceStatus;

    /**
     * Drives the fragments of the main frame. It must be given the support fragment manager in
     * onCreate before any page is shown.
     */
    private MainNavigationManager navigationManager = new MainNavigationManager();

    /**
     * Drives the fragments inside the bottom sheet. It is initialised in onCreate next to
     * navigationManager.
     */
    private BottomSheetNavigationManager bottomSheetNavigationManager = new BottomSheetNavigationManager();

    /**
     * Created with the activity. Its show and hide callbacks are set in afterViews and cleared in
     * onDestroy, like the other receivers below.
     */
    private ProgressBarActivator progressBarActivator = new ProgressBarActivator();


    private ToolbarDataReceiver toolbarDataReceiver = new ToolbarDataReceiver();

    private BottomNavigationReceiver bottomNavigationReceiver = new BottomNavigationReceiver();

    private CookStatusModalEditModeReceiver cookStatusModalEditModeReceiver = new CookStatusModalEditModeReceiver();

    private CookingHeaderViewActionReceiver cookingHeaderViewActionReceiver = new CookingHeaderViewActionReceiver();


    @Bean
    RateAndReview rateAndReview;

    @Bean
    DeveloperOptionsDialog developerOptionsDialog;

    @Bean
    RecipeService recipeService;

    @Bean
    DeviceActionSender deviceActionSender;

    @Bean
    IdentityService identityService;

    @Bean
    AccountMigrator accountMigrator;

    @Inject
    DeeplinkHandler deeplinkHandler;
    @Inject
    AnalyticTracker analyticTracker;
    @Inject
    EventProperties eventProperties;
    @Inject
    AnalyticAppState analyticAppState;

    /**
     * Compared with the incoming intent's action in onCreate and onNewIntent to detect deep links.
     */
    public static String ACTION_VIEW = Intent.ACTION_VIEW;
    static final String TAG = MainActivity.class.getSimpleName();

    @Inject
    InputMethodManager inputMethodManager;

    private BottomSheetBehavior bottomSheetBehavior;
    private KeyboardUtil keyboardUtil;

    /**
     * True only between onResumeFragments and onPause. While it is false, the tab listener skips
     * running any transition strategy.
     */
    private boolean isActivityActive = false;

    /**
     * A HashSet, so adding the same listener twice keeps a single entry. The bottom sheet callback
     * notifies every entry of state changes and slide direction.
     */
    private Set<Listener> slidingUpListener = new HashSet<>();

    /**
     * Pushes the sheet's top padding back to 0 whenever something has set it above 0. Returning
     * false cancels that draw pass, so the frame is drawn again with the new padding. Attached in
     * onResume and removed in onPause.
     */
    private ViewTreeObserver.OnPreDrawListener bottomNestedScrollViewOnPreDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            boolean result = true;
            if (bottomNestedScrollView != null && bottomNestedScrollView.getPaddingTop() > 0) {
                Logger.d(TAG, "Reset paddingTop to 0");
                bottomNestedScrollView.setPadding(0, 0, 0, 0);
                result = false;
            }
            return result;
        }
    };

    /**
     * Broadcast receiver for rate and review.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_RATE_THIS_APP is the only action in this receiver's filter, which onResume
            // builds.
            if (intent.getAction().equals("com.velvetro.aspects.ACTION_RATE_THIS_APP")) {
                rateThisApp();
            }
        }
    };

    /**
     * Broadcast receiver for the device status.
     */
    private final BroadcastReceiver deviceStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored; getAction is read only after this check.
            if (intent != null) {
                Logger.d(TAG, "Device status receiver: " + intent.getAction());

                // A disconnect only acts while the cooker status modal is showing. The sheet
                // collapses first, and then either a reconnection is tried or a new Bluetooth
                // search starts.
                if ("com.quarilin.android.BIA_DEVICE_DISCONNECTED".equals(intent.getAction())) {
                    if (bottomSheetNavigationManager.isCookerStatusModalOnScreen()) {
                        collapse();
                        // Either the Wi-Fi flag or a stored device address counts as enough to
                        // reconnect. Example: flag false and no stored address returns
                        // "default_device_id", so the check stays false and the Bluetooth search
                        // page is shown.
                        boolean hasDataToRestoreConnection = UserPrefs.getBoolean(getApplicationContext(), "has_wifi_supported", false);
                        if (!hasDataToRestoreConnection) {
                            String deviceAddress = UserPrefs.getString(getApplicationContext(), "device_address", "default_device_id");
                            hasDataToRestoreConnection = !"default_device_id".equals(deviceAddress);
                        }
                        if (hasDataToRestoreConnection) {
                            tryRestoreLastConnection();
                        } else {
                            showSearchDeviceViaBluetooth();
                        }
                    }
                } else if ("com.quarilin.android.BIA_SHOW_SIMPLE_DIALOG".equals(intent.getAction())) {
                    Logger.d(TAG, "Show simple dialog");
                    // Missing extras fall back to 0 and are passed to showSimpleDialog as they
                    // are.
                    int titleResId = intent.getIntExtra("EXTRA_DIALOG_TITLE", 0);
                    int messageResId = intent.getIntExtra("EXTRA_DIALOG_MESSAGE", 0);
                    DialogsManager.showSimpleDialog(titleResId, messageResId);
                } else if ("com.quarilin.android.BIA_SHOW_COOKER_NOTIFICATION_DIALOG".equals(intent.getAction())) {
                    String title = intent.getStringExtra("EXTRA_DIALOG_TITLE");
                    String message = intent.getStringExtra("EXTRA_DIALOG_MESSAGE");
                    DialogsManager.showCookerNotificationDialog(title, message);
                } else if ("com.quarilin.android.BIA_SHOW_TEMP_REACHED_DIALOG".equals(intent.getAction())) {
                    // With no current cooking data, or a zero duration, the dialog opens in
                    // MODE_TIMER_NOT_SET. Any nonzero duration, such as 3600, selects
                    // MODE_TIMER_SET.
                    int duration = 0;
                    RecipeData lastCooking = getDeviceStatus().getCurrentCookingData();
                    if (lastCooking != null) {
                        duration = lastCooking.getDuration();
                    }
                    DialogsManager.showTempReachedDialog(duration == 0 ? TempReachedDialog.MODE_TIMER_NOT_SET : TempReachedDialog.MODE_TIMER_SET, getDeviceStatus().getDeviceType());
                } else if ("com.quarilin.android.BIA_DEVICE_CONNECTED".equals(intent.getAction())) {
                    // The type comes from a serializable extra. onDeviceConnected acts only when
                    // it is WIFI.
                    DeviceType deviceType = (DeviceType) intent.getSerializableExtra("EXTRA_DEVICE_TYPE");
                    onDeviceConnected(deviceType);
                } else if ("com.quarilin.android.BIA_DEVICE_UNPAIRED".equals(intent.getAction())) {
                    showSearchDeviceViaBluetooth();
                }
            }
        }
    };

    /**
     * Reports the back stack depth and the top entry's name to the analytics state. With 3 entries
     * it passes the name at index 2; with 0 entries it passes null.
     */
    private final FragmentManager.OnBackStackChangedListener backStackChangedListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public void onBackStackChanged() {
            // Catches Throwable so that a failure in analytics reporting is logged instead of
            // escaping the fragment manager's callback.
            try {
                FragmentManager fragmentManager = getSupportFragmentManager();
                // Skips reporting once the fragment manager is destroyed.
                if (fragmentManager != null && !fragmentManager.isDestroyed()) {

                    int fgCount = fragmentManager.getBackStackEntryCount();

                    analyticAppState.onBackStackChanged(fragmentManager.getBackStackEntryCount(),
                            fgCount > 0 ? fragmentManager.getBackStackEntryAt(fgCount - 1).getName() : null);

                }
            } catch (Throwable e) {
                Logger.e(TAG, "BackStackChangedListener error: ", e);
            }
        }
    };

    /**
     * When the temperature unit preference changes while no device is connected, the new unit is
     * copied into the device status. A missing value reads as "F". While a device is connected,
     * the change is not applied here.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener sharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String s) {
            if ("temperature_unit".equals(s)) {
                if (!getDeviceStatus().isConnected()) {
                    String shortNameUnit = prefs.getString("temperature_unit", "F");
                    TemperatureUnit unit = TemperatureUnit.fromShortValue(shortNameUnit);
                    getDeviceStatus().setCurrentUnit(unit);
                }
            }
        }
    };


    /**
     * Toolbar back arrow. It hides the soft keyboard and invalidates the main frame, then takes
     * the same path as the system back button.
     */
    private View.OnClickListener navigationBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            hideKeyboard();

            mainFrameLayout.invalidate();
            onBackPressed();
        }
    };


    @Override
    protected void onNewIntent(Intent intent) {
        // Deep link on an already running activity, handled the same way as in onCreate. Only a
        // DeeplinkDestination.Recipes result opens a page: a guide page with the slug as guide id,
        // guide type 4 and the favorite flag false. Any other destination does nothing.
        if (ACTION_VIEW.equals(intent.getAction())) {
            try {
                Uri uri = Uri.parse(intent.getData().toString());
                analyticTracker.trackDeeplink(uri.toString(), "Recipe");

                DeeplinkDestination destination = deeplinkHandler.handle(uri);
                if (destination instanceof DeeplinkDestination.Recipes) {
                    DeeplinkDestination.Recipes recipesParams = (DeeplinkDestination.Recipes) destination;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ARG_FAVORITE_RECIPE", false);
                    bundle.putString("ARG_GUIDE_ID", recipesParams.slug);
                    bundle.putInt("ARG_GUIDE_TYPE", 4);
                    navigationManager.showGuidePage(bundle);
                }
            } catch (Exception ex) {
                Logger.d(TAG, "Exception during deeplink", ex);
            }
        }
        super.onNewIntent(intent);
    }

    private AnovaDeviceStatus getDeviceStatus() {
        return (AnovaDeviceStatus) deviceStatus;
    }

    /**
     * Registers the rate receiver through the context's registerReceiver, and onPause unregisters
     * it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.velvetro.aspects.ACTION_RATE_THIS_APP");
        registerReceiver(broadcastReceiver, intentFilter);
        bottomNestedScrollView.getViewTreeObserver().addOnPreDrawListener(bottomNestedScrollViewOnPreDrawListener);
    }

    /**
     * The flag is set here, after fragments have resumed, so tab taps only run transitions once
     * the fragment manager can take them.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        isActivityActive = true;
    }

    /**
     * Called once from onCreate and undone in onDestroy through Utils.unregisterLocalReceiver, so
     * device events keep arriving while the activity is paused.
     */
    private void registerDeviceReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.quarilin.android.BIA_DEVICE_DISCONNECTED");
        intentFilter.addAction("com.quarilin.android.BIA_DEVICE_CONNECTED");
        intentFilter.addAction("com.quarilin.android.BIA_SHOW_SIMPLE_DIALOG");
        intentFilter.addAction("com.quarilin.android.BIA_SHOW_TEMP_REACHED_DIALOG");
        intentFilter.addAction("com.quarilin.android.BIA_SHOW_COOK_FINISHED_DIALOG");
        intentFilter.addAction("com.quarilin.android.BIA_DEVICE_UNPAIRED");
        intentFilter.addAction("com.quarilin.android.BIA_SHOW_COOKER_NOTIFICATION_DIALOG");
        Utils.registerLocalReceiver(deviceStatusReceiver, intentFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. Catching it keeps onPause from failing in that case.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException ignored) {
        }
        isActivityActive = false;
        bottomNestedScrollView.getViewTreeObserver().removeOnPreDrawListener(bottomNestedScrollViewOnPreDrawListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate inflates the layout.
        setTheme(R.style.AnovaTheme_NoActionBar);
        // Injection must run before eventProperties and analyticAppState are used to restore
        // state; before it they are null.
        AnovaApplication.getAppComponent().inject(this);
        if (savedInstanceState != null) {
            eventProperties.restoreState(savedInstanceState);
            analyticAppState.restoreState(savedInstanceState);
        }

        super.onCreate(savedInstanceState);

        // Both managers need the fragment manager before onCreate can show a page below.
        navigationManager.init(getSupportFragmentManager());
        bottomSheetNavigationManager.init(getSupportFragmentManager());

        registerDeviceReceiver();

        // Runs only on a fresh start. On re-creation the fragment manager restores the pages, so
        // showing the collection page again would stack a duplicate.
        if (savedInstanceState == null) {
            navigationManager.showCollectionPage();
            preLoadCategories();
            validateTokenIfSignedIn();
        }

        // Paired with the unregister call in onDestroy.
        UserPrefs.registerOnSharedPreferenceChangeListener(this, sharedPreferenceChangeListener);
        getSupportFragmentManager().addOnBackStackChangedListener(backStackChangedListener);

        Intent intent = getIntent();
        if (ACTION_VIEW.equals(intent.getAction())) {
            try {
                Uri uri = Uri.parse(intent.getData().toString());
                analyticTracker.trackDeeplink(uri.toString(), "Recipe");

                DeeplinkDestination destination = deeplinkHandler.handle(uri);
                if (destination instanceof DeeplinkDestination.Recipes) {
                    DeeplinkDestination.Recipes recipesParams = (DeeplinkDestination.Recipes) destination;
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("ARG_FAVORITE_RECIPE", false);
                    bundle.putString("ARG_GUIDE_ID", recipesParams.slug);
                    bundle.putInt("ARG_GUIDE_TYPE", 4);
                    navigationManager.showGuidePage(bundle);
                }
            } catch (Exception ex) {
                Logger.d(TAG, "Exception during deeplink launching the app", ex);
            }
        }
    }

    /**
     * Fires the category load on an io thread and discards the result. The empty error action
     * stops RxJava from raising OnErrorNotImplementedException when the load fails.
     */
    private void preLoadCategories() {
        recipeService.loadCategories()
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<List<Category>>() {
                    @Override
                    public void call(List<Category> categories) {

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                    }
                });
    }

    /**
     * When disconnected: no stored address leads to the Bluetooth search. A stored address with
     * the Wi-Fi flag and a device id containing the checked substring leads to the Wi-Fi reconnect
     * page. If that id check fails, the flag is cleared and the Bluetooth search runs. Without the
     * Wi-Fi flag, the Bluetooth reconnect page is shown. When connected, the cooking status page
     * opens unless the status modal is already on screen.
     */
    @APitStop(R.string.pit_stop_try_restore_last_connection)
    final void tryRestoreLastConnection() {
        {

            Logger.d(TAG, "Try restore last connection");

            if (!getDeviceStatus().isConnected()) {

                String deviceBTAddress = UserPrefs.getString(this, "device_address", "default_device_address");
                if (TextUtils.isEmpty(deviceBTAddress) || TextUtils.equals("default_device_address", deviceBTAddress)) {
                    showSearchDeviceViaBluetooth();
                } else {
                    boolean hasWifiSupported = UserPrefs.getBoolean(this, "has_wifi_supported", false);
                    if (hasWifiSupported) {
                        String deviceId = UserPrefs.getString(this, "device_id", "default_device_id");
                        if (!deviceId.contains("anova")) {
                            UserPrefs.putBoolean(this, "has_wifi_supported", false);
                            showSearchDeviceViaBluetooth();
                        } else {
                            bottomSheetNavigationManager.showReconnectWiFiPage();
                        }
                    } else {
                        bottomSheetNavigationManager.showReconnectBTPage();
                    }
                }
            } else if (!bottomSheetNavigationManager.isCookerStatusModalOnScreen()) {
                showDeviceConnectedStage();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // An expanded sheet takes the back press and collapses, so the fragments never see it.
        if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            // Sends action 5 to the current main fragment. If the fragment answers with a
            // TransitionStrategy, that strategy replaces the default back behaviour; any other
            // answer, including null, falls through to super.onBackPressed.
            Object object = navigationManager.notifyCurrentFragment(navigationManager.createActionBundle(5));
            if (object instanceof TransitionStrategy) {
                TransitionStrategy strategy = (TransitionStrategy) object;
                strategy.execute();
            } else {
                super.onBackPressed();
            }
        }
    }

    @AfterViews
    protected void afterViews() {
        setSupportActionBar(toolbar);
        setupActionBar(this);

        // Registrants get only a weak reference, so they do not keep the activity alive.
        final WeakReference<Context> contextWeakReference = new WeakReference<>(this);
        rateAndReview.registerOnAppLaunch(contextWeakReference);
        developerOptionsDialog.registerOnAppLaunch(contextWeakReference);

        // Built here because it needs the bound bottom sheet view. Edit mode toggles it on and
        // off.
        keyboardUtil = new KeyboardUtil(this, bottomNestedScrollView);

        toolbarDataReceiver.setListener(new ToolbarDataReceiver.ShowDataListener() {
            @Override
            public void show(ToolbarParameterObject toolbarParameter) {
                if (toolbar != null) {
                    // Old toolbar views are removed before the new list is added, so successive
                    // updates replace content rather than pile it up.
                    clearToolbar();
                    List<View> viewsList = toolbarParameter.getToolbarElementsList();
                    for (int i = 0; i < viewsList.size(); i++) {
                        toolbar.addView(viewsList.get(i));
                    }

                    if (toolbarParameter.isNeedShowBack()) {
                        toolbar.setNavigationIcon(R.drawable.ic_arrow_white);
                    } else {
                        toolbar.setNavigationIcon(null);
                    }
                    // With no back arrow the click listener is cleared too, so a tap on the empty
                    // navigation area does nothing.
                    toolbar.setNavigationOnClickListener(toolbarParameter.isNeedShowBack() ? navigationBackListener : null);
                }
            }
        });

        progressBarActivator.setListener(new ProgressBarActivator.OnActionistener() {
            @Override
            public void showProgress() {
                if (progress != null) {
                    progress.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void hideProgress() {
                if (progress != null) {
                    progress.setVisibility(View.GONE);
                }
            }
        });


        // Must run before the bottom navigation receiver is wired, because showItem reads the
        // current item of the filled bar.
        fillBottomBar();

        bottomNavigationReceiver.setListener(new BottomNavigationReceiver.ActionListener() {
            @Override
            public void showItem(int position) {
                if (bottomNavigation != null) {
                    onTabSelected(position);
                    if (position != bottomNavigation.getCurrentItem()) {
                        // The false argument selects the tab without firing the tab-selected
                        // listener, so no transition strategy runs for a programmatic selection.
                        bottomNavigation.setCurrentItem(position, false);
                    }
                }
            }
        });

        // from() throws if the scroll view is not a CoordinatorLayout child with a
        // BottomSheetBehavior. Once assigned here, onBackPressed, collapse and expand can be used.
        bottomSheetBehavior = BottomSheetBehavior.from(bottomNestedScrollView);
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            // Holds the previous offset so each onSlide call can tell the direction of the drag.
            private float prevOffset;

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                for (Listener listener : slidingUpListener) {
                    listener.onStateChanged(newState);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
                // A positive difference means sliding up. Example: 0.2 to 0.5 gives 0.3, so the
                // bottom bar and progress bar are hidden and listeners get slideToTop. Going 0.5
                // to 0.3 gives -0.2, which restores the bar and calls slideToBottom.
                float dir = slideOffset - prevOffset;
                int bottomSheetState = bottomSheetBehavior.getState();
                if (dir > 0) {
                    // Upward motion while still reported as collapsed is ignored, and downward
                    // motion while expanded likewise.
                    if (bottomSheetState != BottomSheetBehavior.STATE_COLLAPSED) {
                        bottomNavigation.hideBottomNavigation();
                        progress.setVisibility(View.GONE);
                        for (Listener listener : slidingUpListener) {
                            listener.slideToTop();
                        }
                    }
                } else {
                    if (bottomSheetState != BottomSheetBehavior.STATE_EXPANDED) {
                        bottomNavigation.restoreBottomNavigation();
                        for (Listener listener : slidingUpListener) {
                            listener.slideToBottom();
                        }
                    }
                }
                prevOffset = slideOffset;
            }
        });

        cookingHeaderViewActionReceiver.setListener(new CookingHeaderViewActionReceiver.ActionListener() {
            @Override
            public void onCollapsePressed() {
                // Broadcasts can arrive after destruction, when views and the behavior must not be
                // touched.
                if (!isDestroyed()) {
                    collapseBottomSheetBehavior();
                }
            }

            @Override
            public void onExpandPressed() {
                if (!isDestroyed()) {
                    expandBottomSheetBehavior();
                }
            }
        });

        cookStatusModalEditModeReceiver.setListener(new CookStatusModalEditModeReceiver.ActionListener() {
            @Override
            public void show() {
                if (!isDestroyed()) {
                    keyboardUtil.enable();
                    // Turning off nested scrolling keeps the sheet from dragging during edit mode.
                    // collapseBottomSheetBehavior also reads this flag, so a collapse is refused
                    // until hide() turns it back on.
                    bottomNestedScrollView.setNestedScrollingEnabled(false);
                }
            }

            @Override
            public void hide() {
                if (!isDestroyed()) {
                    hideKeyboard();
                    keyboardUtil.disable();
                    bottomNestedScrollView.setNestedScrollingEnabled(true);
                }
            }
        });
    }

    private void onTabSelected(int position) {
        if (needHideToolbar(position)) {
            hideToolbar();
        } else {
            showToolbar();
        }
    }

    /**
     * True for home (0) and ACTIONBAR_HIDE_POSITION (5); every other position shows the toolbar.
     */
    private boolean needHideToolbar(int position) {
        return position == HOME_ITEM_POSITION || ACTIONBAR_HIDE_POSITION == position;
    }

    private void showSearchDeviceViaBluetooth() {
        showBottomNestedScrollView();
        bottomSheetNavigationManager.showConnectViaBluetoothPage();
    }

    private void showDeviceConnectedStage() {
        showBottomNestedScrollView();
        bottomSheetNavigationManager.showCookingStatusPage();
    }

    /**
     * Only Wi-Fi connections act. The sheet's current fragment gets action 1. A Boolean true reply
     * means the fragment handled the event itself. False, any non-Boolean reply or an empty
     * container leads to the cooking status page.
     */
    private void onDeviceConnected(DeviceType deviceType) {
        if (DeviceType.WIFI.equals(deviceType)) {
            if (bottomSheetNavigationManager.hasFragmentInContainer()) {
                Object result = bottomSheetNavigationManager.notifyCurrentFragment(bottomSheetNavigationManager.createActionBundle(1));
                if (result instanceof Boolean) {
                    boolean callShowDeviceConnectedStage = !(Boolean) result;
                    if (callShowDeviceConnectedStage) {
                        showDeviceConnectedStage();
                    }
                } else {
                    showDeviceConnectedStage();
                }
            } else {
                showDeviceConnectedStage();
            }
        }
    }

    /**
     * Slides the sheet to translationY 0 over 300 ms. Only after it ends does the main frame's
     * bottom margin grow to the peek height, so content is not hidden behind the collapsed sheet.
     * requestLayout on the parent applies the changed margin.
     */
    private void showBottomNestedScrollView() {
        ViewCompat
                .animate(bottomNestedScrollView)
                .translationY(0)
                .setInterpolator(new LinearOutSlowInInterpolator())
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {

                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) mainFrameLayout.getLayoutParams();
                        p.bottomMargin = bottomSheetBehavior.getPeekHeight();
                        mainFrameLayout.getParent().requestLayout();
                    }

                    @Override
                    public void onAnimationCancel(View view) {

                    }
                })
                .setDuration(300)
                .start();
    }

    private void fillBottomBar() {
        AHBottomNavigationItem guideItem = new AHBottomNavigationItem(R.string.bottom_nav_item_guide_title, R.drawable.ic_guide, R.color.colorAnovaWarmGray);
        AHBottomNavigationItem moreItem = new AHBottomNavigationItem(R.string.bottom_nav_item_more_title, R.drawable.ic_more, R.color.colorAnovaWarmGray);
        AHBottomNavigationItem recipeItem = new AHBottomNavigationItem(R.string.bottom_nav_item_recipes_title, R.drawable.ic_recipes, R.color.colorAnovaWarmGray);
        AHBottomNavigationItem homeItem = new AHBottomNavigationItem(R.string.bottom_nav_item_home_title, R.drawable.ic_home, R.color.colorAnovaWarmGray);
        AHBottomNavigationItem favoritesItem = new AHBottomNavigationItem(R.string.bottom_nav_item_favorites_title, R.drawable.ic_favorite_tab, R.color.colorAnovaWarmGray);

        // Stops the bar from hiding itself on scroll. The bottom sheet callback hides and restores
        // it instead.
        bottomNavigation.setBehaviorTranslationEnabled(false);
        // The order of these calls sets the positions that the *_ITEM_POSITION constants and
        // getTransitionStrategyByPosition rely on.
        bottomNavigation.addItem(homeItem);
        bottomNavigation.addItem(guideItem);
        bottomNavigation.addItem(recipeItem);
        bottomNavigation.addItem(favoritesItem);
        bottomNavigation.addItem(moreItem);
        bottomNavigation.setAccentColor(activeBottomItemColor);
        bottomNavigation.setDefaultBackgroundColor(bottomBarBgColor);
        bottomNavigation.setTitleTypeface(bottomItemTitleFont);
        bottomNavigation.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        bottomNavigation.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(int position, boolean wasSelected) {

                Logger.d(TAG, "position: " + position + " was selected: " + wasSelected);

                // Moving to another tab drops the collection_id analytics property; reselecting
                // the same tab keeps it.
                if (!wasSelected) {
                    eventProperties.remove("collection_id");
                }

                if (isActivityActive) {
                    final boolean alreadySelected = wasSelected;
                    // On reselection the current fragment gets action 2 first. If it reports the
                    // tap as consumed, no transition runs.
                    if (alreadySelected) {
                        Object result = navigationManager.notifyCurrentFragment(navigationManager.createActionBundle(2));
                        boolean consumed = Utils.objToBoolean(result);
                        if (consumed) {
                            return true;
                        }
                    }
                    TransitionStrategy strategy = getTransitionStrategyByPosition(position);
                    if (strategy != null) {
                        // getCurrentItem still returns the old tab here, so analytics see the move
                        // from the old position to the new one.
                        trackTabChanged(bottomNavigation.getCurrentItem(), position);
                        strategy.execute();
                        return true;
                    }
                }
                // Reached when the activity is not active or the position has no strategy.
                return false;
            }
        });
    }

    /**
     * Out-of-range positions, including ACTIONBAR_HIDE_POSITION, return null, so the tab listener
     * runs nothing for them.
     */
    private TransitionStrategy getTransitionStrategyByPosition(int position) {
        TransitionStrategy result = null;
        if (position == HOME_ITEM_POSITION) {
            result = ShowCollectionsTransitionStrategy.create(navigationManager);
        } else if (GUIDE_ITEM_POSITION == position) {
            result = ShowGuidesTransitionStrategy.create(navigationManager);
        } else if (RECIPES_ITEM_POSITION == position) {
            result = ShowRecipesTransitionStrategy.create(navigationManager);
        } else if (FAVORITES_ITEM_POSITION == position) {
            result = ShowFavoritesTransitionStrategy.create(navigationManager);
        } else if (MORE_ITEM_POSITION == position) {
            result = ShowMoreTransitionStrategy.create(navigationManager);
        }

        return result;
    }

    /**
     * Names sent to analytics. The more tab has no name, and trackTabChanged never asks for it as
     * a destination.
     */
    private String getTabNameByPosition(int position) {
        String result = null;
        if (position == HOME_ITEM_POSITION) {
            result = "Home";
        } else if (GUIDE_ITEM_POSITION == position) {
            result = "Guides";
        } else if (RECIPES_ITEM_POSITION == position) {
            result = "Recipes";
        } else if (FAVORITES_ITEM_POSITION == position) {
            result = "Favorites";
        }
        return result;
    }

    private void trackTabChanged(int prevPosition, int position) {
        // Reports only moves that start on Home and do not end on More. Example: 0 to 2 sends
        // "Home" and "Recipes"; 1 to 2 sends nothing.
        if (prevPosition == HOME_ITEM_POSITION && MORE_ITEM_POSITION != position) {
            analyticTracker.tabChanged(getTabNameByPosition(prevPosition), getTabNameByPosition(position));
        }
    }

    private void expandBottomSheetBehavior() {
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    private void collapseBottomSheetBehavior() {
        // A collapse is refused while edit mode has nested scrolling turned off.
        if (bottomNestedScrollView.isNestedScrollingEnabled()) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    public void clearToolbar() {
        // Removes the views without requesting a layout. The addView calls that follow in the
        // toolbar listener trigger it.
        toolbar.removeAllViewsInLayout();
    }

    @Override
    public void collapse() {
        collapseBottomSheetBehavior();
    }

    @Override
    public void expand() {
        expandBottomSheetBehavior();
    }

    @Override
    public boolean isCollapsed() {
        return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED;
    }

    @Override
    public void setBackgroundResource(int resource) {
        bottomNestedScrollView.setBackgroundResource(resource);
    }

    @Override
    public void addListener(Listener listener) {
        // Null is rejected with IllegalArgumentException instead of being stored in the set.
        if (listener != null) {
            slidingUpListener.add(listener);
        } else {
            throw new IllegalArgumentException("Listener cannot be null");
        }
    }

    @Override
    public void removeListener(Listener listener) {
        if (listener != null) {
            slidingUpListener.remove(listener);
        } else {
            throw new IllegalArgumentException("Listener cannot be null");
        }
    }

    @Override
    public void showConnectAnovaToWifi() {
        // The page is placed in the sheet first, and the sheet then expands to show it.
        bottomSheetNavigationManager.showConnectAnovaToWifiPage(null);
        expand();
    }

    @Override
    public Object notifyBottomFragment(Bundle data) {
        // Hands the bundle to the sheet's current fragment and returns that fragment's reply
        // unchanged.
        return bottomSheetNavigationManager.notifyCurrentFragment(data);
    }

    @Override
    protected void onDestroy() {
        // Mirrors the registrations in onCreate and afterViews. Clearing each receiver's listener
        // drops the receivers' references to this activity and its views.
        UserPrefs.unregisterOnSharedPreferenceChangeListener(this, sharedPreferenceChangeListener);
        Utils.unregisterLocalReceiver(deviceStatusReceiver);
        toolbarDataReceiver.setListener(null);
        progressBarActivator.setListener(null);
        bottomNavigationReceiver.setListener(null);
        cookingHeaderViewActionReceiver.setListener(null);
        cookStatusModalEditModeReceiver.setListener(null);
        getSupportFragmentManager().removeOnBackStackChangedListener(backStackChangedListener);
        super.onDestroy();
    }

    private void hideKeyboard() {
        View view = getCurrentFocus();
        // Without a focused view there is no window token, so nothing is hidden.
        if (view != null) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d(TAG, "Got result for request: " + requestCode + " with result code: " + resultCode);
        // Sign-in for the Wi-Fi flow takes both result codes. The other request only notifies the
        // main fragment, with action 7, on RESULT_OK.
        if (REQUEST_SIGN_IN_FOR_WIFI_CONNECT == requestCode) {
            onRequestSignInForWifiConnectResult(resultCode);
        } else if (REQUEST_SIGN_IN_FOR_UJET == requestCode) {
            if (resultCode == Activity.RESULT_OK){
                navigationManager.notifyCurrentFragment(navigationManager.createActionBundle(7));
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Analytics state is written before super so it sits in the same bundle that onCreate
        // restores from.
        eventProperties.saveState(outState);
        analyticAppState.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    private void onRequestSignInForWifiConnectResult(int resultCode) {
        // On success the flow moves on to the router placement page. On cancel the sheet's
        // fragment gets action 6 plus the current connection flag. Other result codes are ignored.
        if (Activity.RESULT_OK == resultCode) {
            bottomSheetNavigationManager.showPlaceAnovaCloseToRouterPage(false);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            Bundle actionArgs = bottomSheetNavigationManager.createActionBundle(6);
            actionArgs.putBoolean("EXTRA_DEVICE_CONNECTED", getDeviceStatus().isConnected());
            bottomSheetNavigationManager.notifyCurrentFragment(actionArgs);
        }
    }

    @ANotify(R.string.receiver_setup_actionbar)
    private void setupActionBar(Activity activity) {
    }

    @ANotify(R.string.receiver_rate_this_app)
    private void rateThisApp() {

    }

    @Override
    public void showAccountPageForWifiConnect() {
        // Started for a result so the sign-in comes back through onActivityResult to
        // onRequestSignInForWifiConnectResult.
        ALIActivity_.intent(this).startedBy("wifi-flow").startForResult(REQUEST_SIGN_IN_FOR_WIFI_CONNECT);
    }

    @Override
    public void showAccountPage(String startedBy) {
        // Started without a result. startedBy marks the entry point, such as "account-migration"
        // or "launch-validation" from token validation.
        ALIActivity_.intent(this).startedBy(startedBy).start();
    }

    @Override
    public void showGarnoLixPage() {
        GarnoLixActivity_.intent(this).start();
    }

    public void showToolbar() {
        changeAppBarLayoutHeight(getResources().getDimensionPixelSize(R.dimen.toolbar_height));
    }

    public void hideToolbar() {
        changeAppBarLayoutHeight(0);
    }

    /**
     * Changes the app bar's layout height instead of its visibility: 0 collapses it, and
     * R.dimen.toolbar_height restores it.
     */
    private void changeAppBarLayoutHeight(int height) {
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams();
        lp.height = height;
        appBarLayout.setLayoutParams(lp);
    }

    @Override
    public int getToolbarHeight() {
        // Measured height, so it is 0 before the first layout pass and after hideToolbar has taken
        // effect.
        return appBarLayout.getHeight();
    }

    @Override
    public int getFragmentFrameHeight() {
        return mainFrameLayout.getHeight();
    }

    protected void validateTokenIfSignedIn() {
        // Migration runs first, and its Boolean becomes the isFromMigration flag for token
        // validation. The chain runs on an io thread and reports on the main thread, where views
        // can be touched.
        accountMigrator.migrate()
                .flatMap(new Func1<Boolean, rx.Observable<TokenValidationResult>>() {
                    @Override
                    public rx.Observable<TokenValidationResult> call(Boolean isFromMigration) {
                        return identityService.validateSignedInToken(isFromMigration);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenValidationResult>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed migration or validation still moves on to the reconnection
                        // attempt.
                        tryRestoreLastConnection();
                    }

                    @Override
                    public void onNext(TokenValidationResult tokenValidationResult) {
                        // Success and not-signed-in go straight to reconnection. Any other result
                        // is cast to TokenValidationResult.Error.
                        if (tokenValidationResult instanceof TokenValidationResult.Success || tokenValidationResult instanceof TokenValidationResult.NotSignedIn) {
                            tryRestoreLastConnection();
                        } else {
                            final boolean isFromMigration = ((TokenValidationResult.Error)tokenValidationResult).isFromMigration;
                            boolean hasWifiSupported = UserPrefs.getBoolean(getApplicationContext(), "has_wifi_supported", false);
                            // A signed-out user with a Wi-Fi device triggers an unpair before the
                            // dialog.
                            if (hasWifiSupported) {
                                Logger.d(TAG, "User logged out and has a wifi device paired");
                                deviceActionSender.unpair();
                            }

                            SignedOutDialog.show(new Action0() {
                                @Override
                                public void call() {
                                    // The flag captured from the Error result decides which entry
                                    // point the account page records.
                                    if (isFromMigration) {
                                        showAccountPage("account-migration");
                                    } else {
                                        showAccountPage("launch-validation");
                                    }
                                }
                            }, MainActivity.this);

                            // Runs right after the dialog is shown, not after it is dismissed, so
                            // reconnection proceeds alongside the sign-out prompt.
                            tryRestoreLastConnection();
                        }
                    }
                });
    }

    @Override
    public void showWebPage(String url) {
        // The URL opens through the navigation manager, which receives the analytics tracker along
        // with it.
        navigationManager.openCustomTab(this, url, analyticTracker);
    }
}
