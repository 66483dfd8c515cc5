/*
 * Drives a network analysis on the device. A checked start runs pre-scan checks and an internet
 * check, then fetches settings, fetches an analysis ID and builds a tree of serial and parallel
 * collector tasks. The run finishes when the outer task completes, times out or is terminated. Run
 * state lives in shared fields such as analysisRunning, analysisStarting, terminated, analysisId
 * and analysisHandler, which the synchronized methods and the helper callback classes read and
 * write. A Handler bound to the constructing thread's looper carries the timeout, progress updates
 * and every delayed retry. A separate health-check path builds a fixed task tree from inline
 * settings and reports integer status codes. User fields, events, photos, speed test and proxy
 * calls are forwarded to the runner, the client and the managers.
 */
package com.garnolix.androidsdk;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.Keep;

import com.garnolix.androidsdk.core.AnalysisRunner;
import com.garnolix.androidsdk.core.AnalysisSettings;
import com.garnolix.androidsdk.core.ProxyManager;
import com.garnolix.androidsdk.core.SpeedTestRunner;
import com.garnolix.androidsdk.core.api.ApiClient;
import com.garnolix.androidsdk.storage.UuidStore;
import com.garnolix.androidsdk.tasks.ParallelTask;
import com.garnolix.androidsdk.tasks.SerialTask;
import com.garnolix.androidsdk.tasks.Task;
import com.garnolix.androidsdk.tasks.collectors.ArpDiscoveryTask;
import com.garnolix.androidsdk.tasks.collectors.ArpTask;
import com.garnolix.androidsdk.tasks.collectors.ConnectivityTask;
import com.garnolix.androidsdk.tasks.collectors.DelayedAction;
import com.garnolix.androidsdk.tasks.collectors.DirectDiscoveryTask;
import com.garnolix.androidsdk.tasks.collectors.DnsLookupTask;
import com.garnolix.androidsdk.tasks.collectors.DnsQueryTask;
import com.garnolix.androidsdk.tasks.collectors.GatewayPingTask;
import com.garnolix.androidsdk.tasks.collectors.HnapTask;
import com.garnolix.androidsdk.tasks.collectors.HttpDiscoveryTask;
import com.garnolix.androidsdk.tasks.collectors.LocalPingTask;
import com.garnolix.androidsdk.tasks.collectors.LocalServicesTask;
import com.garnolix.androidsdk.tasks.collectors.NetworkMapTask;
import com.garnolix.androidsdk.tasks.collectors.NetworkScanTask;
import com.garnolix.androidsdk.tasks.collectors.NsdDiscoveryTask;
import com.garnolix.androidsdk.tasks.collectors.PingTask;
import com.garnolix.androidsdk.tasks.collectors.PortCheckTask;
import com.garnolix.androidsdk.tasks.collectors.PortCheckTask2;
import com.garnolix.androidsdk.tasks.collectors.SpeedTestTask;
import com.garnolix.androidsdk.tasks.collectors.SsdpTask;
import com.garnolix.androidsdk.tasks.collectors.StatusObjectTask;
import com.garnolix.androidsdk.tasks.collectors.TracerouteTask;
import com.garnolix.androidsdk.tasks.collectors.UdpPortTask;
import com.garnolix.androidsdk.tasks.collectors.WanTask;
import com.garnolix.androidsdk.tasks.collectors.WifiInfoTask;
import com.garnolix.androidsdk.helpers.InternetCheckTask;
import com.garnolix.androidsdk.helpers.Logger;
import com.garnolix.androidsdk.helpers.NetworkState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The primary internal implementation of the API.
 */
class GarnoLixApiInternal {

    /**
     * Standard amount of time to wait before retrying a network call.
     */
    private static final long RETRY_DELAY_MILLIS = 5_000;

    /**
     * Passed to the client and to all three runners built in the constructor, and used as the key
     * under which uuidStore records device registration.
     */
    private final String apiKey;

    private final Context context;

    private final UuidStore uuidStore;

    /**
     * Either the caller's ID, which is then saved, or the one loaded from uuidStore. It is passed
     * to every runner and sent with each analysis ID request, photo upload and username request.
     */
    private final UUID clientId;

    /**
     * Terminate the analysis and reset the API state after this many millis.
     */
    private float timeoutMillis = (float) (4.5 * 60 * 1000);

    /**
     * An optional page the user can visit to attempt a self-fix.
     */
    private String selfHelpUrl = null;

    /**
     * Tasks that are still running.
     */
    private Set<Task> tasks = new HashSet<>();

    /* the ID of the current analysis run */
    private String runId = null;

    /**
     * Keep track of the number of times we've retried a network call.
     */
    int retryCount = 0;

    /**
     * The ID of the current analysis.
     */
    private String analysisId = null;

    /**
     * The name of the WiFi network this API was executed on.
     */
    private String wifiSsid = null;

    /**
     * Did the caller specify a quick scan?
     */
    boolean quickScan = false;

    /**
     * Enable a check for power save in the pre-scan
     */
    private boolean checkForBatterySaver = false;

    /**
     * Something bad has happened - we have been terminated.
     */
    boolean terminated = false;

    /**
     * The current analysis handler. This is set in {@link #startAnalysisTasks(GarnoLixAnalysisHandler, NetworkState, AnalysisSettings)}
     * and cleared in {@link #finishAnalysis()}.
     */
    GarnoLixAnalysisHandler analysisHandler;

    /**
     * Handlers waiting for the collected data to be persisted.
     */
    Set<GarnoLixAnalysisHandler> pendingHandlers = new HashSet<>();

    /**
     * Set by startAnalysisTasks or startHealthCheck2. Cleared by finishAnalysis or by the
     * health-check cleanup. While it is true, checked starts and health checks are refused; while
     * it is false, finishAnalysis returns at once.
     */
    private boolean analysisRunning;

    /**
     * True while a checked start is waiting on the internet check and the settings fetch, before
     * startAnalysisTasks sets analysisRunning. While it is true, new runs are refused.
     */
    private boolean analysisStarting;

    /**
     * When set before runAnalysisTasks builds the gateway ping task, it receives that task's
     * location pair after the task completes. Setting it later has no effect on a run already
     * built.
     */
    private GarnoLixCallback<Pair<Double, Double>> locationCallback = null;

    /**
     * Built by startTimers and posted for timeoutMillis. When it fires, it terminates the run with
     * the reason timeout.
     */
    private Runnable analysisTimeoutTask;

    /**
     * Reposts itself every 100 to 500 ms while analysisRunning is true, reporting the elapsed
     * fraction of timeoutMillis and the elapsed seconds to the handler.
     */
    private Runnable progressTask;

    /**
     * An arbitrary start time for tracking elapsed time.
     */
    private long startTime;

    /**
     * True once a health check's tasks have finished and its analysis ID request is still owed.
     * resumeHealthCheck and clearHealthCheck act only while it is true.
     */
    private boolean healthCheckPending = false;

    /**
     * Filled by addStatusObject and handed to each StatusObjectTask. Entries stay across runs
     * until clearStatusObjects empties the map.
     */
    private Map<String, String> statusObjects;
    /**
     * Extra IPs for the network map. When the network map is enabled, runAnalysisTasks passes this
     * list to NetworkMapTask and swaps in a new empty list, so each list feeds one run; otherwise
     * the entries carry over.
     */
    private List<String> customIps;



    /**
     * Remove the completing task from the set of running tasks.
     */
    private GarnoLixCallback<Pair<Task, Boolean>> taskCompletedCallback = new GarnoLixCallback<Pair<Task, Boolean>>() {
        @Override
        public void onResponse(Pair<Task, Boolean> data) {
            // Takes the instance lock because terminate, the wifi receiver and runAnalysisTasks
            // also touch tasks.
            synchronized (GarnoLixApiInternal.this) {
                Task task = data.first;
                tasks.remove(task);
            }
        }
    };

    /**
     * Partial wake lock held from the first startAnalysisTasks of a run until data is persisted or
     * the timeout fires. Null means it is not held, which makes repeated acquire and release calls
     * no-ops.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Created once in the constructor. Its data-persisted callback wakes the handlers parked in
     * pendingHandlers, and it also serves analysis IDs, photo uploads, usernames and router
     * details.
     */
    private ApiClient apiClient;

    /**
     * Shared with every collector task and read directly by the helper callbacks through this
     * package-private field.
     */
    AnalysisRunner analysisRunner;

    private SpeedTestRunner speedTestRunner;

    private ProxyManager proxyManager;

    /**
     * Filters used to listen for changes in WiFi and power save state.
     */
    private IntentFilter wifiIntentFilter;
    /**
     * Matches only the power save mode change action, given as a raw action string.
     */
    private IntentFilter powerIntentFilter;

    /**
     * Receive network state change broadcasts.
     */
    BroadcastReceiver wifiReceiver = new ReceiverBase() {
        @Override
        public void onIntent(Context context, Intent intent) {

            WifiManager wifiMan = (WifiManager) context.getSystemService(
                    Context.WIFI_SERVICE);

            // Broadcasts are ignored while the current SSID equals the one saved in
            // registerWifiReceiver. Only a switch to another network, or missing connection info,
            // goes on to end the run.
            if (wifiMan.getConnectionInfo() != null
                    && wifiSsid.equals(wifiMan.getConnectionInfo().getSSID())) return;

            //if we're currently waiting on an analysis
            if (analysisId != null && analysisHandler != null) {

                // Only a run that already has an ID and an attached handler is reported as ended
                // with the reason wifi-lost, followed by a done call.
                analysisRunner.terminate("wifi-lost");
                analysisRunner.sendDone();
            }

            // Every tracked task is cancelled, even when no analysis ID has been set yet.
            for (Task task : tasks) {
                task.cancel();
            }
        }
    };

    /**
     * Receive power save notifications.
     */
    BroadcastReceiver powerSaveReceiver = new ReceiverBase() {
        @Override
        public void onIntent(Context context, Intent intent) {

            PowerManager powMan = (PowerManager) context.getSystemService(
                    Context.POWER_SERVICE);

            // Only entering power save is reported to the runner; leaving power save is ignored.
            if (powMan.isPowerSaveMode()) {
                analysisRunner.onPowerSaveEnabled();
            }
        }
    };

    /**
     * A handler for timing.
     */
    final Handler handler = new Handler();

    /**
     * Create a new API instance.
     */
    GarnoLixApiInternal(Context context, String apiKey) {
        // A null client ID makes the other constructor load the stored one.
        this(context, apiKey, null);
    }

    /**
     * Create a new API instance. When no client ID is given, the stored one is used.
     */
    GarnoLixApiInternal(Context context, String apiKey, UUID clientId) {

        // A supplied ID is saved to the store, so later instances built without an ID load this
        // one.
        if (clientId != null) {
            this.clientId = clientId;
            uuidStore = new UuidStore(context);
            uuidStore.saveClientId(clientId);
        }
        else {
            uuidStore = new UuidStore(context);
            this.clientId = uuidStore.loadClientId();
        }

        statusObjects = new HashMap<>();
        customIps = new ArrayList<>();

        this.context = context;
        this.apiKey = apiKey;


        // The three WiFi actions cover connection state, radio on and off, and network ID changes.
        // The receiver is only registered while a run has an analysis ID.
        wifiIntentFilter = new IntentFilter();
        wifiIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        wifiIntentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        wifiIntentFilter.addAction(WifiManager.NETWORK_IDS_CHANGED_ACTION);

        powerIntentFilter = new IntentFilter();
        powerIntentFilter.addAction("android.os.action.POWER_SAVE_MODE_CHANGED");

        apiClient = new ApiClient(
                context,
                "https://global.api-host.example/api",
                apiKey
        );

        // Lets the client signal when queued data has been stored. That releases the handlers that
        // finishAnalysis or the health check parked in pendingHandlers.
        apiClient.setDataPersistedCallback(dataPersistedCallback);

        // The runner, the proxy manager and the speed test runner all get the same store, client,
        // key and client ID.
        analysisRunner = new AnalysisRunner(
                context,
                uuidStore,
                apiClient,
                apiKey,
                this.clientId
        );

        proxyManager = new ProxyManager(
                context,
                uuidStore,
                apiClient,
                apiKey,
                this.clientId
        );

        speedTestRunner = new SpeedTestRunner(
                context,
                uuidStore,
                apiClient,
                apiKey,
                this.clientId
        );

        // Runs last because it needs uuidStore and analysisRunner, both assigned above.
        ensureDeviceRegistered();
    }

    /**
     * Convert an integer representation of an IP address to it's string form and return it.
     *
     * @param address
     * @return
     */
    private static String ipToString(int address) {

        int p1 = address & 0xFF;
        // The compound shift rewrites the parameter, so each line reads the next byte up. The 0xFF
        // mask keeps each part in the range 0 to 255.
        int p2 = (address >>>= 8) & 0xFF;
        int p3 = (address >>>= 8) & 0xFF;
        int p4 = (address >>>= 8) & 0xFF;

        return p1 + "." + p2 + "." + p3 + "." + p4;
    }

    /**
     * Verify that the device is connected to WiFi or Ethernet, then schedule the analysis.
     */
    private synchronized void checkNetworkAndStart(final GarnoLixAnalysisHandler analysisCallback) {

        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

        // Only WiFi or Ethernet counts. A mobile-only active network is reported as no internet
        // connection, even after the internet check passed.
        boolean isConnected = (activeNetwork != null)
                && (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI
                || activeNetwork.getType() == ConnectivityManager.TYPE_ETHERNET);

        if (!isConnected) {
            // Cleared before reporting the error, so the caller can try a checked start again.
            analysisStarting = false;
            analysisCallback.onErrorNoInternetConnection();
            return;
        }

        // A new run ID is made for each checked start. Retries through scheduleAnalysis reuse it.
        runId = UUID.randomUUID().toString();
        // Resets the retry budget and the termination flag, so leftovers from an earlier run do
        // not cut this one short.
        retryCount = 0;
        terminated = false;

        scheduleAnalysis(analysisCallback);
    }

    /**
     * Start the analysis by registering the handler, acquiring the wakelock, setting the
     * timeout length, starting the timers and fetching an analysis ID.
     *  @param analysisCallback
     * @param networkState
     * @param settings
     */
    synchronized void startAnalysisTasks(
            final GarnoLixAnalysisHandler analysisCallback,
            final NetworkState networkState,
            final AnalysisSettings settings
    ) {
        // A repeated call with the same handler, as happens on every retry, skips registration,
        // the wake lock and onAnalysisStarted. It still restarts the timers and requests a new ID.
        if (analysisHandler != analysisCallback) {

            analysisHandler = analysisCallback;
            acquireWakeLock();
            analysisHandler.onAnalysisStarted();

            // From here the run counts as running rather than starting; finishAnalysis checks
            // analysisRunning.
            analysisRunning = true;
            analysisStarting = false;
        }

        //measure analyses in terms of timeout
        timeoutMillis = settings.getTimeoutMillis();
        // startTimers removes any earlier timeout and progress runnables first, so each retry
        // restarts the full timeout from the newly loaded settings.
        startTimers();

        fetchAnalysisId(networkState, settings);
    }

    /**
     * Run the pre-scan checks and, if they pass, start the analysis.
     *
     * @param analysisCallback
     */
    private synchronized void startAnalysisChecked(
            final GarnoLixAnalysisHandler analysisCallback,
            boolean quickScan
    ) {
        // analysisStarting covers the gap before startAnalysisTasks sets analysisRunning, so a
        // second call during the internet check is refused.
        if (analysisRunning || analysisStarting) {
            analysisCallback.onErrorAnalysisAlreadyRunning();
            return;
        }

        this.quickScan = quickScan;

        NetworkState state =  NetworkState.get(context);

        if(state.ipAddress.equals("0.0.0.0")) {
            analysisCallback.onErrorNoWifi();
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
            ) {
                // The handler's return value decides: true stops the start here, false carries on
                // without the permission.
                if (analysisCallback.onMissingLocationPermission()){ return; }
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            PowerManager powMan = (PowerManager) context.getSystemService(
                    Context.POWER_SERVICE);

            // Stops only when the caller enabled the check with setCheckForBatterySaver. The
            // warning replaces the start; the caller must start again.
            if (powMan.isPowerSaveMode() && checkForBatterySaver) {
                analysisCallback.onWarningBatterySaverOn();
                return;
            }
        }

        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean networkEnabled = true;
        try {
            // Any exception from the provider check is swallowed, and the start goes on as if
            // location services were enabled.
            networkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (!networkEnabled) {
                if (analysisCallback.onLocationServicesDisabled()) { return; }
            }
        } catch (Exception ex) {
        }

        // Set before the asynchronous internet check so a concurrent call is refused. The
        // no-connection paths below clear it, and so do startAnalysisTasks and finishAnalysis.
        analysisStarting = true;
        new InternetCheckTask() {
            @Override
            protected void onPostExecute(Boolean result) {

                // This callback runs outside the synchronized start method. checkNetworkAndStart
                // takes the lock itself, and the failure branch locks only to clear the flag.
                if (result) {
                    GarnoLixApiInternal.this.checkNetworkAndStart(analysisCallback);
                } else {
                    synchronized (GarnoLixApiInternal.this) {
                        analysisStarting = false;
                    }
                    analysisCallback.onErrorNoInternetConnection();
                }
            }
        }.execute();
    }

    private void setSelfHelpUrl(AnalysisSettings settings, String analysisId, String runId) {

        // The self-help base URL comes from a system property, with the client's default as
        // fallback. The analysis and run IDs are appended as query parameters.
        if (settings.isSelfHelpEnabled()) {
            selfHelpUrl = System.getProperty(ApiClient.BASE_URL_PROPERTY, "https://global.api-host.example/api") + "/self-help?apiKey=" + apiKey + "&clientId="
                    + clientId.toString() + "&analysisId=" + analysisId + "&runId=" + runId;
        } else {
            selfHelpUrl = null;
        }
    }

    /**
     * Every task added here gets taskCompletedCallback, so it leaves tasks when it completes.
     * While it is in tasks, terminate and the wifi receiver can cancel it.
     */
    private void addTask(Task task) {

        task.addCallback(taskCompletedCallback);
        tasks.add(task);
    }

    /**
     * Request a new analysis ID from the API.
     *
     * @param networkState
     * @param settings
     */
    synchronized void fetchAnalysisId(NetworkState networkState, AnalysisSettings settings) {

        // These flags are read again at request time rather than taken from the pre-scan, so each
        // retry reports the current state.
        boolean missingLocationPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED;

        boolean locationServicesDisabled = false;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // Any failure reading the provider leaves locationServicesDisabled false.
            locationServicesDisabled = !lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        catch (Exception ex) { }

        boolean powerSave = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                && ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).isPowerSaveMode();

        // A normal run always sends false here; resumeHealthCheck sends true.
        boolean healthCheck = false;

        // The reply goes to AnalysisIdCallback. That callback either calls runAnalysisTasks or
        // retries this method after 500 ms.
        apiClient.getAnalysisId(
                clientId,
                runId,
                quickScan,
                healthCheck,
                missingLocationPermission,
                locationServicesDisabled,
                powerSave,
                new AnalysisIdCallback(this, networkState, settings)
        );
    }

    /**
     * Start all of the analysis tasks.
     *
     * @param networkState
     * @param settings
     * @param analysisId
     */
    void runAnalysisTasks(final NetworkState networkState, final AnalysisSettings settings,
                                      final String analysisId)
    {
        // Stored before any task is built, because terminate, finishAnalysis, the wifi receiver
        // and the retry decision all key off analysisId.
        this.analysisId = analysisId;
        analysisRunner.setAnalysisId(analysisId);
        setSelfHelpUrl(settings, analysisId, runId);
        // Receivers are registered only once an ID exists; finishAnalysis unregisters them.
        registerWifiReceiver();
        registerPowerReceiver();

        // The runner learns lite mode before any task is built. Several collectors below are also
        // left out in lite mode.
        analysisRunner.setLiteMode(settings.isLiteMode());

        //The outer task runs the InnerParallel task, the speed test serial task, the port
        //checks and the remaining collectors in parallel
        final ParallelTask outerTask = new ParallelTask(context, "OuterParallel");
        //The InnerParallel task runs the DNS serial task and the local services serial task
        final ParallelTask innerTask = new ParallelTask(context, "InnerParallel");

        // DNS Serial Task:
        // 1: DNS Query Task
        // 2: DNS Lookup Task (quick scan only)
        // 3: Speed Test Task
        // 4: Direct Discovery Task
        // 5: Connectivity Task
        final SerialTask dnsSerialTask = new SerialTask(context, "DNSSerial");
        final SerialTask speedTestSerialTask = new SerialTask(context, "SpeedTestSerialTask");
        final SerialTask localServicesSerial = new SerialTask(context, "LocalServicesSerial");
        final ParallelTask resolvedServicesParallel = new ParallelTask(context, "ResolvedServicesParallel");
        final ParallelTask localServiceDiscoveryParallel = new ParallelTask(context, "LocalServiceDiscoveryParallel");
        final ParallelTask portCheckTasks = new ParallelTask(context, "PortCheckParallel");
        // This serial task holds arpTask first and arpRequiredDiscoveryTasks second, so the tasks
        // that take arpTask come after it in the serial.
        final SerialTask directDiscoveryTasks = new SerialTask(context, "DirectDiscoverySerial");
        final ParallelTask arpRequiredDiscoveryTasks = new ParallelTask(context, "ARPRequredDiscoveryParallel");

        // Only these three groups go into outerTask here. Local ping, SSDP, HNAP and WiFi info are
        // added to outerTask directly further down.
        outerTask.add(innerTask);
        outerTask.add(speedTestSerialTask);
        outerTask.add(portCheckTasks);

        innerTask.add(dnsSerialTask);
        innerTask.add(localServicesSerial);

        // Discovery is added to the local services serial before the resolved services group. The
        // resolved tasks receive the discovery tasks as constructor arguments.
        localServiceDiscoveryParallel.add(directDiscoveryTasks);

        localServicesSerial.add(localServiceDiscoveryParallel);
        localServicesSerial.add(resolvedServicesParallel);

        // Containers are tracked as well as leaf tasks, so terminate and the wifi receiver can
        // cancel whole groups.
        addTask(outerTask);

        addTask(innerTask);
        addTask(dnsSerialTask);

        addTask(speedTestSerialTask);

        addTask(localServicesSerial);
        addTask(resolvedServicesParallel);
        addTask(localServiceDiscoveryParallel);
        addTask(portCheckTasks);
        addTask(directDiscoveryTasks);
        addTask(arpRequiredDiscoveryTasks);

        // Fires once the whole outer tree completes; data.second carries its success flag.
        outerTask.addCallback(new GarnoLixCallback<Pair<Task, Boolean>>() {
            @Override
            public void onResponse(Pair<Task, Boolean> data) {

                boolean success = data.second;
                // Captured before finishAnalysis can clear analysisHandler, so a delayed retry
                // still reaches the same handler.
                final GarnoLixAnalysisHandler who = analysisHandler;

                Logger.info("GarnoLixApi", "outerParallel finished success? "
                        + success + " mTerminated? " + terminated);

                //finish unless the run failed and the runner asks for a retry
                if (success || terminated || !analysisRunner.shouldRetry(analysisId)) {
                    // Finishes on success, on termination, or when the runner declines a retry for
                    // this analysis ID.
                    finishAnalysis();
                } else {
                    // After RETRY_DELAY_MILLIS (5000 ms), the retry re-enters scheduleAnalysis.
                    // That fetches fresh settings and leads back into startAnalysisTasks with the
                    // same handler.
                    handler.postDelayed(new BaseRunnable() {
                        @Override
                        public void perform() {
                            synchronized (GarnoLixApiInternal.this) {
                                // A termination, or a finish that clears analysisRunning during
                                // the delay, drops the retry.
                                if (!terminated && analysisRunning) {
                                    scheduleAnalysis(who);
                                }
                            }
                        }
                    }, RETRY_DELAY_MILLIS);
                }
                terminated = false;
            }
        });

        DnsLookupTask dnsLookupTask = null;
        // Left out in lite mode. In a full scan the lookup joins the speed test serial; in a quick
        // scan it joins the DNS serial further down instead.
        if (settings.isDnsLookupEnabled() && !settings.isLiteMode()) {
            dnsLookupTask = new DnsLookupTask(context, analysisRunner, settings);
            addTask(dnsLookupTask);

            if (!quickScan) { speedTestSerialTask.add(dnsLookupTask); }
        }

        if (settings.isGatewayPingEnabled()) {

            final GatewayPingTask gatewayPingTask = new GatewayPingTask(context, analysisRunner, settings);
            // The location hook is attached only if a location callback is already set when the
            // task is built.
            if (locationCallback != null) {

                gatewayPingTask.addCallback(new GarnoLixCallback<Pair<Task, Boolean>>() {
                    @Override
                    public void onResponse(Pair<Task, Boolean> data) {

                        Pair<Double, Double> ping = gatewayPingTask.getLocation();
                        // The pair is read from the task after it completes, whatever its success
                        // flag.
                        locationCallback.onResponse(ping);
                    }
                });
            }
            addTask(gatewayPingTask);
            speedTestSerialTask.add(gatewayPingTask);
        }

        NetworkScanTask scanTask = null;
        if (settings.isNetworkScanEnabled()) {

            scanTask = new NetworkScanTask(context, analysisRunner, settings);
            addTask(scanTask);
            speedTestSerialTask.add(scanTask);
        }

        // Copied to a final local so the innerTask callback below can stop the scan.
        final NetworkScanTask finalScanTask = scanTask;

        if (settings.isGatewayPortCheckEnabled()) {

            // Probes port 80 on the gateway from networkState and runs inside innerTask, beside
            // the DNS and local services serials.
            PortCheckTask2 portCheckTask2 = new PortCheckTask2(
                    context,
                    analysisRunner,
                    networkState.gateway,
                    80
            );

            addTask(portCheckTask2);
            innerTask.add(portCheckTask2);
        }

        if (settings.isDnsQueryEnabled()) {
            Task dnsQueryTask = new DnsQueryTask(context, analysisRunner, settings);
            // The DNS query task gets the completion callback but does not go through addTask, so
            // it is never placed in tasks.
            dnsQueryTask.addCallback(taskCompletedCallback);
            dnsSerialTask.add(dnsQueryTask);
        }

        // The quick-scan position for the lookup: right after the DNS query in the DNS serial.
        if (dnsLookupTask != null && quickScan) {
            dnsSerialTask.add(dnsLookupTask);
        }

        if (settings.isLocalPingEnabled()) { //ping block, runs immeditaly

            Task localDevicePingBlaster =
                    new LocalPingTask(context, settings, analysisRunner);

            addTask(localDevicePingBlaster);

            outerTask.add(localDevicePingBlaster);
        }

        LocalServicesTask localServices = null;
        if (settings.isLocalServicesEnabled()) {

            localServices = new LocalServicesTask(
                    context,
                    analysisRunner,
                    settings,
                    networkState.gateway,
                    networkState.ipAddress
            );

            addTask(localServices);
            localServiceDiscoveryParallel.add(localServices);
        }

        DelayedAction delayedAction = null;
        // The NSD discovery task and the delayed action share a serial, and the delayed action
        // holds a reference to the discovery task. The serial runs in the local discovery parallel
        // group.
        if (settings.isNsdEnabled()) {

            NsdDiscoveryTask nsdDiscoveryTask = new NsdDiscoveryTask(
                    context, analysisRunner, networkState.ipAddress, settings);
            addTask(nsdDiscoveryTask);

            delayedAction = new DelayedAction(context, analysisRunner, settings);

            addTask(delayedAction);

            delayedAction.setDiscoveryTask(nsdDiscoveryTask);

            SerialTask nsdSerial = new SerialTask(context, "NsdSerial");
            addTask(nsdSerial);
            nsdSerial.add(nsdDiscoveryTask);
            nsdSerial.add(delayedAction);
            localServiceDiscoveryParallel.add(nsdSerial);
        }

        ArpTask arpTask = null;
        if (settings.isArpEnabled()) {

            arpTask = new ArpTask(
                    context,
                    analysisRunner,
                    settings,
                    networkState.gateway
            );

            addTask(arpTask);
            directDiscoveryTasks.add(arpTask);
        }

        // Added after arpTask, so the HTTP and ARP discovery tasks in this group come after the
        // ARP collector. When ARP is disabled, arpTask is null and HTTP discovery still receives
        // that null.
        directDiscoveryTasks.add(arpRequiredDiscoveryTasks);

        HttpDiscoveryTask httpDiscoveryTask = null;
        if (settings.isHttpDiscoveryEnabled()) {
            httpDiscoveryTask = new HttpDiscoveryTask(
                    context,
                    analysisRunner,
                    settings,
                    networkState.gateway,
                    arpTask
            );

            addTask(httpDiscoveryTask);
            arpRequiredDiscoveryTasks.add(httpDiscoveryTask);
        }


        // ARP discovery takes the ARP task itself, so it also requires ARP to be enabled.
        if (settings.isArpDiscoveryEnabled() && settings.isArpEnabled()) {
            Task arpDiscoveryTask = new ArpDiscoveryTask(context, analysisRunner, networkState.gateway, arpTask);
            addTask(arpDiscoveryTask);
            arpRequiredDiscoveryTasks.add(arpDiscoveryTask);
        }

        WanTask wanTask = null;
        if (settings.isWanEnabled()) {
            wanTask = new WanTask(context, analysisRunner, settings);
            addTask(wanTask);
            localServiceDiscoveryParallel.add(wanTask);
        }


        // Speed test, direct discovery and connectivity are appended to the DNS serial in that
        // order. They follow the DNS query and, in a quick scan, the lookup.
        if (settings.isSpeedTestEnabled()) {
            Task speedTestTask = new SpeedTestTask(context, analysisRunner, settings);
            addTask(speedTestTask);
            dnsSerialTask.add(speedTestTask);
        }

        if (settings.isDirectDiscoveryEnabled()) {
            Task ipListener = new DirectDiscoveryTask(context, analysisRunner, networkState.gateway);
            addTask(ipListener);
            dnsSerialTask.add(ipListener);
        }

        if (settings.isConnectivityCheckEnabled()) {
            Task connectivityTask = new ConnectivityTask(context, analysisRunner, settings);
            addTask(connectivityTask);
            dnsSerialTask.add(connectivityTask);
        }

        if (settings.isNetworkMapEnabled()) {
            // Any of the discovery inputs may be null when their settings are off.
            Task networkMapTask = new NetworkMapTask(context, analysisRunner, settings, localServices, delayedAction, httpDiscoveryTask,
                    arpTask, wanTask, networkState.gateway, customIps);
            // The current custom IP list goes to this task and a new list replaces it, so IPs
            // added after this point apply to the next run.
            customIps = new ArrayList<String>();
            addTask(networkMapTask);
            resolvedServicesParallel.add(networkMapTask);
        }

        // Left out in lite mode. It receives the same discovery tasks as the network map, plus the
        // shared statusObjects map.
        if (settings.isStatusObjectEnabled() && !settings.isLiteMode()) {

            StatusObjectTask statusObjectTask = new StatusObjectTask(
                    context,
                    analysisRunner,
                    settings,
                    uuidStore,
                    localServices,
                    delayedAction,
                    httpDiscoveryTask,
                    statusObjects
            );

            addTask(statusObjectTask);
            resolvedServicesParallel.add(statusObjectTask);
        }

        if (settings.isTracerouteEnabled()) {
            Task tracerouteTask = new TracerouteTask(context, analysisRunner, settings, localServices, networkState.gateway);
            addTask(tracerouteTask);
            resolvedServicesParallel.add(tracerouteTask);
        }



        // Ping, TCP and UDP port checks share the port check group that sits directly under
        // outerTask.
        if (settings.isPingEnabled()) {
            Task pingTask = new PingTask(context, analysisRunner, settings);
            addTask(pingTask);
            portCheckTasks.add(pingTask);
        }

        if (settings.isPortCheckEnabled()) {
            Task portCheckTask = new PortCheckTask(context, analysisRunner, settings);
            addTask(portCheckTask);
            portCheckTasks.add(portCheckTask);
        }

        if (settings.isUdpPortCheckEnabled()) {
            Task udpPortTask = new UdpPortTask(context, analysisRunner, settings);
            addTask(udpPortTask);
            portCheckTasks.add(udpPortTask);
        }

        if (settings.isSsdpEnabled()) {
            Task ssdpTask = new SsdpTask(context, analysisRunner, settings);
            addTask(ssdpTask);
            outerTask.add(ssdpTask);
        }

        if (settings.isHnapEnabled() && !settings.isLiteMode()) {
            Task hnapTask = new HnapTask(context, analysisRunner, settings);
            addTask(hnapTask);
            outerTask.add(hnapTask);
        }


        if (settings.isWifiInfoEnabled()) {
            Task wifiInfoTask = new WifiInfoTask(context, analysisRunner, settings, networkState.gateway);
            addTask(wifiInfoTask);
            outerTask.add(wifiInfoTask);
        }

        // When the inner group completes, the network scan gets 3 more seconds before stopScan. A
        // new Handler bound to the calling thread's looper carries that delay.
        innerTask.addCallback(new GarnoLixCallback<Pair<Task, Boolean>>() {
            @Override
            public void onResponse(Pair<Task, Boolean> data) {
                if (finalScanTask != null) {
                    new Handler().postDelayed(new BaseRunnable() {
                        @Override
                        public void perform() {
                            finalScanTask.stopScan();
                        }
                    }, 3000);
                }
            }
        });

        //start the analysis tasks
        outerTask.start();
    }

    /**
     * Set the user's email.
     *
     * @param email
     */
    private void postEmail(String email, GarnoLixCallback<Boolean> listener) {

        // Posted with retry on, so MapRequestCallback repeats a failed post every 5 seconds.
        Map<String, String> fields = new HashMap<>();
        fields.put("email", email);

        postFields(fields, true, listener);
    }

    /**
     * Set the user's first and last name.
     *
     * @param firstName
     * @param lastName
     */
    private void postName(String firstName, String lastName, GarnoLixCallback<Boolean> listener) {

        Map<String, String> fields = new HashMap<>();

        fields.put("firstName", firstName);
        fields.put("lastName", lastName);

        postFields(fields, true, listener);
    }

    /**
     * Sends one value as a tracked event. ValueRequestCallback reposts it every 5 seconds on
     * failure when retry is true.
     */
    void postStringField(String value, boolean retry, final GarnoLixCallback<Boolean> listener) {

        analysisRunner.trackEvent(value, new ValueRequestCallback(this, listener, retry, value));
    }

    /**
     * Post a map of key-value pairs to the analysis's API endpoints.
     *
     * @param fields
     * @param retry
     */
    void postFields(Map<String, String> fields, boolean retry, final GarnoLixCallback<Boolean> listener) {

        // The same map and listener are kept in MapRequestCallback so RetryMapRequestTask can post
        // them again unchanged.
        analysisRunner.postFields(fields, new MapRequestCallback(this, listener, retry, fields));
    }

    /**
     * Analysis steps:
     * - verify we have a valid network connection
     * - fetch the analysis settings
     * - start the analysis tasks
     *
     * If the device doesn't have a connection, schedule another attempt in
     * `RETRY_DELAY_MILLIS` ms.
     *
     * Failsafe:
     * - after three failed attempts while no analysis is running, report that there is
     * no internet connection and finish
     * @param analysisCallback
     */
    synchronized void scheduleAnalysis(final GarnoLixAnalysisHandler analysisCallback) {

        // A termination seen at any point ends the run instead of rescheduling.
        if (terminated) {
            finishAnalysis();
            return;
        }

        NetworkState state =  NetworkState.get(context);

        //give up after three tries
        if (retryCount >= 3 && !analysisRunning) {

            // Three failed attempts on a run that never reached startAnalysisTasks end it. Once a
            // run is marked running, retries continue without this cap.
            analysisCallback.onErrorNoInternetConnection();
            finishAnalysis();

        }
        //if the device is not connected schedule another analysis
        else if(state.ipAddress.equals("0.0.0.0")){
            Logger.info("GarnoLixApi", "startAnalysis, no internet. mTerminated? " + terminated);

            if (terminated) {
                finishAnalysis();
                return;
            }

            handler.postDelayed(new BaseRunnable() {
                @Override
                public void perform() {
                    // The count rises when the retry fires, not when it is posted. Example:
                    // starting at 0, three address-less rounds of 5 s each raise it to 3, and the
                    // fourth call gives up after about 15 s.
                    retryCount++;
                    scheduleAnalysis(analysisCallback);
                }
            }, RETRY_DELAY_MILLIS);
        }

        //go for an analysis
        else {

            // Settings arrive in AnalysisResultCallback. On success it calls startAnalysisTasks;
            // on a null reply it raises retryCount and calls back here after 100 ms.
            analysisRunner.fetchSettings(new AnalysisResultCallback(this, analysisCallback, state));
        }
    }

    /**
     * Kill the current analysis and any tasks that are pending or running. If the
     * analysis ID has been set, report the termination.
     *
     * @param message a message describing why the analysis was terminated
     */
    private void terminate(String message) {

        Logger.info("GarnoLixApi", "Analysis Terminated", message);

        // Set first, so retries and callbacks already queued see the run as over.
        terminated = true;

        // The runner is told about the termination only once an analysis ID exists.
        if (analysisRunner != null && analysisId != null) {
            analysisRunner.terminate(message);
        }

        Logger.error("GarnoLixApi", "TERMINATE CALLED WITH "+tasks.size()+" TASKS REMAININGs");

        for (final Task task : tasks) {
            task.cancel();
        }

        // finishAnalysis does the rest of the cleanup and returns early when no run is marked
        // running.
        finishAnalysis();
    }

    /**
     * Sets the user's username and sends it to the server
     * @param userName
     */
    private void postUsername(String userName, GarnoLixCallback<Boolean> listener) {

        Map<String, String> fields = new HashMap<>();
        fields.put("username", userName);

        postFields(fields, true, listener);
    }

    /**
     * Log a user event via the API.
     *
     * @param event
     */
    private void postTrackEvent(String event, GarnoLixCallback<Boolean> listener) {
        postStringField(event, true, listener);
    }

    /**
     * ApiClient calls this once pending data is stored. It notifies every parked handler, ignoring
     * exceptions they throw, then releases the wake lock and empties the set.
     */
    private GarnoLixCallback<Void> dataPersistedCallback = new GarnoLixCallback<Void>() {
        @Override
        public void onResponse(Void data) {
            synchronized (GarnoLixApiInternal.this) {

                // The set may include the health check's adapter, whose onDataPersisted clears the
                // health check state and reports 0.
                for (GarnoLixAnalysisHandler handler : pendingHandlers) {

                    try { handler.onDataPersisted(); }
                    catch (Exception ex) {}
                }

                releaseWakeLock();
                pendingHandlers.clear();
            }
        }
    };

    private synchronized void acquireWakeLock() {

        // At most one wake lock is held; a second acquire while one is held does nothing.
        if (wakeLock != null) return;

        try {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running with the screen off. It is acquired
            // without a timeout, so it stays until releaseWakeLock runs.
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Analysis Helps Wake Lock");
            wakeLock.acquire();
        }
        catch (Exception ex) { }
    }

    private synchronized void releaseWakeLock() {

        if (wakeLock == null) return;

        try {
            // wakeLock is cleared only after release returns without throwing.
            wakeLock.release();
            wakeLock = null;
        }
        catch (Exception ex) { }
    }

    /**
     * Registers once per API key; the flag in uuidStore skips this on later instances.
     */
    private void ensureDeviceRegistered() {

        if (!uuidStore.isRegistered(apiKey)) {

            analysisRunner.registerDevice(new GarnoLixCallback<Boolean>() {
                @Override
                public void onResponse(Boolean wasRegistered) {

                    // A failed registration is retried every 3 seconds until it succeeds.
                    if (wasRegistered) {
                        uuidStore.setRegistered(apiKey, true);
                    }
                    else {
                        new Handler().postDelayed(new BaseRunnable() {
                            @Override
                            public void perform() {
                                ensureDeviceRegistered();
                            }
                        }, 3000);
                    }
                }
            });
        }
    }

    /**
     * Remove receivers and stop timers. Notify the analysis handler and issue a done call
     * if an analysis ID was set.
     */
    final synchronized void finishAnalysis() {

        // Cleared before the early return, so a start that never reached analysisRunning can still
        // be retried.
        analysisStarting = false;

        // Makes repeated calls no-ops. Terminate, the timeout, retries, the outer task callback
        // and the result callbacks can all reach this method.
        if (!analysisRunning) return;

        handler.removeCallbacks(analysisTimeoutTask);
        handler.removeCallbacks(progressTask);

        analysisRunning = false;

        unregisterWifiReceiver();
        unregisterPowerReceiver();

        //if an analysis was kicked off, notify the analysis handler
        if (analysisHandler != null) {

            // The runner is ended and shut down before the handler hears onAnalysisComplete.
            analysisRunner.endAnalysis();
            analysisRunner.shutdown();
            
            analysisHandler.onAnalysisComplete();

            if (analysisId != null) {
                // The done call is sent only when an analysis ID was obtained.
                analysisRunner.sendDone();
            }

            //if the API layer has data to process, wait for it to complete
            //before notifying developer.
            if (apiClient.hasPendingData()) {
                // A parked handler gets onDataPersisted from dataPersistedCallback, which also
                // releases the wake lock at that point.
                pendingHandlers.add(analysisHandler);
            } else {
                releaseWakeLock();
                analysisHandler.onDataPersisted();
            }

            // Cleared so the next startAnalysisTasks registers its handler afresh and reacquires
            // the wake lock.
            analysisHandler = null;
        }

        // Cleared after the receivers are gone, so the wifi receiver no longer sees an active ID.
        analysisId = null;
    }

    /**
     * Register a receiver that will terminate the analysis on network changes.
     */
    private void registerWifiReceiver() {

        //save our connectivity status and register a broadcast receiver
        wifiSsid = ((WifiManager) context.getSystemService(
                Context.WIFI_SERVICE)).getConnectionInfo().getSSID();

        // The SSID is saved before registering, so the receiver can compare against it from the
        // first broadcast.
        context.registerReceiver(wifiReceiver, wifiIntentFilter);
    }

    /**
     * Unregister the wifi broadcast receiver.
     */
    private void unregisterWifiReceiver() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException. That
        // exception is ignored, so repeated finishes do not fail.
        try {
            context.unregisterReceiver(wifiReceiver);
        }
        catch (IllegalArgumentException iaex) {}
    }

    private void registerPowerReceiver() {
        context.registerReceiver(powerSaveReceiver, powerIntentFilter);
    }

    private void unregisterPowerReceiver() {
        try {
            context.unregisterReceiver(powerSaveReceiver);
        }
        catch (IllegalArgumentException iaex) {}
    }

    /**
     * Start the analysis timeout timer and the progress updates.
     */
    private void startTimers() {

        // Removes the previous runnables, so a retry does not leave an old timeout or a second
        // progress loop pending.
        handler.removeCallbacks(analysisTimeoutTask);
        handler.removeCallbacks(progressTask);

        analysisTimeoutTask = new BaseRunnable() {
            @Override
            public void perform() {
                Logger.error("DEV:", "mAnalysisTimer TIMEOUT KILL THINGS");
                // terminate cancels the tasks and finishes the run. The wake lock is also released
                // here, because finishAnalysis may have parked the handler to wait for pending
                // data.
                terminate("timeout");
                releaseWakeLock();
            }
        };

        progressTask = new BaseRunnable() {
            @Override
            public void perform() {
                // Stops reposting once the run has ended.
                if (!analysisRunning) return;
                long elapsed = SystemClock.elapsedRealtime() - startTime;

                // Example: 54 000 ms elapsed with a 270 000 ms timeout gives 0.2 and 54 seconds.
                // The fraction is not capped, so it can pass 1.
                float progress = (float) elapsed / timeoutMillis;
                int seconds = (int) ((float) elapsed / 1000f);
                if (analysisHandler != null) {
                    analysisHandler.onAnalysisProgress(progress, seconds);
                }

                //schedule the next dispatch in 100 - 500ms
                int nextDelay = (int) (Math.random() * 400 + 100);
                // Reposts itself, so exactly one progress loop runs per startTimers call.
                handler.postDelayed(progressTask, nextDelay);
            }
        };

        // The timeout and the progress updates count from the same start time. The first update
        // comes after 1 second.
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(analysisTimeoutTask, (int) timeoutMillis);
        handler.postDelayed(progressTask, 1000);
    }

    /**
     * Stop scanning for proxies.
     */
    public void stopProxyScan() {
        // The null is cast to the raw callback type to select the overload that takes a callback.
        proxyManager.stopScan((GarnoLixCallback) null);
    }

    public void stopProxyDiscovery() {
        proxyManager.shutdown();
    }

    public void setLocationCallback(GarnoLixCallback<Pair<Double, Double>> callback) {
        this.locationCallback = callback;
    }

    /**
     * Perform a health check.
     *
     * @param outerCallback receives 3 when an analysis is already running, 2 when there
     *                      is no WiFi connection, 1 when the tasks finish and 0 once the
     *                      data is persisted
     * @param progressCallback called every 500ms with the elapsed progress of the health check
     */
    synchronized void startHealthCheck2(final GarnoLixCallback<Integer> outerCallback, final GarnoLixCallback<Float> progressCallback) {

        // Replies 3 while an analysis or another health check holds analysisRunning.
        if (analysisRunning) {
            outerCallback.onResponse(3);
            return;
        }

        Logger.info("GarnoLixApiInternal", "startHealthCheck()");

        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        WifiManager wm = (WifiManager)
                context.getSystemService(Context.WIFI_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // The IP and gateway come from WifiManager's DHCP data; a zero IP counts as no WiFi
        // connection.
        DhcpInfo dhcpInfo = wm.getDhcpInfo();

        final boolean hasActiveNetwork = activeNetwork != null;
        final boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        final boolean isActiveNetworkWifi = activeNetwork != null && activeNetwork.getType() == ConnectivityManager.TYPE_WIFI;
        final boolean hasWiFiConnection = dhcpInfo != null && dhcpInfo.ipAddress != 0;



        // The four flags are only logged; hasWiFiConnection alone decides whether the check goes
        // on.
        Logger.info("GarnoLixApiInternal", "startHealthCheck() hasActiveNetwork="
                + hasActiveNetwork);
        Logger.info("GarnoLixApiInternal", "startHealthCheck() isConnected="
                + isConnected);
        Logger.info("GarnoLixApiInternal", "startHealthCheck() isActiveNetworkWifi="
                + isActiveNetworkWifi);
        Logger.info("GarnoLixApiInternal", "startHealthCheck() hasWiFiConnection="
                + hasWiFiConnection);

        if (!hasWiFiConnection) {

            outerCallback.onResponse(2);
            return;
        }

        NetworkScanTask scanTask = null;

        // DhcpInfo gives the addresses as ints, converted byte by byte in ipToString.
        final String ipAddress = ipToString(dhcpInfo.ipAddress);
        final String gateway = ipToString(dhcpInfo.gateway);

        Logger.info("GarnoLixApiInternal", "startHealthCheck() wifi IP     :", ipAddress);
        Logger.info("GarnoLixApiInternal", "startHealthCheck() wifi Gateway:", gateway);

        // The run is marked under the HEALTH_CHECK ID, so other entry points treat the instance as
        // busy. That ID is what resumeHealthCheck and clearHealthCheck look for.
        analysisRunning = true;
        analysisId = "HEALTH_CHECK";
        analysisRunner.setAnalysisId(analysisId);

        healthCheckPending = false;

        final AnalysisSettings settings = new AnalysisSettings();
        try {
            // Fixed inline settings that switch off most collectors, with one DNS lookup, ping and
            // traceroute target and shorter timeouts. A parse error is ignored, and the settings
            // stay as constructed.
            settings.load(new JSONObject("{\"identifyEnabled\":false,\"ssdpQueryTaskMaxScanTimeMillis\":15000,\"ssdpQueryTaskMaxFetchTimeMillis\":5000,\"nsdDiscoveryTaskTimeoutMillis\":5000,\"nsdTaskTimeoutMillis\":20000,\"nsdTaskRunTwice\":false,\"pingBlasterTaskMaxPings\":50,\"pingBlasterTaskMaxMillis\":30000,\"pingBlasterTaskMinPings\":5,\"localDevicePingBlasterTaskMaxPings\":50,\"localDevicePingBlasterTaskMinPings\":5,\"localDevicePingBlasterTaskTimeoutSeconds\":2,\"localDevicePingBlasterTaskDelayMillis\":40,\"localDevicePingBlasterTaskMaxWithoutHTTPDeviceDiscoveryMillis\":15000,\"maxScanTimeMillis\":45000,\"localDevicePingBlasterTaskTargetsPerBatch\":5,\"wifiInformationTaskTimeoutMillis\":20000,\"wifiInformationTaskScanDelayMillis\":10000,\"udpSessionTimeoutMaxTimeoutMillis\":119000,\"maxScanTimeText\":\"2 minutes\",\"wanSoapTaskInitialDelayMillis\":15000,\"httpDeviceDiscoveryEnabled\":false,\"localDevicePingBlasterTCPPingEnabled\":true,\"statusObjectFetchEnabled\":false,\"speedTestEnabled\":false,\"wanSoapTaskEnabled\":false,\"connectivityCheckEnabled\":false,\"dnsQueryEnabled\":false,\"tcpPortCheckEnabled\":false,\"udpPortCheckEnabled\":false,\"broadcastDiscoveryEnabled\":false,\"networkMapTracerouteEnabled\":false,\"hnapInformationTaskEnabled\":false,\"dnsLookupList\":[{\"hostname\":\"google.com\"}],\"pingBlasterTaskHostnameListNew\":[\"google.com:80\"],\"healthCheckEnabled\":true,\"tracerouteList\":[\"google.com\"],\"tracerouteCount\":2,\"tracerouteMaxHops\":10,\"routerHTTPTimeoutMillis\":2500,\"arpMaxRuntimeMillis\":8000,\"localDevicePingBlasterTaskMaxWithHTTPDeviceDiscoveryMillis\":15000}"));
        }
        catch ( JSONException ex) { }


        final ParallelTask outerTask = new ParallelTask(context, "OuterTask");
        //The outer task runs the DNS serial task, the local services serial task,
        //the local ping task and the network map task

        final SerialTask dnsSerialTask = new SerialTask(context, "DNSSerial");

        // None of the health check tasks go through addTask, so they are never placed in tasks and
        // get no completion callback.
        outerTask.add(dnsSerialTask);

        dnsSerialTask.add(new DnsQueryTask(context, analysisRunner, settings));

        dnsSerialTask.add(new DnsLookupTask(context, analysisRunner, settings));

        dnsSerialTask.add(new DirectDiscoveryTask(context, analysisRunner, gateway));

        final SerialTask localServiceSerialTask = new SerialTask(context, "LocalServicesDiscoverySerial");
        outerTask.add(localServiceSerialTask);

        final ParallelTask localServicesParallel = new ParallelTask(context, "LocalServicesDiscoveryParallel");

        localServiceSerialTask.add(localServicesParallel);

        localServicesParallel.add(new LocalServicesTask(context, analysisRunner, settings, gateway, ipAddress));
        scanTask = new NetworkScanTask(context, analysisRunner, settings);
        // The network scan follows the local services parallel group in this serial.
        // healthCheckTimeoutTask stops it at the deadline.
        localServiceSerialTask.add(scanTask);

        SerialTask nsdSerialTask = new SerialTask(context, "NSDSerial");
        localServicesParallel.add(nsdSerialTask);
        NsdDiscoveryTask nsdDiscoveryTask = new NsdDiscoveryTask(context, analysisRunner, ipAddress, settings);
        DelayedAction delayedAction = new DelayedAction(context, analysisRunner, settings);
        delayedAction.setDiscoveryTask(nsdDiscoveryTask);

        nsdSerialTask.add(nsdDiscoveryTask);
        nsdSerialTask.add(delayedAction);

        SerialTask arpSerialTask = new SerialTask(context, "ARPSerialTask");
        localServicesParallel.add(arpSerialTask);
        ArpTask arpTask = new ArpTask(context, analysisRunner, settings, gateway);
        arpSerialTask.add(arpTask);
        // ARP discovery follows ARP in its own serial because it takes arpTask.
        arpSerialTask.add(new ArpDiscoveryTask(context, analysisRunner, gateway, arpTask));

        outerTask.add(new LocalPingTask(context, settings, analysisRunner));
        outerTask.add(new NetworkMapTask(context, analysisRunner, settings, null, null, null,
                null, null, gateway, new ArrayList<String>()));

        final NetworkScanTask finalScanTask = scanTask;

        // These post analysisTimeoutTask and progressTask as last built by startTimers, with the
        // current timeoutMillis, without rebuilding them.
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(analysisTimeoutTask, (int) timeoutMillis);
        handler.postDelayed(progressTask, 1000);

        // The health check deadline comes from the inline settings and is separate from
        // timeoutMillis.
        final int delay = (int) settings.getTimeoutMillis();
        // This local shadows the startTime field and uses uptimeMillis; only the runnable below
        // reads it.
        final double startTime = SystemClock.uptimeMillis();

        healthProgressTask = new Runnable() {
            @Override
            public void run() {
                double elapsed = SystemClock.uptimeMillis() - startTime;
                // Capped at 0.9999, so progress never reports complete before the tasks finish.
                // Example: 20 000 ms into a 40 000 ms deadline reports 0.5; 50 000 ms reports
                // 0.9999.
                progressCallback.onResponse((float) Math.min(elapsed / delay, 0.9999));
                handler.postDelayed(healthProgressTask, 500);
            }
        };

        handler.postDelayed(healthProgressTask, 500);

        healthCheckTimeoutTask = new BaseRunnable() {
            @Override
            public void perform() {
                // At the deadline only the progress loop ends and the scan is stopped. The other
                // tasks run on until the outer task completes.
                handler.removeCallbacks(healthCheckTimeoutTask);
                handler.removeCallbacks(healthProgressTask);
                finalScanTask.stopScan();
            }
        };

        handler.postDelayed(healthCheckTimeoutTask, delay);

        outerTask.addCallback(new GarnoLixCallback<Pair<Task, Boolean>>() {
            @Override
            public void onResponse(Pair<Task, Boolean> data) {

                // On completion the timers stop and the done call is sent. A handler is then
                // parked, so that once data is persisted the state is cleared and 0 is reported.
                handler.removeCallbacks(healthCheckTimeoutTask);
                handler.removeCallbacks(healthProgressTask);
                analysisRunner.sendDone();

                pendingHandlers.add(new GarnoLixAnalysisHandler.Adapter() {
                    @Override
                    public void onDataPersisted() {
                        // Clears the running flag, the ID on the instance, the runner and the
                        // client, and the pending flag, which frees the instance for new runs.
                        analysisRunning = false;
                        analysisId = null;
                        healthCheckPending = false;

                        analysisRunner.setAnalysisId(analysisId);
                        apiClient.setAnalysisId((String) null);


                        outerCallback.onResponse(0);
                    }
                });

                // The request is marked as owed before 1 is reported, so resumeHealthCheck right
                // after can act on it.
                healthCheckPending = true;
                outerCallback.onResponse(1);
                resumeHealthCheck(outerCallback);
            }
        });

        //start the health check tasks
        outerTask.start();
    }

    /**
     * Kept as fields so each runnable can remove or repost the other by reference.
     */
    private Runnable healthProgressTask;
    private Runnable healthCheckTimeoutTask;

    public void setProxyHandler(GarnoLixProxyHandler handler) {
        proxyManager.setHandler(handler);
    }

    public void setSpeedTestHandler(SpeedTestHandler handler) {
        speedTestRunner.setHandler(handler);
    }

    /**
     * Set the Speed Test target to the specified host.
     */
    public void setSpeedTestTarget(String host) {
        speedTestRunner.setTarget(host);
    }

    public void fetchRouterDetails(GarnoLixCallback<JSONObject> callback) {
        apiClient.fetchRouterDetails(callback);
    }

    public void stopSpeedTest() {
        speedTestRunner.stop((GarnoLixCallback) null);
    }

    /**
     * Request a fresh analysis ID for a health check whose tasks have finished.
     *
     * @param callback receives 4 when no analysis ID could be fetched
     */
    synchronized void resumeHealthCheck(final GarnoLixCallback<Integer> callback) {

        // Acts only for a health check whose tasks finished and whose ID request is still owed.
        // Clearing the flag first blocks a second concurrent request.
        if (analysisId != null && analysisId.equals("HEALTH_CHECK") && healthCheckPending) {

            healthCheckPending = false;

            // Uses a fresh random run ID; of the request flags only the health check one is true.
            apiClient.getAnalysisId(
                    clientId,
                    UUID.randomUUID().toString(),
                    false,
                    true,
                    false,
                    false,
                    false,
                    new GarnoLixCallback<String>() {
                        @Override
                        public void onResponse(String data) {

                            if (data == null) {
                                healthCheckPending = true;
                                // A failed request re-arms the flag and reports 4, so the caller
                                // can call resumeHealthCheck again or give up with
                                // clearHealthCheck.
                                callback.onResponse(4);
                            }
                            else {
                                // The new ID goes to the client only; the runner keeps
                                // HEALTH_CHECK until the data is persisted.
                                apiClient.setAnalysisId(data);
                            }
                        }
                    }
            );
        }
    }

    public void shutdownSpeedTest() {
        speedTestRunner.shutdown();
    }

    // The live view is the speed test runner, as in GarnoLixApi's other live-view calls.
    void initializeLiveViewRoom() { startSpeedTest(); }

    void disconnectLiveView() { shutdownSpeedTest(); }

    void connectProxy() { proxyManager.connect(); }

    void cancelHealthCheck() { clearHealthCheck(); }


    //API FUNCTIONALITY STARTS HERE
    @Keep
    public void addCustomIp(String ipAddress) {
        // Stays in the list until a run with the network map enabled takes it.
        customIps.add(ipAddress);
    }

    @Keep
    public void addStatusObject(String key, String value) {
        // Null or empty keys and values are dropped; a repeated key replaces its value.
        if (key == null || value == null || key.length() == 0 || value.length() == 0) return;

        statusObjects.put(key, value);
    }

    @Keep
    public void checkWiFiPasswordForSpecialCharacters(String password) {
        Set<String> specialChars = new HashSet<>();

        boolean special;
        for (char c: password.toCharArray()) {
            // Since && binds tighter than ||, anything outside 0-9, A-Z and a-z counts as special,
            // including spaces and non-ASCII letters. Example: "ab#1!" gives the set {#, !} with
            // length 5; only the distinct characters and the length are passed on.
            special = (c < '0' || c > '9' && c < 'A' || c > 'Z' && c < 'a' || c > 'z');

            if (special) {
                specialChars.add(String.valueOf(c));
            }
        }
        analysisRunner.reportSpecialCharacters(specialChars, password.length());
    }

    @Keep
    public void clearStatusObjects() {
        statusObjects.clear();
    }

    @Keep
    public synchronized void destroy() {
        // Terminates with the reason explicitly-terminated, which cancels tracked tasks and
        // finishes any running analysis.
        terminate("explicitly-terminated");
    }

    public void startSpeedTest() {
        speedTestRunner.start();
    }

    @Keep
    public void generateUsername(GarnoLixCallback<String> callback) {
        apiClient.generateUsername(clientId, callback);
    }

    /**
     * Return the Self-Help URL. Nullable.
     *
     * @return the provided URL. Sometimes null.
     */
    String getSelfHelpUrl() {
        // Null when self help is disabled in the settings or before any run has fetched an ID.
        return selfHelpUrl;
    }

    /**
     * Clears the health check state while a health check is pending.
     */
    synchronized void clearHealthCheck() {

        // Only a pending health check is cleared; an analysis or a health check still running its
        // tasks is left as is.
        if (analysisId != null && analysisId.equals("HEALTH_CHECK") && healthCheckPending) {

            analysisRunning = false;
            healthCheckPending = false;
            analysisId = null;

            analysisRunner.setAnalysisId(analysisId);
            apiClient.setAnalysisId((String) null);
        }
    }

    @Keep
    public String getUserId() {
        return clientId.toString();
    }

    @Keep
    public synchronized void runAnalysis(GarnoLixAnalysisHandler analysisCallback) {

        // Logs only whether a key was set, never the key itself.
        Log.d("XD", "API key set: " + (apiKey != null));
        startAnalysisChecked(analysisCallback, false);
    }

    @Keep
    public synchronized void runQuickAnalysis(GarnoLixAnalysisHandler analysisCallback) {

        startAnalysisChecked(analysisCallback, true);
    }

    @Keep
    public void setCheckForBatterySaver(boolean value) {
        // Read only by the pre-scan of the next checked start.
        this.checkForBatterySaver = value;
    }

    @Keep
    public void setEmail(String email) {
        // No listener is passed. With retry on, a failed post is repeated every 5 seconds and the
        // result is never reported back.
        postEmail(email, null);
    }

    /**
     * Set the user's first and last name.
     */
    @Keep
    public void setName(String firstName, String lastName) {
        postName(firstName, lastName, null);
    }

    @Keep
    public void setUsername(String username) {
        postUsername(username, null);
    }

    /**
     * Track an arbitrary event. Include as much detail as you would like, such as context
     * description and/or values.
     *
     * Format Examples:
     * "Customer Hit Logout Button"
     * "Hello World, this is error 1234, and the customer went to room 6.7 and their MAC is 00:01:02:03."
     *
     * @param event
     */
    @Keep
    public void trackEvent(String event) {
        postTrackEvent(event, null);
    }

    /**
     * Tracks an arbitrary photo.
     *
     * @param contents - the photo's bytes
     */
    @Keep
    public void trackPhoto(byte[] contents, GarnoLixCallback<Boolean> callback) {

        // Goes straight to ApiClient with the caller's callback, without the retry wrappers used
        // for field posts.
        apiClient.uploadPhoto(
                clientId,
                contents,
                callback
        );
    }

}
