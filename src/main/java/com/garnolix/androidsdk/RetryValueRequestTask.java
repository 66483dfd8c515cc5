/*
 * Runs 5 seconds after a failed post and resends the same string value with retry on and the same
 * listener.
 */
package com.garnolix.androidsdk;

class RetryValueRequestTask extends BaseRunnable {

    final ValueRequestCallback callback;

    RetryValueRequestTask(ValueRequestCallback callback) {

        this.callback = callback;
    }

    @Override
    public void perform() {
        callback.owner.postStringField(callback.value, true, callback.listener);
    }
}
