/*
 * Posted after a missing settings reply. It re-enters scheduleAnalysis with the stored handler,
 * where the retry count limit applies.
 */
package com.garnolix.androidsdk;

class RetryAnalysisResultTask extends BaseRunnable {

    final AnalysisResultCallback callback;

    RetryAnalysisResultTask(AnalysisResultCallback callback) {

        this.callback = callback;
    }

    @Override
    public void perform() {
        callback.owner.scheduleAnalysis(callback.handler);
    }
}
