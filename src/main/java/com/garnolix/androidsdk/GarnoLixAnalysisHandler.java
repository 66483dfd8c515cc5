package com.garnolix.androidsdk;

import androidx.annotation.Keep;

/**
 * Receives the stages and errors of an analysis run. The two boolean methods return true to abort
 * the run.
 */
@Keep
public interface GarnoLixAnalysisHandler {

    void onAnalysisStarted();

    void onAnalysisProgress(float progress, int seconds);

    void onAnalysisComplete();

    void onDataPersisted();

    void onWarningBatterySaverOn();

    void onErrorAnalysisAlreadyRunning();

    void onErrorInvalidApiKey();

    void onErrorNoInternetConnection();

    void onErrorNoWifi();

    boolean onMissingLocationPermission();

    boolean onLocationServicesDisabled();

    /**
     * Does nothing, and lets the run go on, unless a method is overridden.
     */
    @Keep
    class Adapter implements GarnoLixAnalysisHandler {
        @Override public void onAnalysisStarted() { }
        @Override public void onAnalysisProgress(float progress, int seconds) { }
        @Override public void onAnalysisComplete() { }
        @Override public void onDataPersisted() { }
        @Override public void onWarningBatterySaverOn() { }
        @Override public void onErrorAnalysisAlreadyRunning() { }
        @Override public void onErrorInvalidApiKey() { }
        @Override public void onErrorNoInternetConnection() { }
        @Override public void onErrorNoWifi() { }
        @Override public boolean onMissingLocationPermission() { return false; }
        @Override public boolean onLocationServicesDisabled() { return false; }
    }
}
