// Stand-in for React Native's host classes (com.facebook.react), which are not served: only the members this project calls.
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {
    void pushString(String value);
}
