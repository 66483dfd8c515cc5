/*
 * Two single-thread executors split the work: one-shot requests go through call, which posts the
 * result, or a fixed failure value, to the handler fetched on the caller's thread, while uploads
 * drains the pending results. A queued result is sent only when the current analysis ID is one
 * that getAnalysisId received from the server, so results enqueued before setAnalysisId just wait
 * and are sent by the flush that setAnalysisId starts. speedTest uses neither executor. Every
 * request goes through open and body, which add headers and timeouts, reject non-2xx statuses and
 * disconnect.
 */
package com.garnolix.androidsdk.core.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.garnolix.androidsdk.CallbackRunnable;
import com.garnolix.androidsdk.GarnoLixCallback;
import com.garnolix.androidsdk.helpers.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * HTTP client of the analysis API. The base URL is the system property garnolix.api.url when set,
 * else the one given. Requests run one at a time off the caller's thread and answer on its looper
 * (a failure answers null or false). Analysis results wait in a queue until the server has issued
 * the current analysis ID; when the queue drains, the data-persisted callback fires.
 */
public class ApiClient {

    /**
     * Read once in the constructor, where it overrides the baseUrl argument.
     */
    public static final String BASE_URL_PROPERTY = "garnolix.api.url";

    private static final String JSON = "application/json";

    /**
     * Shared by all instances and overwritten by each constructor.
     */
    private static volatile String activeBaseUrl;

    private final String baseUrl;

    private final String apiKey;

    private final String userAgent;

    /**
     * Fetched when the client is made; only the data-persisted callback is posted to it, the
     * others use the handler found at call time.
     */
    private final Handler handler = GarnoLixCallback.getHandler();

    /**
     * One thread, so requests run in the order they were submitted.
     */
    private final ExecutorService requests = Executors.newSingleThreadExecutor(daemons("garnolix-api"));

    /**
     * Separate from requests, so uploads are not held up behind one-shot calls; being
     * single-threaded, drain never overlaps itself, which is why failures and retryScheduled need
     * no lock.
     */
    private final ScheduledExecutorService uploads = Executors.newSingleThreadScheduledExecutor(daemons("garnolix-upload"));

    /**
     * Guarded by locking the deque itself; an item stays at the head until it is sent or dropped.
     */
    private final ArrayDeque<JSONObject> pending = new ArrayDeque<>();

    /**
     * Added to on the requests thread and read on the upload thread; entries are never removed.
     */
    private final Set<String> issuedIds = Collections.synchronizedSet(new HashSet<String>());

    /**
     * While null, or not yet in issuedIds, drain sends nothing.
     */
    private volatile String analysisId;

    /**
     * Only ever set to an issued ID, so setAnalysisId(null) keeps the last one for
     * fetchRouterDetails.
     */
    private volatile String lastAnalysisId;

    private volatile GarnoLixCallback<Void> dataPersistedCallback;

    /** Touched on the upload thread only. */
    private int failures;

    /**
     * True while a retry waits; drains started by flush meanwhile return at once, so only the
     * retry resumes the queue.
     */
    private boolean retryScheduled;

    public ApiClient(Context context, String baseUrl, String apiKey) {
        // With the property unset, baseUrl must be non-null or the next line throws
        // NullPointerException.
        String url = System.getProperty(BASE_URL_PROPERTY, baseUrl);
        // One trailing slash is trimmed, so "…/v1/" becomes "…/v1" and appending "/analyses"
        // yields a single slash.
        this.baseUrl = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        this.apiKey = apiKey;
        // Sent on every connection open makes, including speed-test requests to other hosts.
        this.userAgent = "GarnoLixSDK/8.0.1 (" + context.getPackageName() + "; Android " + Build.VERSION.RELEASE + ")";
        activeBaseUrl = this.baseUrl;
    }

    /** The base URL of the last client made, or null before the first. */
    public static String getActiveBaseUrl() {
        return activeBaseUrl;
    }

    /**
     * Every thread gets the same name and is a daemon, so idle executors do not keep the process
     * alive.
     */
    public static ThreadFactory daemons(final String name) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, name);
                thread.setDaemon(true);
                return thread;
            }
        };
    }

    public void getAnalysisId(UUID clientId, String runId, boolean quickScan, boolean healthCheck,
                              boolean missingLocationPermission, boolean locationServicesDisabled,
                              boolean powerSave, GarnoLixCallback<String> callback) {
        // Built on the caller's thread; a null runId leaves the key out, as JSONObject.put with
        // null removes it.
        final JSONObject body = new JSONObject();
        try {
            body.put("clientId", clientId.toString()).put("runId", runId).put("quickScan", quickScan)
                    .put("healthCheck", healthCheck).put("missingLocationPermission", missingLocationPermission)
                    .put("locationServicesDisabled", locationServicesDisabled).put("powerSave", powerSave)
                    .put("device", Build.MANUFACTURER + " " + Build.MODEL);
        } catch (Exception ex) {
            // values are plain
        }
        // The callback gets null when the request or the parsing fails.
        call(callback, null, new Callable<String>() {
            @Override
            public String call() throws Exception {
                String id = new JSONObject(request("POST", "/analyses", JSON, body.toString().getBytes("UTF-8")))
                        .getString("analysisId");
                // Recorded before the callback is posted, so when the caller passes this ID to
                // setAnalysisId, drain already accepts it.
                issuedIds.add(id);
                return id;
            }
        });
    }

    public void setAnalysisId(String analysisId) {
        this.analysisId = analysisId;
        if (analysisId != null && issuedIds.contains(analysisId)) {
            lastAnalysisId = analysisId;
        }
        // Runs even for null; drain then stops at once, leaving the queue for a later ID.
        flush();
    }

    public void setDataPersistedCallback(GarnoLixCallback<Void> callback) {
        dataPersistedCallback = callback;
    }

    public boolean hasPendingData() {
        // Same lock as enqueue and drain.
        synchronized (pending) {
            return !pending.isEmpty();
        }
    }

    /** The router facts the server drew from the last analysis; null before any. */
    public void fetchRouterDetails(GarnoLixCallback<JSONObject> callback) {
        // Read at call time, so a later setAnalysisId does not change this request; with no ID the
        // callback gets null without any network call.
        final String id = lastAnalysisId;
        call(callback, null, new Callable<JSONObject>() {
            @Override
            public JSONObject call() throws Exception {
                return id == null ? null : new JSONObject(request("GET", "/analyses/" + id + "/router", null, null));
            }
        });
    }

    public void generateUsername(final UUID clientId, GarnoLixCallback<String> callback) {
        call(callback, null, new Callable<String>() {
            @Override
            public String call() throws Exception {
                // An empty JSON object is posted as the body; failure answers null.
                return new JSONObject(request("POST", "/clients/" + clientId + "/username", JSON, "{}".getBytes("UTF-8")))
                        .getString("username");
            }
        });
    }

    public void uploadPhoto(final UUID clientId, final byte[] contents, GarnoLixCallback<Boolean> callback) {
        call(callback, false, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The response body is ignored; any 2xx counts as success, anything else answers
                // false.
                request("POST", "/clients/" + clientId + "/photos", "application/octet-stream", contents);
                return true;
            }
        });
    }

    public void fetchConfig(final UUID clientId, GarnoLixCallback<JSONObject> callback) {
        call(callback, null, new Callable<JSONObject>() {
            @Override
            public JSONObject call() throws Exception {
                // A UUID string holds only hex digits and hyphens, so the query needs no encoding.
                return new JSONObject(request("GET", "/client-config?clientId=" + clientId, null, null));
            }
        });
    }

    /** Posts JSON to a client resource ("register", "events", "fields"); answers whether it was stored. */
    public void postClientData(final UUID clientId, final String resource, final JSONObject body,
                               GarnoLixCallback<Boolean> callback) {
        call(callback, false, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // resource is appended to the path as given.
                request("POST", "/clients/" + clientId + "/" + resource, JSON, body.toString().getBytes("UTF-8"));
                return true;
            }
        });
    }

    /** Queues one analysis result for upload under the current analysis ID. */
    public void enqueue(JSONObject item) {
        synchronized (pending) {
            pending.add(item);
        }
        // Each enqueue schedules a drain; a blocked drain returns quickly.
        flush();
    }

    private void flush() {
        // Runs on the upload executor, so drains happen one after another.
        uploads.execute(new Runnable() {
            @Override
            public void run() {
                drain();
            }
        });
    }

    private void drain() {
        // A waiting retry owns the queue.
        if (retryScheduled) return;
        boolean removed = false;
        while (true) {
            // Read again for each item, so after an ID change the remaining items go to the new
            // ID.
            String id = analysisId;
            JSONObject item;
            synchronized (pending) {
                // Peek rather than poll: a failed item stays first and is retried next.
                item = pending.peek();
            }
            // Stops when the queue is empty or there is no issued ID; the items wait for the next
            // flush.
            if (item == null || id == null || !issuedIds.contains(id)) break;
            try {
                request("POST", "/analyses/" + id + "/results", JSON, item.toString().getBytes("UTF-8"));
                // failures counts consecutive failures, reset by any success.
                failures = 0;
            } catch (IOException ex) {
                // A result the server keeps refusing is dropped after 10 tries, 3 s apart.
                if (++failures < 10) {
                    // At most one retry timer at a time. On failures 1 to 9 a retry is scheduled;
                    // the tenth makes failures 10, so the item is dropped after the first try plus
                    // nine retries, about 27 s of waits.
                    if (!retryScheduled) {
                        retryScheduled = true;
                        uploads.schedule(new Runnable() {
                            @Override
                            public void run() {
                                // Cleared before drain so its opening check lets it run.
                                retryScheduled = false;
                                drain();
                            }
                        }, 3, TimeUnit.SECONDS);
                    }
                    // Returns before the data-persisted check, so that callback waits for the
                    // queue to empty.
                    return;
                }
                Logger.error("ApiClient", "result dropped: " + ex);
                // Reset so the next item gets its own ten tries.
                failures = 0;
            }
            synchronized (pending) {
                // Only this thread removes, so item is still the head.
                pending.remove(item);
            }
            // A dropped item also counts, so the data-persisted callback can fire after a drop.
            removed = true;
        }
        final GarnoLixCallback<Void> callback = dataPersistedCallback;
        if (removed && !hasPendingData() && callback != null) {
            // Delivered only if nothing was queued in the meantime; the upload of that data calls
            // it again.
            handler.post(new CallbackRunnable() {
                @Override
                public void execute() {
                    if (!hasPendingData()) {
                        callback.onResponse(null);
                    }
                }
            });
        }
    }

    /**
     * Measures latency, download and upload against the speed-test files of the API, or of the
     * given host on the API's port and path. Runs on the calling thread, for maxMillis at most.
     */
    public JSONObject speedTest(String host, int downloadBytes, int uploadBytes, long maxMillis) throws Exception {
        URL base = new URL(baseUrl);
        String root = host == null ? baseUrl : new URL(base.getProtocol(), host, base.getPort(), base.getPath()).toString();
        JSONObject result = new JSONObject().put("server", root);

        long start = System.nanoTime();
        // Timed around a 1-byte download, so latency covers a whole request, connection setup
        // included; a limit of 0 means no cap.
        read(open("GET", root + "/speedtest/download?bytes=1", null), 0);
        result.put("latencyMillis", (System.nanoTime() - start) / 1_000_000);

        start = System.nanoTime();
        // read stops after half the budget, so received may be below downloadBytes.
        long received = read(open("GET", root + "/speedtest/download?bytes=" + downloadBytes, null), maxMillis / 2);
        result.put("downloadBytes", received).put("downloadMbps", mbps(received, System.nanoTime() - start));

        HttpURLConnection upload = open("POST", root + "/speedtest/upload", "application/octet-stream");
        // Bytes go out as they are written, in 64 KiB chunks, with no length known ahead.
        upload.setChunkedStreamingMode(64 * 1024);
        byte[] chunk = new byte[64 * 1024];
        // One random block is made once and written again for each chunk.
        new Random().nextBytes(chunk);
        start = System.nanoTime();
        // Integer halving first: 10,000 ms gives 5,000 ms, that is 5,000,000,000 ns.
        long deadline = start + maxMillis / 2 * 1_000_000;
        try (OutputStream out = upload.getOutputStream()) {
            // The deadline is checked before each write only; with 4 MiB the loop writes 64 full
            // chunks unless time runs out.
            for (int sent = 0; sent < uploadBytes && System.nanoTime() < deadline; sent += chunk.length) {
                out.write(chunk, 0, Math.min(chunk.length, uploadBytes - sent));
            }
        }
        // The rate uses the byte count the server reports, and its time includes waiting for that
        // reply.
        long stored = new JSONObject(new String(body(upload), "UTF-8")).getLong("bytes");
        return result.put("uploadBytes", stored).put("uploadMbps", mbps(stored, System.nanoTime() - start));
    }

    private static double mbps(long bytes, long nanos) {
        // Bits per microsecond equal megabits per second: 8,388,608 bytes in 2,000,000,000 ns
        // gives about 33.55; a non-positive span gives 0.
        return nanos <= 0 ? 0 : bytes * 8 * 1000.0 / nanos;
    }

    private <T> void call(final GarnoLixCallback<T> callback, final T failure, final Callable<T> work) {
        // Taken on the caller's thread before the work is queued.
        final Handler target = GarnoLixCallback.getHandler();
        requests.execute(new Runnable() {
            @Override
            public void run() {
                // Any exception leaves the failure value as the result.
                T result = failure;
                try {
                    result = work.call();
                } catch (Exception ex) {
                    // Logged only; the callback still fires, with the failure value.
                    Logger.info("ApiClient", "request failed:", String.valueOf(ex));
                }
                // A null callback makes the request fire-and-forget.
                if (callback != null) {
                    callback.postResponse(target, result);
                }
            }
        });
    }

    /** One request; a status other than 2xx is an IOException. */
    private String request(String method, String path, String contentType, byte[] body) throws IOException {
        HttpURLConnection connection = open(method, baseUrl + path, contentType);
        if (body != null) {
            // The length is known from the array, so the body is sent in one fixed-length stream.
            connection.setFixedLengthStreamingMode(body.length);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
        }
        return new String(body(connection), "UTF-8");
    }

    private HttpURLConnection open(String method, String url, String contentType) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(20_000);
        connection.setRequestMethod(method);
        // The key goes only to URLs under the base URL, so speed tests against another host carry
        // none.
        if (url.startsWith(baseUrl + "/")) {
            connection.setRequestProperty("X-Api-Key", apiKey);
        }
        connection.setRequestProperty("User-Agent", userAgent);
        if (contentType != null) {
            // Any content type turns on output, so callers pass one only when they write a body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", contentType);
        }
        return connection;
    }

    private static byte[] body(HttpURLConnection connection) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            int status = connection.getResponseCode();
            // Integer division keeps only 200–299: 204 passes, while 301, 404 and the -1 of an
            // unreadable response fail.
            if (status / 100 != 2) {
                throw new IOException(connection.getRequestMethod() + " " + connection.getURL().getPath() + ": HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            }
        } finally {
            // Released in every case, failure included.
            connection.disconnect();
        }
        return out.toByteArray();
    }

    /** Reads and counts a response body, stopping after maxMillis when that is above 0. */
    private static long read(HttpURLConnection connection, long maxMillis) throws IOException {
        long count = 0;
        // With maxMillis 0 the deadline is unused, as the check below skips it.
        long deadline = System.nanoTime() + maxMillis * 1_000_000;
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) != -1; ) {
                count += n;
                // Checked after each read, so a read that blocks can run past the deadline, up to
                // the 20 s read timeout.
                if (maxMillis > 0 && System.nanoTime() > deadline) break;
            }
        } finally {
            // Disconnected even when reading fails.
            connection.disconnect();
        }
        return count;
    }
}
