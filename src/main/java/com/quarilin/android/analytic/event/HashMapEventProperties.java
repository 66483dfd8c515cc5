/*
 * Keeps event properties in a thread-synchronized HashMap and carries them across Android state
 * saves. saveState writes the whole map under one Bundle key, and restoreState merges that map
 * back in. Instances come only from create().
 */
package com.quarilin.android.analytic.event;

import android.os.Bundle;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class HashMapEventProperties implements EventProperties {

    public static final String EXTRA_PROPERTIES = "EXTRA_PROPERTIES";
    private final Map<String, String> properties;

    private HashMapEventProperties() {
        // The synchronized wrapper lets put, get and remove be called from several threads without
        // extra locking.
        properties = Collections.synchronizedMap(new HashMap<String, String>());
    }

    public static HashMapEventProperties create() {
        return new HashMapEventProperties();
    }

    @Override
    public void put(String key, String value) {
        properties.put(key, value);
    }

    @Override
    public boolean contains(String key) {
        return properties.containsKey(key);
    }

    @Override
    public void remove(String key) {
        properties.remove(key);
    }

    @Override
    public String get(String key) {
        return properties.get(key);
    }

    @Override
    public void saveState(Bundle outState) {
        outState.putSerializable(EXTRA_PROPERTIES, (Serializable) properties);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // Restoring merges rather than replaces: saved keys overwrite current ones, other current
        // keys stay, and a Bundle without the key leaves the map unchanged.
        Map<String, String> props = (Map<String, String>) savedInstanceState.getSerializable(EXTRA_PROPERTIES);
        if (props != null) {
            properties.putAll(props);
        }
    }
}
