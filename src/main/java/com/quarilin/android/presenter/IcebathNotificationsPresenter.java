/*
 * Drives the ice bath notification switch: it keeps the stored "preference_icebath_notification"
 * flag in step with the device cook status and pushes switch state, titles and dialogs to the
 * view. The constructor's injection must come first, because every later method reads the injected
 * wrapper and context. onFirstViewAttach subscribes once to five device broadcasts and routes each
 * Intent to onGetIntent, while attachView resyncs the switch every time a view attaches. A user
 * toggle first goes through isIceBathEnable, which writes the refusal reason into currentAlertCode
 * for showAlert to read, so those two must run in that order.
 */
package com.quarilin.android.presenter;

import android.content.Context;
import android.content.Intent;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.common.observables.BroadcastReceiverObservable;
import com.quarilin.android.device.CookActionSender;
import com.quarilin.android.device.CookStatus;
import com.quarilin.android.device.ResponseValidator;
import com.quarilin.android.fragment.IcebathNotificationsView;
import com.quarilin.android.pojo.Temperature;
import com.quarilin.android.wrapper.AnovaDeviceStatusWrapper;
import com.quarilin.android.wrapper.NetworkAvailableWrapper;
import com.arellomobile.mvp.MvpPresenter;

import com.velvetro.common.Logger;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.text.DecimalFormat;

public class IcebathNotificationsPresenter extends MvpPresenter<IcebathNotificationsView> {

    public static final String TAG = IcebathNotificationsPresenter.class.getSimpleName();
    /**
     * Each action here has a matching case in onGetIntent; an action added here without a case
     * there would be received and silently do nothing.
     */
    public static final String[] BROADCAST_ACTIONS = new String[]{"com.quarilin.android.BIA_COOK_STATUS_CHANGED",
            "com.quarilin.android.BIA_ICEBATH_STARTED", "com.quarilin.android.BIA_ICEBATH_FAILED",
            "com.quarilin.android.BIA_TEMPERATURE_MONITOR_FINISHED", "com.quarilin.android.BIA_TEMP_UNIT_CHANGED"};
    /**
     * The same ice bath limit in both units (40 °F is about 4.4 °C); getTempLimit shows the one
     * matching the device's current unit.
     */
    private static final float ICE_BATH_MAX_TEMP_IN_CELSIUS = 4.4f;
    private static final float ICE_BATH_MAX_TEMP_IN_FAHRENHEIT = 40.0f;
    /**
     * Refusal reasons set by isIceBathEnable and turned into a dialog by showAlert; 0 means no
     * refusal.
     */
    private static final int ALERT_CODE_TURN_ON_PUSH_NOTIFICATIONS = 1;
    private static final int ALERT_CODE_WE_CANT_FIND_YOUR_ANOVA = 2;
    private static final int ALERT_CODE_ALREADY_COOKING = 3;
    private static final int ALERT_CODE_WIFI_ONLY_FEATURE = 4;
    private static final int ALERT_CODE_CONNECT_TO_WIFI = 5;
    /**
     * Holds the broadcast subscription made in onFirstViewAttach until onDestroy releases it.
     */
    CompositeSubscription compositeSubscription = new CompositeSubscription();

    AnovaDeviceStatusWrapper anovaDeviceStatusWrapper;

    CookActionSender cookActionSender;

    NetworkAvailableWrapper networkAvailableWrapper;

    BroadcastReceiverObservable broadcastReceiverObservable;

    Context context;
    /**
     * Only meaningful right after isIceBathEnable has run, which resets it to 0 and then sets at
     * most one code.
     */
    private int currentAlertCode;

    public IcebathNotificationsPresenter() {
        // Fills the package-private dependency fields; until this runs they are null and every
        // handler below would fail.
        AnovaApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Subscribed on first attach rather than in attachView, so reattaching a view does not
        // stack duplicate intent handlers.
        compositeSubscription.add(broadcastReceiverObservable.getObservable(BROADCAST_ACTIONS)
                .subscribe(new Action1<Intent>() {
                    @Override
                    public void call(Intent intent) {
                        onGetIntent(intent);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // errors are ignored
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops intent delivery so that a destroyed presenter no longer writes preferences or
        // sends view commands.
        compositeSubscription.unsubscribe();
    }

    @Override
    public void attachView(IcebathNotificationsView view) {
        super.attachView(view);
        initSwitcherCheckedStatus();
        showIcebathTitle();

        // The device status wins over the stored flag: a stored true with the cook status STOPPED
        // ends up false in both the preference and the switch.
        if (!isIceBath(anovaDeviceStatusWrapper.get().getCurrentCookStatus())) {
            UserPrefs.putBoolean(context, "preference_icebath_notification", false);
            getViewState().setNotificationChecked(false);
        } else {
            UserPrefs.putBoolean(context, "preference_icebath_notification", true);
            getViewState().setNotificationChecked(true);
        }
    }

    /**
     * The switch has already moved in the UI, so a refused toggle has to be rolled back to the
     * stored value and explained.
     */
    public void onIceBathSwitcherClick(boolean enabled) {
        if (!isIceBathEnable()) {
            initSwitcherCheckedStatus();
            showAlert();
        } else {
            iceBathSwitcherClick(enabled);
        }
    }

    private void iceBathSwitcherClick(boolean enabled) {
        if (enabled) {
            // The switch stays locked until BIA_ICEBATH_STARTED or BIA_ICEBATH_FAILED arrives; the
            // flag is stored as true at once and the failure case sets it back to false.
            getViewState().showIcebathChecking();
            getViewState().disableSwitch();
            cookActionSender.startIcebath();
            UserPrefs.putBoolean(context, "preference_icebath_notification", true);
        } else {
            // A stop command is sent only when the device is doing something, so a device that is
            // already STOPPED gets none.
            if (!CookStatus.STOPPED.equals(anovaDeviceStatusWrapper.get().getCurrentCookStatus())) {
                cookActionSender.stopCook();
            }
            UserPrefs.putBoolean(context, "preference_icebath_notification", false);
        }
    }

    /**
     * The checks run in a fixed order and the first one that fails sets the code, so with local
     * notifications off and the device disconnected the code is 1, not 2.
     */
    private boolean isIceBathEnable() {
        boolean iceBathEnabled = true;
        currentAlertCode = 0;
        // Read only by the two Bluetooth checks below; a missing id falls back to the default
        // string.
        String deviceId = UserPrefs.getString(context, "device_id", "default_device_id");
        if (!UserPrefs.getBoolean(context, "preference_enable_local_notification", true)) {
            iceBathEnabled = false;
            currentAlertCode = ALERT_CODE_TURN_ON_PUSH_NOTIFICATIONS;
        } else if (!anovaDeviceStatusWrapper.get().isConnected()) {
            iceBathEnabled = false;
            currentAlertCode = ALERT_CODE_WE_CANT_FIND_YOUR_ANOVA;
        } else if (!CookStatus.ICEBATH.equals(anovaDeviceStatusWrapper.get().getCurrentCookStatus())
                && !CookStatus.TEMP_MONITOR.equals(anovaDeviceStatusWrapper.get().getCurrentCookStatus())
                && !CookStatus.STOPPED.equals(anovaDeviceStatusWrapper.get().getCurrentCookStatus())) {
            // Reached when the device runs a cook that is none of ice bath, temperature monitoring
            // or stopped.
            iceBathEnabled = false;
            currentAlertCode = ALERT_CODE_ALREADY_COOKING;
        } else if (!ResponseValidator.create().isAnovaId(deviceId) && anovaDeviceStatusWrapper.get().isBluetoothDevice()) {
            iceBathEnabled = false;
            currentAlertCode = ALERT_CODE_WIFI_ONLY_FEATURE;
        } else if (ResponseValidator.create().isAnovaId(deviceId) && anovaDeviceStatusWrapper.get().isBluetoothDevice()) {
            iceBathEnabled = false;
            currentAlertCode = ALERT_CODE_CONNECT_TO_WIFI;
        }
        return iceBathEnabled;
    }

    private void showAlert() {
        // With code 0 no branch matches and no dialog is shown.
        if (currentAlertCode == ALERT_CODE_TURN_ON_PUSH_NOTIFICATIONS) {
            getViewState().showTurnOnPushNotifications();
        } else if (currentAlertCode == ALERT_CODE_WE_CANT_FIND_YOUR_ANOVA) {
            getViewState().showIcebathLearnMore(R.string.dialog_anova_disconnected_title, R.string.dialog_anova_disconnected_message);
        } else if (currentAlertCode == ALERT_CODE_ALREADY_COOKING) {
            getViewState().showIcebathLearnMore(R.string.dialog_already_cooking_title, R.string.dialog_already_cooking_message);
        } else if (currentAlertCode == ALERT_CODE_WIFI_ONLY_FEATURE) {
            getViewState().showIcebathLearnMore(R.string.dialog_wifi_only_feature_title, R.string.dialog_wifi_only_feature_message);
        } else if (currentAlertCode == ALERT_CODE_CONNECT_TO_WIFI) {
            getViewState().showIcebathConnectToWifi();
        }
    }

    private void initSwitcherCheckedStatus() {
        // Shows the stored flag, treating a missing value as false.
        getViewState().setNotificationChecked(
                UserPrefs.getBoolean(context, "preference_icebath_notification", false));
    }

    private void onGetIntent(Intent intent) {
        switch (intent.getAction()) {
            case "com.quarilin.android.BIA_ICEBATH_STARTED":
                // The device has confirmed the ice bath: the switch is unlocked and set on, the
                // checking dialog is closed, and the success text includes the limit and the unit.
                UserPrefs.putBoolean(context, "preference_icebath_notification", true);
                getViewState().enableSwitch();
                initSwitcherCheckedStatus();
                getViewState().hideCheckingDialogs();
                getViewState().showSuccessDialog(context.getString(R.string.common_success),
                        context.getString(R.string.dialog_icebath_success_message, getTempLimit(),
                                anovaDeviceStatusWrapper.get().getCurrentUnit().getShortValue()));
                Logger.d(TAG, "ice bath started");
                break;
            case "com.quarilin.android.BIA_ICEBATH_FAILED":
                // The device has refused, so the true that was stored when the switch was turned
                // on is undone before the switch is unlocked.
                UserPrefs.putBoolean(context, "preference_icebath_notification", false);
                getViewState().enableSwitch();
                initSwitcherCheckedStatus();
                getViewState().hideCheckingDialogs();
                getViewState().showIcebathErrorDialog(context.getString(R.string.dialog_general_icebath_error_title),
                        context.getString(R.string.dialog_general_icebath_error_message, getTempLimit()));
                Logger.d(TAG, "ice bath failed");
                break;
            case "com.quarilin.android.BIA_TEMP_UNIT_CHANGED":
                // The title holds the limit and the unit, so it must be rebuilt when the unit
                // changes.
                showIcebathTitle();
                break;
            case "com.quarilin.android.BIA_COOK_STATUS_CHANGED":
                CookStatus currentCookStatus = anovaDeviceStatusWrapper.get().getCurrentCookStatus();
                // Any status other than ice bath or temperature monitoring means the ice bath is
                // over, so the switch is unlocked and cleared; those two statuses leave it as it
                // is.
                if (!CookStatus.ICEBATH.equals(currentCookStatus) && !CookStatus.TEMP_MONITOR.equals(currentCookStatus)) {
                    getViewState().enableSwitch();
                    UserPrefs.putBoolean(context, "preference_icebath_notification", false);
                    initSwitcherCheckedStatus();
                }
                break;
            case "com.quarilin.android.BIA_TEMPERATURE_MONITOR_FINISHED":
                // The switch is updated from the cleared flag but not re-enabled here.
                UserPrefs.putBoolean(context, "preference_icebath_notification", false);
                initSwitcherCheckedStatus();
                break;
        }
    }

    private String getTempLimit() {
        // Temperature.create receives the limit in both units plus the current unit, and the "#.#"
        // pattern keeps at most one decimal and drops a trailing zero, so 40.0 prints as "40" and
        // 4.4 as "4.4".
        Temperature temperature = Temperature.create(ICE_BATH_MAX_TEMP_IN_CELSIUS, ICE_BATH_MAX_TEMP_IN_FAHRENHEIT, anovaDeviceStatusWrapper.get().getCurrentUnit());
        return new DecimalFormat("#.#").format(temperature.getValue());

    }

    private void showIcebathTitle() {
        // The title resource takes two format arguments, the limit first and then the unit's short
        // value.
        String string = context.getString(R.string.fragment_ice_bath_notification_title);
        getViewState().showSwitchTitle(String.format(string, getTempLimit(), anovaDeviceStatusWrapper.get().getCurrentUnit().getShortValue()));
    }

    /**
     * Only recomputes currentAlertCode; the result is discarded, and no dialog or switch change
     * follows.
     */
    public void onNotificationTurnedOn() {
        isIceBathEnable();
    }

    private boolean isIceBath(CookStatus cookStatus) {
        // Temperature monitoring counts as ice bath here, matching the status check in
        // onGetIntent.
        return CookStatus.ICEBATH.equals(cookStatus) || CookStatus.TEMP_MONITOR.equals(cookStatus);
    }
}
