package com.quarilin.android.notification;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.device.net.DeviceApiClient;
import com.quarilin.android.pojo.commands.wifi.EmptyResponse;
import com.velvetro.common.Logger;

import java.io.IOException;

import retrofit2.Response;

/**
 * Keeps the push token and the device id paired on the server. The work is started through the
 * generated subclass, which routes intents to updatePushToken or registerDevice.
 */
public class RegisterPushNotificationTokenService extends IntentService {

    private static final String TAG = RegisterPushNotificationTokenService.class.getSimpleName();

    DeviceApiClient deviceApiClient;

    public RegisterPushNotificationTokenService() {
        super(RegisterPushNotificationTokenService.class.getSimpleName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // deviceApiClient is only set here, so sendRequest must not run before onCreate.
        AnovaApplication.getAppComponent().inject(this);
    }

    /**
     * Dispatch happens in the generated subclass.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        // do nothing
    }

    void updatePushToken(String token) {
        final String deviceId = UserPrefs.getString(getApplicationContext(), "device_id", "default_device_id");
        Logger.d(TAG, "Device id is " + deviceId + " Save token to pref.");
        // Saved before the device check, so registerDevice can send it later once a device id
        // exists.
        UserPrefs.putString(getApplicationContext(), "notification_token", token);
        if (!TextUtils.equals(deviceId, "default_device_id")) {
            Logger.d(TAG, "Update push token: " + token + " device id: " + deviceId);
            sendRequest(deviceId, token);
        }
    }

    void registerDevice(String deviceId) {
        final String token = UserPrefs.getString(getApplicationContext(), "notification_token", "default_token");
        Logger.d(TAG, "Register device: " + token + " device id: " + deviceId);
        sendRequest(deviceId, token);
    }

    /**
     * Runs on the IntentService worker thread, because registerNotification is a blocking call.
     */
    private void sendRequest(final String deviceId, final String token) {
        final String lastUsedToken = UserPrefs.getString(getApplicationContext(), "last_notification_token",
                "default_token");
        Logger.d(TAG, "Last used token: " + lastUsedToken);

        // Skips placeholder or empty values, and skips a token that has already been registered.
        // This stops a request being repeated for the same token.
        if (TextUtils.isEmpty(deviceId)
                || TextUtils.equals(deviceId, "default_device_id")
                || TextUtils.isEmpty(token)
                || TextUtils.equals(token, "default_token")
                || TextUtils.equals(token, lastUsedToken)) {
            return;
        }

        Logger.d(TAG, "Register device id : {" + deviceId + "} with token: " + token);

        try {
            final Response<EmptyResponse> tokenResponse = deviceApiClient.registerNotification(deviceId, token);
            // The last token is only stored on success, so after a failed or unsuccessful response
            // the next call retries.
            if (tokenResponse.isSuccessful()) {
                Logger.d(TAG, "The token was registered. " + token);
                // remember the token that was registered successfully
                UserPrefs.putString(AnovaApplication.getInstanceAlt(), "last_notification_token", token);
            }
        } catch (IOException e) {
            // The network failure is logged and swallowed, and the last token stays unchanged.
            Logger.e(TAG, "Can't send request", e);
        }
    }
}
