/*
 * Tries to restore the link to the last connected cooker and sends the user on once that succeeds
 * or fails. onCreate reads the saved address and device type, picks a scanner for the API level,
 * and gives both the regular and the nano scan manager a listener that connects when the saved
 * address shows up and gives up when the scan period ends. afterViews shows the restoring screen
 * and calls startSearch, which checks the phone's Bluetooth state and then either connects to a
 * nano directly or starts a Bluetooth scan. A local broadcast receiver, registered in
 * onActivityCreated and unregistered in onDestroyView, turns the results of the restore into page
 * changes. The restoringConnection flag stops startSearchBT from starting a second scan; it is set
 * when a scan starts and cleared on failure and when the view is destroyed.
 */
package com.quarilin.android.fragment.connect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.common.ActionNotifier;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.common.Utils;
import com.quarilin.android.device.bluetooth.BluetoothScanDevice;
import com.quarilin.android.device.bluetooth.BluetoothSearchManager;
import com.quarilin.android.device.bluetooth.BluetoothSearchManagerK;
import com.quarilin.android.device.bluetooth.BluetoothSearchManagerL;
import com.quarilin.android.device.bluetooth.PhoneBluetoothStatus;
import com.quarilin.android.device.bluetooth.ScanResultListener;
import com.quarilin.android.device.nano.NanoBluetoothSearchManager;
import com.quarilin.android.view.CircleCookerView;
import com.quarilin.android.view.ProgressDotsView;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.common.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ReconnectBTFragment extends BaseConnectBTFragment {
    public static final String TAG = ReconnectBTFragment.class.getSimpleName();

    /**
     * The count starts at 0 and goes up on each BIA_RESTORING_FAILED while below this limit, so
     * failures one to three only add to it (0→1→2→3), and the fourth one starts the disconnect.
     */
    private static final int MAX_RESTORE_ATTEMPTS = 3;

    private BluetoothSearchManager bluetoothSearchManager;

    private NanoBluetoothSearchManager nanoBluetoothSearchManager;

    private int deviceType;
    private String lastConnectedDeviceAddress;

    /**
     * Held as an Object and read through isRestoringConnection with a cast to Boolean;
     * setRestoringConnection stores an autoboxed boolean here.
     */
    @AFieldAccessor(R.string.field_restoring_connection)
    private Object restoringConnection;

    protected @ACustomFont(R.string.font_proxima_nova_a_regular)
    TextView screenMessage;

    protected @ACustomFont(R.string.font_proxima_nova_semibold)
    TextView bottomConnectionBar;

    protected @ACustomFont(R.string.font_proxima_nova_bold)
    Button yesButton;

    protected @ACustomFont(R.string.font_proxima_nova_bold)
    Button noButton;

    protected @ACustomFont(R.string.font_proxima_nova_semibold)
    TextView needHelpText;

    protected @ACustomFont(R.string.font_proxima_nova_bold)
    TextView screenTitle;

    protected ProgressDotsView progressDotsView;

    protected View backgroundView;
    protected CircleCookerView circleCookerView;
    protected ImageView cookerImage;
    protected ImageView phoneImage;
    protected ImageButton slide;

    protected View simpleShadow;

    private int restoreDataAttempts = 0;

    /**
     * The receiver sets the callback just before asking for a disconnect, and the callback sets
     * itself back to null once it has shown the connection-lost page.
     */
    private ActionNotifier runOnDeviceDisconnect = new ActionNotifier();

    public Boolean isRestoringConnection() {
        return (Boolean) restoringConnection;
    }

    public void setRestoringConnection(final boolean restoringConnection) {
        this.restoringConnection = restoringConnection;
    }

    private final BroadcastReceiver deviceStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent is ignored. Each branch below matches one of the five actions added in
            // registerDeviceReceiver.
            if (intent != null) {
                Logger.d(TAG, "Device status receiver: " + intent.getAction());

                if ("com.quarilin.android.BIA_RESTORING_FINISHED".equals(intent.getAction())) {
                    // The screen is collapsed before the cooking status page is shown.
                    collapseScreen();
                    navigationManager.showCookingStatusPage();
                } else if ("com.quarilin.android.BIA_DEVICE_CONNECTION_ERROR".equals(intent.getAction())
                        || "com.quarilin.android.BIA_UNABLE_CONNECT_TO_DEVICE".equals(intent.getAction())) {
                    // Connection errors go straight to the connection-lost page. Restore failures
                    // below are first counted against MAX_RESTORE_ATTEMPTS.
                    navigationManager.showConnectionLostPage(TAG);
                } else if ("com.quarilin.android.BIA_RESTORING_FAILED".equals(intent.getAction())) {
                    if (restoreDataAttempts < MAX_RESTORE_ATTEMPTS) {//3 attempts
                        restoreDataAttempts++;
                    } else {
                        //Disconnect, then show the connection lost page
                        runOnDeviceDisconnect.setCallback(new Runnable() {
                            @Override
                            public void run() {
                                navigationManager.showConnectionLostPage(TAG);
                                runOnDeviceDisconnect.setCallback(null);
                            }
                        });
                        deviceActionSender.disconnectDevice();
                    }
                } else if ("com.quarilin.android.BIA_DEVICE_DISCONNECTED".equals(intent.getAction())) {
                    navigationManager.showConnectionLostPage(TAG);
                }
            }
        }
    };

    @Override
    public int getPageId() {
        // This is the general connect-via-Bluetooth layout; afterViews switches its views to the
        // restoring state.
        return R.layout.fragment_connect_via_bluetooth;
    }

    @Override
    public void onPermissionGranted() {
        // After the user grants the permission, the whole check-and-search sequence runs again.
        startSearch();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When no address has been saved, the placeholder comes back, and failedRestore runs at
        // once. onCreate still goes on to set up both scan managers after that.
        lastConnectedDeviceAddress =
                UserPrefs.getString(getContext(), "device_address", "default_device_address");

        if ("default_device_address".equals(lastConnectedDeviceAddress)) {
            failedRestore();
        }

        // The default type is 2. startSearch only treats the value 4 as a nano; every other value
        // uses the regular Bluetooth scan.
        deviceType = UserPrefs.getInt(getContext(),
                "PREFERENCE_DEVICE_TYPE", 2);

        Logger.d(TAG, "onCreate");
        // Devices older than Lollipop get the K scanner and newer ones get the L scanner.
        // checkBTStatus in startSearch also uses this manager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            bluetoothSearchManager = BluetoothSearchManagerK.create(getContext());
        } else {
            bluetoothSearchManager = BluetoothSearchManagerL.create(getContext());
        }


        // Both scan listeners share this list, which holds only the saved address. remove(0) takes
        // out that one entry after a match, so a later result with the same address no longer
        // passes contains.
        final List<String> connectToAddress = Collections.synchronizedList(new ArrayList<>());
        connectToAddress.add(lastConnectedDeviceAddress);

        bluetoothSearchManager.setOnScanResultLister(new ScanResultListener() {
            @Override
            public synchronized void onScanResult(final BluetoothScanDevice bluetoothScanDevice) {
                final String scanResultAddress = bluetoothScanDevice.getDeviceAddress();

                if (connectToAddress.contains(scanResultAddress)) {
                    connectToAddress.remove(0);
                    Logger.d(TAG, "onScanResult ");
                    // The listener is cleared and scanning stopped before connecting, so no more
                    // results come in for this search.
                    bluetoothSearchManager.setOnScanResultLister(null);
                    bluetoothSearchManager.stopScanning();

                    analyticTracker.trackBluetoothScanSuccess("CirculateScanner", 1, true);
                    deviceActionSender.connectBtDevice(bluetoothScanDevice);
                }
            }

            @Override
            public void onScanPeriodEnd() {
                Logger.d(TAG, "onScanPeriodEnd BT ");
                analyticTracker.trackBluetoothScanFailed("CirculateScanner",
                        "INTENDED_DEVICE_NOT_FOUND", true);
                // The scan window ended before the saved address was seen, so the restore is
                // treated as failed.
                failedRestore();
            }
        });

        // The nano manager is built from the application context rather than the fragment's
        // context.
        nanoBluetoothSearchManager = new NanoBluetoothSearchManager(getActivity().getApplicationContext());
        nanoBluetoothSearchManager.setOnScanResultLister(new ScanResultListener() {
            @Override
            public void onScanResult(final BluetoothScanDevice bluetoothScanDevice) {

                final String scanResultAddress = bluetoothScanDevice.getDeviceAddress();

                // Uses the same match-then-empty rule on the shared list as the regular listener
                // above.
                if (connectToAddress.contains(scanResultAddress)) {
                    connectToAddress.remove(0);
                    Logger.d(TAG, "onScanResult ");
                    nanoBluetoothSearchManager.setOnScanResultLister(null);
                    nanoBluetoothSearchManager.stopScanning();

                    analyticTracker.trackBluetoothScanSuccess("CirculateScanner", 1, true);
                    deviceActionSender.connectBtDevice(bluetoothScanDevice);
                }
            }

            @Override
            public void onScanPeriodEnd() {
                Logger.d(TAG, "onScanPeriodEnd NANO ");
                analyticTracker.trackBluetoothScanFailed("PurdueScanner",
                        "INTENDED_DEVICE_NOT_FOUND", true);
                failedRestore();
            }
        });
    }

    /**
     * Shows the connection-lost page, clears the flag so a later startSearchBT can scan again, and
     * sends BIA_RESTORE_CONNECTION_FAILED so that other receivers learn the restore ended.
     */
    private void failedRestore() {
        navigationManager.showConnectionLostPage(TAG);
        setRestoringConnection(false);
        localBroadcastManager.sendBroadcast(new Intent("com.quarilin.android.BIA_RESTORE_CONNECTION_FAILED"));
    }

    @Override
    protected boolean needHandleDisconnect() {
        // Disconnects are handled by deviceStatusReceiver, which shows the connection-lost page on
        // BIA_DEVICE_DISCONNECTED.
        return false;
    }

    private void registerDeviceReceiver() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.quarilin.android.BIA_RESTORING_FINISHED");
        intentFilter.addAction("com.quarilin.android.BIA_DEVICE_CONNECTION_ERROR");
        intentFilter.addAction("com.quarilin.android.BIA_DEVICE_DISCONNECTED");
        intentFilter.addAction("com.quarilin.android.BIA_RESTORING_FAILED");
        intentFilter.addAction("com.quarilin.android.BIA_UNABLE_CONNECT_TO_DEVICE");
        // Registered in onActivityCreated and unregistered in onDestroyView, so broadcasts only
        // reach it while the view exists.
        Utils.registerLocalReceiver(deviceStatusReceiver, intentFilter);
    }

    /**
     * Sets up the restoring state: dots animating, cooker and phone images shown, buttons and help
     * text hidden. It then places the phone image, removes the cooker image's bottom margin, and
     * finally starts the search.
     */
    public void afterViews() {
        analyticTracker.pageNav("Searching For Bluetooth Device");
        analyticTracker.pageNav("Restoring Anova - BT");

        Utils.setViewsVisibility(View.VISIBLE, progressDotsView, cookerImage, simpleShadow, phoneImage);
        Utils.setViewsVisibility(View.GONE, needHelpText, backgroundView, yesButton, noButton, circleCookerView);
        slide.setVisibility(View.VISIBLE);
        bottomConnectionBar.setText(R.string.common_restoring_anova);
        screenTitle.setText(R.string.common_restoring_anova);
        screenMessage.setText(R.string.fragment_looking_anova_header_message);
        progressDotsView.startAnimation();
        bottomConnectionBar.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_chevron_white, 0, 0, 0);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Places the phone image between the header and the progress dots, centred, 40 dp below
        // the header, and aligned to its bottom edge by FIT_END.
        lp.addRule(RelativeLayout.BELOW, R.id.partial_connect_anova_header);
        lp.addRule(RelativeLayout.ABOVE, R.id.progress_dots);
        lp.topMargin = Utils.dpiToPixels(40.0F);
        lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        phoneImage.setScaleType(ImageView.ScaleType.FIT_END);
        phoneImage.setLayoutParams(lp);

        final RelativeLayout.LayoutParams cookerImageLayoutParams = (RelativeLayout.LayoutParams) cookerImage.getLayoutParams();
        // The cooker image may have no layout params yet, so the margin is only reset when they
        // exist.
        if (cookerImageLayoutParams != null) {
            cookerImageLayoutParams.bottomMargin = 0;
            cookerImage.setLayoutParams(cookerImageLayoutParams);
        }

        startSearch();
    }

    private void startSearch() {
        // Any status other than SUCCESSFUL sends the user to a fix-it page, and no search starts.
        PhoneBluetoothStatus phoneBluetoothStatus = bluetoothSearchManager.checkBTStatus();
        if (phoneBluetoothStatus != PhoneBluetoothStatus.SUCCESSFUL) {
            startSearchFailed(phoneBluetoothStatus);
        } else {
            Logger.e(TAG, "HEY DEVICE TYPE IS: " + deviceType);
            // The "ever connected" preference for the chosen kind of device is written before the
            // connection attempt, whatever its outcome.
            if (deviceType == 4) {
                UserPrefs.putBoolean(getContext(), "PREFERENCE_EVER_CONNECTED_NANO", true);
                reconnectNano();
            } else {
                UserPrefs.putBoolean(getContext(), "PREFERENCE_EVER_CONNECTED_BT", true);
                startSearchBT();
            }
        }
    }


    private void startSearchBT() {
        // Does nothing if a restore is already marked or a scan is running, so repeat calls from
        // afterViews and onPermissionGranted do not start a second scan.
        if (!isRestoringConnection() && !bluetoothSearchManager.isSearching()) {
            PhoneBluetoothStatus phoneBluetoothStatus = bluetoothSearchManager.startSearch(true);
            // If the scan cannot start, it is stopped and the user is sent on by status. If it
            // starts, the flag is set and BIA_RESTORE_CONNECTION announces the restore.
            if (!PhoneBluetoothStatus.SUCCESSFUL.equals(phoneBluetoothStatus)) {
                bluetoothSearchManager.stopScanning();
                startSearchFailed(phoneBluetoothStatus);
            } else {
                setRestoringConnection(true);
                localBroadcastManager.sendBroadcast(new Intent("com.quarilin.android.BIA_RESTORE_CONNECTION"));
            }
        }
    }

    private void reconnectNano() {
        Logger.d(TAG, "Call method reconnectNano()");
        // With a saved address the nano is connected directly, without scanning. Only an empty
        // or placeholder address falls back to a search.
        if (!TextUtils.isEmpty(lastConnectedDeviceAddress)
                && !"default_device_address".equals(lastConnectedDeviceAddress)) {
            // The 4 here matches the nano device type checked in startSearch. This direct path
            // neither sets restoringConnection nor sends BIA_RESTORE_CONNECTION.
            BluetoothScanDevice mDevice = new BluetoothScanDevice(lastConnectedDeviceAddress, 4);
            deviceActionSender.connectBtDevice(mDevice);
        } else {
            //if last device not exist - start search for nano
            if (!nanoBluetoothSearchManager.isSearching()) {
                Logger.d(TAG, "Start search for nano");
                // A failed start is handled like startSearchBT: the scan is stopped and the user
                // is sent on by status. On success the flag is set and BIA_RESTORE_CONNECTION is
                // sent.
                PhoneBluetoothStatus phoneBluetoothStatus = nanoBluetoothSearchManager.startSearch(false);
                if (!PhoneBluetoothStatus.SUCCESSFUL.equals(phoneBluetoothStatus)) {
                    nanoBluetoothSearchManager.stopScanning();
                    startSearchFailed(phoneBluetoothStatus);
                } else {
                    setRestoringConnection(true);
                    localBroadcastManager.sendBroadcast(new Intent("com.quarilin.android.BIA_RESTORE_CONNECTION"));
                }
            }
        }
    }

    private void startSearchFailed(final PhoneBluetoothStatus phoneBluetoothStatus) {
        // Bluetooth off and a missing coarse-location permission each get their own page. Every
        // other status goes to handlePhoneBluetoothStatus.
        if (PhoneBluetoothStatus.BLUETOOTH_OFF.equals(phoneBluetoothStatus)) {
            navigationManager.showEnableBluetoothPage(TAG);
        } else if (PhoneBluetoothStatus.NEED_COARSE_LOCATION_PERMISSION.equals(phoneBluetoothStatus)) {
            navigationManager.showEnableLocationAccessPage(TAG);
        } else {
            handlePhoneBluetoothStatus(phoneBluetoothStatus);
        }
        // ENABLE_LOCATION_SERVICE goes through handlePhoneBluetoothStatus first, and after that
        // the connection-lost page is also shown.
        if (PhoneBluetoothStatus.ENABLE_LOCATION_SERVICE.equals(phoneBluetoothStatus)) {
            navigationManager.showConnectionLostPage(TAG);
        }
    }

    @Override
    protected void onPermissionDenied() {
        // Without the permission no search can run, so the restore ends on the connection-lost
        // page.
        navigationManager.showConnectionLostPage(TAG);
    }

    @Override
    protected void onSlideClicked() {
        // The slide button collapses the screen, and a tap on the bottom bar expands it again.
        collapseScreen();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // When the sliding view is collapsed, the bottom bar is shown and the title hidden.
        // Otherwise, including when there is no sliding view, the bar is hidden and the title
        // shown.
        if (slidingUpView != null && slidingUpView.isCollapsed()) {
            bottomConnectionBar.setVisibility(View.VISIBLE);
            slideToBottom();

        } else {
            bottomConnectionBar.setVisibility(View.INVISIBLE);
            slideToTop();
        }

        // The receiver is registered after the view state is set, and it stays registered until
        // onDestroyView.
        registerDeviceReceiver();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flag means a recreated view can start a new scan. The receiver is removed
        // here to match its registration in onActivityCreated.
        setRestoringConnection(false);
        Utils.unregisterLocalReceiver(deviceStatusReceiver);
    }

    @Override
    protected View getHeaderView() {
        // The bottom connection bar acts as the header that the sliding view shows.
        return bottomConnectionBar;
    }

    @Override
    protected void slideToTop() {
        // The title is shown when the screen is at the top and hidden when it slides down to the
        // bottom.
        screenTitle.setVisibility(View.VISIBLE);
    }

    @Override
    protected void slideToBottom() {
        screenTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onBottomBarClicked() {
        expandFragment();
    }
}
