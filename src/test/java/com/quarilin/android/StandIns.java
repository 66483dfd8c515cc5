package com.quarilin.android;

import com.quarilin.standin.StandInServers;

import java.io.IOException;
import java.util.Map;

/** Starts the stand-in servers once for the test JVM and points the program's base URLs at them. */
public final class StandIns {
    private static StandInServers servers;

    private StandIns() {
    }

    public static synchronized StandInServers start() {
        if (servers == null) {
            try {
                servers = StandInServers.start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            Map<String, String> urls = servers.baseUrls();
            System.setProperty(AnovaApplication.PROPERTY_RECIPES_URL, urls.get("recipes"));
            System.setProperty(AnovaApplication.PROPERTY_GUIDES_URL, urls.get("guides"));
            System.setProperty(AnovaApplication.PROPERTY_USERS_URL, urls.get("users"));
            System.setProperty(AnovaApplication.PROPERTY_DEVICE_URL, urls.get("device"));
        }
        return servers;
    }
}
