// Stand-in for the guide server (GuideApi), which can't be had here: serves the time and
// temperature guide feed from a JSON file of the app's schema (the app's own asset by default).
package com.quarilin.standin;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public class GuideServer extends StandInServer {
    private final Path feed;

    public GuideServer(int port, Path feed) throws IOException {
        super(port);
        this.feed = feed;
    }

    /** The file is read on each request, so edits show at once; one that is not a feed is a 500. */
    @Override
    protected Reply serve(Request r) throws IOException {
        if (!r.is("GET", 1) || !r.path[0].equals("time_and_temperature_guide.json")) return null;
        JsonNode root = JSON.readTree(Files.readAllBytes(feed));
        if (!root.path("categories").isArray()) return error(500, "guide feed has no categories: " + feed);
        return json(200, root);
    }
}
