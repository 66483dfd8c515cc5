/*
 * Turns analysis callbacks into the outcome of one React Native Promise. Completion resolves it
 * with "Completed", and each error callback rejects it with an Exception whose message names the
 * error. Start, progress, persistence and battery-saver callbacks leave it unsettled.
 */
package com.quarilin.android.garnolix;

import com.facebook.react.bridge.Promise;
import com.garnolix.androidsdk.GarnoLixAnalysisHandler;

public final class RunAnalysisHandler implements GarnoLixAnalysisHandler {

    /**
     * The promise handed in by GarnoLixService.runAnalysis.
     */
    final Promise promise;

    RunAnalysisHandler(Promise promise) {
        this.promise = promise;
    }

    @Override
    public void onAnalysisStarted() {
    }

    @Override
    public void onAnalysisProgress(float progress, int analysisId) {
    }

    @Override
    public void onAnalysisComplete() {
        this.promise.resolve("Completed");
    }

    @Override
    public void onDataPersisted() {
    }

    @Override
    public void onWarningBatterySaverOn() {
    }

    @Override
    public void onErrorAnalysisAlreadyRunning() {
        // JavaScript receives this text as the rejected error's message.
        this.promise.reject((Throwable)(new Exception("AnalysisAlreadyRunning")));
    }

    @Override
    public void onErrorInvalidApiKey() {
        this.promise.reject((Throwable)(new Exception("InvalidAPIKey")));
    }

    @Override
    public void onErrorNoInternetConnection() {
        this.promise.reject((Throwable)(new Exception("NoInternetConnection")));
    }

    @Override
    public void onErrorNoWifi() {
        this.promise.reject((Throwable)(new Exception("NoWifi")));
    }

    @Override
    public boolean onMissingLocationPermission() {
        this.promise.reject((Throwable)(new Exception("MissingLocationPermission")));
        // Besides rejecting, it returns true to the SDK as this callback's answer.
        return true;
    }

    @Override
    public boolean onLocationServicesDisabled() {
        this.promise.reject((Throwable)(new Exception("LocationServicesDisabled")));
        // Same pattern as the permission case: reject, then return true.
        return true;
    }

}
