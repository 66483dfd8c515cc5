// Stand-in for Segment's collecting API (api.segment.io/v1 and cdn-settings.segment.com/v1), which
// can't be had here: answers the Segment library's project-settings request and keeps the event
// batches it uploads (gzip bodies, Basic auth carrying the write key).
package com.quarilin.standin;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.zip.GZIPInputStream;

public class SegmentServer extends StandInServer {
    private final List<JsonNode> batches = new ArrayList<>();

    public SegmentServer(int port) throws IOException {
        super(port);
    }

    /** The batches received so far, oldest first, each with the writeKey it came with. */
    public synchronized List<JsonNode> batches() {
        return new ArrayList<>(batches);
    }

    @Override
    protected synchronized Reply serve(Request r) throws IOException {
        if (r.is("GET", 4) && r.path[0].equals("v1") && r.path[1].equals("projects") && r.path[3].equals("settings")) {
            ObjectNode settings = JSON.createObjectNode();
            settings.putObject("integrations").putObject("Segment.io")
                    .put("apiKey", r.path[2]).put("apiHost", "api.segment.io/v1");
            settings.putObject("plan").putObject("track");
            return json(200, settings);
        }
        // Only POST v1/import is stored here; the real Segment HTTP API also takes v1/batch and
        // single-call paths such as v1/track, which this stub answers with 404.
        if (!r.is("POST", 2) || !r.path[0].equals("v1") || !r.path[1].equals("import")) return null;
        String writeKey = writeKey(r.headers.getFirst("Authorization"));
        if (writeKey == null) return error(401, "missing write key");
        byte[] body = r.body;
        if ("gzip".equalsIgnoreCase(r.headers.getFirst("Content-Encoding"))) {
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(body))) {
                body = readAll(in);
            }
        }
        JsonNode batch;
        try {
            batch = JSON.readTree(body);
        } catch (IOException e) {
            return error(400, "body is not JSON");
        }
        if (batch == null || !batch.path("batch").isArray()) return error(400, "body has no batch array");
        ((ObjectNode) batch).put("writeKey", writeKey);
        batches.add(batch);
        return json(200, JSON.createObjectNode().put("success", true));
    }

    /** "Basic base64(writeKey:)" as the library sends it. */
    private static String writeKey(String auth) {
        if (auth == null || !auth.regionMatches(true, 0, "Basic ", 0, 6)) return null;
        try {
            String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            String key = pair.contains(":") ? pair.substring(0, pair.indexOf(':')) : pair;
            return key.isEmpty() ? null : key;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
