/*
 * Exposes the SDK to JavaScript as a React Native module whose methods each forward to one
 * GarnoLixApi instance. That instance is created lazily, on the first method call, from the
 * module's ReactApplicationContext. The two analysis methods pass the caller's Promise into a
 * handler object, which settles it later from the SDK's analysis callbacks.
 */
package com.quarilin.android.garnolix;

import android.content.Context;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.garnolix.androidsdk.GarnoLixAnalysisHandler;
import com.garnolix.androidsdk.GarnoLixApi;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

public final class GarnoLixService extends ReactContextBaseJavaModule {

    /**
     * Kotlin Lazy whose first getValue runs InstanceFactory; every later call returns that same
     * GarnoLixApi.
     */
    private final Lazy garnoLixInstance$delegate;

    private final GarnoLixApi getGarnoLixInstance() {
        Lazy delegate = this.garnoLixInstance$delegate;
        KProperty property = $$delegatedProperties[0];
        // The raw Lazy returns Object, hence the cast.
        return (GarnoLixApi)delegate.getValue();
    }

    public GarnoLixService(ReactApplicationContext context) {
        super(context);
        // Creates the SDK instance on first access
        final class InstanceFactory extends Lambda<GarnoLixApi> implements Function0<GarnoLixApi> {
            InstanceFactory() {
                super(0);
            }

            @Override
            public GarnoLixApi invoke() {
                return this.createInstance();
            }

            public final GarnoLixApi createInstance() {
                // GarnoLixApi.getInstance caches by application context and key, so other callers
                // using the same key share this instance.
                return GarnoLixApi.getInstance((Context)GarnoLixService.this.getReactApplicationContext(), "YOUR_GARNOLIX_API_KEY");
            }
        }
        // Deferring creation keeps module construction free of SDK work until JavaScript first
        // calls a method.
        this.garnoLixInstance$delegate = LazyKt.lazy(new InstanceFactory());
    }

    @Override
    public String getName() {
        // JavaScript looks the module up by this name.
        return "GarnoLixService";
    }

    @ReactMethod
    public final void registerUser(String username, String email) {
        // A null from JavaScript fails here, before any SDK call.
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(email, "email");
        // Each GarnoLixApi setter catches and logs its own exceptions, so a failure in setEmail
        // does not stop setUsername.
        this.getGarnoLixInstance().setEmail(email);
        this.getGarnoLixInstance().setUsername(username);
    }

    @ReactMethod()
    public final void runAnalysis(Promise promise) {
        Intrinsics.checkNotNullParameter(promise, "promise");
        // The call returns at once; the handler resolves or rejects the promise when the SDK
        // reports an outcome.
        this.getGarnoLixInstance().runAnalysis((GarnoLixAnalysisHandler)(new RunAnalysisHandler(promise)));
    }

    @ReactMethod
    public final void runQuickAnalysis(Promise promise) {
        Intrinsics.checkNotNullParameter(promise, "promise");
        // Uses a separate handler class with the same outcome mapping as runAnalysis.
        this.getGarnoLixInstance().runQuickAnalysis((GarnoLixAnalysisHandler)(new RunQuickAnalysisHandler(promise)));
    }

    @ReactMethod
    public final void trackGarnoLixEvent(String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.getGarnoLixInstance().trackEvent(event);
    }

    /**
     * Property metadata read by getGarnoLixInstance; index 0 is garnoLixInstance.
     */
    static final KProperty[] $$delegatedProperties = {(KProperty)(Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(GarnoLixService.class), "garnoLixInstance", "getGarnoLixInstance()Lcom/garnolix/androidsdk/GarnoLixApi;")))};
}
