// Stand-in for the app's servers, which can't be had here: the shared HTTP plumbing of the
// stand-in servers (JDK HttpServer on 127.0.0.1, JSON through Jackson).
package com.quarilin.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public abstract class StandInServer implements AutoCloseable {
    static final ObjectMapper JSON = new ObjectMapper();
    private final HttpServer http;

    /** Binds 127.0.0.1 on the given port (0 = chosen by the OS) and starts serving. */
    protected StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::dispatch);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, getClass().getSimpleName());
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** The root of this server, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        http.stop(0);
    }

    protected abstract Reply serve(Request request) throws Exception;

    private void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = serve(new Request(exchange));
        } catch (com.fasterxml.jackson.core.JsonProcessingException e) {
            reply = error(400, "malformed JSON: " + e.getOriginalMessage());
        } catch (Exception e) {
            reply = error(500, String.valueOf(e));
        }
        if (reply == null) reply = error(404, "no such resource: " + exchange.getRequestURI().getPath());
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        if (reply.type != null) exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    static Reply json(int status, Object value) throws IOException {
        return new Reply(status, "application/json; charset=utf-8", JSON.writeValueAsBytes(value));
    }

    static Reply error(int status, String message) {
        return new Reply(status, "application/json; charset=utf-8",
                JSON.createObjectNode().put("error", message).toString().getBytes(StandardCharsets.UTF_8));
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(key), decode(value));
        }
        return map;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** One request: method, decoded path segments, query, headers and the raw body. */
    static final class Request {
        final String method;
        final String[] path;
        final Map<String, String> query;
        final Headers headers;
        final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            String raw = exchange.getRequestURI().getRawPath();
            String[] parts = raw.replaceAll("^/+|/+$", "").split("/");
            for (int i = 0; i < parts.length; i++) parts[i] = decode(parts[i]);
            path = raw.replace("/", "").isEmpty() ? new String[0] : parts;
            query = Collections.unmodifiableMap(parseQuery(exchange.getRequestURI().getRawQuery()));
            headers = exchange.getRequestHeaders();
            try (InputStream in = exchange.getRequestBody()) {
                body = readAll(in);
            }
        }

        boolean is(String method, int segments) {
            return this.method.equalsIgnoreCase(method) && path.length == segments;
        }

        String param(String name) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? null : v;
        }

        JsonNode json() throws IOException {
            return body.length == 0 ? JSON.createObjectNode() : JSON.readTree(body);
        }

        /** The Authorization value without a "Bearer " prefix, or null. */
        String bearer() {
            String auth = headers.getFirst("Authorization");
            if (auth == null) return null;
            return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth.trim();
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        Reply header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
