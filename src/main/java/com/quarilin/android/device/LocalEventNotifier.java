/*
 * Turns device events (status changes, preheat and cook milestones, connection loss, free-form
 * messages) into Android system notifications and in-app dialogs shown through the injected
 * AnovaCallback. A system notification is posted only when the user's local-notification
 * preference is on (default true) and isSessionAlive reads false; dialogs go to the callback
 * either way, subject to each method's device-type checks. Most notifications share the id
 * cooking_notification, so a newer one replaces the older one, while connection errors use their
 * own id. Every notification built here gets the same tap action through fillNotification. Context
 * and the factory are only usable once the constructor's injection has run.
 */
package com.quarilin.android.device;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationManagerCompat;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.activity.MainActivity_;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.factory.NotificationFactory;
import com.quarilin.android.pojo.RecipeData;
import com.quarilin.android.pojo.po.AnovaDeviceStatus;
import com.velvetro.aspects.annotations.AFieldAccessor;

public class LocalEventNotifier {

    // Reads of these fields are resolved from the FieldAccessorAspect caches by key
    @AFieldAccessor(R.string.field_device_status)
    private Object deviceStatus;
    /**
     * Read as Boolean and negated with !, so a value must be cached before any notifying method
     * runs.
     */
    @AFieldAccessor(R.string.field_is_session_alive)
    private Object isSessionAlive;

    /**
     * Set by the Dagger members injector during construction, together with context.
     */
    NotificationFactory notificationFactory;

    Context context;
    private AnovaCallback anovaCallback;

    /**
     * The callback is stored before injection so that both are in place once create returns.
     */
    private LocalEventNotifier(AnovaCallback anovaCallback) {
        this.anovaCallback = anovaCallback;
        AnovaApplication.getAppComponent().inject(this);
    }

    public static LocalEventNotifier create(AnovaCallback anovaCallback) {
        return new LocalEventNotifier(anovaCallback);
    }

    private AnovaDeviceStatus getDeviceStatus() {
        return (AnovaDeviceStatus) deviceStatus;
    }

    private Boolean isSessionAlive() {
        return (Boolean) isSessionAlive;
    }

    /**
     * Expects the cached device status to be present, since its device type is read before any
     * check. A NANO with LOW_WATER gets the dialog from the first branch alone, because the second
     * branch excludes NANO.
     */
    public void onDeviceStatus(DeviceStatus deviceStatus) {
        if (getDeviceStatus().getDeviceType().equals(DeviceType.NANO)
                && DeviceStatus.LOW_WATER.equals(deviceStatus)) {
            errorHappend(R.string.dialog_water_level_low_title, R.string.dialog_water_level_low_text);
        }

        // For other device types a low-water warning fires only when the incoming status differs
        // from the cached current one, so a repeated LOW_WATER report does not alert again.
        // HEATER_ERROR is checked only when this low-water condition is false.
        if (DeviceStatus.LOW_WATER.equals(deviceStatus)
                && !getDeviceStatus().getDeviceType().equals(DeviceType.NANO)
                && !getDeviceStatus().getCurrentDeviceStatus().equals(deviceStatus)) {
            errorHappend(R.string.dialog_water_level_low_title, R.string.dialog_water_level_low_text);
        } else if (DeviceStatus.HEATER_ERROR.equals(deviceStatus)) {
            errorHappend(R.string.dialog_heater_error_title, R.string.dialog_heater_error_text);
        }
    }

    /**
     * Only Bluetooth devices also get a vibrating system notification. The dialog is always
     * requested, even when the notification is suppressed.
     */
    private void errorHappend(int title, int message) {
        if (isNotificationEnabled() && !isSessionAlive() && getDeviceStatus().isBluetoothDevice()) {
            Notification notification = buildNotification(context.getString(title), context.getString(message), true);
            NotificationManagerCompat.from(context).notify(R.id.cooking_notification, notification);
        }
        anovaCallback.showSimpleDialog(title, message);
    }

    public void preheatEnded(DeviceType deviceType) {
        // A recipe with a positive duration picks the plain preheat-ended text. No recipe gives 0,
        // which picks the "timer not set" variant.
        int message = getCookingTime() > 0 ? R.string.dialog_preheat_ended_message : R.string.dialog_preheat_ended_message_timer_not_set;

        if (isNotificationEnabled() && !isSessionAlive() && (DeviceType.BLUETOOTH.equals(deviceType) || DeviceType.NANO.equals(deviceType))) {
            Notification notification = buildNotification(context.getString(R.string.dialog_preheat_ended_title), context.getString(message), true);
            NotificationManagerCompat.from(context).notify(R.id.cooking_notification, notification);
        }

        if (DeviceType.BLUETOOTH.equals(deviceType) || DeviceType.NANO.equals(deviceType)) {
            anovaCallback.showTempReachedDialog();
        }
    }

    /**
     * Unlike preheatEnded, there is no device-type filter. Both the title and the message change
     * with whether a cook time is set.
     */
    public void preheatEndedPush() {
        int title, message;
        if (getCookingTime() > 0) {
            title = R.string.dialog_preheat_ended_title_timer_set;
            message = R.string.dialog_preheat_ended_message_wifi;
        } else {
            title = R.string.dialog_preheat_ended_title;
            message = R.string.dialog_preheat_ended_message_timer_not_set;
        }

        if (isNotificationEnabled() && !isSessionAlive()) {
            Notification notification = buildNotification(context.getString(title), context.getString(message), true);
            NotificationManagerCompat.from(context).notify(R.id.cooking_notification, notification);
        }
        anovaCallback.showTempReachedDialog();
    }

    public void preheatStarted() {
        anovaCallback.onPreheatStarted();
    }

    public void cookFinished(DeviceType deviceType) {
        if (isNotificationEnabled() && !isSessionAlive() && (DeviceType.BLUETOOTH.equals(deviceType) || DeviceType.NANO.equals(deviceType))) {
            Notification notification = buildNotification(context.getString(R.string.dialog_time_is_up_title), context.getString(R.string.dialog_time_is_up_text), true);
            NotificationManagerCompat.from(context).notify(R.id.cooking_notification, notification);
        }
        // The notification above is gated on the deviceType argument, but this dialog uses the
        // cached status's Bluetooth flag, so the two can disagree.
        if (getDeviceStatus().isBluetoothDevice() || DeviceType.NANO.equals(deviceType)) {
            anovaCallback.showCookTimeEndedDialog(R.string.dialog_time_is_up_title, R.string.dialog_time_is_up_text);
        }
    }

    /**
     * Posts a non-vibrating notification under a separate id, so it neither replaces nor is
     * cancelled with the cooking notification. No dialog is shown.
     */
    public void connectionError() {
        if (isNotificationEnabled() && !isSessionAlive()) {
            Notification notification = buildNotification(
                    context.getString(R.string.common_oops),
                    context.getString(R.string.dialog_bluetooth_cannot_connect_to_device), false);
            NotificationManagerCompat.from(context).notify(R.id.connection_lost_notification, notification);
        }
    }

    public void removePreviousNotification(CookStatus cookStatus, DeviceType type) {
        // BLUETOOTH and NANO cancel only when STOPPED or COOKING, so the "time is up"
        // notification posted just before MAINTAINING stays.
        if ((DeviceType.BLUETOOTH.equals(type) || DeviceType.NANO.equals(type))
                && (CookStatus.STOPPED.equals(cookStatus) || CookStatus.COOKING.equals(cookStatus))) {
            // Other device types and other statuses such as PREHEAT or MAINTAINING leave the
            // current notification in place.
            NotificationManagerCompat.from(context).cancel(R.id.cooking_notification);
        }
    }

    public void sendMessage(String title, String message) {
        // A null cached status is allowed here and falls through to the normal path.
        if (getDeviceStatus() != null && getDeviceStatus().isConnected() && getDeviceStatus().isBluetoothDevice()) {
            // do not show notifications and dialogs for a connected bluetooth device
            return;
        }
        if (isNotificationEnabled() && !isSessionAlive()) {
            // Builds through the factory directly and sets the same tap action itself, but it does
            // not add FLAG_ONLY_ALERT_ONCE as fillNotification does.
            Notification notification = notificationFactory.buildNotification(context, title, message, false);
            Intent anovaActivityIntent = new Intent(context,
                    MainActivity_.class);
            anovaActivityIntent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP);
            notification.contentIntent = PendingIntent
                    .getActivity(context, 0, anovaActivityIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationManagerCompat.from(context)
                    .notify(R.id.cooking_notification,
                            notification);
        }
        anovaCallback.showSimpleDialog(title, message);
    }

    /**
     * Returns the notification without posting it; the caller decides how it is shown. Each listed
     * status maps to one text resource.
     */
    public Notification cookingNotification(CookStatus cookStatus) {
        int message = 0;
        if (CookStatus.COOKING.equals(cookStatus)) {
            message = R.string.common_cooking;
        } else if (CookStatus.PREHEAT.equals(cookStatus)) {
            message = R.string.common_preheating;
        } else if (CookStatus.MAINTAINING.equals(cookStatus)) {
            message = R.string.common_your_food_is_ready;
        } else if (CookStatus.ICEBATH.equals(cookStatus)) {
            message = R.string.common_icebath_checking;
        } else if (CookStatus.TEMP_MONITOR.equals(cookStatus)) {
            message = R.string.common_monitoring_temp;
        }
        return buildCookingNotification(context.getString(R.string.app_name), context.getString(message));
    }

    public Notification connectionNotification() {
        return buildConnectionNotification(context.getString(R.string.app_name), context.getString(R.string.notification_anova_connected));
    }

    private Notification buildNotification(String title, String message, boolean isVibrate) {
        Notification notification = notificationFactory.buildNotification(context, title, message, isVibrate);
        fillNotification(notification);
        return notification;
    }

    private Notification buildCookingNotification(String title, String message) {
        Notification notification = notificationFactory.buildCookingNotification(context, title, message);
        fillNotification(notification);
        return notification;
    }

    private Notification buildConnectionNotification(String title, String message) {
        Notification notification = notificationFactory.buildConnectionNotification(context, title, message);
        fillNotification(notification);
        return notification;
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means all notifications share one PendingIntent,
     * which is updated in place. CLEAR_TOP brings an existing MainActivity_ to the front instead
     * of stacking a new one.
     */
    private void fillNotification(Notification notification) {
        Intent anovaActivityIntent = new Intent(context, MainActivity_.class);
        anovaActivityIntent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notification.contentIntent = PendingIntent
                .getActivity(context, 0, anovaActivityIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        // Reposting under the same id then updates the content without sounding or vibrating
        // again.
        notification.flags |= Notification.FLAG_ONLY_ALERT_ONCE;
    }

    private boolean isNotificationEnabled() {
        return UserPrefs.getBoolean(context, "preference_enable_local_notification", true);
    }

    /**
     * Returns 0 when no recipe is loaded, which callers treat as "no timer set".
     */
    private int getCookingTime() {
        RecipeData recipe = getDeviceStatus().getCurrentCookingData();
        return recipe != null ? recipe.getDuration() : 0;
    }

    private boolean isIcebathEnabled() {
        return UserPrefs.getBoolean(context, "preference_icebath_notification", false);
    }

}
