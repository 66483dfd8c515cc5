package com.quarilin.android.factory;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.quarilin.android.R;
import com.quarilin.android.service.AnovaService_;

/**
 * Builds the notifications that are posted while the device is in use. Every variant starts from
 * notificationBuilder, so the icon, timestamp and big-text style are shared.
 */
public class NotificationFactory {


    /**
     * This method constructs {@link Notification} object to be displayed during cook
     *
     * @param context     common android context
     * @param title       notification title
     * @param description notification description
     * @return Notification object
     */
    public Notification buildCookingNotification(Context context, String title, String description) {
        // Both action intents use request code 0 and FLAG_UPDATE_CURRENT. They still yield
        // separate PendingIntents because the actions differ, and PendingIntent matching compares
        // the action but not extras.
        Intent stopCooking = new Intent(context, AnovaService_.class);
        stopCooking.setAction("com.quarilin.android.SIA_STOP_COOK");
        // FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent and replaces its extras
        // instead of creating a second one.
        PendingIntent piStopCooking = PendingIntent.getService(context,
                0, stopCooking, PendingIntent.FLAG_UPDATE_CURRENT);

        // The ongoing argument is false here. The only action added is the stop label bound to
        // piStopCooking.
        return notificationBuilder(context, title, description, false, "STATUS_NOTIFICATION_ID", NotificationManager.IMPORTANCE_LOW)
                .setPriority(2)
                .addAction(0,
                        context.getString(R.string.common_stop_anova), piStopCooking
                ).build();
    }

    /**
     * This method constructs {@link Notification} object display the state of the connection
     *
     * @param context     common android context
     * @param title       notification title
     * @param description notification description
     * @return Notification object
     */
    public Notification buildConnectionNotification(Context context, String title, String description) {
        Intent disconnect = new Intent(context, AnovaService_.class);
        disconnect.setAction("com.quarilin.android.SIA_DISCONNECT_DEVICE");
        PendingIntent piDisconnect = PendingIntent.getService(context,
                0, disconnect, PendingIntent.FLAG_UPDATE_CURRENT);

        // Same shape as buildCookingNotification, but the action sends the disconnect intent.
        return notificationBuilder(context, title, description, false, "STATUS_NOTIFICATION_ID", NotificationManager.IMPORTANCE_LOW)
                .setPriority(2)
                .addAction(0,
                        context.getString(R.string.common_disconnect_anova), piDisconnect
                ).build();
    }

    /**
     * This method constructs a plain {@link Notification} object without actions, sound or vibration
     *
     * @param context     common android context
     * @param title       notification title
     * @param description notification description
     * @return Notification object
     */
    public Notification buildMuteNotification(Context context, String title, String description) {

        // Only the shared base builder on the quiet channel is used, so nothing beyond title,
        // text, icon and style is added.
        return notificationBuilder(context, title, description, false, "STATUS_NOTIFICATION_ID", NotificationManager.IMPORTANCE_LOW)
                .build();
    }

    /**
     * This method constructs {@link Notification} object with sound, vibration and lights
     *
     * @param context     common android context
     * @param title       notification title
     * @param description notification description
     * @param ongoing     whether the notification is ongoing
     * @return Notification object
     */
    public Notification buildNotification(Context context, String title, String description, boolean ongoing) {
        // This is the only variant that adds the default notification sound URI, the timing array
        // and the ARGB colour. Note that Color.argb here has alpha 0.
        return notificationBuilder(context, title, description, ongoing, "COOKING_NOTIFICATION_ID", NotificationManager.IMPORTANCE_HIGH)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setVibrate(new long[]{100, 200, 100, 200})
                .setLights(Color.argb(0, 255, 139, 1), 1000, 1000)
                .build();
    }


    private NotificationCompat.Builder notificationBuilder(Context context, String title, String description, boolean ongoing,
                                                           String channelId, int importance) {
        NotificationCompat.Builder notificationBuilder;
        // From API 26 a notification posted to an uncreated channel is not shown, so the channel
        // is created (again, which changes nothing once it exists) before it is used.
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(channelId, context.getString(R.string.app_name), importance));
            notificationBuilder = new NotificationCompat.Builder(context, channelId);
        } else {
            //noinspection deprecation
            notificationBuilder = new NotificationCompat.Builder(context);
            // VISIBILITY_PUBLIC exists only from API 21. On API 26+ this branch is skipped, so
            // visibility is not set here.
            if (Build.VERSION.SDK_INT >= 21) {
                notificationBuilder.setVisibility(Notification.VISIBILITY_PUBLIC);
            }
        }
        // BigTextStyle repeats the title and description so the expanded view shows the full
        // description instead of one truncated line.
        notificationBuilder
                .setSmallIcon(R.drawable.ic_push)
                .setContentTitle(title)
                .setContentText(description)
                .setWhen(System.currentTimeMillis())
                .setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(description))
                .setShowWhen(true)
                .setOngoing(ongoing)
                .setAutoCancel(true);
        return notificationBuilder;
    }
}
