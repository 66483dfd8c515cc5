package com.garnolix.androidsdk;

import android.content.Context;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.Keep;

import com.garnolix.androidsdk.helpers.ErrorLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * An interface class for interacting with the garnolix SDK
 */
@Keep
public class GarnoLixApi {

    /**
     * Health check status: complete, sending data.
     */
    @Keep
    public static final int HEALTH_CHECK_COMPLETE_SENDING_DATA = 1;

    /**
     * Health check status: no WiFi connection.
     */
    @Keep
    public static final int HEALTH_CHECK_ERROR_NO_WIFI = 2;

    /**
     * Health check status: an analysis is already running.
     */
    @Keep
    public static final int HEALTH_CHECK_ANALYSIS_RUNNING = 3;

    /**
     * Health check status: no internet connection, a retry is required.
     */
    @Keep
    public static final int HEALTH_CHECK_ERROR_NO_INTERNET_RETRY_REQUIRED = 4;

    /**
     * Indicates Success - Used with callbacks.
     */
    @Keep
    public static final int HEALTH_CHECK_SUCCESS = 0;

    /**
     * The version of the android SDK this is.
     */
    @Keep
    public static final String SDK_VERSION = "8.0.1";

    /**
     * Instances cached per context and API key.
     */
    private static final Map<Context, Map<String, GarnoLixApi>> contextMap = new HashMap<>();

    /**
     * The internal instance of the Garnolix SDK
     */
    private final GarnoLixApiInternal mGarnoLixApi;

    /**
     * Private constructor for the GarnoLix blueprint
     *
     * @param context The android context
     * @param apiKey  The API Key.
     */
    private GarnoLixApi(final Context context, final String apiKey) {
        // getInstance passes arguments through unchecked, so null input fails here with
        // IllegalArgumentException. No instance gets cached, because put runs only after
        // construction succeeds.
        if (context == null)
            throw new IllegalArgumentException("No context provided");
        if (apiKey == null)
            throw new IllegalArgumentException("No ApiKey provided");
        mGarnoLixApi = new GarnoLixApiInternal(context, apiKey);
    }

    private GarnoLixApi(final Context context, final String apiKey, final UUID userId) {
        if (context == null)
            throw new IllegalArgumentException("No context provided");
        if (apiKey == null)
            throw new IllegalArgumentException("No ApiKey provided");
        if (userId == null)
            throw new IllegalArgumentException("No UserId provided");
        mGarnoLixApi = new GarnoLixApiInternal(context, apiKey, userId);
    }

    /**
     * Returns an Instance providing functionality to communicate to Garnolix mobile SDK.
     *
     * @param context The android context
     * @param apiKey  The API Key.
     *
     * @return GarnoLix mobile SDK Blue Print
     */
    public static synchronized GarnoLixApi getInstance(final Context context, final String apiKey) {
        // Instances are cached first by application Context, then by key string. Entries are never
        // removed, not even by destroy, so only the application Context stays referenced here.
        // Contexts of the same application share one application Context and so share instances.
        final Context appContext = appContextOf(context);
        if (!contextMap.containsKey(appContext)) {
            contextMap.put(appContext, new HashMap<String, GarnoLixApi>());
        }
        Map<String, GarnoLixApi> instances = contextMap.get(appContext);
        // A null apiKey is a valid HashMap key, so it reaches the constructor and throws there.
        if (!instances.containsKey(apiKey)) {
            instances.put(apiKey, new GarnoLixApi(appContext, apiKey));
        }
        return instances.get(apiKey);
    }

    public static synchronized GarnoLixApi getInstance(final Context context, final String apiKey, final UUID userId) {
        final Context appContext = appContextOf(context);
        if (!contextMap.containsKey(appContext)) {
            contextMap.put(appContext, new HashMap<String, GarnoLixApi>());
        }
        Map<String, GarnoLixApi> instances = contextMap.get(appContext);
        // The cache key is the string concatenation of the API key and the UUID. For example, "k1"
        // and 123e4567-e89b-12d3-a456-426614174000 give "k1123e4567-e89b-12d3-a456-426614174000".
        // A null userId gives "k1null" before the constructor rejects it.
        if (!instances.containsKey(apiKey+userId)) {
            instances.put(apiKey+userId, new GarnoLixApi(appContext, apiKey, userId));
        }
        // The first user-specific instance also becomes the default for getInstance(context,
        // apiKey) with that key, unless a default already exists. Later userIds never replace it.
        if (!instances.containsKey(apiKey))
            instances.put(apiKey, instances.get(apiKey+userId));
        return instances.get(apiKey+userId);
    }

    private static Context appContextOf(final Context context) {
        if (context == null || context.getApplicationContext() == null)
            return context;
        return context.getApplicationContext();
    }

    /**
     * Adds a custom IP address.
     *
     * @param customIp The IP Address to be added.
     */
    @Keep
    public void addCustomIp(final String customIp) {
        // Public wrappers catch every Exception and hand it to ErrorLogger, so SDK failures never
        // reach the caller as exceptions.
        try {
            mGarnoLixApi.addCustomIp(customIp);
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    /**
     * Adds a key/value status object.
     *
     * @param key   The key of the status object
     * @param value The value of the status object
     */
    @Keep
    public void addStatusObject(final String key, final String value) {
        try {
            mGarnoLixApi.addStatusObject(key, value);
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    /**
     * Cancels the health check submission.
     */
    @Keep
    public synchronized void cancelHealthCheckSubmission() {
        // The synchronized methods serialize on this instance. They are health check, analysis,
        // destroy and self-help calls; the setters and trackers are not synchronized.
        try {
            mGarnoLixApi.cancelHealthCheck();
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    /**
     * Checks the wifi password for special characters
     *
     * @param wifiPassword The wifi password to be checked.
     */
    @Keep
    public void checkWiFiPasswordForSpecialCharacters(final String wifiPassword) {
        try {
            mGarnoLixApi.checkWiFiPasswordForSpecialCharacters(wifiPassword);
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    /**
     * This will reset the status objects.
     */
    @Keep
    public void clearStatusObjects() {
        try {
            mGarnoLixApi.clearStatusObjects();
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    /**
     * Connects the live view client.
     */
    @Keep
    public void connectLiveViewClient() {
        try {
            mGarnoLixApi.startSpeedTest();
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    /**
     * Connects the proxy client.
     */
    @Keep
    public void connectProxyClient() {
        try {
            mGarnoLixApi.connectProxy();
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    @Keep
    public synchronized void destroy() {
        try {
            mGarnoLixApi.destroy();
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    /**
     * Disconnects the live view client.
     */
    @Keep
    public void disconnectLiveViewClient() {
        try {
            mGarnoLixApi.disconnectLiveView();
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    /**
     * Disconnects the proxy client.
     */
    @Keep
    public void disconnectProxyClient() {
        try {
            mGarnoLixApi.stopProxyDiscovery();
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    /**
     * Generates a username.
     *
     * @param callBack Receives the result.
     */
    @Keep
    public void generateUsername(final GarnoLixCallback<String> callBack) {
        try {
            mGarnoLixApi.generateUsername(callBack);
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    public void getClientConfig(GarnoLixCallback<JSONObject> responseCallback) {
        // Unlike most wrappers, this has no catch, so exceptions from the internal call propagate
        // to the caller.
        mGarnoLixApi.fetchRouterDetails(responseCallback);
    }

    /**
     * Returns the self help url, or null on failure.
     *
     * @return The self help url
     */
    @Keep
    public synchronized String getSelfHelpUrl() {
        try {
            // Returns null whenever the internal call throws, so callers must handle null.
            return mGarnoLixApi.getSelfHelpUrl();
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
        return null;
    }

    /**
     * Returns the unique id of the user, or null on failure.
     *
     * @return The user id.
     */
    @Keep
    public String getUserId() {
        try {
            // Returns null whenever the internal call throws, so callers must handle null.
            return mGarnoLixApi.getUserId();
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
        return null;
    }

    /**
     * Initializes the live view room.
     */
    @Keep
    public void liveViewInitializeRoom() {
        try {
            mGarnoLixApi.initializeLiveViewRoom();
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    /**
     * Sends the live view state.
     */
    @Keep
    public void liveViewSendState(final String localIpAddress) {
        try {
            mGarnoLixApi.setSpeedTestTarget(localIpAddress);
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    /**
     * Retries the health check submission.
     *
     * @param responseCallback Receives the result code.
     */
    @Keep
    public synchronized void retryHealthCheckSubmission(final GarnoLixCallback<Integer> responseCallback) {
        try {
            mGarnoLixApi.resumeHealthCheck(responseCallback);
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    @Keep
    public synchronized void runAnalysis(final GarnoLixAnalysisHandler responseCallback) {
        try {
            Log.d("XD", "USERID: " + this.getUserId());
            mGarnoLixApi.runAnalysis(responseCallback);
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    /**
     * Initiates a quick analysis
     *
     * @param responseCallback This method is used to get the callbacks for different analysis
     *                         states.
     */
    @Keep
    public synchronized void runQuickAnalysis(final GarnoLixAnalysisHandler responseCallback) {
        try {
            mGarnoLixApi.runQuickAnalysis(responseCallback);
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    @Keep
    public void setCheckForBatterySaver(boolean newValue) {
        // No catch here, so exceptions propagate to the caller.
        mGarnoLixApi.setCheckForBatterySaver(newValue);
    }

    /**
     * Sets the user's email.
     *
     * @param email The new email
     */
    @Keep
    public void setEmail(final String email) {
        try {
            mGarnoLixApi.setEmail(email);
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    @Keep
    public void setLiveViewHandler(final SpeedTestHandler callback) {
        try {
            mGarnoLixApi.setSpeedTestHandler(callback);
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    /**
     * Sets the user's name.
     *
     * @param firstName The user's first name
     * @param lastName  The user's last name
     */
    @Keep
    public void setName(final String firstName, final String lastName) {
        try {
            mGarnoLixApi.setName(firstName, lastName);
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    /**
     * Sets the proxy client handler.
     *
     * @param callback The proxy client handler
     */
    @Keep
    public void setProxyClientHandler(GarnoLixProxyHandler callback) {
        try {
            mGarnoLixApi.setProxyHandler(callback);
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    public void setSpeedTestCallback(GarnoLixCallback<Pair<Double,Double>> callback){
        // No catch here, so exceptions propagate to the caller.
        mGarnoLixApi.setLocationCallback(callback);
    }

    /**
     * Sets the username.
     *
     * @param username The new user name.
     */
    @Keep
    public void setUsername(final String username) {
        try {
            mGarnoLixApi.setUsername(username);
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    /**
     * Starts a health check.
     *
     * @param statusCallback   Receives the health check status.
     * @param progressCallback Receives the health check progress.
     */
    @Keep
    public synchronized void startHealthCheck(final GarnoLixCallback<Integer> statusCallback, final GarnoLixCallback<Float> progressCallback) {
        try {
            mGarnoLixApi.startHealthCheck2(statusCallback, progressCallback);
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    /**
     * Tracks an event.
     *
     * @param event The event to be tracked.
     */
    @Keep
    public void trackEvent(final String event) {
        try {
            mGarnoLixApi.trackEvent(event);
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }

    /**
     * Tracks a photo.
     *
     * @param image       The image to be tracked.
     * @param callBackFnc Receives the result.
     */
    @Keep
    public void trackPhoto(final byte[] image, final GarnoLixCallback<Boolean> callBackFnc) {
        try {
            mGarnoLixApi.trackPhoto(image, callBackFnc);
        } catch (Exception ex) {
            ErrorLogger.getInstance().logException(ex);
        }
    }


}
