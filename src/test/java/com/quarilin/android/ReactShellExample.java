package com.quarilin.android;

import android.content.Intent;

import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.ApplicationStage;

import com.facebook.FacebookSdk;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.PromiseImpl;
import com.facebook.react.bridge.ReactMethod;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * The host's part for the React Native shell (MainApplication, MainActivity), and no more: as a
 * device does, it initialises the Facebook SDK before the application's onCreate (the SDK's
 * FacebookInitProvider with the app id from the manifest), starts MainActivity, and calls the
 * native modules of MainApplication's packages by name, as the JavaScript side does through the
 * bridge, with a promise where the method takes one. Tests using it run with
 * {@code @Config(application = MainApplication.class)} and {@code @LazyApplication(LazyLoad.ON)},
 * so the application is made when start() asks for it.
 */
public final class ReactShellExample {
    /** The RN app's com.facebook.sdk.ApplicationId; its manifest is not in the tree. */
    static final String FACEBOOK_APP_ID = "100000000000000";

    private ReactShellExample() {
    }

    public static MainActivity start(Intent intent) {
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback((app, stage) -> {
            if (stage == ApplicationStage.PRE_ON_CREATE) {
                FacebookSdk.setApplicationId(FACEBOOK_APP_ID);
                FacebookSdk.sdkInitialize(app);
            }
        });
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    public static NativeModule module(String name) {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        return app.getReactNativeHost().getReactInstanceManager().getCurrentReactContext().getNativeModule(name);
    }

    /** Calls module.method(args..., promise) as the bridge does; the promise is returned unsettled or settled. */
    public static PromiseImpl call(String module, String method, Object... args) throws Exception {
        NativeModule target = module(module);
        for (Method m : target.getClass().getMethods()) {
            if (m.getName().equals(method) && m.isAnnotationPresent(ReactMethod.class)) {
                PromiseImpl promise = new PromiseImpl();
                Class<?>[] types = m.getParameterTypes();
                Object[] all = Arrays.copyOf(args, types.length);
                if (types.length > args.length && types[args.length] == Promise.class) all[args.length] = promise;
                m.invoke(target, all);
                return promise;
            }
        }
        throw new AssertionError(module + "." + method + " is no @ReactMethod");
    }
}
