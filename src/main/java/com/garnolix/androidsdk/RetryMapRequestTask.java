/*
 * Runs 5 seconds after a failed post and reposts the same field map with retry on and the same
 * listener.
 */
package com.garnolix.androidsdk;

class RetryMapRequestTask extends BaseRunnable {

    final MapRequestCallback callback;

    RetryMapRequestTask(MapRequestCallback callback) {

        this.callback = callback;
    }

    @Override
    public void perform() {
        callback.owner.postFields(callback.fields, true, callback.listener);
    }
}
