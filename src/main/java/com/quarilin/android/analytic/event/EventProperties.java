/*
 * A string key-value store for event properties that can be saved into and restored from an
 * Android Bundle.
 */
package com.quarilin.android.analytic.event;

import android.os.Bundle;

public interface EventProperties {

    void put(String key, String value);
    boolean contains(String key);
    void remove(String key);
    String get(String key);

    void saveState(Bundle outState);
    void restoreState(Bundle savedInstanceState);
}
