/*
 * Declares the analytics events the app reports, from account and install steps through Bluetooth
 * and Wi-Fi connection, cooking, timers, search and screen views. The string constants are the
 * allowed values for the scanner, cooker, scan-failure, deeplink and developer-options parameters.
 * Each StringDef annotation lists one of those sets so that lint can flag other strings at call
 * sites.
 */
package com.quarilin.android.analytic;

import android.net.Uri;
import android.support.annotation.StringDef;

import com.quarilin.android.analytic.event.TimeSpentEventAdapter;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.pojo.RecipeData;
import com.quarilin.android.pojo.aws.UserAws;
import com.quarilin.android.pojo.merge.Guide;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface AnalyticTracker {

    /**
     * Callers pass the string, not the constant name: LEGACY carries CirculateScanner and NANO
     * carries PurdueScanner, which together form the ScannerType set.
     */
    String LEGACY = "CirculateScanner";
    String NANO = "PurdueScanner";

    /**
     * These make up the CookerType set; as with the scanners, name and string differ, so
     * PRECISION_COOKER is the string Legacy, which is not the value of LEGACY.
     */
    String PRECISION_COOKER = "Legacy";
    String NANO_COOKER = "ANVDeviceNano";

    /**
     * These make up the ScanFailReason set for trackBluetoothScanFailed; here each string equals
     * its constant name.
     */
    String NO_DEVICE_FOUND = "NO_DEVICE_FOUND";
    String INTENDED_DEVICE_NOT_FOUND = "INTENDED_DEVICE_NOT_FOUND";
    String BLUETOOTH_TURNED_OFF = "BLUETOOTH_TURNED_OFF";
    String LOCATION_TURNED_OFF = "LOCATION_TURNED_OFF";
    String LOCATION_PERMISSION_NEEDED = "LOCATION_PERMISSION_NEEDED";
    String BLUETOOTH_HARWARE_NOT_PRESENT = "BLUETOOTH_HARWARE_NOT_PRESENT";
    String BLUETOOTH_LE_NOT_SUPPORTED = "BLUETOOTH_LE_NOT_SUPPORTED";

    String RECIPE_DEEPLINK = "Recipe";

    /**
     * These make up the DeveloperOptionsEvent set for trackDeveloperOptionsEvent; each string
     * equals its constant name.
     */
    String DEV_OPTIONS_ON = "DEV_OPTIONS_ON";
    String DEV_OPTIONS_DIALOG_SHOWN = "DEV_OPTIONS_DIALOG_SHOWN";
    String DEV_OPTIONS_DIALOG_DISMISSED = "DEV_OPTIONS_DIALOG_DISMISSED";
    String DEV_OPTIONS_DIALOG_SETTINGS = "DEV_OPTIONS_DIALOG_SETTINGS";

    void init();

    void trackWebPage(Uri uri, boolean success);

    void accountCreated(String method);

    void accountPopulated();

    void accountmarketingOptIn();

    void accountmarketingOptOut();

    void accountSubmitted();

    void accountConfirmed();

    void trackDeeplink(String screen, @DeeplinkType String deeplinkType);

    void appInstallation(String status);

    void appHide();

    void appStart();

    void appResume();

    void appUnpair();

    void appButtonTapped(String button, String screen);

    void pageNav(String status);

    void statusBarUpdated(String status);

    void statusBarUpdated(String status, boolean tryingConnect);

    void trackBluetoothScan(@ScannerType String scanner, boolean alreadyConnecting);

    void trackBluetoothScanSuccess(@ScannerType String scanner, int amount, boolean alreadyConnecting);

    void trackBluetoothScanFailed(@ScannerType String scanner, @ScanFailReason String reason, boolean alreadyConnecting);

    /**
     * Of the connection events, only connecting and connection-lost take an attempt number; fail,
     * disconnect and connected take just the cooker type.
     */
    void trackBluetoothConnecting(@CookerType String cooker, int attemptNumber);

    void trackBluetoothConnectionLost(@CookerType String cooker, int attemptNumber);

    void trackBluetoothConnectingFail(@CookerType String cooker);

    void trackBluetoothDisconnected(@CookerType String cooker);

    void trackBluetoothConnected(@CookerType String cooker);

    void alreadyLoggedInWhileConnecting();

    void cookerStatusCheck(String status);

    /**
     * The failure variant takes an int status, while cookerStatusCheck takes a String.
     */
    void cookerStatusCheckFailed(int status);

    void trackCook(String source, RecipeData recipeData);

    /**
     * trackCook comes in two forms: one takes a RecipeData, and the other takes a Guide together
     * with the temperature unit.
     */
    void trackCook(String source, Guide guideData, TemperatureUnit unit);

    void stopCook();

    void secretSet(String status);

    void userIncorrectPassword();

    void userVerified();

    void userRegistered();

    void userInformEnableWifi();

    void userInformEnableBluetooth();

    void userSkipAccountOnboarding();

    void wifiConnecting(String ssid, String sanitizedAddress, int port, int status);

    void wifiConnected(String ssid, String sanitizedAddress, int port, int status, String mode);

    void wifiConnectionLost();

    void wifiConnectionEnded();

    void wifiConnectingFailed(String ssid, String sanitizedAddress, int port, int status, String mode, String networkStatus, String statusMessage, String internalError);

    void wifiStepFailed(String step);

    void gobetweenIPSet(String ip);

    void ssidAndPasswordSet(String ssid);

    void collectionTapped(String status);

    void switchUnitTo(TemperatureUnit unit);

    void searchResult(String status, String searchTerm, boolean tag);

    void tabChanged(String prev, String next);

    void tempEntered(float temp, TemperatureUnit unit);

    void tempEdited(float temp, TemperatureUnit unit);

    void timeEntered(int seconds);

    void timeEdited(int seconds);

    void manualCookStart();

    void cookStart(Guide guideData);

    void skipped();

    void timeStarted(int duration);

    void timeStopped(int remainingTime);

    void timeCompleted(int duration);

    void userSignedIn(UserAws user, boolean signedInViaGoogle);

    void authenticateOpened();

    void appPageViewed(TimeSpentEventAdapter event);

    void viewedScreen(TimeSpentEventAdapter event);

    /**
     * viewedScreen accepts either a TimeSpentEventAdapter event or a bare screen name.
     */
    void viewedScreen(String name);

    void trackDeveloperOptionsEvent(@DeveloperOptionsEvent String event);

    void userSignedOut();

    /**
     * With SOURCE retention these annotations exist only at build time for lint checks, so at run
     * time any string is accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value = {
            NO_DEVICE_FOUND,
            INTENDED_DEVICE_NOT_FOUND,
            BLUETOOTH_TURNED_OFF,
            LOCATION_TURNED_OFF,
            LOCATION_PERMISSION_NEEDED,
            BLUETOOTH_HARWARE_NOT_PRESENT,
            BLUETOOTH_LE_NOT_SUPPORTED,
    })
    public @interface ScanFailReason {
    }

    /**
     * The set has one member, so trackDeeplink accepts only RECIPE_DEEPLINK.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value = {
            RECIPE_DEEPLINK,
    })
    public @interface DeeplinkType {
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value = {
            LEGACY,
            NANO
    })
    public @interface ScannerType {
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value = {
            PRECISION_COOKER,
            NANO_COOKER
    })
    public @interface CookerType {
    }

    @Retention(RetentionPolicy.SOURCE)
    @StringDef(value = {
            DEV_OPTIONS_ON,
            DEV_OPTIONS_DIALOG_SHOWN,
            DEV_OPTIONS_DIALOG_DISMISSED,
            DEV_OPTIONS_DIALOG_SETTINGS
    })
    public @interface DeveloperOptionsEvent {
    }
}
