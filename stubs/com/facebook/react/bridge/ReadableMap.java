// Stand-in for React Native's host classes (com.facebook.react), which are not served: only the members this project calls.
package com.facebook.react.bridge;

import java.util.HashMap;

public interface ReadableMap {
    boolean hasKey(String name);

    boolean getBoolean(String name);

    int getInt(String name);

    String getString(String name);

    HashMap<String, Object> toHashMap();
}
