package com.garnolix.androidsdk.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Keeps the client ID and, per API key, whether the device is registered.
 */
public class UuidStore {

    private final SharedPreferences prefs;

    public UuidStore(Context context) {
        prefs = context.getSharedPreferences("garnolix_sdk", Context.MODE_PRIVATE);
    }

    /** The stored client ID; a new one is made and stored when there is none. */
    public synchronized UUID loadClientId() {
        String stored = prefs.getString("clientId", null);
        if (stored != null) {
            return UUID.fromString(stored);
        }
        UUID clientId = UUID.randomUUID();
        saveClientId(clientId);
        return clientId;
    }

    public synchronized void saveClientId(UUID clientId) {
        prefs.edit().putString("clientId", clientId.toString()).apply();
    }

    public boolean isRegistered(String apiKey) {
        return prefs.getBoolean("registered:" + apiKey, false);
    }

    public void setRegistered(String apiKey, boolean registered) {
        prefs.edit().putBoolean("registered:" + apiKey, registered).apply();
    }
}
