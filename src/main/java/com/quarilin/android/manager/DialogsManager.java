/*
 * Opens dialog fragments on the front activity's support FragmentManager, or on a target
 * fragment's own manager, and allows at most one open dialog per tag. Each public show method
 * builds a dialog, sets its target fragment and request code where one is given, asks
 * createSafeTransaction for a transaction, and hands both to showDialog. A static map shared by
 * all methods records each open tag with the simple class name of its target fragment. showDialog
 * adds the entry, and the dialog's close listener or a failed show removes it. Dismissal goes
 * through createSafeDismissTransaction, which searches one fragment manager rather than the map
 * and commits a removal only when a fragment with the tag is found there.
 */
package com.quarilin.android.manager;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.quarilin.android.R;
import com.quarilin.android.device.DeviceType;
import com.quarilin.android.dialog.BaseDialog;
import com.quarilin.android.dialog.CalibrationFactorDialog;
import com.quarilin.android.dialog.CancelCookDialog;
import com.quarilin.android.dialog.CancelSetupDialog;
import com.quarilin.android.dialog.CancelWifiScanningDialog;
import com.quarilin.android.dialog.CautionCalibrationDialog;
import com.quarilin.android.dialog.CautionNotificationDialog;
import com.quarilin.android.dialog.CookerSimpleDialog;
import com.quarilin.android.dialog.EnableLocationDialog;
import com.quarilin.android.dialog.FilterDialog;
import com.quarilin.android.dialog.LostConnectionDialog;
import com.quarilin.android.dialog.PreheatDialog;
import com.quarilin.android.dialog.RequestFailedDialog;
import com.quarilin.android.dialog.SetCookTimeDialog;
import com.quarilin.android.dialog.SetNanoTemperatureDialog;
import com.quarilin.android.dialog.SetTemperatureDialog;
import com.quarilin.android.dialog.SetTimerDialog;
import com.quarilin.android.dialog.SimpleDialog;
import com.quarilin.android.dialog.SimpleDialogWithNotify;
import com.quarilin.android.dialog.SimpleResultDialog;
import com.quarilin.android.dialog.TempReachedDialog;
import com.quarilin.android.dialog.TurnOnNotificatonsDialog;
import com.quarilin.android.dialog.UnpairCookerDialog;
import com.quarilin.android.dialog.UnpairNanoDialog;
import com.quarilin.android.dialog.WaterIsHotDialog;
import com.quarilin.android.dialog.icebath.IcebathBaseDialog;
import com.quarilin.android.dialog.icebath.IcebathCheckingDialog;
import com.quarilin.android.dialog.icebath.IcebathConnectToWifiDialog;
import com.quarilin.android.dialog.icebath.IcebathErrorDialog;
import com.quarilin.android.dialog.icebath.IcebathReconnectToWifiDialog;
import com.quarilin.android.dialog.icebath.IcebathStartCookingDialog;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.APitStop;
import com.velvetro.aspects.annotations.configuration.PitStops;
import com.velvetro.common.Logger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The centralized factory for create a dialogs.
 * <p>
 * Features:
 * - handled java.lang.IllegalStateException: Can not perform this action after onSaveInstanceState
 * - avoid concurrent dialogs opening with the similar tag
 */
@PitStops
public final class DialogsManager {

    /**
     * Log tag used by showDialog for both the failed-show error and the null-transaction debug
     * message.
     */
    private static final String TAG = DialogsManager.class.getSimpleName();

    /**
     * Every tag below has two uses: it is the key in the opened-dialogs map and the fragment tag
     * passed to show and findFragmentByTag. Two dialogs that share a tag therefore can never be
     * open at the same time when both are opened through this class.
     */
    private static final String LOST_CONNECTION_DIALOG_TAG = "lost_connection_dialog";
    private static final String ICEBATH_ERROR_TAG = "icebath_error_tag";
    private static final String REQUEST_FAILED_DIALOG_TAG = "request_failed_dialog";
    private static final String TEMP_REACHED_DIALOG_TAG = "temp_reached_dialog";
    private static final String TIME_IS_UP_DIALOG_TAG = "time_is_up_dialog";
    private static final String CANCELING_COOK_DIALOG_TAG = "canceling_cook";
    private static final String COOK_FINISHED_TAG = "cook_finished_dialog";
    private static final String SET_COOK_TIME_DIALOG_TAG = "set_cook_time_dialog";
    private static final String SIMPLE_DIALOG_TAG = "simple_dialog";
    private static final String CANCEL_WIFI_SCANNING_TAG = "cancel_wifi_scanning_tag";
    private static final String NOTIFICATION_DIALOG_TAG = "notification_dialog_tag";
    private static final String COOKER_NOTIFICATION_DIALOG_TAG = "cooker_notification_dialog_tag";
    private static final String UNPAIR_FROM_COOKER_TAG = "unpair_from_cooker";
    private static final String CALIBRATION_FACTOR_TAG = "calibration_factor";
    private static final String CAUTION_NOTIFICATION_TAG = "caution_notification";
    private static final String PUSH_NOTIFICATION_TAG = "push_notification_tag";
    private static final String RECONNECT_WIFI_TAG = "reconnect_wifi_tag";
    private static final String ICEBATH_CHECKING_TAG = "icebath_checking_tag";
    private static final String ICEBATH_LEARN_MORE_TAG = "icebath_learn_more";
    private static final String ICEBATH_ICEBATH_START_COOKING_TAG = "icebath_icebath_start_cooking";
    private static final String ICEBATH_CONNECT_TO_WIFI_TAG = "icebath_connect_to_wifi_tag";
    private static final String CANCEL_SETUP_TAG = "cancel_setup";
    private static final String PREHEAT_TAG = "preheat_tag";
    private static final String SEARCH_FILTER_DIALOG_TAG = "search_filter_dialog";
    private static final String MY_FAVORITES_TAG = "my_favorites_tag";
    private static final String SET_TIMER_DIALOG_TAG = "set_timer";
    private static final String SIMPLE_RESULT_DIALOG_TAG = "simple_result_tag";
    private static final String CAUTION_CALIBRATION_TAG = "caution_calibration_tag";
    private static final String WATER_IS_HOT_TAG = "water_is_hot_tag";
    private static final String ENABLE_LOCATION_TAG = "enable_location_tag";

    // Dialog tag -> simple class name of the target fragment that opened it
    private static Map<String, String> openedDialogsSet = new HashMap<>();

    /**
     * Dismisses every open dialog whose recorded owner matches the given fragment's class;
     * targetFragment must not be null. The containsValue check compares exact names, so nothing is
     * iterated when no entry matches. Entries recorded with a null owner are skipped by the null
     * test. Example: with {"set_timer" -> "CookFragment", "simple_dialog" -> null}, calling this
     * with a CookFragment dismisses only "set_timer".
     */
    public static void dismissAllDialogsByFragment(Fragment targetFragment) {
        if (getOpenedDialogsMap().containsValue(targetFragment.getClass().getSimpleName())) {
            // Only the map is read inside the loop; dismissDialog does not touch the map itself.
            Iterator<Map.Entry<String, String>> iterator = getOpenedDialogsMap().entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                if (entry.getValue() != null && entry.getValue().contains(targetFragment.getClass().getSimpleName())) {
                    // Dismissal goes through the front activity's fragment manager and, when it
                    // differs and the target fragment is being removed, the target fragment's own
                    // manager as well. Map entries are not removed here.
                    FragmentManager frontManager = getFragmentManager();
                    // The target's own manager is null once the fragment is no longer attached,
                    // and dismissDialog then does nothing for it.
                    FragmentManager ownManager = getFragmentManager(targetFragment);
                    dismissDialog(frontManager, entry.getKey());
                    // This is a reference comparison. A fragment hosted directly in the front
                    // activity shares that activity's manager, so a second pass would only repeat
                    // the first. isRemoving limits the extra pass to a fragment that is on its way
                    // out.
                    if (ownManager != frontManager && targetFragment.isRemoving()) {
                        dismissDialog(ownManager, entry.getKey());
                    }
                }

            }
        }
    }

    /* MAIN STACK */

    @AFieldAccessor(R.string.field_front_activity)
    private static Object frontActivity;

    /**
     * Returns the annotated frontActivity field cast to Activity. A null field gives null, and a
     * value that is not an Activity throws ClassCastException.
     */
    private static Activity getFrontActivity() {
        return (Activity) frontActivity;
    }

    /**
     * Returns the front activity's manager, or null when there is no front activity; every caller
     * turns that null into "show nothing". The front activity must be a FragmentActivity, or the
     * cast throws.
     */
    private static FragmentManager getFragmentManager() {
        FragmentActivity activity = (FragmentActivity) getFrontActivity();
        return activity != null ? activity.getSupportFragmentManager() : null;
    }

    /**
     * Returns the manager the target fragment is attached to, which for a nested fragment is its
     * parent's child manager rather than the activity's. It is null when the fragment is not
     * attached, and targetFragment itself must not be null.
     */
    private static FragmentManager getFragmentManager(Fragment targetFragment) {
        return targetFragment.getFragmentManager();
    }

    /**
     * Single accessor for the shared tag map, so every read and write goes through one place.
     */
    private static Map<String, String> getOpenedDialogsMap() {
        return openedDialogsSet;
    }


    /**
     * Builds a transaction that removes the fragment with this tag from the given manager. It
     * returns null when the manager is null or holds no such fragment. Unlike
     * createSafeTransaction it ignores the opened-dialogs map, so it finds a dialog however it was
     * shown, as long as the dialog lives in this manager.
     */
    private static FragmentTransaction createSafeDismissTransaction(FragmentManager fragmentManager, final String tag) {

        FragmentTransaction transaction = null;

        // beginTransaction is called only on a non-null manager; a null manager, such as when
        // there is no front activity, comes out as a null result.
        if (fragmentManager != null) {
            transaction = fragmentManager.beginTransaction();
        }

        if (transaction == null) {
            transaction = null;
        } else {
            // Check with detecting new activity
            Fragment dialog = fragmentManager.findFragmentByTag(tag);
            // The lookup is by tag in this manager only, so a dialog shown through a different
            // manager is not found here.
            if (dialog != null) {
                transaction.remove(dialog);
            } else {
                // A null result tells dismissDialog to skip the commit, which makes dismissing an
                // absent dialog a no-op.
                transaction = null;
            }
        }

        return transaction;
    }

    /**
     * Create a fragment transaction while it is generation is avoiding concurrent situation. Also check state of <b>FragmentManager</b>.
     *
     * @param fragmentManager fragments manager of current activity/fragment
     * @param tag             tag of dialog which was unique for all of opened dialogs
     * @return fragment transaction or null
     */
    private static FragmentTransaction createSafeTransaction(FragmentManager fragmentManager, final String tag) {
        FragmentTransaction transaction = null;

        // A null manager leaves the transaction null, which showDialog treats as a refusal.
        if (fragmentManager != null) {
            transaction = fragmentManager.beginTransaction();
        }

        if (transaction == null) {
            transaction = null;
        } else {

            // Check duplicates by application logic

            if (getOpenedDialogsMap().containsKey(tag)) {
                // A tag still in the map means a dialog with it is open, or its close has not been
                // reported yet. The request is dropped here, and showDialog then only logs.
                transaction = null;

            } else {

                // Check with detecting new activity

                Fragment dialog = fragmentManager.findFragmentByTag(tag);
                // This check catches a fragment with the tag that is already in the manager even
                // when the map has no entry for it, so it is not shown a second time.
                if (dialog != null) {
                    transaction = null;
                }

            }

        }

        // Null means "do not show"; a transaction that was begun is simply dropped without a
        // commit. Example: calling showLostConnectionDialog twice puts "lost_connection_dialog" in
        // the map on the first call. On the second call the key is found, null is returned, and
        // showDialog logs "Transaction is null".
        return transaction;
    }

    /**
     * Show instance of dialog if fragment manager and he transaction weren't null. Also add target tag
     * of calling fragment into global map that ability to clean all of dialogs by stopping specific
     * fragment
     *
     * @param t      fragment transaction
     * @param dialog instance of dialogs which has to be show
     * @param tag    unique tag of current dialog
     */
    private static void showDialog(FragmentTransaction t, BaseDialog dialog, final String tag) {

        // A null transaction covers every refusal from createSafeTransaction: no manager, a
        // duplicate tag in the map, or a fragment with the tag already present. Target fragments
        // must be set before this call, because the owner's class name is read from
        // getTargetFragment here.
        if (t != null) {

            // Save the initial caller of current dialog

            getOpenedDialogsMap().put(tag, dialog.getTargetFragment() != null ? dialog.getTargetFragment().getClass().getSimpleName() : null);
            // The listener removes the map entry when the dialog reports that it has closed, which
            // is what lets the same tag be shown again. Without that removal the tag would stay
            // blocked by createSafeTransaction.
            dialog.setOnCloseListener(new BaseDialog.DialogInterfaceEx(tag) {
                @Override
                public void close(String tag) {
                    getOpenedDialogsMap().remove(tag);
                }
            });

            // show can throw IllegalStateException once the activity has saved its state. The
            // entry added above is then removed so that a later call with the same tag is not
            // refused.
            try {
                dialog.show(t, tag);
            } catch (IllegalStateException e) {
                Logger.e(TAG, "Dialog fragment:", e);

                // Clean caller of showing dialog
                getOpenedDialogsMap().remove(tag);
            }

        } else {
            Logger.d(TAG, "Transaction is null");
        }

    }

    /**
     * Commits the removal built by createSafeDismissTransaction. A null manager or a missing
     * dialog makes this a no-op, and the map entry is not touched here.
     */
    private static void dismissDialog(FragmentManager fragmentManager, final String dialogTag) {
        FragmentTransaction transaction = createSafeDismissTransaction(fragmentManager, dialogTag);
        if (transaction != null) {
            try {
                // A commit after onSaveInstanceState throws IllegalStateException; the exception
                // is dropped and the dialog stays where it is.
                transaction.commit();
            } catch (IllegalStateException e) {
            }

        }

    }


    /* DIALOGS */

    @APitStop(2131755440)
    public synchronized static void showLostConnectionDialog() {
        // This dialog has no target fragment, so its map value is null and
        // dismissAllDialogsByFragment never selects it; dismissLostConnectionDialog closes it
        // instead.
        LostConnectionDialog dialog = LostConnectionDialog.newInstance();
        showDialog(createSafeTransaction(getFragmentManager(), LOST_CONNECTION_DIALOG_TAG), dialog, LOST_CONNECTION_DIALOG_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void dismissLostConnectionDialog() {
        // Only the front activity's manager is searched, so this works whether or not the map
        // still holds the tag.
        dismissDialog(getFragmentManager(), LOST_CONNECTION_DIALOG_TAG);
    }

    @APitStop(2131755440)
    public static synchronized void showRequestFailedDialog(Fragment targetFragment, int requestcode, int error) {
        RequestFailedDialog dialog = RequestFailedDialog.newInstance(error);
        // The target is set before showDialog so the caller's class name is recorded as the owner
        // and the result can be routed with this request code.
        dialog.setTargetFragment(targetFragment, requestcode);
        showDialog(createSafeTransaction(getFragmentManager(), REQUEST_FAILED_DIALOG_TAG), dialog, REQUEST_FAILED_DIALOG_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showSimpleDialog(int title, int message) {
        // The int overload takes resource ids and uses SIMPLE_DIALOG_TAG.
        SimpleDialogWithNotify dialog = SimpleDialogWithNotify.newInstance(title, message);
        showDialog(createSafeTransaction(getFragmentManager(), SIMPLE_DIALOG_TAG), dialog, SIMPLE_DIALOG_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showSimpleDialog(String title, String message) {
        SimpleDialog dialog = SimpleDialog.newInstance(title, message);
        // Both String overloads use NOTIFICATION_DIALOG_TAG, while the int overload uses
        // SIMPLE_DIALOG_TAG, so one dialog of each kind can be open together.
        FragmentTransaction fragmentTransaction = createSafeTransaction(getFragmentManager(), NOTIFICATION_DIALOG_TAG);
        showDialog(fragmentTransaction, dialog, NOTIFICATION_DIALOG_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showSimpleDialog(String title, String message, String buttonTitle) {
        SimpleDialog dialog = SimpleDialog.newInstance(title, message, buttonTitle);
        FragmentTransaction fragmentTransaction = createSafeTransaction(getFragmentManager(), NOTIFICATION_DIALOG_TAG);
        showDialog(fragmentTransaction, dialog, NOTIFICATION_DIALOG_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showCookerNotificationDialog(String title, String message) {
        // Has its own tag, so it can stand beside the simple and notification dialogs.
        CookerSimpleDialog cookerSimpleDialog = CookerSimpleDialog.newInstance(title, message);
        FragmentTransaction fragmentTransaction = createSafeTransaction(getFragmentManager(), COOKER_NOTIFICATION_DIALOG_TAG);
        showDialog(fragmentTransaction, cookerSimpleDialog, COOKER_NOTIFICATION_DIALOG_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showUnpairDialog() {
        UnpairCookerDialog unpairCookerDialog = UnpairCookerDialog.getInstance();
        FragmentTransaction fragmentTransaction = createSafeTransaction(getFragmentManager(), UNPAIR_FROM_COOKER_TAG);
        showDialog(fragmentTransaction, unpairCookerDialog, UNPAIR_FROM_COOKER_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showUnpairNanoDialog() {
        // This uses the same tag as showUnpairDialog, so only one of the two unpair dialogs can be
        // open at a time.
        UnpairNanoDialog unpairCookerDialog = UnpairNanoDialog.getInstance();
        FragmentTransaction fragmentTransaction = createSafeTransaction(getFragmentManager(), UNPAIR_FROM_COOKER_TAG);
        showDialog(fragmentTransaction, unpairCookerDialog, UNPAIR_FROM_COOKER_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showCalibrationFactorDialog(Fragment targetFragment, int requestcode) {
        CalibrationFactorDialog calibrationFactorDialog = new CalibrationFactorDialog();
        // Built with the constructor and then given its target, which makes its map owner the
        // target fragment's class.
        calibrationFactorDialog.setTargetFragment(targetFragment, requestcode);
        FragmentTransaction fragmentTransaction = createSafeTransaction(getFragmentManager(), CALIBRATION_FACTOR_TAG);
        showDialog(fragmentTransaction, calibrationFactorDialog, CALIBRATION_FACTOR_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showCautionLocalNotification() {
        // No target is set, so the map value is null and only a dismissal by tag can close it.
        CautionNotificationDialog cautionNotificationDialog = CautionNotificationDialog.newInstance();
        showDialog(createSafeTransaction(getFragmentManager(), CAUTION_NOTIFICATION_TAG), cautionNotificationDialog, CAUTION_NOTIFICATION_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showTurnOnPushNotifications(Fragment targetFragment, int requestcode) {
        TurnOnNotificatonsDialog turnOnNotificatonsDialog = TurnOnNotificatonsDialog.newInstance();
        FragmentTransaction t = createSafeTransaction(getFragmentManager(), PUSH_NOTIFICATION_TAG);
        // The target is set after the transaction is created; this is still in time because
        // showDialog is what reads it.
        turnOnNotificatonsDialog.setTargetFragment(targetFragment, requestcode);
        showDialog(t, turnOnNotificatonsDialog, PUSH_NOTIFICATION_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showIcebathReconnectToWifi(Fragment targetFragment, int requestcode) {
        IcebathReconnectToWifiDialog reconnectToWifiDialog = IcebathReconnectToWifiDialog.newInstance();
        FragmentTransaction t = createSafeTransaction(getFragmentManager(), RECONNECT_WIFI_TAG);
        // Shown on the front activity's manager even though it has a target fragment.
        reconnectToWifiDialog.setTargetFragment(targetFragment, requestcode);
        showDialog(t, reconnectToWifiDialog, RECONNECT_WIFI_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showIcebathLearnMore(Fragment targetFragment, int requestcode, int title, int text) {
        IcebathBaseDialog icebathReconnectToWifi = IcebathBaseDialog.newInstance(title, text);
        // Title and text are resource ids passed straight to newInstance.
        FragmentTransaction t = createSafeTransaction(getFragmentManager(), ICEBATH_LEARN_MORE_TAG);
        icebathReconnectToWifi.setTargetFragment(targetFragment, requestcode);
        showDialog(t, icebathReconnectToWifi, ICEBATH_LEARN_MORE_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showIcebathStartCookingDialog(Fragment targetFragment, int requestcode) {
        IcebathStartCookingDialog icebathStartCookingDialog = IcebathStartCookingDialog.getInstance();
        // The panel that asks sits in the sheet's child manager, which must hold its dialog too.
        FragmentTransaction t = createSafeTransaction(getFragmentManager(targetFragment), ICEBATH_ICEBATH_START_COOKING_TAG);
        // The target is still set before showDialog, so the owner's name is recorded even though
        // the manager came from the target.
        icebathStartCookingDialog.setTargetFragment(targetFragment, requestcode);
        showDialog(t, icebathStartCookingDialog, ICEBATH_ICEBATH_START_COOKING_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showIcebathConnectToWifi(Fragment targetFragment, int requestcode) {
        IcebathConnectToWifiDialog reconnectToWifiDialog = IcebathConnectToWifiDialog.newInstance();
        // The connect and reconnect dialogs use different tags, so both can be open at the same
        // time.
        FragmentTransaction t = createSafeTransaction(getFragmentManager(), ICEBATH_CONNECT_TO_WIFI_TAG);
        reconnectToWifiDialog.setTargetFragment(targetFragment, requestcode);
        showDialog(t, reconnectToWifiDialog, ICEBATH_CONNECT_TO_WIFI_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showIcebathChecking() {
        // dismissIcebathCheckingDialogs closes this dialog by the same tag through the front
        // activity's manager.
        IcebathCheckingDialog icebathCheckingDialog = IcebathCheckingDialog.newInstance();
        FragmentTransaction t = createSafeTransaction(getFragmentManager(), ICEBATH_CHECKING_TAG);
        showDialog(t, icebathCheckingDialog, ICEBATH_CHECKING_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showIcebathErrorDialog() {
        IcebathErrorDialog icebathErrorDialog = IcebathErrorDialog.newInstance();
        // No target is set, so dismissAllDialogsByFragment never selects this dialog.
        FragmentTransaction t = createSafeTransaction(getFragmentManager(), ICEBATH_ERROR_TAG);
        showDialog(t, icebathErrorDialog, ICEBATH_ERROR_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showMessageBeforeRequestPermission(int title, int msg, int requestCode) {
        // This shares SIMPLE_DIALOG_TAG with showSimpleDialog(int, int), so the two exclude each
        // other; requestCode travels inside the dialog instead of through a target fragment.
        SimpleDialogWithNotify dialog = SimpleDialogWithNotify.newInstance(title, msg, true, requestCode);
        showDialog(createSafeTransaction(getFragmentManager(), SIMPLE_DIALOG_TAG), dialog, SIMPLE_DIALOG_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showTempReachedDialog(int notificationMode, DeviceType deviceType) {
        TempReachedDialog tempReachedDialog = TempReachedDialog.newInstance(notificationMode, deviceType);
        // Notification mode and device type go straight to newInstance; there is no target
        // fragment.
        showDialog(createSafeTransaction(getFragmentManager(), TEMP_REACHED_DIALOG_TAG), tempReachedDialog, TEMP_REACHED_DIALOG_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showCancelCookDialog(Fragment targetFragment, int requestcode) {
        CancelCookDialog cancelCookDialog = CancelCookDialog.getInstance();
        cancelCookDialog.setTargetFragment(targetFragment, requestcode);
        // With the target's manager, the findFragmentByTag duplicate check sees only dialogs in
        // that manager, while the map check still covers every manager. A detached target gives a
        // null manager, and nothing is shown.
        FragmentManager fragmentManager = getFragmentManager(targetFragment);
        FragmentTransaction fragmentTransaction = createSafeTransaction(fragmentManager, CANCELING_COOK_DIALOG_TAG);
        showDialog(fragmentTransaction, cancelCookDialog, CANCELING_COOK_DIALOG_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showCancelSetupDialog(Fragment targetFragment, int requestcode) {
        CancelSetupDialog cancelCookDialog = CancelSetupDialog.getInstance();
        cancelCookDialog.setTargetFragment(targetFragment, requestcode);
        // Unlike the cancel cook dialog, this one goes on the front activity's manager even though
        // a target is set.
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = createSafeTransaction(fragmentManager, CANCEL_SETUP_TAG);
        showDialog(fragmentTransaction, cancelCookDialog, CANCEL_SETUP_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showCancelWifiScanningDialog(Fragment targetFragment, int requestcode) {
        CancelWifiScanningDialog cancelWifiScanningDialog = CancelWifiScanningDialog.getInstance();
        cancelWifiScanningDialog.setTargetFragment(targetFragment, requestcode);
        // Shown on the front activity's manager; the target receives the result under requestcode.
        FragmentTransaction fragmentTransaction = createSafeTransaction(getFragmentManager(), CANCEL_WIFI_SCANNING_TAG);
        showDialog(fragmentTransaction, cancelWifiScanningDialog, CANCEL_WIFI_SCANNING_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showSetCookTimeDialog(Fragment targetFragment, int requestcode, int seconds) {
        // The initial duration in seconds is passed straight to getInstance.
        SetCookTimeDialog setCookTimeDialog = SetCookTimeDialog.getInstance(seconds);
        setCookTimeDialog.setTargetFragment(targetFragment, requestcode);
        FragmentTransaction fragmentTransaction = createSafeTransaction(getFragmentManager(), SET_COOK_TIME_DIALOG_TAG);
        showDialog(fragmentTransaction, setCookTimeDialog, SET_COOK_TIME_DIALOG_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showEnableLocationDialog() {
        EnableLocationDialog enableLocationDialog = EnableLocationDialog.getInstance();
        // No target is set, so the map value is null.
        FragmentTransaction fragmentTransaction = createSafeTransaction(getFragmentManager(), ENABLE_LOCATION_TAG);
        showDialog(fragmentTransaction, enableLocationDialog, ENABLE_LOCATION_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showPreheatDialog(int mode, DeviceType deviceType) {
        // Mode and device type are passed to getInstance; the tag is unique to this dialog.
        PreheatDialog preheatDialog = PreheatDialog.getInstance(mode, deviceType);
        FragmentTransaction fragmentTransaction = createSafeTransaction(getFragmentManager(), PREHEAT_TAG);
        showDialog(fragmentTransaction, preheatDialog, PREHEAT_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showFilterDialog(Fragment targetFragment, int requestcode) {
        FilterDialog filterDialog = FilterDialog.getInstance();
        filterDialog.setTargetFragment(targetFragment, requestcode);
        // Shown on the front activity's manager.
        FragmentTransaction fragmentTransaction = createSafeTransaction(getFragmentManager(), SEARCH_FILTER_DIALOG_TAG);
        showDialog(fragmentTransaction, filterDialog, SEARCH_FILTER_DIALOG_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showSetTimerDialog(Fragment targetFragment, int requestcode, int initialTime) {
        SetTimerDialog setTimerDialog = SetTimerDialog.getInstance(initialTime);
        setTimerDialog.setTargetFragment(targetFragment, requestcode);
        // Shown on the target's manager, so a detached target prevents the dialog from showing.
        FragmentManager fragmentManager = getFragmentManager(targetFragment);
        FragmentTransaction fragmentTransaction = createSafeTransaction(fragmentManager, SET_TIMER_DIALOG_TAG);
        showDialog(fragmentTransaction, setTimerDialog, SET_TIMER_DIALOG_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showSetTemperatureDialog(Fragment targetFragment, int requestcode) {
        SetTemperatureDialog setTemperatureDialog = SetTemperatureDialog.getInstance();
        setTemperatureDialog.setTargetFragment(targetFragment, requestcode);
        FragmentManager fragmentManager = getFragmentManager(targetFragment);
        // This reuses SET_TIMER_DIALOG_TAG, so the timer, temperature and nano temperature dialogs
        // exclude one another.
        FragmentTransaction fragmentTransaction = createSafeTransaction(fragmentManager, SET_TIMER_DIALOG_TAG);
        showDialog(fragmentTransaction, setTemperatureDialog, SET_TIMER_DIALOG_TAG);
    }

    @APitStop(2131755440)
    public synchronized static void showNanoSetTemperatureDialog(Fragment targetFragment, int requestcode) {
        SetNanoTemperatureDialog setTemperatureDialog = SetNanoTemperatureDialog.getInstance();
        setTemperatureDialog.setTargetFragment(targetFragment, requestcode);
        FragmentManager fragmentManager = getFragmentManager(targetFragment);
        // Same tag and manager choice as showSetTemperatureDialog.
        FragmentTransaction fragmentTransaction = createSafeTransaction(fragmentManager, SET_TIMER_DIALOG_TAG);
        showDialog(fragmentTransaction, setTemperatureDialog, SET_TIMER_DIALOG_TAG);
    }

    @APitStop(2131755440)
    public static synchronized void showSimpleResultDialog(int resultTitle, int resultMessage, Bundle extraInfo, Fragment targetFragment, int requestCode) {
        // Passes null for additionInfo and otherwise matches the six-argument overload.
        SimpleResultDialog simpleResultDialog = SimpleResultDialog.getInstance(resultTitle, resultMessage, null, extraInfo);
        showSimpleResultDialog(simpleResultDialog, targetFragment, requestCode);
    }

    @APitStop(2131755440)
    public static synchronized void showSimpleResultDialog(int resultTitle, int resultMessage, Bundle additionInfo, Bundle extraInfo, Fragment targetFragment, int requestCode) {
        // Both extra bundles are passed to getInstance unchanged.
        SimpleResultDialog simpleResultDialog = SimpleResultDialog.getInstance(resultTitle, resultMessage, additionInfo, extraInfo);
        showSimpleResultDialog(simpleResultDialog, targetFragment, requestCode);
    }

    /**
     * Shared tail for both public overloads. It is not synchronized itself, but it is only called
     * from synchronized methods.
     */
    private static void showSimpleResultDialog(SimpleResultDialog simpleResultDialog, Fragment targetFragment, int requestCode) {
        simpleResultDialog.setTargetFragment(targetFragment, requestCode);
        showDialog(createSafeTransaction(getFragmentManager(), SIMPLE_RESULT_DIALOG_TAG), simpleResultDialog, SIMPLE_RESULT_DIALOG_TAG);
    }

    @APitStop(2131755440)
    public static synchronized void showCautionCalibrationDialog(Fragment targetFragment, int requestcode) {
        // Shown on the front activity's manager with the caller as target.
        CautionCalibrationDialog cautionCalibrationDialog = CautionCalibrationDialog.newInstance();
        cautionCalibrationDialog.setTargetFragment(targetFragment, requestcode);
        FragmentTransaction fragmentTransaction = createSafeTransaction(getFragmentManager(), CAUTION_CALIBRATION_TAG);
        showDialog(fragmentTransaction, cautionCalibrationDialog, CAUTION_CALIBRATION_TAG);
    }

    public static void showWaterIsHotDialog(Fragment targetFragment, int requestcode) {
        WaterIsHotDialog cancelCookDialog = WaterIsHotDialog.getInstance();
        cancelCookDialog.setTargetFragment(targetFragment, requestcode);
        FragmentManager fragmentManager = getFragmentManager(targetFragment);
        // Uses the target's manager, so the duplicate lookup sees only that manager and the shared
        // map.
        FragmentTransaction fragmentTransaction = createSafeTransaction(fragmentManager, WATER_IS_HOT_TAG);
        showDialog(fragmentTransaction, cancelCookDialog, WATER_IS_HOT_TAG);
    }

    public static void dismissIcebathCheckingDialogs() {
        // Searches only the front activity's manager, so a checking dialog held by another manager
        // is not reached.
        dismissDialog(getFragmentManager(), ICEBATH_CHECKING_TAG);
    }

}
