/*
 * Receives Firebase Cloud Messaging callbacks and turns them into work inside the app. A refreshed
 * push token is passed on to the token registration service through an intent. A data message is
 * checked for its event, title and body keys. It is then handed to LocalEventNotifier, whose
 * callback shows dialogs by sending local broadcasts for in-app receivers. The broadcast manager
 * field is set in onCreate, which runs before the messaging callbacks that use it.
 */
package com.quarilin.android.notification;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.quarilin.android.device.AnovaCallback;
import com.quarilin.android.device.LocalEventNotifier;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.velvetro.common.Logger;

public class AnovaFirebaseMessagingService extends FirebaseMessagingService {

    public static final String KEY_MESSAGE_EVENT = "event";
    public static final String KEY_MESSAGE_TITLE = "Title";
    public static final String KEY_MESSAGE_BODY = "Body";

    private static final String TAG = AnovaFirebaseMessagingService.class.getSimpleName();

    /**
     * Set in onCreate and read by showTempReachedDialog.
     */
    private LocalBroadcastManager localBroadcastManager;

    @Override
    public void onCreate() {
        super.onCreate();
        localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
    }

    /**
     * A new push token is saved and, once a cooker is paired, registered with the cooker cloud.
     */
    @Override
    public void onNewToken(String token) {
        // Builds an updatePushToken intent and starts the service, whose onHandleIntent reads the
        // token extra back and calls updatePushToken.
        RegisterPushNotificationTokenService_.intent(getApplicationContext()).updatePushToken(token).start();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.d(TAG, "onMessageReceived with data: " + remoteMessage.getData());
        // Any message missing one of the three keys is dropped without a log beyond the line
        // above.
        if (remoteMessage.getData() == null
                || !remoteMessage.getData()
                .containsKey(KEY_MESSAGE_BODY)
                || !remoteMessage.getData()
                .containsKey(KEY_MESSAGE_TITLE)
                || !remoteMessage.getData()
                .containsKey(KEY_MESSAGE_EVENT)) {
            return;
        }
        Logger.d(TAG, "Message: " + remoteMessage.getData());
        String event = remoteMessage.getData().get(KEY_MESSAGE_EVENT);
        // The callback carries no state of its own. Each dialog request becomes a local broadcast
        // whose action string and extras the in-app receiver must match.
        LocalEventNotifier localEventNotifier = LocalEventNotifier.create(new AnovaCallback() {
            @Override
            public void showSimpleDialog(String title, String message) {
                Intent intent = new Intent("com.quarilin.android.BIA_SHOW_COOKER_NOTIFICATION_DIALOG");
                intent.putExtra("EXTRA_DIALOG_TITLE", title);
                intent.putExtra("EXTRA_DIALOG_MESSAGE", message);
                // LocalBroadcastManager.getInstance returns one shared instance, so this reaches
                // the same receivers as the cached field.
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
            }

            @Override
            public void showTempReachedDialog() {
                localBroadcastManager.sendBroadcast(new Intent("com.quarilin.android.BIA_SHOW_TEMP_REACHED_DIALOG"));
            }
        });

        String body = remoteMessage.getData().get(KEY_MESSAGE_BODY);
        String title = remoteMessage.getData().get(KEY_MESSAGE_TITLE);

        // Only "preheating_finished" takes the preheat path, which ignores the title and body that
        // were read. Every other event value, for example "cooking_done", shows the title and body
        // as they are.
        if ("preheating_finished".equals(event)) {
            localEventNotifier.preheatEndedPush();
        } else {
            localEventNotifier.sendMessage(title, body);
        }

    }
}
