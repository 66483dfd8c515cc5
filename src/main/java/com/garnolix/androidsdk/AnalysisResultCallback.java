/*
 * Receives the analysis configuration fetched for a run and turns it into AnalysisSettings. On
 * success it sets the quick-scan flag on the runner and hands the settings to startAnalysisTasks,
 * with the handler and network state captured when the callback was built. A null configuration
 * either ends a terminated run or counts a retry and re-enters scheduleAnalysis after 100 ms.
 */
package com.garnolix.androidsdk;

import com.garnolix.androidsdk.core.AnalysisSettings;
import com.garnolix.androidsdk.helpers.NetworkState;

import org.json.JSONObject;

class AnalysisResultCallback extends GarnoLixCallback<JSONObject> {

    final GarnoLixApiInternal owner;
    final GarnoLixAnalysisHandler handler;
    final NetworkState networkState;

    AnalysisResultCallback(
            GarnoLixApiInternal owner,
            GarnoLixAnalysisHandler handler,
            NetworkState networkState
    ) {

        this.owner = owner;
        this.handler = handler;
        this.networkState = networkState;
    }

    @Override
    public void onResponse(JSONObject data) {
        handleAnalysisResult(data);
    }

    /**
     * Load the analysis settings and launch the analysis tasks, or retry when none arrived.
     *
     * @param analysisConfig the analysis configuration from the API
     */
    public void handleAnalysisResult(JSONObject analysisConfig) {

        if (analysisConfig == null) {

            if (owner.terminated && owner.analysisHandler != null) {
                owner.finishAnalysis();
            } else {
                // retryCount is shared with scheduleAnalysis. There, once the count reaches three
                // while no analysis is running yet, the handler gets onErrorNoInternetConnection
                // and the run ends.
                owner.retryCount++;
                owner.handler.postDelayed(new RetryAnalysisResultTask(this), 100);
            }
        } else {

            AnalysisSettings settings = new AnalysisSettings();
            settings.load(analysisConfig);

            // The runner flag is written on both branches, so a quick scan never leaves
            // isQuickScan set for a later full analysis.
            if (owner.quickScan) {

                owner.analysisRunner.setFlag("isQuickScan", true);
                // applyQuickScan runs after load, so it acts on the values the API just supplied
                // rather than on construction defaults.
                settings.applyQuickScan();
            } else {
                owner.analysisRunner.setFlag("isQuickScan", false);
            }

            owner.startAnalysisTasks(handler, networkState, settings);
        }
    }
}
