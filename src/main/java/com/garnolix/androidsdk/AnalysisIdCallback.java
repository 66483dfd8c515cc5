/*
 * Routes the reply to an analysis ID request. A non-null ID is logged and passed, with the network
 * state and settings this callback was built with, to runAnalysisTasks on the owner. A null ID
 * either ends the run or schedules another request.
 */
package com.garnolix.androidsdk;

import com.garnolix.androidsdk.core.AnalysisSettings;
import com.garnolix.androidsdk.helpers.Logger;
import com.garnolix.androidsdk.helpers.NetworkState;

class AnalysisIdCallback extends GarnoLixCallback<String> {

    final GarnoLixApiInternal owner;
    final NetworkState networkState;
    final AnalysisSettings settings;

    AnalysisIdCallback(
            GarnoLixApiInternal owner,
            NetworkState networkState,
            AnalysisSettings settings
    ) {

        this.owner = owner;
        this.networkState = networkState;
        this.settings = settings;
    }

    @Override
    public void onResponse(String data) {
        handleAnalysisId(data);
    }

    public void handleAnalysisId(String analysisId) {

        if (analysisId == null) {

            // The run ends only when the owner is already terminated and still has a handler
            // attached. Otherwise the request is retried, even for a terminated run that has no
            // handler.
            if (owner.terminated && owner.analysisHandler != null) {
                owner.finishAnalysis();
            } else {
                // RetryAnalysisIdTask calls fetchAnalysisId again after 500 ms, reusing the same
                // network state and settings, so the retry needs no settings fetch.
                owner.handler.postDelayed(new RetryAnalysisIdTask(this), 500);
            }
        } else {
            Logger.debug("GarnoLixApi", "getAnalysisId response", analysisId);
            owner.runAnalysisTasks(networkState, settings, analysisId);
        }
    }
}
