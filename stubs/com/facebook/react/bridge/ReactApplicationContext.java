// Stand-in for React Native's host classes (com.facebook.react), which are not served: only the members this project calls.
// The context also keeps the native modules by name, as the host's module registry does.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.LinkedHashMap;
import java.util.Map;

public class ReactApplicationContext extends ContextWrapper {
    private final Map<String, NativeModule> mNativeModules = new LinkedHashMap<>();

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }

    public synchronized void addNativeModule(NativeModule module) {
        if (mNativeModules.containsKey(module.getName())) {
            throw new IllegalStateException("Native module " + module.getName() + " is registered twice");
        }
        mNativeModules.put(module.getName(), module);
    }

    public synchronized NativeModule getNativeModule(String moduleName) {
        return mNativeModules.get(moduleName);
    }
}
