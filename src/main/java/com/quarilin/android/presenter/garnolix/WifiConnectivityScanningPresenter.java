/*
 * Drives a Wi-Fi analysis screen: on the first view attach it initializes the SDK wrapper on
 * ioScheduler, then starts an analysis whose callbacks become progress, completion and error
 * commands on the view state. The constructor injects the wrapper and both schedulers, which
 * onFirstViewAttach needs. onDestroy calls stopScan, which destroys the wrapper and drops any
 * pending init.
 */
package com.quarilin.android.presenter.garnolix;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.common.Utils;
import com.quarilin.android.fragment.garnolix.WifiConnectivityScanningView;
import com.quarilin.android.wrapper.GarnoLixSDKWrapper;
import com.arellomobile.mvp.MvpPresenter;
import com.velvetro.common.Logger;
import com.garnolix.androidsdk.GarnoLixAnalysisHandler;

import rx.Scheduler;
import rx.Subscription;

public class WifiConnectivityScanningPresenter extends MvpPresenter<WifiConnectivityScanningView> {
    private static final String TAG = WifiConnectivityScanningPresenter.class.getSimpleName();

    GarnoLixSDKWrapper garnoLixApi;
    Scheduler uiScheduler;
    Scheduler ioScheduler;

    /**
     * Kept so stopScan can unsubscribe an init that has not finished yet; it stays null until
     * onFirstViewAttach runs.
     */
    protected Subscription garnoLixInitSubscription;

    public WifiConnectivityScanningPresenter() {
        AnovaApplication.getAppComponent().inject(this);
    }

    // region Lifecycle management
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Init runs on ioScheduler and its outcome is observed on uiScheduler, so startScan and
        // the error command run on the UI scheduler; the init result value itself is ignored.
        garnoLixInitSubscription = garnoLixApi.init()
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .subscribe(
                        result -> startScan(),
                        throwable -> {
                            // Every init failure maps to this one generic error; the throwable is
                            // dropped and no scan is started.
                            getViewState().showUnknownError();
                        });
    }
    //endregion

    // region User interaction
    public void startScan() {
        garnoLixApi.runAnalysis(new GarnoLixAnalysisHandler() {
            @Override
            public void onAnalysisStarted() {
                Logger.d(TAG, "onAnalysisStarted()");
                // The screen stays on for the whole run, and in this handler only
                // onAnalysisComplete switches it off again.
                getViewState().turnOnKeepScreenOn();
            }

            @Override
            public void onAnalysisComplete() {
                Logger.d(TAG, "onAnalysisComplete()");
                getViewState().turnOffKeepScreenOn();
                getViewState().showComplete();
            }

            @Override
            public void onDataPersisted() {
            }

            @Override
            public void onAnalysisProgress(float progress, int runtime) {
                Logger.d(TAG, "showProgress : progress = " + progress + ", runtime = " + runtime);
                // Multiplies by 100 and the int cast truncates toward zero, e.g. 0.456 becomes
                // 45.6 and is shown as 45; runtime is only logged.
                getViewState().showProgress((int) (progress * 100));
            }

            @Override
            public void onWarningBatterySaverOn() {
            }

            @Override
            public void onErrorAnalysisAlreadyRunning() {
                Logger.d(TAG, "onErrorAnalysisAlreadyRunning()");
                getViewState().showErrorAnalysisAlreadyRunning();
            }

            @Override
            public void onErrorNoWifi() {
                Logger.d(TAG, "onErrorNoWifi()");
                getViewState().showNoWifiError();
            }

            @Override
            public void onErrorNoInternetConnection() {
                Logger.d(TAG, "onErrorNoInternetConnection()");
                getViewState().showNoInternetConnection();
            }

            @Override
            public void onErrorInvalidApiKey() {
                Logger.d(TAG, "onErrorInvalidApiKey()");
                getViewState().showErrorInvalidApiKey();
            }

            @Override
            public boolean onMissingLocationPermission() {
                Logger.d(TAG, "onMissingLocationPermission()");
                getViewState().showMissingLocationPermission();
                // Returns true to the SDK handler after asking the view to show the permission
                // message.
                return true;
            }

            @Override
            public boolean onLocationServicesDisabled() {
                Logger.d(TAG, "onLocationServicesDisabled()");
                getViewState().showEnableLocationDialog();
                return true;
            }
        });
    }

    public void stopScan() {
        // If garnoLixApi is null, only the unsubscribe runs; otherwise destroy is called before
        // the init subscription is dropped.
        if (garnoLixApi != null) garnoLixApi.destroy();
        Utils.unsubscribe(garnoLixInitSubscription);
    }
    // endregion

    @Override
    public void onDestroy() {
        stopScan();
        super.onDestroy();
    }
}
