package com.garnolix.androidsdk.tasks;

import android.content.Context;
import android.os.Handler;
import android.util.Pair;

import com.garnolix.androidsdk.GarnoLixCallback;
import com.garnolix.androidsdk.core.AnalysisRunner;
import com.garnolix.androidsdk.core.api.ApiClient;
import com.garnolix.androidsdk.helpers.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * One step of an analysis. A collector fills its result in collect() on a worker thread; the result
 * is posted through the runner under the task's name and kept for the tasks that read it later.
 * The callbacks hear (task, success) once, on the looper of the thread that made the task.
 */
public abstract class Task {

    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(ApiClient.daemons("garnolix-task"));

    protected final Context context;

    protected final AnalysisRunner runner;

    protected final String name;

    protected final JSONObject result = new JSONObject();

    private final Handler handler = GarnoLixCallback.getHandler();

    private final List<GarnoLixCallback<Pair<Task, Boolean>>> callbacks = new CopyOnWriteArrayList<>();

    private boolean started;

    private boolean finished;

    private volatile boolean cancelled;

    private Future<?> work;

    protected Task(Context context, AnalysisRunner runner, String name) {
        this.context = context;
        this.runner = runner;
        this.name = name;
    }

    public void addCallback(GarnoLixCallback<Pair<Task, Boolean>> callback) {
        callbacks.add(callback);
    }

    public synchronized void start() {
        if (started || finished) return;
        started = true;
        begin();
    }

    /** Collectors run collect() on a worker; containers start their children instead. */
    protected synchronized void begin() {
        work = WORKERS.submit(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                try {
                    success = collect();
                } catch (Exception ex) {
                    put(result, "error", String.valueOf(ex));
                }
                if (!cancelled) {
                    runner.post(name, result);
                }
                finish(success);
            }
        });
    }

    /** Measures and fills the result; false when the check itself could not be done. */
    protected boolean collect() throws Exception {
        return true;
    }

    public synchronized void cancel() {
        cancelled = true;
        if (work != null) work.cancel(true);
        finish(false);
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** What the task found, once it has finished. */
    public JSONObject getResult() {
        return result;
    }

    protected void finish(boolean success) {
        synchronized (this) {
            if (finished) return;
            finished = true;
        }
        Logger.debug("Task", name, "finished, success:", String.valueOf(success));
        Pair<Task, Boolean> outcome = new Pair<Task, Boolean>(this, success);
        for (GarnoLixCallback<Pair<Task, Boolean>> callback : callbacks) {
            callback.postResponse(handler, outcome);
        }
    }

    /** Sleeps, returning false when the task was cancelled meanwhile. */
    protected boolean pause(long millis) {
        try {
            Thread.sleep(Math.max(0, millis));
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
        }
        return !cancelled && !Thread.currentThread().isInterrupted();
    }

    protected static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (Exception ex) {
            // plain values only
        }
    }

    /** The time a TCP connect takes in ms; a refused connect also answers, so it counts. -1 on timeout or error. */
    protected static long connect(String host, int port, int timeoutMillis) {
        long start = System.nanoTime();
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), timeoutMillis);
        } catch (java.net.ConnectException ex) {
            if (!String.valueOf(ex.getMessage()).contains("refused")) return -1;
        } catch (IOException ex) {
            return -1;
        }
        return (System.nanoTime() - start) / 1_000_000;
    }

    /** An ICMP echo where the system allows it, else a TCP connect to port 7: ms, or -1 with no answer. */
    protected static long ping(String host, int timeoutMillis) {
        long start = System.nanoTime();
        try {
            if (!InetAddress.getByName(host).isReachable(timeoutMillis)) return -1;
        } catch (IOException ex) {
            return -1;
        }
        return (System.nanoTime() - start) / 1_000_000;
    }

    /** Count, loss and min/avg/max/jitter of round trips in ms, -1 for a lost one. */
    protected static JSONObject stats(List<Long> times) {
        JSONObject stats = new JSONObject();
        long min = Long.MAX_VALUE, max = 0, sum = 0, jitter = 0, previous = -1;
        int received = 0;
        for (long time : times) {
            if (time < 0) continue;
            received++;
            min = Math.min(min, time);
            max = Math.max(max, time);
            sum += time;
            if (previous >= 0) jitter += Math.abs(time - previous);
            previous = time;
        }
        put(stats, "sent", times.size());
        put(stats, "received", received);
        put(stats, "lossPercent", times.isEmpty() ? 0 : 100.0 * (times.size() - received) / times.size());
        if (received > 0) {
            put(stats, "minMillis", min);
            put(stats, "avgMillis", (double) sum / received);
            put(stats, "maxMillis", max);
            put(stats, "jitterMillis", received > 1 ? (double) jitter / (received - 1) : 0);
        }
        return stats;
    }

    /** A check of one target; null means no result. */
    protected interface Probe<T> {
        T check(String target) throws Exception;
    }

    /**
     * Checks the targets, 16 at a time, for maxMillis at most; answers the results in order, null
     * where a check failed or did not run.
     */
    protected <T> List<T> each(List<String> targets, long maxMillis, final Probe<T> probe) throws InterruptedException {
        List<Callable<T>> checks = new ArrayList<>();
        for (final String target : targets) {
            checks.add(new Callable<T>() {
                @Override
                public T call() throws Exception {
                    return cancelled ? null : probe.check(target);
                }
            });
        }
        List<T> results = new ArrayList<>();
        ExecutorService pool = Executors.newFixedThreadPool(16, ApiClient.daemons(name));
        try {
            for (Future<T> future : pool.invokeAll(checks, Math.max(1, maxMillis), TimeUnit.MILLISECONDS)) {
                try {
                    results.add(future.get());
                } catch (Exception ex) {
                    results.add(null);
                }
            }
        } finally {
            pool.shutdownNow();
        }
        return results;
    }

    /** The port of a "host:port" target, or the given one when it names none. */
    protected static int port(String target, int fallback) {
        int colon = target.lastIndexOf(':');
        return colon < 0 ? fallback : Integer.parseInt(target.substring(colon + 1));
    }

    /** The host of a "host:port" target. */
    protected static String host(String target) {
        int colon = target.lastIndexOf(':');
        return colon < 0 ? target : target.substring(0, colon);
    }

    /** Whether a TCP connect gets through. */
    protected static boolean isOpen(String host, int port, int timeoutMillis) {
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(host, port), timeoutMillis);
            return true;
        } catch (IOException ex) {
            return false;
        }
    }

    /** GETs or POSTs a URL; answers status, server and body (64 KB at most). */
    protected static JSONObject http(String url, String soapAction, String body, int timeoutMillis) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeoutMillis);
        connection.setReadTimeout(timeoutMillis);
        connection.setInstanceFollowRedirects(false);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"");
            connection.setRequestProperty("SOAPAction", soapAction);
            try (java.io.OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes("UTF-8"));
            }
        }
        JSONObject response = new JSONObject();
        try {
            put(response, "status", connection.getResponseCode());
            put(response, "server", connection.getHeaderField("Server"));
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; in != null && out.size() < 65536 && (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            put(response, "body", out.toString("UTF-8"));
        } finally {
            connection.disconnect();
        }
        return response;
    }

    /** The text of the first element with this tag, ignoring namespace prefixes; null when none. */
    protected static String tag(String xml, String tag) {
        java.util.regex.Matcher m = java.util.regex.Pattern
                .compile("<(?:\\w+:)?" + tag + "(?:\\s[^>]*)?>([^<]*)<", java.util.regex.Pattern.CASE_INSENSITIVE)
                .matcher(xml == null ? "" : xml);
        return m.find() ? m.group(1).trim() : null;
    }
}
