// Stand-in for React Native's host classes (com.facebook.react), which are not served: only the members this project calls.
// A real build generates PackageList from the autolinked JS libraries; their native parts are not
// served either, so the list starts empty and the application adds its own packages to it.
package com.facebook.react;

import java.util.ArrayList;

public class PackageList {
    public PackageList(ReactNativeHost reactNativeHost) {
    }

    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
