// Stand-in for react-native-gesture-handler's root view (com.swmansion.gesturehandler.react), which is
// not served, like React Native's host classes: only the members this project calls.
package com.swmansion.gesturehandler.react;

import android.content.Context;

import com.facebook.react.ReactRootView;

public class RNGestureHandlerEnabledRootView extends ReactRootView {
    public RNGestureHandlerEnabledRootView(Context context) {
        super(context);
    }
}
