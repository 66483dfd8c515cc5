/*
 * Builds and keeps current a sectioned settings list, where each row is an inline MoreItem
 * subclass that defines its own click action and its enabled or selected state. getMoreItems
 * assembles the sections in a fixed order from shared preferences, sign-in state and deviceStatus.
 * updateRecyclerView rebuilds the list when one of four preference keys changes, when a registered
 * local device broadcast arrives, on resume, and after unit changes or sign-out. onActivityCreated
 * must run first: it injects dependencies, reads the stored flags and deviceId, and only then
 * creates the adapter and registers the callbacks that rebuild it. Dialog results come back
 * through onActivityResult and are matched by the REQUEST_ codes, and the signed-in user's name is
 * loaded asynchronously into one row.
 */
package com.quarilin.android.fragment;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.adapter.MoreAdapter;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.common.Utils;
import com.quarilin.android.device.CookStatus;
import com.quarilin.android.device.DeviceActionSender;
import com.quarilin.android.device.DeviceSettingsActionSender;
import com.quarilin.android.device.ResponseValidator;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.manager.MainActivityNavigationManager;
import com.quarilin.android.pojo.MoreItem;
import com.quarilin.android.pojo.User;
import com.quarilin.android.pojo.po.AnovaDeviceStatus;
import com.quarilin.android.pojo.po.ToolbarParameterObject;
import com.quarilin.android.service.layer.IdentityService;
import com.quarilin.android.strategy.transition.ShowCollectionsTransitionStrategy;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.common.Logger;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MoreFragment extends BaseMainFragment implements ManageableFragment {

    private static final String TAG = MoreFragment.class.getSimpleName();

    /**
     * Request codes passed to DialogsManager and matched again in onActivityResult to tell which
     * dialog returned, so each must stay distinct.
     */
    public static final int REQUEST_CAUTION_CALIBRATION = 122;
    public static final int REQUEST_CALIBRATION_FACTOR = 123;
    public static final int REQUEST_SIGN_OUT = 124;
    public static final int REQUEST_SIGN_IN_FOR_CUSTOM_SUPPORT = 125;

    /**
     * These fields are set by the injection in onActivityCreated and stay null until then, so no
     * row may be built before that call.
     */
    IdentityService identityService;
    Scheduler ioScheduler;
    Scheduler uiScheduler;

    /**
     * Dereferenced in onActivityCreated, so it must already be assigned by the time that method
     * runs.
     */
    protected RecyclerView recyclerView;
    private MoreAdapter moreAdapter;

    /**
     * Unboxes the aspect-supplied value, so the field must hold a Boolean whenever it is read.
     */
    private boolean isRestoringConnection() {
        return (Boolean) restoringConnection;
    }

    // Value is supplied by FieldAccessorAspect on read.
    @AFieldAccessor(R.string.field_restoring_connection)
    private Object restoringConnection;

    /**
     * Computed once in onActivityCreated, and later rebuilds reuse it. The user guides row
     * therefore reflects these flags only as they were when the view was created.
     */
    private boolean hasConnectedToCookerBefore;

    private BluetoothAdapter bluetoothAdapter;

    DeviceActionSender deviceActionSender;
    DeviceSettingsActionSender deviceSettingsActionSender;

    /**
     * Cached copy of the device_id preference, re-read before every rebuild because the push and
     * connection sections test it with isAnovaId.
     */
    private String deviceId;

    private AnovaDeviceStatus getDeviceStatus() {
        return (AnovaDeviceStatus) deviceStatus;
    }

    // Value is supplied by FieldAccessorAspect on read.
    @AFieldAccessor(R.string.field_device_status)
    private Object deviceStatus;

    /**
     * The pending user load. Each rebuild of the other section replaces it, and onDestroyView
     * releases it.
     */
    private Subscription userInfoSubscribe;

    /**
     * Assigned only when the host activity implements the interface, and cleared in onDestroy. The
     * sign-in, Wi-Fi and scan rows call it directly.
     */
    MainActivityNavigationManager mainActivityNavigationManager;

    AnalyticTracker analyticTracker;

    /**
     * The intent's action is not inspected, so every action added in registerDeviceReceiver leads
     * to the same full rebuild.
     */
    private final BroadcastReceiver deviceStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Logger.d(TAG, "Connection state was changed.");
                updateRecyclerView();
            }
        }
    };

    /**
     * Re-reads deviceId before building because getMoreItems depends on it. The adapter then
     * receives a fresh list, and the old item instances are dropped. moreAdapter must already
     * exist, which is why onResume checks for it.
     */
    private void updateRecyclerView() {
        deviceId = UserPrefs.getString(getActivity(), "device_id", "default_device_id");
        moreAdapter.setDataSource(getMoreItems());
    }

    private final SharedPreferences.OnSharedPreferenceChangeListener sharedPreferenceChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            // Keys are compared ignoring case. Writes to any other key, such as device_address or
            // firmware_version, do not refresh the list by themselves.
            if ("temperature_unit".equalsIgnoreCase(key) ||
                    "device_id".equalsIgnoreCase(key) ||
                    "calibration".equalsIgnoreCase(key) ||
                    "account_user_signed_in".equalsIgnoreCase(key)) {
                updateRecyclerView();
            }
        }
    };

    /**
     * Order matters here. Injection must come before anything uses identityService or
     * analyticTracker. hasConnectedToCookerBefore and deviceId must be set before getMoreItems
     * runs. The adapter must exist before the preference listener and the receiver are registered,
     * because both call updateRecyclerView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AnovaApplication.getAppComponent().inject(this);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        analyticTracker.pageNav("Settings");

        if (getActivity() instanceof MainActivityNavigationManager) {
            mainActivityNavigationManager = (MainActivityNavigationManager) getActivity();
        }

        // True if any of the three ever-connected flags is stored as true, and each flag defaults
        // to false when absent.
        hasConnectedToCookerBefore =
                UserPrefs.getBoolean(getContext(), "PREFERENCE_EVER_CONNECTED_WIFI", false) ||
                        UserPrefs.getBoolean(getContext(), "PREFERENCE_EVER_CONNECTED_BT", false) ||
                        UserPrefs.getBoolean(getContext(), "PREFERENCE_EVER_CONNECTED_NANO", false);

        deviceId = UserPrefs.getString(getActivity(), "device_id", "default_device_id");

        ToolbarParameterObject toolbarParameterObject =
                ToolbarParameterObject.create(toolbarElementsFactory.titleElement(getActivity(), getString(R.string.title_more)));
        showTitleData(toolbarParameterObject);

        moreAdapter = new MoreAdapter(getMoreItems());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);

        recyclerView.setAdapter(moreAdapter);

        moreAdapter.setListener(new MoreAdapter.ItemClickListener() {
            @Override
            public void onItemSelected(int position) {
                // Runs the onItemClick of the row at that position in the adapter's current list.
                // Negative positions are ignored.
                if (position >= 0) {
                    moreAdapter.getDataSource().get(position).onItemClick();
                }
            }
        });

        UserPrefs.registerOnSharedPreferenceChangeListener(getActivity(), sharedPreferenceChangeListener);

        registerDeviceReceiver();
    }

    /**
     * Finds the first row titled more_title_user_info, fills in its subtitle, turns its progress
     * off and refreshes only that index. If the current list has no such row, for example after a
     * rebuild while signed out, nothing changes. For a display name "Sam" with password
     * authorization the subtitle is "Sam"; any other authorization type appends
     * getDisplayNamePostfix to it.
     */
    private void showUserInfo(User user) {
        List<MoreItem> dataSource = moreAdapter.getDataSource();

        for (int i = 0; i < dataSource.size(); i++) {
            MoreItem moreItem = dataSource.get(i);
            if (R.string.more_title_user_info != moreItem.getTitle()) {
                continue;
            }
            String subtitle = user.getDisplayName();
            if (!User.AuthorizationType.password.equals(user.getAuthorizationType())) {
                subtitle += user.getDisplayNamePostfix();
            }
            moreItem.setSubtitle(subtitle);
            moreItem.setShowProgress(false);
            moreAdapter.notifyItemChanged(i);
            break;
        }
    }

    /**
     * Undoes the receiver, subscription and preference listener set up for this view, so that none
     * of them rebuilds the list after the view is gone.
     */
    @Override
    public void onDestroyView() {
        Utils.unregisterLocalReceiver(deviceStatusReceiver);
        Utils.unsubscribe(userInfoSubscribe);
        UserPrefs.unregisterOnSharedPreferenceChangeListener(getActivity(), sharedPreferenceChangeListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        mainActivityNavigationManager = null;
        super.onDestroy();
    }

    private void registerDeviceReceiver() {
        IntentFilter intentFilter = new IntentFilter();

        intentFilter.addAction("com.quarilin.android.BIA_DEVICE_CONNECTED");
        intentFilter.addAction("com.quarilin.android.BIA_DEVICE_DISCONNECTED");
        intentFilter.addAction("com.quarilin.android.BIA_DEVICE_STATUS_CHANGED");
        intentFilter.addAction("com.quarilin.android.BIA_DEVICE_UNPAIRED");
        intentFilter.addAction("com.quarilin.android.BIA_CANCEL_SETUP");
        intentFilter.addAction("com.quarilin.android.BIA_RESTORE_CONNECTION");
        intentFilter.addAction("com.quarilin.android.BIA_RESTORE_CONNECTION_FAILED");
        intentFilter.addAction("com.quarilin.android.BIA_RESTORING_FINISHED");

        Utils.registerLocalReceiver(deviceStatusReceiver, intentFilter);
    }

    /**
     * Header row with no click action, built with 0 as the second argument where the other rows
     * pass 1.
     */
    private MoreItem getCategoryTitle(int stringResource) {
        return new MoreItem(stringResource, 0, true) {
            @Override
            public void onItemClick() {
            }
        };
    }

    private void addFeedbackAndSupport(List<MoreItem> dataSource) {
        dataSource.add(getCategoryTitle(R.string.more_title_feedback_and_support));

        dataSource.add(new MoreItem(R.string.more_title_contact_customer_support, 1, true) {
            @Override
            public void onItemClick() {
                navigationManager.openCustomTab(getContext(), "https://support.cooker.example/hc/en-us/requests/new", analyticTracker);
            }
        });

        dataSource.add(new MoreItem(R.string.more_title_give_us_feedback, 1, true) {
            @Override
            public void onItemClick() {
                navigationManager.openCustomTab(getContext(), "https://cooker.example/mobile-feedback/", analyticTracker);
            }
        });
        // The user guides row appears only if the ever-connected flags were set when the view was
        // created.
        if (hasConnectedToCookerBefore) {
            dataSource.add(new MoreItem(R.string.more_title_user_guides, 1, true) {
                @Override
                public void onItemClick() {
                    navigationManager.showUserGuidesPage();
                }
            });
        }
    }

    /**
     * The two rows act as a radio pair over temperature_unit, which defaults to "F" and is
     * compared ignoring case. A click writes only when the other unit is currently stored, so
     * tapping the selected row does nothing. If the stored value matches neither unit, neither row
     * is selected and neither click writes.
     */
    private void addTemperatureUnits(List<MoreItem> dataSource) {
        dataSource.add(getCategoryTitle(R.string.more_title_temperature_units));

        dataSource.add(new MoreItem(R.string.more_title_fahrenheit, 1, true) {
            @Override
            public void onItemClick() {
                if (UserPrefs.getString(getActivity(), "temperature_unit", "F").
                        equalsIgnoreCase(TemperatureUnit.CELCIUS.getShortValue())) {
                    // Stores the short value in upper case, records the switch, sends the new unit
                    // to the device, then rebuilds so that both rows re-evaluate isSelected.
                    UserPrefs.putString(getActivity(), "temperature_unit", TemperatureUnit.FARENHEIT.getShortValue().toUpperCase());
                    analyticTracker.switchUnitTo(TemperatureUnit.FARENHEIT);
                    deviceSettingsActionSender.updateTemperatureUnit();
                    updateRecyclerView();
                }
            }

            @Override
            public boolean isSelected() {
                return UserPrefs.getString(getActivity(), "temperature_unit", "F").
                        equalsIgnoreCase(TemperatureUnit.FARENHEIT.getShortValue());
            }
        });

        dataSource.add(new MoreItem(R.string.more_title_celsius, 1, true) {
            @Override
            public void onItemClick() {
                if (UserPrefs.getString(getActivity(), "temperature_unit", "F").
                        equalsIgnoreCase(TemperatureUnit.FARENHEIT.getShortValue())) {
                    UserPrefs.putString(getActivity(), "temperature_unit", TemperatureUnit.CELCIUS.getShortValue().toUpperCase());
                    analyticTracker.switchUnitTo(TemperatureUnit.CELCIUS);
                    deviceSettingsActionSender.updateTemperatureUnit();
                    updateRecyclerView();
                }
            }

            @Override
            public boolean isSelected() {
                return UserPrefs.getString(getActivity(), "temperature_unit", "F").
                        equalsIgnoreCase(TemperatureUnit.CELCIUS.getShortValue());
            }
        });
    }

    private void addPushNotificationCategory(List<MoreItem> dataSource) {
        dataSource.add(getCategoryTitle(R.string.more_title_push_notifications));

        dataSource.add(new MoreItem(R.string.more_title_push_notifications, 1, true) {
            @Override
            public void onItemClick() {
                navigationManager.showPushNotificationPage();
            }

            // Evaluated each time the row is asked, so it reflects deviceStatus at that moment.
            // The row is disabled while the current cook status is ICEBATH or TEMP_MONITOR.
            @Override
            public boolean isEnable() {
                return !CookStatus.ICEBATH.equals(getDeviceStatus().getCurrentCookStatus()) &&
                        !CookStatus.TEMP_MONITOR.equals(getDeviceStatus().getCurrentCookStatus());
            }
        });

        // The icebath row appears only when the cached deviceId passes isAnovaId.
        if (ResponseValidator.create().isAnovaId(deviceId)) {
            dataSource.add(new MoreItem(R.string.more_title_icebath, 1, true) {
                @Override
                public void onItemClick() {
                    navigationManager.showIcebathNotificationPage();
                }
            });
        }
    }

    private void addOtherCategory(List<MoreItem> dataSource) {

        dataSource.add(getCategoryTitle(R.string.more_title_other));

        dataSource.add(new MoreItem(R.string.more_title_about, 1, true) {
            @Override
            public void onItemClick() {
                navigationManager.showAboutAppPage();
            }
        });

        // Sign-in state chooses the rows. A signed-in user gets sign-out and user-info rows and
        // starts a user load; otherwise a single sign-in row opens the account page.
        if (identityService.isUserSignedIn()) {

            dataSource.add(new MoreItem(R.string.common_sign_out, 1, true) {
                @Override
                public void onItemClick() {
                    // Overrides the dialog's positive button label with the sign-out text. A
                    // confirmed result returns as REQUEST_SIGN_OUT.
                    Bundle args = new Bundle();
                    args.putString("EXTRA_POSITIVE_BUTTON_TEXT", getString(R.string.common_sign_out));

                    DialogsManager.showSimpleResultDialog(R.string.common_sign_out, R.string.dialog_sign_out_message,
                            args, null, MoreFragment.this, REQUEST_SIGN_OUT);
                }
            });

            // Added with no subtitle here. showUserInfo fills it in later, once loadUser emits,
            // and turns its progress off.
            dataSource.add(new MoreItem(R.string.more_title_user_info, true, 1, true) {
                @Override
                public void onItemClick() {
                    analyticTracker.appButtonTapped("UserIdentifier", "More");
                }
            });

            // Drops any earlier load before starting a new one, so a rebuild leaves only the
            // latest request running.
            Utils.unsubscribe(userInfoSubscribe);
            // Loads on ioScheduler and delivers on uiScheduler, because showUserInfo touches the
            // adapter. Errors are only logged, and the user-info row keeps its initial state.
            userInfoSubscribe = identityService.loadUser()
                    .subscribeOn(ioScheduler)
                    .observeOn(uiScheduler)
                    .subscribe(new Action1<User>() {
                        @Override
                        public void call(User user) {
                            showUserInfo(user);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Logger.e(TAG, "Can't load user info: ", throwable);
                        }
                    });
        } else {
            dataSource.add(new MoreItem(R.string.common_sign_in_sign_up, 1, true) {
                @Override
                public void onItemClick() {
                    mainActivityNavigationManager.showAccountPage("more-menu");
                }
            });
        }


        // The calibration row needs a stored device address or device id and a Bluetooth device
        // status.
        if (hasPairedDevice() && getDeviceStatus().isBluetoothDevice()) {

            // k holds the stored calibration value, "0.0" by default, which must parse as a float
            // when the unit is Fahrenheit. In that case it is converted from the current target
            // temperature and formatted with one decimal in Locale.ENGLISH, so the separator stays
            // a dot in any device locale.
            String k = UserPrefs.getString(getContext(), "calibration", "0.0");

            if (getDeviceStatus().isFahrenheitUnit()) {
                k = String.format(Locale.ENGLISH, "%.1f",
                        Utils.countCalibrationFactorF(getDeviceStatus().getCurrentTargetTemperature(),
                                Float.valueOf(k)));
            }

            // Computed once when the list is built, unlike the isEnable overrides, so it changes
            // only on the next rebuild. It requires a connected, idle device and no restore in
            // progress.
            boolean isCalibrationOffsetEnabled = getDeviceStatus().isConnected() &&
                    !isRestoringConnection() && !getDeviceStatus().isRunning();

            dataSource.add(new MoreItem(R.string.more_title_calibrate_offset, 1, isCalibrationOffsetEnabled, k) {
                @Override
                public void onItemClick() {

                    // While show_caution_dialog is unset or true, the caution dialog comes first,
                    // and its OK result opens the factor dialog in onActivityResult.
                    if (UserPrefs.getBoolean(getContext(), "show_caution_dialog", true)) {
                        DialogsManager.showCautionCalibrationDialog(MoreFragment.this, REQUEST_CAUTION_CALIBRATION);
                    } else {
                        DialogsManager.showCalibrationFactorDialog(MoreFragment.this, REQUEST_CALIBRATION_FACTOR);
                    }
                }
            });
        }

    }

    private void addAnovaStore(List<MoreItem> dataSource) {
        dataSource.add(getCategoryTitle(R.string.more_title_anova_store));

        dataSource.add(new MoreItem(R.string.more_title_anova_wifi, 1, true) {
            @Override
            public void onItemClick() {
                navigationManager.openCustomTab(getContext(), "https://cooker.example/store/?utm_source=androidapp&utm_medium=app", analyticTracker);
            }
        });
    }

    private void addConnectionCategory(List<MoreItem> dataSource) {
        // Connection
        String deviceBTAddress = UserPrefs.getString(getActivity(), "device_address", "default_device_address");

        // The section is shown if the device is connected now or a Bluetooth address has been
        // stored. t and hasDevice carry the same value.
        boolean t = getDeviceStatus().isConnected() || !"default_device_address".equals(deviceBTAddress);

        final boolean isSignedIn = identityService.isUserSignedIn();
        final boolean hasDevice = t;

        if (hasDevice)
            dataSource.add(getCategoryTitle(R.string.more_title_connection));

        if (hasDevice) {
            // Nano devices get their own unpair row and dialog. Both unpair rows are disabled
            // while a connection is being restored.
            if (getDeviceStatus().isNanoDevice()) {
                dataSource.add(new MoreItem(R.string.more_title_unpair_nano, 1, true) {
                    @Override
                    public void onItemClick() {
                        DialogsManager.showUnpairNanoDialog();
                    }

                    @Override
                    public boolean isEnable() {
                        return !isRestoringConnection();
                    }
                });
            } else {
                dataSource.add(new MoreItem(R.string.more_title_unpair_precision_cooker, 1, true) {
                    @Override
                    public void onItemClick() {
                        DialogsManager.showUnpairDialog();
                    }

                    @Override
                    public boolean isEnable() {
                        return !isRestoringConnection();
                    }
                });
            }

            if (getDeviceStatus().isNanoDevice()) {
                // The firmware row is shown only for Nano devices with a stored version other than
                // "N/A". It shows the version, and clicking it does nothing.
                String firmwareNumber = UserPrefs.getString(getContext(), "firmware_version", "N/A");
                if (!"N/A".equals(firmwareNumber)) {
                    dataSource.add(new MoreItem(R.string.more_title_nano_firmware, 1, true, firmwareNumber) {
                        @Override
                        public void onItemClick() {
                        }
                    });
                }
            }

            // Both branches require an isAnovaId device id and Bluetooth status. The first branch
            // also needs a connected device, a restore in progress without has_wifi_supported, or
            // Bluetooth switched off. The second needs a disconnected device without
            // has_wifi_supported. Example: disconnected, not restoring, Bluetooth on. With
            // has_wifi_supported false, the second branch gives true; with it true, both branches
            // give false and the row is omitted.
            final boolean canConnectAnovaToWifi =
                    ResponseValidator.create().isAnovaId(deviceId) && getDeviceStatus().isBluetoothDevice() &&
                           (getDeviceStatus().isConnected() ||
                            (isRestoringConnection() && !UserPrefs.getBoolean(getActivity(), "has_wifi_supported", false)) ||
                            isBtDisabled())
                    ||
                    ResponseValidator.create().isAnovaId(deviceId) && getDeviceStatus().isBluetoothDevice()
                    && !getDeviceStatus().isConnected() && !UserPrefs.getBoolean(getActivity(), "has_wifi_supported", false);

            if (canConnectAnovaToWifi) {
                dataSource.add(new MoreItem(R.string.more_title_connect_anova_to_wifi, 1, true) {
                    @Override
                    public void onItemClick() {
                        mainActivityNavigationManager.showConnectAnovaToWifi();
                    }

                    // The row can be listed yet still disabled. It is enabled only while the
                    // device is connected, idle, on Bluetooth and not restoring.
                    @Override
                    public boolean isEnable() {
                        return getDeviceStatus().isConnected() && !getDeviceStatus().isRunning() &&
                                getDeviceStatus().isBluetoothDevice() && !isRestoringConnection();
                    }
                });
            }


            // The scan row requires a signed-in user and a device id that passes isAnovaId.
            if (isSignedIn && ResponseValidator.create().isAnovaId(deviceId)) {
                dataSource.add(new MoreItem(R.string.more_title_wifi_connectivity_scan, 1, true) {
                    @Override
                    public void onItemClick() {
                        mainActivityNavigationManager.showGarnoLixPage();
                        analyticTracker.appButtonTapped("WifiConnectivityScan", "More");
                    }
                });
            }

        }
    }

    /**
     * Sections are appended in this fixed order, so row positions depend on it. showUserInfo finds
     * its row by title, not by position.
     */
    private List<MoreItem> getMoreItems() {
        List<MoreItem> dataSource = new ArrayList<>();

        addTemperatureUnits(dataSource);
        addFeedbackAndSupport(dataSource);
        addPushNotificationCategory(dataSource);
        addAnovaStore(dataSource);
        addConnectionCategory(dataSource);
        addOtherCategory(dataSource);

        return dataSource;
    }

    @Override
    public Object notify(Bundle notifyBundle) {
        // Action 2 scrolls the list to the top and returns true, and action 5 returns a transition
        // strategy. Every other action returns null.
        int action = extractAction(notifyBundle);

        if (2 == action) {
            recyclerView.smoothScrollToPosition(0);
            return true;
        } else if (5 == action) {
            return ShowCollectionsTransitionStrategy.create(navigationManager);
        }

        return null;
    }

    @Override
    public int getBottomItemPosition() {
        return 4;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Skips the result once the fragment is detached, since every branch needs the activity or
        // context. Results other than RESULT_OK are ignored.
        if(!isAdded()) {
            return;
        }

        if (REQUEST_CAUTION_CALIBRATION == requestCode && Activity.RESULT_OK == resultCode) {
            DialogsManager.showCalibrationFactorDialog(this, REQUEST_CALIBRATION_FACTOR);
        } else if (REQUEST_CALIBRATION_FACTOR == requestCode && Activity.RESULT_OK == resultCode) {
            // The entered factor is sent only if the device is still connected; otherwise it is
            // dropped. On OK, data must carry EXTRA_CALIBRATION_FACTOR.
            if (getDeviceStatus().isConnected()) {
                // calibrate device
                deviceSettingsActionSender.changeCalibrationFactor(data.getStringExtra("EXTRA_CALIBRATION_FACTOR"));
            }
        } else if (REQUEST_SIGN_OUT == requestCode && Activity.RESULT_OK == resultCode) {
            // A non-Bluetooth device is unpaired. A connected Bluetooth device is left paired, and
            // the bottom fragment is told through an action-6 bundle with EXTRA_DEVICE_CONNECTED
            // set to true. A disconnected Bluetooth device gets neither.
            if (!getDeviceStatus().isBluetoothDevice()) {
                deviceActionSender.unpair();
            } else if (getDeviceStatus().isConnected()) {
                Bundle notifyBundle = navigationManager.createActionBundle(6);
                notifyBundle.putBoolean("EXTRA_DEVICE_CONNECTED", true);
                mainActivityNavigationManager.notifyBottomFragment(notifyBundle);
            }

            // Clearing the signed-in flag comes before deleting the token. A failure during token
            // deletion is printed and does not stop the rebuild that follows.
            UserPrefs.putBoolean(getContext(), "account_user_signed_in", false);

            try {
                identityService.deleteToken();
            } catch (Exception e) {
                e.printStackTrace();
            }

            updateRecyclerView();
        }
    }

    private boolean isBtDisabled() {
        // A null adapter counts as not disabled, so on such hardware the isBtDisabled clause never
        // makes the Wi-Fi row appear.
        return bluetoothAdapter != null && !bluetoothAdapter.isEnabled();
    }

    /**
     * Paired means either stored value differs from its default placeholder. A stored Wi-Fi id
     * alone is enough.
     */
    private boolean hasPairedDevice() {
        String deviceBtAddress = UserPrefs.getString(getContext(), "device_address", "default_device_address");
        String deviceWifiId = UserPrefs.getString(getContext(), "device_id", "default_device_id");

        return !TextUtils.equals(deviceBtAddress, "default_device_address") ||
                !TextUtils.equals(deviceWifiId, "default_device_id");
    }

    @ANotify(2131755461)
    private void showTitleData(ToolbarParameterObject parameterObject) {
        // Handled by NotificationsAspect through @ANotify.
    }

    @Override
    public void onResume() {
        super.onResume();

        // The guard covers a resume before the adapter exists. The rebuild picks up state that
        // neither the preference listener nor the receiver reports, such as Bluetooth being
        // switched on or off.
        if (moreAdapter != null) {
            updateRecyclerView();
        }
    }
}
