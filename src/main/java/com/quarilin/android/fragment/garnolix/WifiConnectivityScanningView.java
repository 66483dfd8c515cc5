/*
 * Screen commands for a connectivity scan: completion, progress, several error states and
 * keep-screen-on toggling; the $$State class queues and replays each one.
 */
package com.quarilin.android.fragment.garnolix;

import com.arellomobile.mvp.MvpView;

public interface WifiConnectivityScanningView extends MvpView {

	void showComplete();

	void showProgress(int progress);

	void showEnableLocationDialog();

	void showNoInternetConnection();

	void showMissingLocationPermission();

	void showErrorInvalidApiKey();

	void showNoWifiError();

	void showErrorAnalysisAlreadyRunning();

	void showUnknownError();

	void turnOnKeepScreenOn();

	void turnOffKeepScreenOn();

}
