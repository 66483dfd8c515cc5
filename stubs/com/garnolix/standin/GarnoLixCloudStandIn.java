/*
 * Stand-in for the GarnoLix analysis cloud (the network-check SDK's API host), which can't be had:
 * a small HTTP server on 127.0.0.1 with what the SDK's ApiClient calls. It keeps clients (device
 * registration, events, fields, usernames, photos) and analyses with their results, serves the
 * client config (the only fixed answer, pointing every check at this machine; the UPnP searches,
 * which multicast to 239.255.255.250, stay off), router details drawn from an analysis's results, a
 * self-help page, speed-test payloads and a UDP echo on the same port. Start it with
 * GarnoLixCloudStandIn.start(port) (0: the OS picks) or main, and set the system property
 * garnolix.api.url to getBaseUrl(); client and lastAnalysis show what it holds.
 */
package com.garnolix.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GarnoLixCloudStandIn {

    private static final String CONFIG = "{'maxScanTimeMillis':60000,'maxScanTimeText':'1 minute','selfHelpEnabled':true,"
            + "'speedTestEnabled':true,'speedTestDownloadBytes':4194304,'speedTestUploadBytes':2097152,'speedTestMaxMillis':10000,"
            + "'connectivityCheckEnabled':true,'connectivityCheckUrl':'http://HOST/api/generate_204',"
            + "'dnsQueryEnabled':true,'dnsLookupList':[{'hostname':'localhost'}],"
            + "'tcpPortCheckEnabled':true,'tcpPortCheckList':['HOST'],'udpPortCheckEnabled':true,'udpPortCheckList':['UDP'],"
            + "'pingBlasterTaskHostnameListNew':['HOST'],'pingBlasterTaskMaxPings':20,'pingBlasterTaskMinPings':5,"
            + "'pingBlasterTaskMaxMillis':3000,'gatewayPingCount':5,'networkMapTracerouteEnabled':true,"
            + "'tracerouteList':['localhost'],'tracerouteCount':2,'tracerouteMaxHops':10,'broadcastDiscoveryEnabled':false,"
            + "'ssdpQueryTaskMaxScanTimeMillis':2000,'ssdpQueryTaskMaxFetchTimeMillis':2000,'hnapInformationTaskEnabled':true,"
            + "'wanSoapTaskEnabled':false,'wanSoapTaskInitialDelayMillis':1000,'httpDeviceDiscoveryEnabled':true,"
            + "'statusObjectFetchEnabled':true,'nsdDiscoveryTaskTimeoutMillis':2000,'nsdTaskTimeoutMillis':3000,"
            + "'localDevicePingBlasterTaskMaxPings':10,'localDevicePingBlasterTaskMinPings':3,"
            + "'localDevicePingBlasterTaskTimeoutSeconds':1,'localDevicePingBlasterTaskDelayMillis':40,"
            + "'localDevicePingBlasterTaskTargetsPerBatch':5,'localDevicePingBlasterTaskMaxWithoutHTTPDeviceDiscoveryMillis':5000,"
            + "'localDevicePingBlasterTaskMaxWithHTTPDeviceDiscoveryMillis':5000,'localDevicePingBlasterTCPPingEnabled':true,"
            + "'wifiInformationTaskTimeoutMillis':5000,'wifiInformationTaskScanDelayMillis':1000,'routerHTTPTimeoutMillis':1500,"
            + "'arpMaxRuntimeMillis':2000,'quickScan':{'maxScanTimeMillis':30000,'speedTestEnabled':false,'networkMapTracerouteEnabled':false}}";

    private final HttpServer server;

    private final DatagramSocket echo;

    private final Map<String, JSONObject> clients = new HashMap<>();

    private final Map<String, JSONObject> analyses = new HashMap<>();

    private final Map<String, byte[]> photos = new HashMap<>();

    private GarnoLixCloudStandIn(int port) throws IOException {
        InetAddress loopback = InetAddress.getByAddress(new byte[]{127, 0, 0, 1});
        server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        DatagramSocket udp;
        try {
            udp = new DatagramSocket(new InetSocketAddress(loopback, server.getAddress().getPort()));
        } catch (IOException ex) {
            udp = new DatagramSocket(new InetSocketAddress(loopback, 0));
        }
        echo = udp;
        server.setExecutor(Executors.newFixedThreadPool(8, daemons()));
        server.createContext("/api/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    route(exchange);
                } catch (Exception ex) {
                    send(exchange, 500, "text/plain", String.valueOf(ex).getBytes("UTF-8"));
                } finally {
                    exchange.close();
                }
            }
        });
        server.start();
        daemons().newThread(new Runnable() {
            @Override
            public void run() {
                byte[] buffer = new byte[2048];
                while (!echo.isClosed()) {
                    try {
                        DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                        echo.receive(packet);
                        echo.send(new DatagramPacket(packet.getData(), packet.getLength(), packet.getSocketAddress()));
                    } catch (IOException ex) {
                        // closed, or one bad packet
                    }
                }
            }
        }).start();
    }

    /** Starts the server on 127.0.0.1 at this port, or one the OS picks when it is 0. */
    public static GarnoLixCloudStandIn start(int port) throws IOException {
        return new GarnoLixCloudStandIn(port);
    }

    /** What garnolix.api.url should be set to. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    /** A copy of what is kept on a client (device, events, fields, username), or null. */
    public synchronized JSONObject client(String clientId) throws JSONException {
        return clients.containsKey(clientId) ? new JSONObject(clients.get(clientId).toString()) : null;
    }

    /** A copy of the client's latest analysis with its results, or null. */
    public synchronized JSONObject lastAnalysis(String clientId) throws JSONException {
        JSONObject last = null;
        for (JSONObject analysis : analyses.values()) {
            if (clientId.equals(analysis.optString("clientId")) && (last == null || analysis.getLong("created") >= last.getLong("created"))) last = analysis;
        }
        return last == null ? null : new JSONObject(last.toString());
    }

    public void stop() {
        server.stop(0);
        echo.close();
    }

    /** Runs the server until the process is ended: args[0] is the port, 0 or none for any. */
    public static void main(String[] args) throws Exception {
        GarnoLixCloudStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("GarnoLix stand-in at " + standIn.getBaseUrl());
        Thread.currentThread().join();
    }

    private void route(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().substring("/api/".length()).split("/");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String key = exchange.getRequestHeaders().getFirst("X-Api-Key");
        String head = path[0];
        if (method.equals("GET") && head.equals("generate_204")) {
            send(exchange, 204, null, null);
        } else if (method.equals("GET") && head.equals("speedtest") && path.length == 2 && path[1].equals("download")) {
            download(exchange, Math.min(Long.parseLong(query.containsKey("bytes") ? query.get("bytes") : "1048576"), 100L << 20));
        } else if (method.equals("POST") && head.equals("speedtest") && path.length == 2 && path[1].equals("upload")) {
            long start = System.nanoTime();
            long bytes = 0;
            byte[] buffer = new byte[65536];
            try (InputStream in = exchange.getRequestBody()) {
                for (int n; (n = in.read(buffer)) != -1; ) bytes += n;
            }
            json(exchange, 200, new JSONObject().put("bytes", bytes).put("millis", (System.nanoTime() - start) / 1_000_000));
        } else if (method.equals("GET") && head.equals("client-config")) {
            String host = "127.0.0.1:" + server.getAddress().getPort();
            json(exchange, 200, new JSONObject(CONFIG.replace('\'', '"').replace("HOST", host)
                    .replace("UDP", "127.0.0.1:" + echo.getLocalPort())));
        } else if (method.equals("GET") && head.equals("self-help")) {
            send(exchange, 200, "text/html; charset=utf-8", selfHelp(query.get("analysisId")).getBytes("UTF-8"));
        } else if (method.equals("POST") && head.equals("analyses") && path.length == 1) {
            JSONObject analysis = body(exchange);
            String id = UUID.randomUUID().toString();
            analysis.put("analysisId", id).put("apiKey", key).put("status", "running")
                    .put("created", System.currentTimeMillis()).put("results", new JSONArray());
            synchronized (this) {
                analyses.put(id, analysis);
            }
            json(exchange, 200, new JSONObject().put("analysisId", id));
        } else if (head.equals("analyses") && path.length >= 2) {
            analysis(exchange, method, path);
        } else if (method.equals("POST") && head.equals("clients") && path.length == 3) {
            client(exchange, path[1], path[2]);
        } else {
            send(exchange, 404, "text/plain", "no such resource".getBytes("UTF-8"));
        }
    }

    private synchronized void analysis(HttpExchange exchange, String method, String[] path) throws Exception {
        JSONObject analysis = analyses.get(path[1]);
        if (analysis == null) {
            send(exchange, 404, "text/plain", "no such analysis".getBytes("UTF-8"));
        } else if (method.equals("POST") && path.length == 3 && path[2].equals("results")) {
            JSONObject result = body(exchange).put("received", System.currentTimeMillis());
            analysis.getJSONArray("results").put(result);
            String type = result.optString("type");
            if (type.equals("done") || type.equals("end") || type.equals("terminated")) {
                analysis.put("status", type);
                if (type.equals("terminated")) analysis.put("terminatedReason", result.optJSONObject("data").optString("reason"));
            }
            json(exchange, 200, new JSONObject().put("stored", analysis.getJSONArray("results").length()));
        } else if (method.equals("GET") && path.length == 3 && path[2].equals("router")) {
            json(exchange, 200, router(analysis));
        } else if (method.equals("GET") && path.length == 2) {
            json(exchange, 200, analysis);
        } else {
            send(exchange, 405, "text/plain", "method not allowed".getBytes("UTF-8"));
        }
    }

    private synchronized void client(HttpExchange exchange, String clientId, String resource) throws Exception {
        JSONObject client = clients.get(clientId);
        if (client == null) {
            client = new JSONObject().put("clientId", clientId).put("events", new JSONArray()).put("fields", new JSONObject());
            clients.put(clientId, client);
        }
        if (resource.equals("photos")) {
            byte[] photo = bytes(exchange.getRequestBody());
            String photoId = UUID.randomUUID().toString();
            photos.put(photoId, photo);
            client.accumulate("photos", photoId);
            json(exchange, 200, new JSONObject().put("photoId", photoId).put("bytes", photo.length));
            return;
        }
        JSONObject body = resource.equals("username") ? null : body(exchange);
        if (resource.equals("register")) {
            client.put("device", body).put("registered", true).put("apiKey", exchange.getRequestHeaders().getFirst("X-Api-Key"));
            json(exchange, 200, new JSONObject().put("registered", true));
        } else if (resource.equals("events")) {
            client.getJSONArray("events").put(body.put("time", System.currentTimeMillis()));
            json(exchange, 200, new JSONObject().put("stored", client.getJSONArray("events").length()));
        } else if (resource.equals("fields")) {
            for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
                String name = keys.next();
                client.getJSONObject("fields").put(name, body.get(name));
            }
            json(exchange, 200, new JSONObject().put("fields", client.getJSONObject("fields").length()));
        } else if (resource.equals("username")) {
            if (!client.has("username")) client.put("username", freeUsername(clientId));
            json(exchange, 200, new JSONObject().put("username", client.getString("username")));
        } else {
            send(exchange, 404, "text/plain", "no such resource".getBytes("UTF-8"));
        }
    }

    /** "user-" and the client ID's first six digits, with a number added while another client has it. */
    private String freeUsername(String clientId) throws JSONException {
        String base = "user-" + clientId.replace("-", "").substring(0, Math.min(6, clientId.length()));
        String name = base;
        for (int n = 2; taken(name); n++) name = base + "-" + n;
        return name;
    }

    private boolean taken(String name) {
        for (JSONObject client : clients.values()) {
            if (name.equals(client.optString("username", null))) return true;
        }
        return false;
    }

    /** The last result of a type in an analysis, or an empty object. */
    private static JSONObject latest(JSONObject analysis, String type) {
        JSONArray results = analysis.optJSONArray("results");
        for (int i = results.length() - 1; i >= 0; i--) {
            JSONObject result = results.optJSONObject(i);
            if (type.equals(result.optString("type"))) return result.optJSONObject("data");
        }
        return new JSONObject();
    }

    private static JSONObject router(JSONObject analysis) throws JSONException {
        JSONObject router = new JSONObject().put("analysisId", analysis.getString("analysisId"));
        JSONObject ping = latest(analysis, "gatewayPing");
        router.put("gateway", ping.opt("gateway")).put("ping", ping.opt("ping"));
        JSONObject hnap = latest(analysis, "hnap");
        for (String field : new String[]{"VendorName", "ModelName", "FirmwareVersion", "HardwareVersion"}) {
            router.putOpt(field, hnap.opt(field));
        }
        JSONObject wan = latest(analysis, "wan");
        router.putOpt("externalIp", wan.opt("NewExternalIPAddress")).putOpt("wanStatus", wan.opt("NewConnectionStatus"));
        JSONObject wifi = latest(analysis, "wifiInfo");
        router.putOpt("ssid", wifi.opt("ssid")).putOpt("bssid", wifi.opt("bssid")).putOpt("frequencyMhz", wifi.opt("frequencyMhz"));
        router.putOpt("webPort", latest(analysis, "gatewayPortCheck").opt("state"));
        router.putOpt("openPorts", latest(analysis, "localServices").opt("gateway"));
        return router;
    }

    /** A page with the analysis's findings and what to do about the problems among them. */
    private synchronized String selfHelp(String analysisId) {
        JSONObject analysis = analysisId == null ? null : analyses.get(analysisId);
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><head><title>Network check</title></head><body><h1>Network check</h1>");
        if (analysis == null) {
            return page.append("<p>No analysis with this ID is known.</p></body></html>").toString();
        }
        page.append("<p>Analysis ").append(escape(analysisId)).append(": ").append(escape(analysis.optString("status")))
                .append(", ").append(analysis.optJSONArray("results").length()).append(" results.</p><h2>What to do</h2><ul>");
        int advice = 0;
        JSONObject check = latest(analysis, "connectivity").optJSONObject("check");
        if (check != null && !"online".equals(check.optString("verdict"))) {
            advice += item(page, "The internet check failed (" + check.optString("verdict") + "): restart the router and check its internet link.");
        }
        JSONObject ping = latest(analysis, "gatewayPing").optJSONObject("ping");
        if (ping != null && ping.optDouble("lossPercent", 0) > 0) {
            advice += item(page, "Packets to the router are lost (" + ping.optDouble("lossPercent") + " %): move closer to it or away from interference.");
        }
        JSONArray lookups = latest(analysis, "dnsLookup").optJSONArray("lookups");
        for (int i = 0; lookups != null && i < lookups.length(); i++) {
            if (lookups.optJSONObject(i).has("error")) {
                advice += item(page, "The name " + lookups.optJSONObject(i).optString("hostname") + " did not resolve: check the DNS servers.");
            }
        }
        JSONObject speed = latest(analysis, "speedTest");
        if (speed.has("downloadMbps") && speed.optDouble("downloadMbps") < 5) {
            advice += item(page, "The connection is slow (" + Math.round(speed.optDouble("downloadMbps")) + " Mbit/s down).");
        }
        if (advice == 0) item(page, "No problem was found.");
        page.append("</ul><h2>Results</h2><ul>");
        JSONArray results = analysis.optJSONArray("results");
        for (int i = 0; i < results.length(); i++) {
            String data = String.valueOf(results.optJSONObject(i).opt("data"));
            item(page, results.optJSONObject(i).optString("type") + ": " + (data.length() > 300 ? data.substring(0, 300) + "…" : data));
        }
        return page.append("</ul></body></html>").toString();
    }

    private static int item(StringBuilder page, String text) {
        page.append("<li>").append(escape(text)).append("</li>");
        return 1;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void download(HttpExchange exchange, long bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
        exchange.sendResponseHeaders(200, bytes == 0 ? -1 : bytes);
        byte[] chunk = new byte[65536];
        new Random().nextBytes(chunk);
        try (OutputStream out = exchange.getResponseBody()) {
            for (long left = bytes; left > 0; left -= chunk.length) {
                out.write(chunk, 0, (int) Math.min(chunk.length, left));
            }
        }
    }

    private static JSONObject body(HttpExchange exchange) throws IOException, JSONException {
        return new JSONObject(new String(bytes(exchange.getRequestBody()), "UTF-8"));
    }

    private static byte[] bytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; out.size() < 32 << 20 && (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> values = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) values.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return values;
    }

    private static void json(HttpExchange exchange, int status, JSONObject body) throws IOException {
        send(exchange, status, "application/json", body.toString().getBytes("UTF-8"));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        if (type != null) exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static ThreadFactory daemons() {
        return new ThreadFactory() {
            @Override
            public Thread newThread(Runnable runnable) {
                Thread thread = new Thread(runnable, "garnolix-standin");
                thread.setDaemon(true);
                return thread;
            }
        };
    }
}
