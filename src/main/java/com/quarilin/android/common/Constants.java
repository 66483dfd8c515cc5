/*
 * Gathers the app's fixed values as public static final fields and has no methods. It holds server
 * and web addresses in release and staging pairs, short Bluetooth identifiers, keys for extras,
 * action names under the com.quarilin.android prefix, preference keys with their default values,
 * notification type strings and a haptic pattern. Every String and int field here is a
 * compile-time constant, so Java copies its value into each class that reads it; after changing a
 * value, recompile those classes too. The long array is not a compile-time constant: all readers
 * share one array object.
 */
package com.quarilin.android.common;

public final class Constants {
    /**
     * The API addresses carry an https scheme, while the two forwarded values below are bare host
     * names, so a caller must add a scheme itself before using those as URLs.
     */
    public static final String BASE_API_URL_RELEASE = "https://api.cooker.example";
    public static final String BASE_API_URL_STAGING = "https://staging-api.cooker.example";
    /**
     * Release and staging values come in matching pairs, so switching environments means choosing
     * one field of each pair consistently.
     */
    public static final String FORWARDED_URL_RELEASE = "pc.cooker.example";
    public static final String FORWARDED_URL_STAGING = "staging.pc.cooker.example";
    public static final String SUPPORT_EMAIL = "support@cooker.example";
    public static final String FEEDBACK_EMAIL = "feedback@cooker.example";

    public static final String NOTIFICATION_CHANNEL_ID = "COOKING_NOTIFICATION_ID";
    /**
     * Port as a plain int, separate from the host strings above; combining it with a host is left
     * to the caller.
     */
    public static final int DEFAULT_PORT = 8080;

    /**
     * Both identifiers are four-hex-digit short forms rather than full 128-bit UUID strings, so
     * java.util.UUID.fromString cannot parse them as they are; they must first be expanded to the
     * full textual form.
     */
    public static final String DEVICE_SERVICE_UUID = "ffe0";
    public static final String DEVICE_CHARACTERISTIC_UUID = "ffe1";
    /**
     * Device type is a short uppercase code, compared as an exact string wherever it is matched.
     */
    public static final String DEFAULT_DEVICE_TYPE = "PC";

    /**
     * Each extra key's value repeats its constant name, so the key can be read off the code
     * directly.
     */
    public static final String EXTRA_BLUETOOTH_DEVICE = "EXTRA_BLUETOOTH_DEVICE";
    public static final String EXTRA_BLUETOOTH_DEVICE_ADDRESS = "EXTRA_BLUETOOTH_DEVICE_ADDRESS";
    public static final String EXTRA_RECIPE_DATA = "EXTRA_RECIPE_DATA";
    public static final String EXTRA_DEVICE_ID = "EXTRA_DEVICE_ID";
    public static final String EXTRA_SECRET_KEY = "EXTRA_SECRET_KEY";
    public static final String EXTRA_CALIBRATION_FACTOR = "EXTRA_CALIBRATION_FACTOR";
    public static final String EXTRA_TEMP_UNIT = "EXTRA_TEMP_UNIT";
    public static final String EXTRA_USER_ID = "EXTRA_USER_ID";

    public static final String EXTRA_CURRENT_TEMP = "EXTRA_CURRENT_TEMP";
    public static final String EXTRA_TARGET_TEMP = "EXTRA_TARGET_TEMP";
    public static final String EXTRA_COOK_TIME = "EXTRA_COOK_TIME";
    public static final String EXTRA_COOK_STATUS = "EXTRA_COOK_STATUS";
    public static final String EXTRA_DEVICE_STATUS = "EXTRA_DEVICE_STATUS";
    public static final String EXTRA_DIALOG_TITLE = "EXTRA_DIALOG_TITLE";
    public static final String EXTRA_DIALOG_MESSAGE = "EXTRA_DIALOG_MESSAGE";
    public static final String EXTRA_PERCENTS = "EXTRA_PERCENTS";
    public static final String EXTRA_SERVER_IP = "EXTRA_SERVER_IP";
    public static final String EXTRA_SERVER_PORT = "EXTRA_SERVER_PORT";

    /**
     * Action names carry the full package prefix, which keeps them distinct from action strings
     * that other apps define. Intent actions match only by exact string equality, so changing any
     * of these values affects every match on it.
     */
    public static final String SIA_START_COOK = "com.quarilin.android.SIA_START_COOK";
    public static final String SIA_STOP_COOK = "com.quarilin.android.SIA_STOP_COOK";
    public static final String SIA_SET_TIMER = "com.quarilin.android.SIA_SET_TIMER";
    public static final String SIA_CLEAR_ALARM = "com.quarilin.android.SIA_CLEAR_ALARM";
    public static final String SIA_SERVER_PARA = "com.quarilin.android.SIA_SERVER_PARA";
    public static final String SIA_SET_TARGET_TEMPERATURE = "com.quarilin.android.SIA_SET_TARGET_TEMPERATURE";
    public static final String SIA_CONNECT_BLUETOOTH_DEVICE = "com.quarilin.android.SIA_CONNECT_BLUETOOTH_DEVICE";
    public static final String SIA_CONNECT_NANO_DEVICE = "com.quarilin.android.SIA_CONNECT_NANO_DEVICE";
    public static final String SIA_DISCONNECT_DEVICE = "com.quarilin.android.SIA_DISCONNECT_DEVICE";
    public static final String SIA_UNPAIR_DEVICE = "com.quarilin.android.SIA_UNPAIR_DEVICE";
    public static final String SIA_UPDATE_CALIBRATION_FACTOR = "com.quarilin.android.SIA_UPDATE_CALIBRATION_FACTOR";
    public static final String SIA_UPDATE_DEVICE_TEMP_UNIT = "com.quarilin.android.SIA_UPDATE_DEVICE_TEMP_UNIT";
    public static final String SIA_INGREDIENTS_WAS_PLACED = "com.quarilin.android.SIA_INGREDIENTS_WAS_PLACED";
    public static final String SIA_READ_COOKER_DATA = "com.quarilin.android.SIA_READ_COOKER_DATA";
    public static final String SIA_READ_FIRMWARE_NUMBER = "com.quarilin.android.SIA_READ_FIRMWARE_NUMBER";
    public static final String SIA_CLEAR_COOKDATA = "com.quarilin.android.SIA_CLEAR_COOKDATA";
    public static final String SIA_FORGET_DEVICE = "com.quarilin.android.SIA_FORGET_DEVICE";
    public static final String SIA_CHECK_SUPPORTING_WIFI = "com.quarilin.android.SIA_CHECK_SUPPORTING_WIFI";
    public static final String SIA_CONNECT_WIFI_DEVICE = "com.quarilin.android.SIA_CONNECT_WIFI_DEVICE";
    public static final String SIA_SWITCH_TO_WIFI_DEVICE_TYPE = "com.quarilin.android.SIA_SWITCH_TO_WIFI_DEVICE_TYPE";
    public static final String SIA_CHECK_DEVICE_CONNECTION_TO_SERVER = "com.quarilin.android.SIA_CHECK_DEVICE_CONNECTION_TO_SERVER";
    public static final String SIA_START_CONFIGURE_WIFI_WIFI_PARA = "com.quarilin.android.SIA_START_CONFIGURE_WIFI_WIFI_PARA";
    public static final String SIA_CONTINUE_CONFIGURE_WIFI_WIFI_PARA = "com.quarilin.android.SIA_CONTINUE_CONFIGURE_WIFI_WIFI_PARA";
    public static final String SIA_WIFI_SETUP_CANCELED = "com.quarilin.android.SIA_WIFI_SETUP_CANCELED";
    public static final String SIA_WIFI_PARA = "com.quarilin.android.SIA_WIFI_PARA";
    public static final String SIA_START_CONFIGURE_WIFI_SMART_LINK = "com.quarilin.android.SIA_START_CONFIGURE_WIFI_SMART_LINK";
    public static final String SIA_CONTINUE_CONFIGURE_WIFI_SMART_LINK = "com.quarilin.android.SIA_CONTINUE_CONFIGURE_WIFI_SMART_LINK";
    /**
     * These Wi-Fi extra keys and the default SSID name sit among the SIA_ actions but follow the
     * plain EXTRA_ style, with values equal to their constant names.
     */
    public static final String EXTRA_WIFI_SSID = "EXTRA_WIFI_SSID";
    public static final String EXTRA_WIFI_PASSWORD = "EXTRA_WIFI_PASSWORD";
    public static final String DEFAULT_SSID_NAME = "Default";
    public static final String SIA_START_ICEBATH = "com.quarilin.android.SIA_START_ICEBATH";

    /**
     * Like the SIA_ group, every BIA_ value is the package prefix plus the constant name, so a
     * name and its value stay in step.
     */
    public static final String BIA_NANO_DISCOVERED = "com.quarilin.android.BIA_NANO_DISCOVERED";
    public static final String BIA_NEW_RECIPE_DATA = "com.quarilin.android.BIA_NEW_RECIPE_DATA";
    public static final String BIA_TARGET_TEMP = "com.quarilin.android.BIA_TARGET_TEMP";
    public static final String BIA_CURRENT_TEMP = "com.quarilin.android.BIA_CURRENT_TEMP";
    public static final String BIA_COOK_TIME_CHANGED = "com.quarilin.android.BIA_COOK_TIME_CHANGED";
    public static final String BIA_COOK_STATUS_CHANGED = "com.quarilin.android.BIA_COOK_STATUS_CHANGED";
    public static final String BIA_ICEBATH_STARTED = "com.quarilin.android.BIA_ICEBATH_STARTED";
    public static final String BIA_PREHEAT_STARTED = "com.quarilin.android.BIA_PREHEAT_STARTED";
    public static final String BIA_SMARTLINK_STARTED = "com.quarilin.android.BIA_SMARTLINK_STARTED";
    public static final String BIA_ICEBATH_FAILED = "com.quarilin.android.BIA_ICEBATH_FAILED";
    public static final String BIA_PERCENT_OF_PREHEAT_CHANGED = "com.quarilin.android.BIA_PERCENT_OF_PREHEAT_CHANGED";
    public static final String BIA_DEVICE_STATUS_CHANGED = "com.quarilin.android.BIA_DEVICE_STATUS_CHANGED";
    public static final String BIA_SHOW_SIMPLE_DIALOG = "com.quarilin.android.BIA_SHOW_SIMPLE_DIALOG";
    public static final String BIA_SHOW_COOK_FINISHED_DIALOG = "com.quarilin.android.BIA_SHOW_COOK_FINISHED_DIALOG";
    public static final String BIA_SHOW_NOTIFICATION_DIALOG = "com.quarilin.android.BIA_SHOW_NOTIFICATION_DIALOG";
    public static final String BIA_SHOW_COOKER_NOTIFICATION_DIALOG = "com.quarilin.android.BIA_SHOW_COOKER_NOTIFICATION_DIALOG";
    public static final String BIA_TEMPERATURE_MONITOR_FINISHED = "com.quarilin.android.BIA_TEMPERATURE_MONITOR_FINISHED";
    public static final String BIA_DEVICE_CONNECTED = "com.quarilin.android.BIA_DEVICE_CONNECTED";
    public static final String BIA_COMMAND_NOT_SENT = "com.quarilin.android.BIA_COMMAND_NOT_SENT";
    public static final String BIA_DEVICE_DISCONNECTED = "com.quarilin.android.BIA_DEVICE_DISCONNECTED";
    public static final String BIA_DEVICE_UNPAIRED = "com.quarilin.android.BIA_DEVICE_UNPAIRED";
    public static final String BIA_DEVICE_CONNECTION_ERROR = "com.quarilin.android.BIA_DEVICE_CONNECTION_ERROR";
    public static final String BIA_UNABLE_CONNECT_TO_DEVICE = "com.quarilin.android.BIA_UNABLE_CONNECT_TO_DEVICE";
    public static final String BIA_DEVICE_DISCOVERED = "com.quarilin.android.BIA_DEVICE_DISCOVERED";
    public static final String BIA_DEVICE_HAS_CONNECT_TO_SERVER = "com.quarilin.android.BIA_DEVICE_HAS_CONNECT_TO_SERVER";
    public static final String BIA_DEVICE_DISCONECTED_FROM_SERVER = "com.quarilin.android.BIA_DEVICE_DISCONECTED_FROM_SERVER";
    public static final String BIA_WIFI_PARA_RESPONSE = "com.quarilin.android.BIA_WIFI_PARA_RESPONSE";
    public static final String BIA_RESULT_CHECKING_WIFI = "com.quarilin.android.BIA_RESULT_CHECKING_WIFI";
    public static final String BIA_CANCEL_SETUP = "com.quarilin.android.BIA_CANCEL_SETUP";
    public static final String BIA_SHOW_TEMP_REACHED_DIALOG = "com.quarilin.android.BIA_SHOW_TEMP_REACHED_DIALOG";
    public static final String BIA_RESTORE_CONNECTION = "com.quarilin.android.BIA_RESTORE_CONNECTION";
    public static final String BIA_RESTORE_CONNECTION_FAILED = "com.quarilin.android.BIA_RESTORE_CONNECTION_FAILED";
    public static final String BIA_RESTORING_FINISHED = "com.quarilin.android.BIA_RESTORING_FINISHED";
    public static final String BIA_RESTORING_FAILED = "com.quarilin.android.BIA_RESTORING_FAILED";
    public static final String BIA_SMARTLINK_FAILED = "com.quarilin.android.BIA_SMARTLINK_FAILED";

    /**
     * Preference keys mix snake_case, camelCase and name-equals-value styles. Only the string
     * value matters for a lookup, so renaming a constant is harmless, but changing a value makes
     * anything saved under the old key unreachable.
     */
    public static final String PREFERENCE_DATA_WAS_IMPORTED = "data_was_imported";
    public static final String PREFERENCE_IS_FIRST_RUN = "isFirstRun";
    public static final String PREFERENCE_HAS_DEVICE_ADDRESS = "has_device_address";
    public static final String PREFERENCE_DEVICE_ADDRESS = "device_address";
    /**
     * The spelling resipe appears in both the name and the value. Any matching depends on the
     * value exactly as written.
     */
    public static final String PREFERENCE_LAST_RESIPE_DATA = "last_resipe_data";
    public static final String PREFERENCE_DEVICE_ID = "device_id";
    public static final String PREFERENCE_SECRET_KEY = "secret_key";
    public static final String PREFERENCE_TEMP_UNIT = "temperature_unit";
    public static final String PREFERENCE_CALIBRATION = "calibration";
    /**
     * Several defaults are ordinary text such as default_device_address and default_device_id. A
     * caller that wants to know whether a real value was ever stored must compare against these
     * exact strings.
     */
    public static final String DEFAULT_DEVICE_ADDRESS = "default_device_address";
    public static final String DEFAULT_SECRET_KEY = "";
    public static final String DEFAULT_DEVICE_ID = "default_device_id";
    /**
     * Timer default is two two-digit fields joined by a colon, held as text.
     */
    public static final String EMPTY_TIMER = "00:00";
    public static final String DEFAULT_TEMP_UNIT = "F";
    /**
     * Calibration default is a String, not a number, so a reader has to parse it, for example with
     * Double.parseDouble, to get 0.0.
     */
    public static final String DEFAULT_CALIBRATION = "0.0";
    /**
     * Unlike its neighbours, this key repeats its constant name, as do the three EVER_CONNECTED
     * keys below.
     */
    public static final String PREFERENCE_DEVICE_TYPE = "PREFERENCE_DEVICE_TYPE";
    public static final String PREFERENCE_USER_CONNECT_DATE = "user_connect_date";
    public static final String PREFERENCE_HAS_WIFI_SUPPORTED = "has_wifi_supported";
    public static final String PREFERENCE_EVER_CONNECTED_WIFI = "PREFERENCE_EVER_CONNECTED_WIFI";
    public static final String PREFERENCE_EVER_CONNECTED_BT = "PREFERENCE_EVER_CONNECTED_BT";
    public static final String PREFERENCE_EVER_CONNECTED_NANO = "PREFERENCE_EVER_CONNECTED_NANO";

    public static final String PREFERENCE_FIRMWARE_VERSION = "firmware_version";
    /**
     * Firmware version default is the literal text N/A, so it is meant for display rather than for
     * comparing versions numerically.
     */
    public static final String PREFERENCE_FIRMWARE_VERSION_DEFAULT = "N/A";

    public static final String EXTRA_WIFI_PARA_RESPONSE = "EXTRA_WIFI_PARA_RESPONSE";
    public static final String EXTRA_RESULT_CHECKING_WIFI = "EXTRA_RESULT_CHECKING_WIFI";
    /**
     * The phone number is a dashed string with no tel: scheme, so a dial intent needs that prefix
     * added.
     */
    public static final String SUPPORT_PHONE_NUMBER = "555-010-0000";
    public static final String EXTRA_DEVICE_TYPE = "EXTRA_DEVICE_TYPE";
    public static final String DEFAULT_NOTIFICATION_TOKEN = "default_token";
    public static final String PREFERENCE_NOTIFICATION_TOKEN = "notification_token";
    public static final String PREFERENCE_LOCAL_NOTIFICATION = "preference_enable_local_notification";
    public static final String PREFERENCE_ICEBATH_NOTIFICATION = "preference_icebath_notification";
    public static final String PREFERENCE_LAST_USED_NOTIFICATION_TOKEN = "last_notification_token";
    public static final String PREFERENCE_LAST_USED_USER_ID_ACCESS_TOKEN = "last_user_id_access_token";
    public static final String PREFERENCE_LAST_USED_USER_EMAIL = "last_user_id_email";
    public static final String PREFERENCE_LAST_USED_USER_USERNAME = "last_used_username";
    /**
     * Read as an Android vibration pattern, the entries alternate between waiting and vibrating in
     * milliseconds, starting with a wait. Here that gives 0 ms delay, then on 75, off 75, on 75,
     * off 75, on 75: three pulses over 375 ms. Because it is a shared array, writing to an element
     * changes the pattern for every reader.
     */
    public static final long[] ERROR_HAPTIC_FEEDBACK_PATTERN = {0, 75, 75, 75, 75, 75};
    public static final String PREFERENCE_CHECKED_CATEGORIES = "checked_categories";
    public static final String PREFERENCE_CHECKED_CATEGORY_NAMES = "checked_category_names";
    public static final String PREFERENCE_SHOW_CAUTION_CALIBRATION_DIALOG = "show_caution_dialog";
    public static final String PREFERENCE_SHOW_PREHEAT_DIALOG = "show_preheat_dialog";
    public static final String PREFERENCE_USER_TYPE = "user_type";

    public static final String PREFERENCE_LOCAL_USER_ANALYTICS_ID = "local_user_analytics_id";
    /**
     * Notification type strings are lowercase snake_case. Incoming type text must match these
     * values exactly.
     */
    public static final String PUSH_ABOVE_THRESHOLD_TEMPERATURE = "above_threshold_temperature";
    public static final String PUSH_LOW_WATER = "low_water_level";
    public static final String PUSH_PREHEATING_FINISHED = "preheating_finished";
    public static final String PUSH_COOKING_FINISHED = "cooking_finished";
    public static final String LAST_COOKED_RECIPE_DATA = "default_token";
    /**
     * Points to Android developer documentation on the hardware-identifier behaviour changes in
     * Android 6.0, for showing to the user.
     */
    public static final String ANDROID_LOCATION_DOC_URL = "https://developer.android.com/about/versions/marshmallow/android-6.0-changes.html#behavior-hardware-id";

    /**
     * The store address carries utm_source and utm_medium query parameters, so extra parameters
     * must be appended with an ampersand, not a question mark.
     */
    public static final String GET_ANOVA_STORE_URL = "https://cooker.example/store/?utm_source=androidapp&utm_medium=app";
    public static final String GET_LEARN_MORE_URL = "https://cooker.example/precision-cooker";
    public static final String GET_HELP_CONNECTION_URL = "https://support.cooker.example/hc/en-us/articles/205924616-Precision-Cooker-WI-FI-Connectivity-Troubleshooting";
    /**
     * This title pairs with the connection-help address above, and its dash is an en dash, not a
     * hyphen.
     */
    public static final String GET_HELP_CONNECTION_URL_TITLE = "Precision Cooker WI-FI Connectivity Troubleshooting – Example Cooker";
    /**
     * The manuals are PDF files, which is why the viewer prefix below exists to show them inside
     * the app.
     */
    public static final String QUICK_START_URL = "https://support.cooker.example/hc/en-us/article_attachments/208062906/Precision-Cooker-Manual.pdf";
    public static final String USER_MANUAL_URL = "https://support.cooker.example/hc/en-us/article_attachments/210634003/Precision_Cooker_WI-FI_User_Manual__1_.pdf";
    public static final String PRIVACY_URL = "https://cooker.example/pages/privacy/";
    public static final String NANO_CARE_URL = "https://support.cooker.example/hc/en-us/categories/360000252552-The-Precision-Cooker-Nano";
    public static final String TERMS_URL = "https://cooker.example/pages/terms/";
    public static final String SUPPORT_REQUEST_URL = "https://support.cooker.example/hc/en-us/requests/new";
    /**
     * The viewer address ends with url=, so a document address is concatenated straight onto it.
     * If that address had its own & or # characters, it would need percent-encoding first;
     * otherwise the viewer would read them as separate parameters and cut the address short.
     */
    public static final String DOC_VIEWER = "https://drive.google.com/viewerng/viewer?embedded=true&url=";
    public static final String ICEBATH_LEARN_MORE_URL = "https://support.cooker.example/hc/en-us/articles/115004283283-Learn-More";
    /**
     * Account preference keys use plain snake_case values. As with the other keys, changing a
     * value strands data stored under the old one.
     */
    public static final String PREFERENCE_IDENTITY_POOL_IDS = "identity_pool_ids";
    public static final String PREFERENCE_ACCOUNT_USER_ID = "account_user_id";
    public static final String PREFERENCE_ACCOUNT_USERNAME = "account_user_name";
    public static final String PREFERENCE_ACCOUNT_EMAIL = "account_email";
    public static final String PREFERENCE_USER_MARKETING_OPT_OUT = "user_marketing_opt_out";
    public static final String PREFERENCE_USER_SIGNED_IN = "account_user_signed_in";

    /**
     * The feedback page uses the same host as the store and privacy pages, so a change of web
     * domain touches all of them.
     */
    public static final String APP_FEEDBACK_URL = "https://cooker.example/mobile-feedback/";
}
