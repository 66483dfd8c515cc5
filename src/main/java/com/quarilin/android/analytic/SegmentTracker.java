/*
 * Turns app, account, cooker, Bluetooth, Wi-Fi, screen, search and deep-link events into Segment
 * track, screen and identify calls on the application's Analytics instance. Almost every event
 * starts from createProperties(category), which adds the cooker type, user type, firmware version,
 * cooker ID and MAC from user preferences, along with the category and app name.
 * createWithDeviceInfoProperties goes further and adds Bluetooth and Wi-Fi connection flags from
 * the device status. Some state carries across calls: lastViewedPage links screen events to later
 * ones, previousStatusBarStatus suppresses repeated status-bar events, and init stores the local
 * user id that sign-in and sign-out identify with.
 */
package com.quarilin.android.analytic;

import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.quarilin.android.AnovaApplication_;
import com.quarilin.android.R;
import com.quarilin.android.analytic.event.EventProperties;
import com.quarilin.android.analytic.event.TimeSpentEventAdapter;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.common.Utils;
import com.quarilin.android.dao.UserAwsDao;
import com.quarilin.android.device.ResponseValidator;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.fragment.recipes.AuthorRecipesFragment_;
import com.quarilin.android.fragment.recipes.FavoriteRecipesFragment_;
import com.quarilin.android.fragment.recipes.SearchRecipesFragment_;
import com.quarilin.android.pojo.CookingData;
import com.quarilin.android.pojo.RecipeData;
import com.quarilin.android.pojo.Temperature;
import com.quarilin.android.pojo.aws.UserAws;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.po.AnovaDeviceStatus;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.common.Logger;
import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;
import com.segment.analytics.Traits;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class SegmentTracker implements AnalyticTracker {

    private static final String TAG = SegmentTracker.class.getSimpleName();

    /**
     * Keys are case-sensitive strings, so PARAMETER_NAME_IN_LOWER_CASE ("name") and PARAMETER_NAME
     * ("Name") end up as two separate properties on an event.
     */
    private static final String PARAMETER_STATUS = "status";
    private static final String PARAMETER_URL = "url";
    private static final String PARAMETER_TYPE = "type";
    private static final String PARAMETER_USER_TYPE = "UserType";
    private static final String PARAMETER_CONNECTION_ATTEMPT = "Attempt";
    private static final String PARAMETER_BLUETOOTH_ERROR_CODE = "BluetoothErrorCode";
    private static final String PARAMETER_COOKER_MAC = "CookerMAC";
    private static final String PARAMETER_COOKER_ID = "CookerID";
    private static final String PARAMETER_FIRMWARE_VERSION = "FirmWareVersion";
    private static final String PARAMETER_CATEGORY = "Category";
    private static final String PARAMETER_COOKER_TYPE = "CookerType";
    private static final String PARAMETER_APP_NAME = "AppName";
    private static final String PARAMETER_CATEGORIES_ID = "CategoriesID";
    private static final String PARAMETER_CATEGORIES_NAME = "CategoriesName";
    private static final String PARAMETER_DEFAULT = "default";
    private static final String PARAMETER_DEVICE_ID = "DeviceId";
    private static final String PARAMETER_ERROR = "Error";
    private static final String PARAMETER_NAME_IN_LOWER_CASE = "name";
    /**
     * The same key is read from EventProperties and from a TimeSpentEventAdapter's extra
     * parameters. Wherever it is copied into an event, CollectionName is derived from it by
     * getCollectionNameById.
     */
    public static final String PARAMETER_COLLECTION_ID = "collection_id";
    public static final String PARAMETER_COLLECTION_NAME = "collection_name";

    /*
     * Generic parameters which can contain in properties object.
     * The parameter is used only in case when the name of the parameter
     * to be stored in the properties object matches with the parameter
     * to be used in Segment service.
     */
    private static final String PARAMETER_NAME = "Name";
    private static final String PARAMETER_METHOD = "Method";
    private static final String PARAMETER_COMMAND = "Command";
    private static final String PARAMETER_RESPONSE = "Response";
    private static final String PARAMETER_SERVER_RESPONSE = "ServerResponse";
    private static final String PARAMETER_ASSOCIATED_SCREEN = "AssociatedScreen";
    private static final String PARAMETER_SEARCH_TERM = "SearchTerm";
    private static final String PARAMETER_PAGE = "Page";
    private static final String PARAMETER_TIME_SPENT = "TimeSpent";
    private static final String PARAMETER_WIFI_CONNECTED = "WifiConnected";
    private static final String PARAMETER_BLUETOOTH_CONNECTED = "BluetoothConnected";
    private static final String PARAMETER_HAS_RESULT = "HasResult";
    private static final String PARAMETER_TAB_PREVIOUS = "Previous";
    private static final String PARAMETER_TAB_CURRENT = "Current";
    private static final String PARAMETER_COLLECTION_NAME_CAMEL_CASE = "CollectionName";

    //TIMING PARAMETERS
    private static final String TIME_STARTED = "TimeStarted";
    private static final String TIME_ENTERED = "TimeEntered";
    private static final String TIME_EDITED = "TimeEdited";
    private static final String TIME_STOPPED = "TimeStopped";
    private static final String TIME_COMPLETED = "TimeCompleted";

    /**
     * These lower-case keys are shared by the cook-time, temperature and cook events. duration
     * holds minutes from convertSecondsToMinutes everywhere except
     * viewedScreen(TimeSpentEventAdapter), which puts the raw spent time.
     */
    private static final String PARAMETER_DURATION = "duration";
    private static final String PARAMETER_UNIT = "unit";
    private static final String PARAMETER_DEGREES = "degrees";

    //TEMP PARAMETERS
    private static final String TEMP_ENTERED = "TempEntered";
    private static final String TEMP_EDITED = "TempEdited";

    //Company category Names
    private static final String CATEGORY_WIFI = "Wifi";
    private static final String CATEGORY_BLUETOOTH = "Bluetooth";
    private static final String CATEGORY_COOKER = "Cooker";
    private static final String CATEGORY_USER = "User";
    private static final String CATEGORY_APP = "App";
    private static final String CATEGORY_DEEPLINK = "Deeplink";

    //User behavior  Names
    private static final String USER_REGISTERED = "Registered";
    private static final String USER_AUTHENTICATE_OPENED = "AuthenticateOpened";
    private static final String USER_AUTHENTICATE_FAILED = "AuthenticateFailed";
    private static final String USER_ACCOUNT_SUBMITTED = "AccountSubmitted";
    private static final String USER_ACCOUNT_CREATED = "AccountCreated";
    private static final String USER_ACCOUNT_POPULATED = "AccountPopulated";
    private static final String USER_ACCOUNT_MARKETING_OPT_IN = "AccountMarketingOptIn";
    private static final String USER_ACCOUNT_MARKETING_OPT_OUT = "AccountMarketingOptOut";
    private static final String USER_ACCOUNT_CONFIRMED = "AccountConfirmed";
    private static final String USER_VERIFIED = "Verified";
    private static final String USER_SKIP_ACCOUNT_ONBOARDING = "SkipAccountOnboarding";
    private static final String USER_INCORRECT_PASSWORD = "IncorrectPassword";
    private static final String USER_SIGNED_IN = "SignedIn";
    private static final String USER_SIGNED_OUT = "SignedOut";

    //Cooker Behavior Names
    private static final String COOKER_STARTED = "CookStarted";
    public static final String COOK_STARTED = "CookStarted";
    private static final String COOKER_STOPPED = "Stopped";
    public static final String COOK_STOPPED = "CookStopped";
    public static final String COOK_EDITED = "CookEdited";
    private static final String COOKER_UNIT_SET = "UnitSet";
    /**
     * Set as a trait only in userSignedIn, and only when the user has an email.
     */
    private static final String TRAITS_PARAMETER_MARKETING_OPT_OUT = "marketingOptOut";
    public static final String PAGE_NAME_SIGN_IN = "Sign In";
    public static final String PAGE_NAME_SIGN_UP = "Sign Up";
    public static final String PAGE_QUICK_START_GUIDE = "Quick Start Guide";
    public static final String PAGE_NANO_QUICK_START_GUIDE = "Nano Quick Start Guide";
    public static final String PAGE_NANO_CARE = "Nano Care";
    public static final String PAGE_RECIPE = "Recipe";
    public static final String PAGE_GUIDE = "Guide";
    public static final String PAGE_NAME_RECIPES = "Recipes";
    public static final String PAGE_MORE = "More";
    public static final String PAGE_USER_MANUAL = "User Manual";
    public static final String PAGE_USER_GUIDES = "User Guides";
    public static final String PAGE_COLLECTIONS_HOMESCREEN = "collections_homescreen";
    public static final String PAGE_NAME_GUIDE_SCREEN = "guide_screen";
    public static final String PAGE_NAME_RESTORING_ANOVA_BT = "Restoring Vidora - BT";
    public static final String PAGE_NAME_RESTORING_ANOVA_WIFI = "Restoring Vidora - Wifi";
    public static final String PAGE_NAME_LOST_CONNECTION = "Lost Connection";
    public static final String PAGE_NAME_ENABLE_LOCATION = "Enable Location Access";
    public static final String PAGE_NAME_ENABLE_BLUETOOTH = "Enable Bluetooth";
    public static final String PAGE_NAME_SEARCHING_FOR_BT = "Searching For Bluetooth Device";
    public static final String PAGE_NAME_BT_DEVICE_FOUND = "Bluetooth Device Found";
    public static final String PAGE_NAME_IS_THIS_YOUR_ANOVA = "Is This Your Vidora?";
    public static final String PAGE_NAME_BT_FAILURE = "Bluetooth Unsuccessful";
    public static final String PAGE_NAME_BT_SUCCESS = "Bluetooth Successful";
    public static final String PAGE_NAME_CHECK_WIFI_BAND = "Close To Router - 2.4";
    public static final String PAGE_NAME_PLACE_CLOSER_TO_ROUTER = "Close To Router - 5 Feet";
    public static final String PAGE_NAME_ENTER_WIFI_PASSWORD = "Enter Wifi Password";
    public static final String PAGE_NAME_CONNECTING_FAILURE = "Wifi Connecting Fail";
    public static final String PAGE_NAME_CONNECTING_SUCCESS = "Wifi Connecting Success";
    public static final String PAGE_NAME_CONNECTING_TO_WIFI = "Connecting To Wifi";
    public static final String PAGE_NAME_CONNECT_ANOVA_WIFI = "Connect Vidora";
    public static final String PAGE_NAME_WIFI_PASSWORD = "Wifi Password";
    public static final String PAGE_NAME_LOOKING_FOR_ANOVA = "Looking For Vidora";

    public static final String BUTTON_USER_IDENTIFIER = "UserIdentifier";
    public static final String BUTTON_WIFI_CONNECTIVITY_SCAN = "WifiConnectivityScan";
    //Event description
    public static final String VIEWED_POSTFIX = "Viewed";
    public static final String PAGE_SETTIGNS = "Settings";
    public static final String COOKER_TYPE_WIFI = "ANVDeviceGen3";
    public static final String COOKER_TYPE_BT = "ANVDeviceGen2";
    private static final String PARAMETER_FROM_SEARCH = "FromSearch";
    private static final String VALUE_ANDROID_NAME = "Vidora Android";


    public static final String WIFI_SECRET_SET = "SecretSet";
    public static final String WIFI_SECRET_SET_FAILED = "SecretSetFailed";

    public static final String WIFI_GOBETWEEN_SET = "GoBetweenSet";
    public static final String WIFI_GOBETWEEN_SET_FAILED = "GoBetweenSetFailed";

    public static final String WIFI_SSID_AND_PASSWORD_SET = "SsidAndPasswordSet";
    public static final String WIFI_COOKER_STATUS_CHECK = "CookerStatusCheck";
    public static final String WIFI_COOKER_STATUS_CHECK_FAILED = "CookerStatusCheckFailed";
    public static final String WIFI_ASK_CARD_ID_FAILED = "AskCardIDFailed";

    /**
     * Both constants hold the same event name, so the Bluetooth and Wi-Fi prompts differ only in
     * their Category property.
     */
    private static final String BLUETOOTH_INFORMED = "InformedUserToEnable";
    private static final String WIFI_INFORMED = "InformedUserToEnable";
    public static final String ERROR_MSG_BT_RESPOSE_TIMEOUT = "BT response timeout";
    public static final String ERROR_MSG_BT_FAILURE_RESPONSE = "BT failure response";
    public static final String ERROR_MSG_SMARTLINK_FAILURE = "SmartLink failure";
    public static final String ERROR_MSG_INCORRECT_WIFI_PASSWORD = "Incorrect wifi password";
    public static final String ERROR_MSG_SERVER_404 = "Server 404";

    private static final String WIFI_ALREADY_LOGGED_IN = "AlreadyLoggedIn";
    private static final String BLUETOOTH_SEARCHING = "Searching";
    private static final String BLUETOOTH_NOT_FOUND = "CookerNotFound";
    private static final String BLUETOOTH_CONNECTING = "bluetooth_connecting";
    private static final String BLUETOOTH_SCAN = "bluetooth_scanning";
    private static final String BLUETOOTH_SCAN_FAILED = "bluetooth_scanning_fail";
    private static final String BLUETOOTH_SCAN_SUCCESS = "bluetooth_scanning_success";
    private static final String BLUETOOTH_CONNECTED_EVENT = "bluetooth_connecting_success";
    private static final String BLUETOOTH_CONNECTION_FAILED = "bluetooth_connecting_fail";
    private static final String BLUETOOTH_CONNECTING_LOST = "bluetooth_connection_lost";
    private static final String BLUETOOTH_CONNECTING_ENDED = "bluetooth_connection_ended";

    public static final String STATUS_BAR_STATUS_PREHEATING = "preheating";
    public static final String STATUS_BAR_STATUS_START_COOKING = "start_cooking";
    public static final String STATUS_BAR_STATUS_CONNECT_TO_START_COOKING = "connect_to_start_cooking";
    public static final String STATUS_BAR_STATUS_NOW_COOKING = "now_cooking";
    public static final String STATUS_BAR_STATUS_LOST_CONNECTION = "lost_connection";
    public static final String STATUS_BAR_STATUS_RECIPE_POSTFIX = "_recipe";

    private static final String WIFI_CONNECTING = "Connecting";
    private static final String WIFI_CONNECTED_EVENT = "Connected";
    private static final String WIFI_CONNECTING_FAILED = "ConnectingFailed";
    private static final String WIFI_CONNECTING_LOST = "ConnectionLost";
    private static final String WIFI_CONNECTING_ENDED = "ConnectionEnded";


    public static final String GUIDE = "guide";
    public static final String RECIPE = "recipe";
    public static final String MANUAL = "manual";


    private static final String APP_RESUMED = "Resumed";
    private static final String APP_STARTED = "Started";
    private static final String APP_HIDDEN = "Hidden";
    private static final String APP_INSTALLED = "Installed";
    private static final String APP_UNPAIRED = "Unpaired";
    private static final String APP_SCREEN_VIEWED = "ScreenViewed";
    private static final String APP_VIEWED = "Viewed";
    private static final String APP_WIFI_SKIPPED = "Skip";
    private static final String APP_TAB_CHANGED = "TabChanged";
    private static final String APP_BUTTON_TAPPED = "ButtonTapped";
    public static final String TAB_NAME_HOME = "Home";
    private static final String APP_COLLECTION_TAPPED = "CollectionTapped";
    private static final String APP_RECIPE_SEARCHED = "RecipeSearched";
    private static final String PARAMETER_IS_RESTORING = "isRestoring";

    private static final String STATUS_BAR_UPDATED = "StatusBarUpdated";

    public static final String TAB_NAME_RECIPES = "Recipes";
    public static final String TAB_NAME_GUIDES = "Guides";
    public static final String TAB_NAME_FAVORITES = "Favorites";

    private static final String PARAMETER_SCAN_FAILED_REASON = "Reason";
    private static final String PARAMETER_SCANNER = "Scanner";
    private static final String PARAMETER_SCANNER_DEVICES = "Devices";

    /**
     * Holds the persisted local user id: init creates it, and userSignedIn and userSignedOut pass
     * it to identify.
     */
    private final UserAwsDao userAwsDao;

    /**
     * Shared key-value store that searchResult and guideKeys read for collection_id, so a
     * collection chosen elsewhere is attached to later search and cook events.
     */
    private final EventProperties eventProperties;

    /**
     * Queried by fragment class simple names to decide whether cook events get a collection id and
     * what their FromSearch flag is.
     */
    private final AnalyticAppState analyticAppState;
    /**
     * Last status sent by statusBarUpdated. It starts as null, so a first call with a null status
     * is dropped as a repeat.
     */
    private String previousStatusBarStatus;

    // The value is provided by the field accessor aspect on read.
    @AFieldAccessor(R.string.field_device_status)
    private Object deviceStatus;

    /**
     * Every properties builder dereferences this result. The field accessor must therefore supply
     * a non-null AnovaDeviceStatus before any event is built, and a value of another type fails
     * the cast with ClassCastException.
     */
    private AnovaDeviceStatus getDeviceStatus() {
        return (AnovaDeviceStatus) deviceStatus;
    }

    /**
     * Most recent page key or screen name. viewedScreen(String), pageNav and trackWebPage write it
     * after sending; authenticateOpened reads it as Source and skipped reads it as Page. It stays
     * null until one of those writers has run.
     */
    private String lastViewedPage;

    /**
     * Only stores the collaborators; the local user id is created later by init.
     */
    public SegmentTracker(UserAwsDao userAwsDao, EventProperties eventProperties, AnalyticAppState analyticAppState) {
        this.userAwsDao = userAwsDao;
        this.eventProperties = eventProperties;
        this.analyticAppState = analyticAppState;
    }

    /**
     * Does anything only while no local user id is stored, so calls after a successful save do
     * nothing. The id comes from the device's ANDROID_ID, with a random UUID as the fallback. It
     * is persisted through userAwsDao and then sent to identify as an anonymousId trait with a
     * null user id.
     */
    @Override
    public void init() {
        if(!userAwsDao.localUserIdExist()) {
            Logger.d(TAG, "Generate new local user id for segment.");
            String localUserId = null;
            // Any exception from the settings lookup is swallowed, which leaves localUserId null
            // so the finally block takes the UUID branch.
            try {
                localUserId = Settings.Secure.getString(AnovaApplication_.getInstance().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
            } finally {
                if (TextUtils.isEmpty(localUserId)) {
                    localUserId = UUID.randomUUID().toString();
                }
                // The save comes before the identify call, so the id is persisted even if identify
                // throws.
                userAwsDao.saveLocalUserId(localUserId);
                setSegmentIdentify(null, createTraitsWithAnonymousId(localUserId));
            }
        }
    }

    /**
     * Uses plain createProperties, so unlike the device-info events it has no BluetoothConnected
     * or WifiConnected keys. appResume, appHide and appUnpair below send the same shape under
     * their own event names.
     */
    @Override
    public void appStart() {
        Analytics.with(AnovaApplication_.getInstance())
                .track(APP_STARTED, createProperties(CATEGORY_APP));
    }

    @Override
    public void appResume() {
        Analytics.with(AnovaApplication_.getInstance())
                .track(APP_RESUMED, createProperties(CATEGORY_APP));
    }

    @Override
    public void appHide() {
        Analytics.with(AnovaApplication_.getInstance())
                .track(APP_HIDDEN, createProperties(CATEGORY_APP));
    }

    /**
     * DeviceId is added only for a non-null, non-empty androidId; otherwise the key is left out
     * entirely.
     */
    @Override
    public void appInstallation(String androidId) {
        Properties properties = createProperties(CATEGORY_APP);
        if (!TextUtils.isEmpty(androidId)) {
            properties.put(PARAMETER_DEVICE_ID, androidId);
        }
        Analytics.with(AnovaApplication_.getInstance())
                .track(APP_INSTALLED, properties);
    }

    @Override
    public void appUnpair() {
        Analytics.with(AnovaApplication_.getInstance())
                .track(APP_UNPAIRED, createProperties(CATEGORY_APP));
    }

    /**
     * Name and AssociatedScreen are copied from the arguments unchanged onto the App-category base
     * properties.
     */
    @Override
    public void appButtonTapped(String buttonBame, String associatedScreen) {
        Properties properties = createProperties(CATEGORY_APP);
        properties.put(PARAMETER_NAME, buttonBame);
        properties.put(PARAMETER_ASSOCIATED_SCREEN, associatedScreen);
        Analytics.with(AnovaApplication_.getInstance())
                .track(APP_BUTTON_TAPPED, properties);
    }

    /**
     * Sends nothing when the adapter reports zero spent time; any other value, negative included,
     * is sent. The event goes out as a screen call in category App, named after the event name
     * plus "Viewed". For example, an adapter named "Recipe" with 12 spent produces the screen
     * "RecipeViewed" with TimeSpent 12. Extra parameters are merged with putAll after TimeSpent is
     * set, so an extra key such as TimeSpent or Category replaces the computed value.
     */
    @Override
    public void appPageViewed(TimeSpentEventAdapter timeSpentEventAdapter) {
        long spentTime = timeSpentEventAdapter.getSpentTime();
        if (spentTime != 0) {
            Properties properties = createWithDeviceInfoProperties(CATEGORY_APP);
            properties.put(PARAMETER_TIME_SPENT, spentTime);
            Map<String, String> extraParameters = timeSpentEventAdapter.getExtraParameters();
            if (extraParameters != null && !extraParameters.isEmpty()) {
                properties.putAll(extraParameters);
            }
            Analytics.with(AnovaApplication_.getInstance())
                    .screen(CATEGORY_APP, timeSpentEventAdapter.getEventName() + VIEWED_POSTFIX, properties);
        }
    }

    @Override
    public void userVerified() {
        Analytics.with(AnovaApplication_.getInstance())
                .track(USER_VERIFIED, createProperties(CATEGORY_USER));
    }

    @Override
    public void userRegistered() {
        Analytics.with(AnovaApplication_.getInstance())
                .track(USER_REGISTERED, createProperties(CATEGORY_USER));
    }

    /**
     * Traits get the email and the marketing opt-out flag only when the user has an email;
     * otherwise identify receives empty traits. Identify uses the stored local user id, not
     * anything taken from user. A null user throws before the try block is reached. Any Throwable
     * from identify is swallowed, and the finally block sends SignedIn either way.
     */
    @Override
    public void userSignedIn(UserAws user, boolean marketingOptOut) {
        Traits traits = new Traits();
        if (user.getEmail() != null) {
            traits.putEmail(user.getEmail());
            traits.put(TRAITS_PARAMETER_MARKETING_OPT_OUT, marketingOptOut);
        }
        try {
            setSegmentIdentify(userAwsDao.getLocalUserId(), traits);
        } catch (Throwable e) {

        } finally {
            Analytics.with(AnovaApplication_.getInstance())
                    .track(USER_SIGNED_IN, createProperties(CATEGORY_USER));
        }

    }

    /**
     * The order matters. SignedOut is tracked first, while Segment still holds the signed-in
     * identity. reset then clears that stored identity, and the last identify re-links the local
     * id as an anonymousId trait with no user id, the same way init does.
     */
    @Override
    public void userSignedOut() {
        Analytics.with(AnovaApplication_.getInstance())
                .track(USER_SIGNED_OUT, createProperties(CATEGORY_USER));
        Analytics.with(AnovaApplication_.getInstance()).reset();
        setSegmentIdentify(null, createTraitsWithAnonymousId(userAwsDao.getLocalUserId()));
    }

    @Override
    public void userSkipAccountOnboarding() {
        Analytics.with(AnovaApplication_.getInstance())
                .track(USER_SKIP_ACCOUNT_ONBOARDING, createProperties(CATEGORY_USER));
    }

    /**
     * Reported under the AuthenticateFailed event name in the User category.
     */
    @Override
    public void userIncorrectPassword() {
        Analytics.with(AnovaApplication_.getInstance())
                .track(USER_AUTHENTICATE_FAILED, createProperties(CATEGORY_USER));
    }

    /**
     * Source is whatever page key viewedScreen(String), pageNav or trackWebPage last recorded, or
     * null if none has run yet.
     */
    @Override
    public void authenticateOpened() {
        final Properties properties = createCookerCategoryProperties(CATEGORY_USER);
        properties.put("Source", lastViewedPage);
        Analytics.with(AnovaApplication_.getInstance())
                .track(USER_AUTHENTICATE_OPENED, properties);

    }

    /**
     * The account events from here to accountConfirmed share one shape:
     * createCookerCategoryProperties in the User category, which includes connection flags. Of
     * these events only accountCreated adds a Source key, taken from its argument.
     */
    @Override
    public void accountSubmitted() {
        final Properties properties = createCookerCategoryProperties(CATEGORY_USER);
        Analytics.with(AnovaApplication_.getInstance())
                .track(USER_ACCOUNT_SUBMITTED, properties);

    }

    @Override
    public void accountCreated(String source) {
        final Properties properties = createCookerCategoryProperties(CATEGORY_USER);
        properties.put("Source", source);
        Analytics.with(AnovaApplication_.getInstance())
                .track(USER_ACCOUNT_CREATED, properties);

    }


    @Override
    public void accountPopulated() {
        final Properties properties = createCookerCategoryProperties(CATEGORY_USER);
        Analytics.with(AnovaApplication_.getInstance())
                .track(USER_ACCOUNT_POPULATED, properties);

    }

    @Override
    public void accountmarketingOptIn() {
        final Properties properties = createCookerCategoryProperties(CATEGORY_USER);
        Analytics.with(AnovaApplication_.getInstance())
                .track(USER_ACCOUNT_MARKETING_OPT_IN, properties);

    }

    @Override
    public void accountmarketingOptOut() {
        final Properties properties = createCookerCategoryProperties(CATEGORY_USER);
        Analytics.with(AnovaApplication_.getInstance())
                .track(USER_ACCOUNT_MARKETING_OPT_OUT, properties);
    }

    @Override
    public void accountConfirmed() {
        final Properties properties = createCookerCategoryProperties(CATEGORY_USER);
        Analytics.with(AnovaApplication_.getInstance())
                .track(USER_ACCOUNT_CONFIRMED, properties);

    }

    /**
     * guideKeys adds the guide or recipe name and id, an optional collection id and FromSearch. A
     * null guide leaves only the base device-info properties.
     */
    @Override
    public void cookStart(Guide guide) {
        Properties properties = createCookerCategoryProperties(CATEGORY_COOKER);
        guideKeys(properties, guide);
        Analytics.with(AnovaApplication_.getInstance())
                .track(COOKER_STARTED, properties);
    }

    /**
     * Sends the same event name as cookStart; ManualCook set to "manual" marks it apart, and no
     * guide keys are added.
     */
    @Override
    public void manualCookStart() {
        Properties properties = createCookerCategoryProperties(CATEGORY_COOKER);
        properties.put("ManualCook", MANUAL);
        Analytics.with(AnovaApplication_.getInstance())
                .track(COOKER_STARTED, properties);
    }

    @Override
    public void stopCook() {
        Analytics.with(AnovaApplication_.getInstance())
                .track(COOKER_STOPPED, createCookerCategoryProperties(CATEGORY_COOKER));
    }

    /**
     * The unit's short value is lower-cased with the default locale before being sent as Unit.
     */
    @Override
    public void switchUnitTo(TemperatureUnit unit) {
        Properties properties = createCookerCategoryProperties(CATEGORY_COOKER);
        properties.putValue("Unit", unit.getShortValue().toLowerCase());
        Analytics.with(AnovaApplication_.getInstance())
                .track(COOKER_UNIT_SET, properties);
    }

    /**
     * Uses plain properties, while userInformEnableWifi uses device-info properties. Both send the
     * same event name, so Category is the only thing that separates them.
     */
    @Override
    public void userInformEnableBluetooth() {
        final Properties properties = createProperties(CATEGORY_BLUETOOTH);
        Analytics.with(AnovaApplication_.getInstance())
                .track(BLUETOOTH_INFORMED, properties);
    }

    @Override
    public void userInformEnableWifi() {
        final Properties properties = createWithDeviceInfoProperties(CATEGORY_WIFI);
        Analytics.with(AnovaApplication_.getInstance())
                .track(WIFI_INFORMED, properties);
    }

    /**
     * The SSID and password text are never sent; fillWifiProperties records only their lengths,
     * special-character flags, the band and the signal strength.
     */
    @Override
    public void wifiConnecting(String wifiSssid, String wifiPassword, int frequency, int signalStrength) {

        final Properties properties = createProperties(CATEGORY_WIFI);
        fillWifiProperties(properties, wifiSssid, wifiPassword, frequency, signalStrength);
        Analytics.with(AnovaApplication_.getInstance())
                .track(WIFI_CONNECTING, properties);
    }


    /**
     * ServerResponse is the fixed string "200"; Method is whatever the caller passes.
     */
    @Override
    public void wifiConnected(String wifiSssid, String wifiPassword, int frequency, int signalStrength, String method) {

        final Properties properties = createProperties(CATEGORY_WIFI);
        fillWifiProperties(properties, wifiSssid, wifiPassword, frequency, signalStrength);
        properties.put(PARAMETER_METHOD, method);
        properties.put(PARAMETER_SERVER_RESPONSE, "200");
        Analytics.with(AnovaApplication_.getInstance())
                .track(WIFI_CONNECTED_EVENT, properties);
    }

    /**
     * ServerResponse is the fixed string "404" and Error carries reason. CookerID and CookerMAC
     * are read from preferences with the same defaults createProperties uses.
     */
    @Override
    public void wifiConnectingFailed(String wifiSssid, String wifiPassword, int frequency, int signalStrength, String reason, String method, String command, String response) {
        final Properties properties = createProperties(CATEGORY_WIFI);
        fillWifiProperties(properties, wifiSssid, wifiPassword, frequency, signalStrength);
        properties.put(PARAMETER_ERROR, reason);
        properties.put(PARAMETER_METHOD, method);
        properties.put(PARAMETER_SERVER_RESPONSE, "404");
        properties.put(PARAMETER_COOKER_ID, UserPrefs.getString(AnovaApplication_.getInstance(), "device_id", "default_device_id"));
        properties.put(PARAMETER_COOKER_MAC, UserPrefs.getString(AnovaApplication_.getInstance(), "device_address", "default_device_address"));
        // The response argument is only tested for emptiness; its text is never added to the
        // properties.
        if (!TextUtils.isEmpty(response)) {
            /*
             * Command
             * This property is available only in case when response was received,
             * otherwise this property is not included in to properties object and lost in Analytics.
             */
            if (!TextUtils.isEmpty(command)) {
                properties.put(PARAMETER_COMMAND, command);
            }
        }
        Analytics.with(AnovaApplication_.getInstance())
                .track(WIFI_CONNECTING_FAILED, properties);
    }

    /**
     * The caller's cooker type replaces the CookerType that createProperties derived, and Attempt
     * records numberOfAttempts. The connected, disconnected, lost and failed events below override
     * CookerType the same way.
     */
    @Override
    public void trackBluetoothConnecting(@CookerType String Cooker, int numberOfAttempts) {
        final Properties properties = createProperties(CATEGORY_BLUETOOTH);
        properties.put(PARAMETER_COOKER_TYPE, Cooker);
        properties.put(PARAMETER_CONNECTION_ATTEMPT, numberOfAttempts);
        Analytics.with(AnovaApplication_.getInstance())
                .track(BLUETOOTH_CONNECTING, properties);
    }

    @Override
    public void trackBluetoothConnected(@CookerType String Cooker) {
        final Properties properties = createProperties(CATEGORY_BLUETOOTH);
        properties.put(PARAMETER_COOKER_TYPE, Cooker);
        Analytics.with(AnovaApplication_.getInstance())
                .track(BLUETOOTH_CONNECTED_EVENT, properties);
    }

    @Override
    public void trackBluetoothDisconnected(@CookerType String Cooker) {
        final Properties properties = createProperties(CATEGORY_BLUETOOTH);
        properties.put(PARAMETER_COOKER_TYPE, Cooker);
        Analytics.with(AnovaApplication_.getInstance())
                .track(BLUETOOTH_CONNECTING_ENDED, properties);
    }

    /**
     * BluetoothErrorCode carries the status integer exactly as received.
     */
    @Override
    public void trackBluetoothConnectionLost(@CookerType String Cooker, int status) {
        final Properties properties = createProperties(CATEGORY_BLUETOOTH);
        properties.put(PARAMETER_COOKER_TYPE, Cooker);
        properties.put(PARAMETER_BLUETOOTH_ERROR_CODE, status);
        Analytics.with(AnovaApplication_.getInstance())
                .track(BLUETOOTH_CONNECTING_LOST, properties);
    }

    @Override
    public void trackBluetoothConnectingFail(@CookerType String Cooker) {
        final Properties properties = createProperties(CATEGORY_BLUETOOTH);
        properties.put(PARAMETER_COOKER_TYPE, Cooker);
        Analytics.with(AnovaApplication_.getInstance())
                .track(BLUETOOTH_CONNECTION_FAILED, properties);
    }

    /**
     * Scanner, Reason and isRestoring come straight from the arguments. The scan-success and
     * scan-start events below use the same Scanner and isRestoring keys, and scan success also
     * adds the device count.
     */
    @Override
    public void trackBluetoothScanFailed(@ScannerType String scannername, @ScanFailReason String reason, boolean isRestoring) {
        final Properties properties = createProperties(CATEGORY_BLUETOOTH);
        properties.put(PARAMETER_SCANNER, scannername);
        properties.put(PARAMETER_SCAN_FAILED_REASON, reason);
        properties.put(PARAMETER_IS_RESTORING, isRestoring);
        Analytics.with(AnovaApplication_.getInstance())
                .track(BLUETOOTH_SCAN_FAILED, properties);

    }

    @Override
    public void trackBluetoothScanSuccess(@ScannerType String scanner, int numberOfDevices, boolean isRestoring) {
        final Properties properties = createProperties(CATEGORY_BLUETOOTH);
        properties.put(PARAMETER_SCANNER, scanner);
        properties.put(PARAMETER_SCANNER_DEVICES, numberOfDevices);
        properties.put(PARAMETER_IS_RESTORING, isRestoring);
        Analytics.with(AnovaApplication_.getInstance())
                .track(BLUETOOTH_SCAN_SUCCESS, properties);
    }

    @Override
    public void trackBluetoothScan(@ScannerType String scanner, boolean isRestoring) {
        final Properties properties = createProperties(CATEGORY_BLUETOOTH);
        properties.put(PARAMETER_SCANNER, scanner);
        properties.put(PARAMETER_IS_RESTORING, isRestoring);
        Analytics.with(AnovaApplication_.getInstance())
                .track(BLUETOOTH_SCAN, properties);
    }

    /**
     * Uses the Bluetooth category while sending the AlreadyLoggedIn event name.
     */
    @Override
    public void alreadyLoggedInWhileConnecting() {
        final Properties properties = createProperties(CATEGORY_BLUETOOTH);
        Analytics.with(AnovaApplication_.getInstance())
                .track(WIFI_ALREADY_LOGGED_IN, properties);
    }

    /**
     * Lost and ended Wi-Fi events carry only the plain Wifi-category properties.
     */
    @Override
    public void wifiConnectionLost() {
        Analytics.with(AnovaApplication_.getInstance())
                .track(WIFI_CONNECTING_LOST, createProperties(CATEGORY_WIFI));
    }

    @Override
    public void wifiConnectionEnded() {
        Analytics.with(AnovaApplication_.getInstance())
                .track(WIFI_CONNECTING_ENDED, createProperties(CATEGORY_WIFI));
    }


    /**
     * The five time events differ only in event name; each passes seconds to trackCookTimeEvent.
     */
    @Override
    public void timeStarted(int timeInSeconds) {
        trackCookTimeEvent(TIME_STARTED, timeInSeconds);
    }

    @Override
    public void timeEntered(int duration) {
        trackCookTimeEvent(TIME_ENTERED, duration);
    }

    @Override
    public void timeEdited(int durationInSeconds) {
        trackCookTimeEvent(TIME_EDITED, durationInSeconds);
    }

    @Override
    public void timeStopped(int timeInSeconds) {
        trackCookTimeEvent(TIME_STOPPED, timeInSeconds);
    }

    @Override
    public void timeCompleted(int timeInSeconds) {
        trackCookTimeEvent(TIME_COMPLETED, timeInSeconds);
    }

    /**
     * Builds Cooker-category device-info properties and reports duration in minutes, as computed
     * by Utils.secondsToMinutes.
     */
    private void trackCookTimeEvent(String event, int timeInSeconds) {
        Properties properties = createCookerCategoryProperties(CATEGORY_COOKER);
        properties.put(PARAMETER_DURATION, convertSecondsToMinutes(timeInSeconds));
        Analytics.with(AnovaApplication_.getInstance())
                .track(event, properties);
    }

    @Override
    public void tempEntered(float temp, TemperatureUnit unit) {
        trackTempEvent(TEMP_ENTERED, temp, unit);
    }

    @Override
    public void tempEdited(float temp, TemperatureUnit unit) {
        trackTempEvent(TEMP_EDITED, temp, unit);
    }

    /**
     * degrees is sent as the raw float with no conversion, and unit is the unit's short value
     * lower-cased.
     */
    private void trackTempEvent(String event, float temp, TemperatureUnit unit) {
        Properties properties = createCookerCategoryProperties(CATEGORY_COOKER);
        properties.put(PARAMETER_DEGREES, temp);
        properties.put(PARAMETER_UNIT, unit.getShortValue().toLowerCase());
        Analytics.with(AnovaApplication_.getInstance())
                .track(event, properties);
    }


    /**
     * The event name is whatever the caller passes; the properties come from
     * getCookPropertiesFromGuide for the given guide and unit.
     */
    @Override
    public void trackCook(String cook, Guide guide, TemperatureUnit unit) {
        getCookPropertiesFromGuide(guide, unit);
        trackCookEvent(cook, getCookPropertiesFromGuide(guide, unit));
    }

    @Override
    public void trackCook(String cook, RecipeData recipeData) {
        trackCookEvent(cook, getCookPropertiesFromRecipe(recipeData));
    }

    /**
     * Manual variant with no recipe data: device-info properties plus ManualCook set to "manual".
     */
    public void trackCook(String cook) {
        Properties properties = createCookerCategoryProperties(CATEGORY_COOKER);
        properties.put("ManualCook", MANUAL);
        trackCookEvent(cook, properties);
    }


    private void trackCookEvent(String event, Properties properties) {
        Analytics.with(AnovaApplication_.getInstance())
                .track(event, properties);
    }

    /**
     * Reports an empty name and type "manual", with duration, degrees and unit from the recipe
     * data, on device-info properties.
     */
    private Properties getCookPropertiesFromRecipe(RecipeData item) {
        Properties properties = createCookerCategoryProperties(CATEGORY_COOKER);
        properties.put(PARAMETER_NAME_IN_LOWER_CASE, "");// possible need to paste recipe name = ""
        setCookPropertiesFromCookingData(properties, item);
        properties.put(PARAMETER_TYPE, MANUAL);
        return properties;
    }

    /**
     * Built on plain createProperties, so it has no connection flags, unlike the recipe path. Type
     * is "guide" when getType() is 2 and "recipe" for anything else, so a type of 1 or 7 both give
     * "recipe". A null guide throws at getTitle.
     */
    private Properties getCookPropertiesFromGuide(Guide guide, TemperatureUnit unit) {
        Properties properties = createProperties(CATEGORY_COOKER);
        properties.put(PARAMETER_NAME_IN_LOWER_CASE, guide.getTitle());
        setCookPropertiesFromCookingData(properties, guide.buildRecipeData(unit));
        properties.put(PARAMETER_TYPE, 2 == guide.getType() ? GUIDE : RECIPE);
        return properties;
    }

    /**
     * Temperature.create receives both the Celsius and Fahrenheit values and the item's unit, and
     * its getValue is what gets reported as degrees. Duration is converted from seconds to minutes
     * first.
     */
    private void setCookPropertiesFromCookingData(Properties properties, RecipeData item) {
        properties.put(PARAMETER_DURATION, convertSecondsToMinutes(item.getDuration()));
        properties.put(PARAMETER_DEGREES, Temperature.create(item.getCookingTemperatureCelcius(), item.getCookingTemperatureFahrenheit(), item.getTemperatureUnit()).getValue());
        properties.put(PARAMETER_UNIT, item.getTemperatureUnit().getShortValue().toLowerCase());
    }

    /**
     * The caller's key becomes the event name, for example WIFI_SECRET_SET. The gobetween, SSID
     * and status-check methods below follow the same pattern with Wifi-category device-info
     * properties.
     */
    @Override
    public void secretSet(String key) {
        Properties properties = createCookerCategoryProperties(CATEGORY_WIFI);
        Analytics.with(AnovaApplication_.getInstance())
                .track(key, properties);
    }

    @Override
    public void gobetweenIPSet(String key) {
        Properties properties = createCookerCategoryProperties(CATEGORY_WIFI);
        Analytics.with(AnovaApplication_.getInstance())
                .track(key, properties);
    }

    @Override
    public void ssidAndPasswordSet(String key) {
        Properties properties = createCookerCategoryProperties(CATEGORY_WIFI);
        Analytics.with(AnovaApplication_.getInstance())
                .track(key, properties);
    }

    @Override
    public void cookerStatusCheck(String key) {
        Properties properties = createCookerCategoryProperties(CATEGORY_WIFI);
        Analytics.with(AnovaApplication_.getInstance())
                .track(key, properties);
    }

    /**
     * Code carries the integer response code from the status check.
     */
    @Override
    public void cookerStatusCheckFailed(int responseCode) {
        Properties properties = createCookerCategoryProperties(CATEGORY_WIFI);
        properties.put("Code", responseCode);
        Analytics.with(AnovaApplication_.getInstance())
                .track(WIFI_COOKER_STATUS_CHECK_FAILED, properties);
    }

    /**
     * Maps a step label to its failure event: "Secret key", "Ask card id" and "Set server para"
     * each have a case. Any other label matches no case and leaves name as initialised. A null
     * step throws NullPointerException, because a switch on a String dereferences it.
     */
    @Override
    public void wifiStepFailed(String step) {
        Properties properties = createCookerCategoryProperties(CATEGORY_WIFI);
        String name = "";
        switch (step) {
            case "Secret key":
                name = WIFI_SECRET_SET_FAILED;
                break;
            case "Ask card id":
                name = WIFI_ASK_CARD_ID_FAILED;
                break;
            case "Set server para":
                name = WIFI_GOBETWEEN_SET_FAILED;
                break;
        }
        Analytics.with(AnovaApplication_.getInstance())
                .track(name, properties);
    }

    /**
     * Tracks ScreenViewed with the screen name under "name", and only then records it as
     * lastViewedPage.
     */
    @Override
    public void viewedScreen(String screenName) {
        Properties properties = createProperties(CATEGORY_APP);
        properties.put(PARAMETER_NAME_IN_LOWER_CASE, screenName);
        viewedScreen(properties);
        lastViewedPage = screenName;
    }

    /**
     * duration is the adapter's raw spent time, not minutes. The extra-parameter map is
     * dereferenced without a null check, so the adapter must return a non-null map here, unlike in
     * appPageViewed. lastViewedPage is not updated by this overload.
     */
    @Override
    public void viewedScreen(TimeSpentEventAdapter timeSpentEventAdapter) {
        final Properties properties = createProperties(CATEGORY_APP);
        properties.put(PARAMETER_NAME_IN_LOWER_CASE, timeSpentEventAdapter.getEventName());
        properties.put(PARAMETER_DURATION, timeSpentEventAdapter.getSpentTime());
        Map<String, String> extraParams = timeSpentEventAdapter.getExtraParameters();
        if (extraParams.containsKey(PARAMETER_COLLECTION_ID)) {
            final String collectionId = extraParams.get(PARAMETER_COLLECTION_ID);
            properties.put(PARAMETER_COLLECTION_ID, collectionId);
            properties.put(PARAMETER_COLLECTION_NAME_CAMEL_CASE, getCollectionNameById(collectionId));
        }
        viewedScreen(properties);
    }


    /**
     * Common sink for both viewedScreen overloads; it sends whatever properties it receives under
     * ScreenViewed.
     */
    public void viewedScreen(Properties properties) {
        Analytics.with(AnovaApplication_.getInstance())
                .track(APP_SCREEN_VIEWED, properties);
    }

    /**
     * Page is lastViewedPage, so the event names the page that was last recorded before the skip;
     * it is null if none was.
     */
    @Override
    public void skipped() {
        Properties properties = createWithDeviceInfoProperties(CATEGORY_APP);
        properties.put(PARAMETER_PAGE, lastViewedPage);
        Analytics.with(AnovaApplication_.getInstance())
                .track(APP_WIFI_SKIPPED, properties);
    }

    /**
     * Sent as a screen call in category App with the fixed name "Viewed"; the actual page goes in
     * Page. lastViewedPage is updated only after the call.
     */
    @Override
    public void pageNav(String key) {
        Logger.d(TAG, "Sending Page event to Segment: " + key);
        Properties properties = createWithDeviceInfoProperties(CATEGORY_APP);
        properties.put(PARAMETER_PAGE, key);
        Analytics.with(AnovaApplication_.getInstance())
                .screen(CATEGORY_APP, APP_VIEWED, properties);
        lastViewedPage = key;
    }

    /**
     * Page holds the full URI string, and CustomTabs records how the page was opened. The same
     * string then becomes lastViewedPage.
     */
    @Override
    public void trackWebPage(Uri uri, boolean openedByCustomTabs) {
        Properties properties = createWithDeviceInfoProperties(CATEGORY_APP);
        properties.put(PARAMETER_PAGE, uri.toString());
        properties.put("CustomTabs", openedByCustomTabs);
        Analytics.with(AnovaApplication_.getInstance())
                .screen(CATEGORY_APP, APP_VIEWED, properties);
        lastViewedPage = uri.toString();
    }

    /**
     * Previous and Current carry the tab names exactly as passed.
     */
    @Override
    public void tabChanged(String previousTabName, String currentTabName) {
        Properties properties = createWithDeviceInfoProperties(CATEGORY_APP);
        properties.put(PARAMETER_TAB_PREVIOUS, previousTabName);
        properties.put(PARAMETER_TAB_CURRENT, currentTabName);
        Analytics.with(AnovaApplication_.getInstance())
                .track(APP_TAB_CHANGED, properties);
    }

    /**
     * CollectionName is derived from the id; for example "5" gives "recipe-collection" and "42"
     * gives "feature-collection".
     */
    @Override
    public void collectionTapped(String collectionId) {
        Properties properties = createWithDeviceInfoProperties(CATEGORY_APP);
        properties.put(PARAMETER_COLLECTION_ID, collectionId);
        properties.put(PARAMETER_COLLECTION_NAME_CAMEL_CASE, getCollectionNameById(collectionId));
        Analytics.with(AnovaApplication_.getInstance())
                .track(APP_COLLECTION_TAPPED, properties);
    }

    /**
     * Delegates with isDefault false, so no default key is added.
     */
    @Override
    public void statusBarUpdated(String statusBarStatus) {
        statusBarUpdated(statusBarStatus, false);
    }

    /**
     * Consecutive identical statuses are dropped, and TextUtils.equals treats two nulls as equal.
     * For example, "now_cooking", "now_cooking", "preheating" sends two events. isDefault does not
     * take part in the comparison, so a repeat with a different flag is still dropped.
     */
    @Override
    public void statusBarUpdated(String statusBarStatus, boolean isDefault) {
        if (TextUtils.equals(previousStatusBarStatus, statusBarStatus)) {
            return;
        }
        previousStatusBarStatus = statusBarStatus;
        Properties properties = createProperties(CATEGORY_STATUS_BAR);
        properties.put(PARAMETER_STATUS, statusBarStatus);
        // The default key is present, with value 1, only when isDefault is true; otherwise it is
        // absent, not 0.
        if (isDefault) {
            properties.put(PARAMETER_DEFAULT, 1);
        }
        Analytics.with(AnovaApplication_.getInstance())
                .track(STATUS_BAR_UPDATED, properties);
    }

    /**
     * SearchTerm and CategoriesID are added only when non-empty, and HasResult is always sent.
     * Category names are looked up only when category ids were given.
     */
    @Override
    public void searchResult(String query, String categoryIds, boolean hasResults) {
        Logger.d(TAG, "Search result. Query: " + query + " categoriesId: " + categoryIds + " hasResult: " + hasResults);
        Properties properties = createWithDeviceInfoProperties(CATEGORY_APP);
        if (!TextUtils.isEmpty(query)) {
            properties.put(PARAMETER_SEARCH_TERM, query);
        }
        if (!TextUtils.isEmpty(categoryIds)) {
            properties.put(PARAMETER_CATEGORIES_ID, categoryIds);
            Set<String> checkedCategories = UserPrefs.getStringSet(AnovaApplication_.getInstance(), "checked_category_names", Collections.<String>emptySet());
            if (!checkedCategories.isEmpty()) {
                // Arrays.toString wraps the names in brackets, and the substring strips them. For
                // example, a set holding Beef and Eggs gives "[Beef, Eggs]", which becomes "Beef,
                // Eggs", in the set's iteration order.
                String categoriesName = Arrays.toString(checkedCategories.toArray());
                properties.put(PARAMETER_CATEGORIES_NAME, categoriesName.substring(1, categoriesName.length() - 1));
            }
        }

        // The collection comes from the shared EventProperties, not from the search arguments.
        if (eventProperties.contains(PARAMETER_COLLECTION_ID)) {
            String collectionId = eventProperties.get(PARAMETER_COLLECTION_ID);
            properties.put(PARAMETER_COLLECTION_ID, collectionId);
            properties.put(PARAMETER_COLLECTION_NAME_CAMEL_CASE, getCollectionNameById(collectionId));
        }

        properties.put(PARAMETER_HAS_RESULT, hasResults);
        Analytics.with(AnovaApplication_.getInstance())
                .track(APP_RECIPE_SEARCHED, properties);
    }

    /**
     * Calls identify with traits only and no user id, adding the URL under its trait name.
     */
    public  void uxCamUrlReceive(String url){
        Analytics.with(AnovaApplication_.getInstance())
                    .identify( new Traits().putValue("UXCam User URL", url) );
    }


    /**
     * A null guide adds nothing, not even FromSearch. Type 2 writes GuideName and GuideId, type 1
     * writes RecipeName and RecipeId, and any other type writes neither pair, though the
     * collection and FromSearch steps still run.
     */
    private void guideKeys(Properties properties, Guide guide) {
        if (null != guide) {
            if (2 == guide.getType()) {
                properties.put("GuideName", guide.getTitle());
                properties.put("GuideId", guide.getIdentifier());
            } else if (1 == guide.getType()) {
                properties.put("RecipeName", guide.getTitle());
                properties.put("RecipeId", guide.getIdentifier());
            }

            //add collection_id to the cook started event if the event came from the collections
            if (eventProperties.contains(PARAMETER_COLLECTION_ID) && needAddCollectionId()) {
                String collectionId = eventProperties.get(PARAMETER_COLLECTION_ID);
                properties.put(PARAMETER_COLLECTION_ID, collectionId);
                properties.put(PARAMETER_COLLECTION_NAME_CAMEL_CASE, getCollectionNameById(collectionId));
            }

            //track whether the search recipes screen is in the current app state
            properties.put(PARAMETER_FROM_SEARCH, analyticAppState.contains(SearchRecipesFragment_.class.getSimpleName()));
        }
    }

    /**
     * True only when neither the author-recipes nor the favorite-recipes fragment's simple name is
     * in the app state.
     */
    private boolean needAddCollectionId() {
        return !analyticAppState.contains(AuthorRecipesFragment_.class.getSimpleName())
                && !analyticAppState.contains(FavoriteRecipesFragment_.class.getSimpleName());
    }

    /**
     * fill properties with wifi information: SSIDLength,SSIDContainsSpecialCharacters,PasswordLength, PasswordContainsSpecialCharacters
     */
    private void fillWifiProperties(Properties properties, String wifiSssid, String wifiPassword, int frequency, int signalStrength) {

        // Null SSID or password values leave out both their keys, while the other fields are still
        // filled.
        if (wifiSssid != null) {
            properties.put("SSIDLength", wifiSssid.length());
            properties.put("SSIDContainsSpecialCharacters", containIllicitChars(wifiSssid));
        }

        if (wifiPassword != null) {
            properties.put("PasswordLength", wifiPassword.length());
            properties.put("PasswordContainsSpecialCharacters", containIllicitChars(wifiPassword));
        }

        // A frequency of -1 leaves out the key. Otherwise 5180 gives "5.0", 2437 gives "2.4" and
        // 3600 gives "unknown". SignalStrength is sent in every case.
        if (frequency != -1) {
            properties.put("Frequency", is5Ghz(frequency) ? "5.0" : is24Ghz(frequency) ? "2.4" : "unknown");
        }
        properties.put("SignalStrength", signalStrength);

    }

    /***
     * create traits with anonymous Id (client id) parameter
     */
    private Traits createTraitsWithAnonymousId(String id) {
        Traits traits = new Traits();
        traits.put("anonymousId", id);
        return traits;
    }

    /**
     * Passes null options, so Segment's default options apply. A null userId is what init and
     * userSignedOut use for anonymous identification.
     */
    private void setSegmentIdentify(String userId, Traits traits) {
        Analytics.with(AnovaApplication_.getInstance()).identify(userId, traits, null);
    }

    /**
     * The regex accepts any string made only of ASCII characters, so the result is true when a
     * non-ASCII character or a space appears. For example, "Café" and "my net" give true, and
     * "abc!#" gives false.
     */
    private static boolean containIllicitChars(String string) {
        return !string.matches("[a-zA-Z0-9\\p{ASCII}]*") || string.contains(" ");
    }

    /**
     * Creates generic properties with given device information
     */
    private Properties createProperties(boolean isAnovaConnected, boolean isBluetooth, String category) {

        // A nano device reports Bluetooth connected while connected and Wifi never, ignoring the
        // transport flag. Otherwise a disconnected cooker reports false for both.
        final Properties properties = createProperties(category);
        if (getDeviceStatus().isNanoDevice()) {
            properties.put(PARAMETER_BLUETOOTH_CONNECTED, isAnovaConnected);
            properties.put(PARAMETER_WIFI_CONNECTED, false);
        } else {
            properties.put(PARAMETER_BLUETOOTH_CONNECTED, isAnovaConnected && isBluetooth);
            properties.put(PARAMETER_WIFI_CONNECTED, isAnovaConnected && !isBluetooth);
        }
        return properties;
    }

    /**
     * Connection and transport are read from the device status at call time, so each event
     * reflects the state when it is built.
     */
    private Properties createWithDeviceInfoProperties(String category){
        return createProperties(getDeviceStatus().isConnected(), getDeviceStatus().isBluetoothDevice(), category);
    }

    /**
     * Yields the same keys as createWithDeviceInfoProperties for the given category.
     */
    private Properties createCookerCategoryProperties(String category) {
        Properties properties = createWithDeviceInfoProperties(category);
        if (!getDeviceStatus().isConnected()) {
        }
        return properties;
    }

    /**
     * Creates generic properties
     */
    private Properties createProperties(String category) {
        final Properties properties = new Properties();
        // CookerType depends on the connection: a nano device gives "ANVDeviceNano", other
        // connected devices are split by the stored device id, and a disconnected state gives
        // "ANVDeviceUnknown".
        if (getDeviceStatus().isConnected()) {
            // isWifi is true when the stored device_id passes the validator's id check; a
            // connected non-nano device then reports COOKER_TYPE_WIFI, and otherwise
            // COOKER_TYPE_BT.
            boolean isWifi = ResponseValidator.create().isAnovaId(
                    UserPrefs.getString(AnovaApplication_.getInstance(), "device_id", "default_device_id"));
            if (getDeviceStatus().isNanoDevice()) {
                properties.put(PARAMETER_COOKER_TYPE, "ANVDeviceNano");
            } else {
                properties.put(PARAMETER_COOKER_TYPE, isWifi ? COOKER_TYPE_WIFI : COOKER_TYPE_BT);
            }
        } else {
            properties.put(PARAMETER_COOKER_TYPE, "ANVDeviceUnknown");
        }
        // Preferences are read fresh on every call. Missing values fall back to "NeverConnected",
        // "N/A", "default_device_id" and "default_device_address".
        String userType = UserPrefs.getString(AnovaApplication_.getInstance(), "user_type", "NeverConnected");
        properties.put(PARAMETER_USER_TYPE, userType);
        String firmwareVersion = UserPrefs.getString(AnovaApplication_.getInstance(), "firmware_version", "N/A");
        properties.put(PARAMETER_FIRMWARE_VERSION, firmwareVersion);
        properties.put(PARAMETER_COOKER_ID, UserPrefs.getString(AnovaApplication_.getInstance(), "device_id", "default_device_id"));
        properties.put(PARAMETER_COOKER_MAC, UserPrefs.getString(AnovaApplication_.getInstance(), "device_address", "default_device_address"));
        properties.put(PARAMETER_CATEGORY, category);
        properties.put(PARAMETER_APP_NAME, VALUE_ANDROID_NAME);
        return properties;
    }

    /**
     * Exclusive bounds in MHz, so 4900 itself is not 5 GHz, while 4901 through 5899 are.
     */
    private boolean is5Ghz(int frequency) {
        return frequency > 4900 && frequency < 5900;
    }

    /**
     * Exclusive bounds: 2301 through 2599 count as 2.4 GHz.
     */
    private boolean is24Ghz(int frequency) {
        return frequency > 2300 && frequency < 2600;
    }

    private int convertSecondsToMinutes(int timeInSeconds) {
        return Utils.secondsToMinutes(timeInSeconds);
    }

    /**
     * "6" maps to "guide-collection" and "5" to "recipe-collection"; every other id, null
     * included, maps to "feature-collection".
     */
    private String getCollectionNameById(String collectionId) {
        return "6".equals(collectionId) ? "guide-collection"
                : "5".equals(collectionId) ? "recipe-collection" : "feature-collection";
    }


    /**
     * The event name is the category string itself; url and type come from the arguments, on plain
     * properties.
     */
    @Override
    public void trackDeeplink(String url, @DeeplinkType String deeplinkType) {
        final Properties properties = createProperties(CATEGORY_DEEPLINK);
        properties.put(PARAMETER_URL, url);
        properties.put(PARAMETER_TYPE, deeplinkType);
        Analytics.with(AnovaApplication_.getInstance()).track(CATEGORY_DEEPLINK, properties);
    }

    private static final String CATEGORY_STATUS_BAR = "StatusBar";
    private static final String CATEGORY_DEV_OPTIONS = "DevOptions";

    /**
     * Like trackDeeplink, it uses the category string as the event name, with the caller's event
     * type under type.
     */
    @Override
    public void trackDeveloperOptionsEvent(@DeveloperOptionsEvent String eventType) {
        final Properties properties = createProperties(CATEGORY_DEV_OPTIONS);
        properties.put(PARAMETER_TYPE, eventType);
        Analytics.with(AnovaApplication_.getInstance()).track(CATEGORY_DEV_OPTIONS, properties);
    }
}
