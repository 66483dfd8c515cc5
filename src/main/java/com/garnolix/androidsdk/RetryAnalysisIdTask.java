/*
 * Posted by AnalysisIdCallback after a missing ID. It reruns fetchAnalysisId on the owner with the
 * stored network state and settings.
 */
package com.garnolix.androidsdk;

class RetryAnalysisIdTask extends BaseRunnable {

    final AnalysisIdCallback callback;

    RetryAnalysisIdTask(AnalysisIdCallback callback) {

        this.callback = callback;
    }

    @Override
    public void perform() {
        callback.owner.fetchAnalysisId(callback.networkState, callback.settings);
    }
}
