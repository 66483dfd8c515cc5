/*
 * Runs a two-pass Bluetooth search for devices, then offers the devices found one at a time until
 * one is confirmed or none remain. The search starts in onActivityCreated, or once the panel
 * expands if it begins collapsed; the first scanner's period end moves its finds into deviceQueue
 * and starts the second scanner, whose period end calls startConnectionProcess. Each polled device
 * goes to connectToDevice, and deviceStatusReceiver then reacts to local broadcasts by showing the
 * confirm stage, enabling the yes button or taking the failure path. No forgets the device and
 * polls the next; yes saves it to preferences and opens the success page.
 */
package com.quarilin.android.fragment.connect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.AnovaApplication_;
import com.quarilin.android.R;
import com.quarilin.android.common.ActionNotifier;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.common.Utils;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.device.bluetooth.BluetoothScanDevice;
import com.quarilin.android.device.bluetooth.BluetoothSearchManager;
import com.quarilin.android.device.bluetooth.BluetoothSearchManagerK;
import com.quarilin.android.device.bluetooth.BluetoothSearchManagerL;
import com.quarilin.android.device.bluetooth.PhoneBluetoothStatus;
import com.quarilin.android.device.bluetooth.ScanResultListener;
import com.quarilin.android.device.nano.NanoBluetoothSearchManager;
import com.quarilin.android.pojo.po.AnovaDeviceStatus;
import com.quarilin.android.view.CircleCookerView;
import com.quarilin.android.view.ProgressDotsView;
import com.crashlytics.android.Crashlytics;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.common.Logger;

import java.util.ArrayDeque;
import java.util.LinkedHashSet;
import java.util.Queue;
import java.util.Set;

/**
 * Fills the BaseBottomFragment hooks with this fragment's views: the header is the bottom
 * connection bar, and clicks on the bar or expand button expand the panel.
 */
public class ConnectViaBluetoothFragment extends BaseBottomFragment {

    /**
     * Bundle key under which onSaveInstanceState stores the whole currentDevice parcelable, not
     * only its address; onRestoreInstanceState reads it back from the same key.
     */
    public static final String EXTRA_BT_ADDRESS = "EXTRA_BT_ADDRESS";

    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView bottomConnectionBar;
    protected ImageView phoneImage;
    protected ProgressDotsView progressDotsView;
    protected ImageView cookerImage;
    @ACustomFont(R.string.font_proxima_nova_bold)
    protected TextView screenTitle;
    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView screenMessage;
    protected ImageButton expandButton;
    protected ImageButton slide;
    @ACustomFont(R.string.font_proxima_nova_semibold)
    protected TextView needHelpText;
    protected View backgroundView;
    protected CircleCookerView circleCookerView;
    @ACustomFont(R.string.font_proxima_nova_bold)
    protected Button yesButton;
    @ACustomFont(R.string.font_proxima_nova_bold)
    protected Button noButton;
    protected View simpleShadow;

    // filled in by the field accessor aspect
    @AFieldAccessor(R.string.field_device_status)
    private Object deviceStatus;

    /**
     * Chosen in onCreate by API level: the K variant below Lollipop, the L variant from Lollipop
     * on; everything else only uses the shared BluetoothSearchManager calls.
     */
    private BluetoothSearchManager bluetoothSearchManager;
    /**
     * Second scanner, started only after the first scan period ends or after the first fails to
     * start with an exception, so the two scans run one after the other.
     */
    private NanoBluetoothSearchManager nanoBluetoothSearchManager;

    /**
     * Chooses the failure page in anovaNotFound: true shows the cannot-find page, the default
     * false shows the unsuccessful-connect page.
     */
    boolean showUnplugPageAfterFail = false;

    public static final String TAG = ConnectViaBluetoothFragment.class.getSimpleName();

    /**
     * Holds onDeviceDisconnected while a connection attempt is live; connectToDevice sets it,
     * onNoClicked clears it, and the receiver fires it on connection errors.
     */
    private final ActionNotifier runOnDeviceDisconnected = new ActionNotifier();

    /**
     * Holds the forget-device runnable set by connectToDevice, so leaving the screen mid-attempt
     * drops the pending device; anovaNotFound and onYesClicked clear it.
     */
    private final ActionNotifier runOnDestroyView = new ActionNotifier();

    /**
     * Finds of the scan in progress; the set ignores a device equal to one already added, and its
     * insertion order is the order devices are tried later.
     */
    private Set<BluetoothScanDevice> deviceSet = new LinkedHashSet<BluetoothScanDevice>();
    /**
     * Devices waiting to be tried, filled by both scan-end handlers and drained one per attempt by
     * startConnectionProcess.
     */
    private Queue<BluetoothScanDevice> deviceQueue = new ArrayDeque<BluetoothScanDevice>();

    /**
     * Device of the current attempt; the receiver and the confirm stage branch on its type 4, and
     * it survives state restore through EXTRA_BT_ADDRESS.
     */
    private BluetoothScanDevice currentDevice;

    private final SharedPreferences.OnSharedPreferenceChangeListener sharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {

        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,
                                              String key) {
            // Only the temperature_unit key is handled; the fallback F matches the one
            // showIsThisYourAnovaStage uses when it reads the stored unit.
            if ("temperature_unit".equalsIgnoreCase(key)) {
                // update the cooker view with the new units
                extractTemperature(sharedPreferences.getString("temperature_unit",
                        "F"));
            }
        }
    };

    /**
     * Failure path for a running attempt, reached through runOnDeviceDisconnected; it ends the
     * whole search rather than moving on to the next queued device.
     */
    private final Runnable onDeviceDisconnected = new Runnable() {
        @Override
        public void run() {
            anovaNotFound();
        }
    };

    /**
     * Casts the aspect-filled field; afterViews calls isConnected on the result directly.
     */
    public AnovaDeviceStatus getDeviceStatus() {
        return (AnovaDeviceStatus) deviceStatus;
    }

    @Override
    protected View getHeaderView() {
        return bottomConnectionBar;
    }

    /**
     * Expanded state: title and slide handle show and the expand button hides; slideToBottom is
     * the exact inverse.
     */
    @Override
    protected void slideToTop() {
        Utils.setViewsVisibility(View.VISIBLE, screenTitle, slide);
        Utils.setViewsVisibility(View.INVISIBLE, expandButton);
    }

    @Override
    protected void slideToBottom() {
        Utils.setViewsVisibility(View.INVISIBLE, screenTitle, slide);
        Utils.setViewsVisibility(View.VISIBLE, expandButton);
    }

    @Override
    protected void onBottomBarClicked() {
        expandFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // State is restored before the scanners are built, so currentDevice is already back from
        // EXTRA_BT_ADDRESS.
        if (hasRestoredState()) {
            onRestoreInstanceState(getSavedInstanceState());
        }
        Logger.d(TAG, "Create search callback");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            bluetoothSearchManager = BluetoothSearchManagerK.create(getContext());
        } else {
            bluetoothSearchManager = BluetoothSearchManagerL.create(getContext());
        }
        nanoBluetoothSearchManager = new NanoBluetoothSearchManager(getActivity().getApplicationContext());
        // First scanner's listener: results collect in deviceSet, and the period end hands them to
        // the queue and chains into the second scan. Analytics record an empty scan as a failure
        // and a non-empty one with its device count.
        bluetoothSearchManager.setOnScanResultLister(new ScanResultListener() {
            @Override
            public synchronized void onScanResult(BluetoothScanDevice device) {
                // add returns false for a device already in the set, so a repeat within one scan
                // is neither logged nor queued again.
                if (deviceSet.add(device)) {
                    Logger.d(TAG, "Add address to list: " + device);
                }
            }

            @Override
            public void onScanPeriodEnd() {
                Logger.d(TAG, "onScanPeriodBTEnd. Address list size: " + deviceSet.size());
                if (deviceSet.isEmpty()) {
                    analyticTracker.trackBluetoothScanFailed("CirculateScanner", "NO_DEVICE_FOUND", false);
                } else {
                    analyticTracker.trackBluetoothScanSuccess("CirculateScanner", deviceSet.size(), false);
                    // Copy before clearing so the second scan starts from an empty set; for
                    // example, 2 finds here and 1 in the second scan leave 3 queued devices, tried
                    // in that order.
                    deviceQueue.addAll(deviceSet);
                    deviceSet.clear();
                }

                // Runs even when nothing was found, so after a normal period end the second
                // scanner always gets its turn.
                startSearchNano();
            }
        });

        // Mirrors the first listener, but its period end starts connecting instead of another
        // scan.
        nanoBluetoothSearchManager.setOnScanResultLister(new ScanResultListener() {

            @Override
            public void onScanPeriodEnd() {
                Logger.d(TAG, "onScanPeriodNanoEnd. Address list size: " + deviceSet.size());
                if (deviceSet.isEmpty()) {
                    analyticTracker.trackBluetoothScanFailed("PurdueScanner", "NO_DEVICE_FOUND", false);
                } else {
                    analyticTracker.trackBluetoothScanSuccess("PurdueScanner", deviceSet.size(), false);
                    deviceQueue.addAll(deviceSet);
                    deviceSet.clear();
                }
                Logger.d(TAG, "starting Connection process. Address list size: " + deviceQueue.size());
                // With an empty queue this goes straight to the not-found path.
                startConnectionProcess();
            }

            @Override
            public void onScanResult(BluetoothScanDevice device) {
                if (deviceSet.add(device)) {
                    Logger.d(TAG, "Add address to list: " + device);
                }
            }

        });

    }

    /**
     * Tries one device per call; onNoClicked calls it again, so devices are offered one at a time
     * in queue order until the queue is empty, and then anovaNotFound runs.
     */
    void startConnectionProcess() {
        if (deviceQueue.isEmpty()) {
            anovaNotFound();
            return;
        }
        Logger.d(TAG, " Polling the next device from Device Queue of Size " + deviceQueue.size());
        // poll removes the head, so a rejected device is not offered again from this queue.
        BluetoothScanDevice nextDevice = deviceQueue.poll();
        connectToDevice(nextDevice);
    }


    /**
     * A device that is already connected is forgotten first so the search does not run alongside
     * an existing link; the preference listener registered here is removed in onDestroyView.
     */
    public void afterViews() {
        Logger.d(TAG, "afterViews");
        if (getDeviceStatus().isConnected()) {
            disconnectCurrentDevice();
        }

        lookingForAnova();
        UserPrefs.registerOnSharedPreferenceChangeListener(getActivity(),
                sharedPreferenceChangeListener);
        analyticTracker.pageNav("Searching For Bluetooth Device");
    }

    @Override
    public void onDestroyView() {

        // Teardown undoes the registrations: preference listener, device receiver, then each
        // scanner's listener is detached before its scan is stopped.
        UserPrefs.unregisterOnSharedPreferenceChangeListener(getActivity(),
                sharedPreferenceChangeListener);
        Utils.unregisterLocalReceiver(deviceStatusReceiver);
        bluetoothSearchManager.setOnScanResultLister(null);
        bluetoothSearchManager.stopScanning();
        nanoBluetoothSearchManager.setOnScanResultLister(null);
        nanoBluetoothSearchManager.stopScanning();
        // Runs whatever runOnDestroyView holds: the forget-device runnable while an attempt is
        // pending, nothing once a confirm or failure has cleared it.
        runOnDestroyView.action();

        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Expanded: the search starts at once. Collapsed: the bar shows a connect prompt, the dots
        // stop, and the search waits until the panel expands.
        if (!isFragmentCollapsed()) {
            slideToTop();
            bottomConnectionBar.setVisibility(View.INVISIBLE);
            lookingForAnova();
            startSearchAnova();
        } else {
            bottomConnectionBar.setText(R.string.fragment_connect_via_bluetooth_connect_to_start_cooking_title);
            statusBarEvent.updated("connect_to_start_cooking");
            slideToBottom();
            progressDotsView.stopAnimation();

            // Deferred start: restores the searching header, starts the search and dots, then
            // clears itself from runAfterExpanded.
            runAfterExpanded.setCallback(new Runnable() {
                @Override
                public void run() {
                    bottomConnectionBar.setText(R.string.fragment_looking_anova_header_title);
                    startSearchAnova();
                    progressDotsView.startAnimation();
                    runAfterExpanded.setCallback(null);
                }
            });
        }
    }

    /**
     * Puts the screen in its searching layout; onNoClicked also uses it to go back from the
     * confirm stage, so it hides each view that showIsThisYourAnovaStage shows.
     */
    private void lookingForAnova() {
        bottomConnectionBar.setText(R.string.fragment_looking_anova_header_title);
        Utils.setViewsVisibility(View.VISIBLE, progressDotsView, cookerImage, simpleShadow, phoneImage, slide);
        Utils.setViewsVisibility(View.GONE, needHelpText, backgroundView, yesButton, noButton, circleCookerView);

        screenTitle.setText(R.string.fragment_looking_anova_header_title);

        screenMessage.setText(R.string.fragment_looking_anova_header_message);

        progressDotsView.startAnimation();
        // change coordinates of the phone image
        phoneImageAboveProgressDots();
        // Move anova image down
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cookerImage.getLayoutParams();
        // getLayoutParams is null while the view has no params; then the margin reset is skipped.
        if (layoutParams != null) {
            layoutParams.bottomMargin = 0;
            cookerImage.setLayoutParams(layoutParams);
        }

    }

    /**
     * The isSearching guard makes a repeated call do nothing while a scan runs. A status other
     * than SUCCESSFUL stops the scanner and goes to startSearchFailed, which navigates to a page
     * instead of connecting to queued devices.
     */
    private void startSearchNano() {

        Logger.d(TAG, " Starting to search Nano");
        try {
            if (!nanoBluetoothSearchManager.isSearching()) {
                PhoneBluetoothStatus phoneBluetoothStatus = nanoBluetoothSearchManager.startSearch(false);
                if (!PhoneBluetoothStatus.SUCCESSFUL.equals(phoneBluetoothStatus)) {
                    nanoBluetoothSearchManager.stopScanning();
                    startSearchFailed(phoneBluetoothStatus);
                }
            }
        } catch (Throwable t) {
            // If starting throws, the second scan is skipped and whatever the first scan queued is
            // tried; with nothing queued the not-found path follows.
            Logger.d(TAG, "Error in starting nanoSearch: ", t);
            Crashlytics.logException(t);
            startConnectionProcess();
        }

    }

    /**
     * Entry point of the search from onActivityCreated or the expand callback; it starts only the
     * first scanner, and the second is chained from that scanner's period-end handler.
     */
    private void startSearchAnova() {
        Logger.d(TAG, "Call method startSearchAnova()");
        try {
            if (!bluetoothSearchManager.isSearching()) {
                Logger.d(TAG, "Start search");
                PhoneBluetoothStatus phoneBluetoothStatus = bluetoothSearchManager.startSearch(false);
                if (!PhoneBluetoothStatus.SUCCESSFUL.equals(phoneBluetoothStatus)) {
                    bluetoothSearchManager.stopScanning();

                    startSearchFailed(phoneBluetoothStatus);
                }
            }
        } catch (Throwable e) {
            // An exception here falls through to the second scanner, so a failure to start the
            // first one still leaves a search running.
            Logger.d(TAG, "Error  in starting BTSearch: ", e);
            Crashlytics.logException(e);
            startSearchNano();
        }
    }

    /**
     * Maps a non-successful status to a page: Bluetooth off and the coarse-location permission
     * need get their own enable pages; any other status shows the unsuccessful-connect page with
     * that status.
     */
    private void startSearchFailed(PhoneBluetoothStatus phoneBluetoothStatus) {
        if (PhoneBluetoothStatus.BLUETOOTH_OFF.equals(phoneBluetoothStatus)) {
            navigationManager.showEnableBluetoothPage(TAG);
        } else if (PhoneBluetoothStatus.NEED_COARSE_LOCATION_PERMISSION
                .equals(phoneBluetoothStatus)) {
            navigationManager.showEnableLocationAccessPage(TAG);
        } else {
            unsuccessful(phoneBluetoothStatus);
        }

    }

    /**
     * Replaces the phone image's params entirely, placing it between the header and the progress
     * dots, centred, with a 40 dp top margin converted to pixels by Utils.dpiToPixels.
     */
    private void phoneImageAboveProgressDots() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.partial_connect_anova_header);
        params.addRule(RelativeLayout.ABOVE, R.id.progress_dots);
        params.topMargin = Utils.dpiToPixels(40);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);

        // FIT_END aligns the image to the end of its box, the side next to the dots.
        phoneImage.setScaleType(ImageView.ScaleType.FIT_END);
        phoneImage.setLayoutParams(params);

    }

    /**
     * The six actions deviceStatusReceiver handles; registered per attempt in connectToDevice and
     * unregistered in onNoClicked and onDestroyView.
     */
    private void registerDeviceReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.quarilin.android.BIA_DEVICE_CONNECTED");
        intentFilter.addAction("com.quarilin.android.BIA_CURRENT_TEMP");
        intentFilter.addAction("com.quarilin.android.BIA_TARGET_TEMP");
        intentFilter.addAction("com.quarilin.android.BIA_DEVICE_CONNECTION_ERROR");
        intentFilter.addAction("com.quarilin.android.BIA_UNABLE_CONNECT_TO_DEVICE");
        intentFilter.addAction("com.quarilin.android.BIA_DEVICE_DISCONNECTED");
        Utils.registerLocalReceiver(deviceStatusReceiver, intentFilter);
    }

    /**
     * Confirm stage shown when the device reports connected: the cooker circle starts at 0 and yes
     * stays disabled until a target-temperature broadcast arrives.
     */
    protected void showIsThisYourAnovaStage() {
        analyticTracker.pageNav("Is This Your Anova?");
        bottomConnectionBar.setText(R.string.fragment_connect_via_bluetooth_is_this_your_anova_header_title);
        screenTitle.setText(R.string.fragment_connect_via_bluetooth_is_this_your_anova_header_title);

        String tempUnit = UserPrefs.getString(AnovaApplication_.getInstance(),
                "temperature_unit",
                "F");
        circleCookerView.updateTemperatureUnit(TemperatureUnit
                .fromShortValue(tempUnit)); // update CircleCookerView temperature
        // view

        circleCookerView.setCurrentTemp(0);
        // Device type 4 gets its own message and view mode and skips the target reset; with a null
        // currentDevice the other branch runs.
        if (currentDevice != null && currentDevice.getDeviceType() == 4) {
            screenMessage.setText(R.string.fragment_connect_via_bluetooth_is_this_your_nano_message);
            circleCookerView.setAsCookerViewAtConnectNano();
        } else {
            screenMessage.setText(R.string.fragment_connect_via_bluetooth_is_this_your_anova_message);
            circleCookerView.setTargetTemp(0);
            circleCookerView.setAsCookerViewAtConnect();
        }
        disableButton(yesButton);
        enableButton(noButton);

        progressDotsView.stopAnimation();
        Utils.setViewsVisibility(View.VISIBLE, yesButton, noButton, circleCookerView, needHelpText);
        Utils.setViewsVisibility(View.GONE, simpleShadow, phoneImage, progressDotsView, cookerImage, backgroundView);
    }

    /**
     * Disabled means both unclickable and dimmed to 0.6 alpha; enableButton restores clickability
     * and full alpha. A null button is skipped.
     */
    private void disableButton(Button button) {
        if (button != null) {
            button.setClickable(false);
            button.setAlpha(0.6f);
        }
    }

    private void enableButton(Button button) {
        if (button != null) {
            button.setClickable(true);
            button.setAlpha(1f);
        }
    }

    /**
     * Rejects the current device. The disconnect callback is cleared and the receiver detached
     * before forgetDevice ends this link; then the UI returns to searching and the next queued
     * device is tried.
     */
    protected void onNoClicked() {
        runOnDeviceDisconnected.setCallback(null);
        Utils.unregisterLocalReceiver(deviceStatusReceiver);
        // forget the current device before trying the next one
        disconnectCurrentDevice();
        // A failure to stop the service is only logged, so the move to the next device still
        // happens.
        try {
            deviceActionSender.stopService();
        } catch (Throwable t) {
            Logger.d(TAG, " Exceptiopn while stopping service ", t);
        }
        lookingForAnova();
        startConnectionProcess();
    }

    /**
     * Returns false, leaving disconnects to this fragment's own receiver and callbacks.
     */
    @Override
    protected boolean needHandleDisconnect() {
        return false;
    }

    private void disconnectCurrentDevice() {
        deviceActionSender.forgetDevice();
    }

    /**
     * Sets up what one attempt needs before the connect request: currentDevice for the receiver,
     * the receiver itself, the failure callback and the forget-on-destroy runnable.
     */
    public void connectToDevice(BluetoothScanDevice device) {
        Logger.d(TAG, "connect to device: " + device);
        currentDevice = device;
        registerDeviceReceiver();
        runOnDeviceDisconnected.setCallback(onDeviceDisconnected);
        runOnDestroyView.setCallback(new Runnable() {
            @Override
            public void run() {
                deviceActionSender.forgetDevice();
            }
        });
        deviceActionSender.connectBtDevice(device);

    }

    private void anovaFound() {
        navigationManager.showSuccessConnectionPage();
    }

    private void anovaNotFound() {
        anovaNotFound(null);
    }

    /**
     * Clears the forget-on-destroy runnable, then picks the failure page by
     * showUnplugPageAfterFail; the status is null when reached through the no-argument overload.
     */
    private void anovaNotFound(PhoneBluetoothStatus phoneBluetoothStatus) {
        runOnDestroyView.setCallback(null);
        if (showUnplugPageAfterFail) {
            Logger.d(TAG, "unplugAnova()");
            unplugAnova();
        } else {
            Logger.d(TAG, "unsuccessful()");
            unsuccessful(phoneBluetoothStatus);
        }
    }

    /**
     * Both failure pages are passed the current collapsed state from isFragmentCollapsed.
     */
    private void unplugAnova() {
        navigationManager.showCannotFindAnovaPage(isFragmentCollapsed());
    }

    private void unsuccessful(PhoneBluetoothStatus phoneBluetoothStatus) {
        navigationManager.showUnsuccessfulConnectPage(phoneBluetoothStatus, isFragmentCollapsed());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // currentDevice is null before any attempt; then null is stored and restore sets
        // currentDevice back to null.
        outState.putParcelable(EXTRA_BT_ADDRESS, currentDevice);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        currentDevice = savedInstanceState.getParcelable(EXTRA_BT_ADDRESS);
    }


    protected void onExpandClicked() {
        expandFragment();
    }

    @Override
    protected void onSlideClicked() {
        super.onSlideClicked();
    }

    /**
     * Confirms the device: it is saved to preferences, the confirm views hide, and the
     * forget-on-destroy runnable is cleared so onDestroyView no longer forgets it.
     */
    protected void onYesClicked() {
        // remember the connected device
        deviceConnected(currentDevice);
        // redirect to connect success stage
        Utils.setViewsVisibility(View.GONE, yesButton, noButton, circleCookerView, needHelpText);
        runOnDestroyView.setCallback(null);
        anovaFound();
    }

    @Override
    protected void onNeedHelpClicked() {
        Logger.d(TAG, "onNeedHelpClicked()");
        super.onNeedHelpClicked();
    }

    /**
     * Writes the address, a has-address flag and the device type; type 4 sets the ever-connected
     * nano flag, any other type the BT flag.
     */
    private void deviceConnected(BluetoothScanDevice address) {
        UserPrefs.putString(AnovaApplication_.getInstance(), "device_address",
                address.getDeviceAddress());
        UserPrefs.putBoolean(AnovaApplication_.getInstance(), "has_device_address", true);
        UserPrefs.putInt(AnovaApplication_.getInstance(), "PREFERENCE_DEVICE_TYPE", address.getDeviceType());
        if (address.getDeviceType() == 4) {
            UserPrefs.putBoolean(getContext(), "PREFERENCE_EVER_CONNECTED_NANO", true);
        } else {
            UserPrefs.putBoolean(getContext(), "PREFERENCE_EVER_CONNECTED_BT", true);
        }
    }

    /**
     * Routes the connection broadcasts. A connected action shows the confirm stage only while the
     * fragment is visible, resumed and not being removed; both error actions fire the disconnect
     * callback.
     */
    private final BroadcastReceiver deviceStatusReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            Logger.d(TAG, "received action: " + intent.getAction());
            if ("com.quarilin.android.BIA_DEVICE_CONNECTED"
                    .equals(intent.getAction())) {
                if (isVisible() && !isRemoving() && isResumed()) {
                    showIsThisYourAnovaStage();
                }
            } else if ("com.quarilin.android.BIA_DEVICE_CONNECTION_ERROR"
                    .equals(intent.getAction())
                    || "com.quarilin.android.BIA_UNABLE_CONNECT_TO_DEVICE"
                    .equals(intent.getAction())) {
                runOnDeviceDisconnected.action();
            } else if ("com.quarilin.android.BIA_DEVICE_DISCONNECTED"
                    .equals(intent.getAction())) {
                // A plain disconnect counts as failure only for device type 4; for other types it
                // is ignored.
                if (currentDevice.getDeviceType() == 4) {
                    runOnDeviceDisconnected.action();
                }
            } else if ("com.quarilin.android.BIA_CURRENT_TEMP".equals(intent
                    .getAction())) {
                // A missing extra reads as 0.
                float currentTemp = intent.getFloatExtra(
                        "EXTRA_CURRENT_TEMP", 0);
                if (circleCookerView != null) {
                    circleCookerView.setCurrentTemp(currentTemp);
                }
            } else if ("com.quarilin.android.BIA_TARGET_TEMP".equals(intent
                    .getAction())) {
                float targetTemp = intent.getFloatExtra(
                        "EXTRA_TARGET_TEMP", 0);
                if (circleCookerView != null) {
                    // Type 4 keeps the view's own target setup; for every type a target reading
                    // enables yes, so the user can confirm only after the device has reported a
                    // target.
                    if (currentDevice.getDeviceType() != 4) {
                        circleCookerView.setTargetTemp(targetTemp);
                    }
                    enableButton(yesButton);
                }
            }
        }
    };


    private void extractTemperature(String unit) {
        // Applies a new unit only while visible with a cooker view; otherwise nothing changes
        // here, and the next confirm stage reads the stored unit itself.
        if (isVisible() && circleCookerView != null) {
            // parse temperature units from result string
            TemperatureUnit temperatureUnit = TemperatureUnit.fromShortValue(unit);
            // update temperature view with new units
            circleCookerView.updateTemperatureUnit(temperatureUnit);
        }
    }

    private boolean isFragmentCollapsed() {
        // A null slidingUpView counts as expanded.
        return slidingUpView != null && slidingUpView.isCollapsed();
    }
}
