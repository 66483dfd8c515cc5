/*
 * Handles the result of a single-value post. Success is reported to the listener, if there is one.
 * On failure with retry set, RetryValueRequestTask sends the value again after 5 seconds; without
 * retry, false goes to the listener.
 */
package com.garnolix.androidsdk;

class ValueRequestCallback extends GarnoLixCallback<Boolean> {

    final GarnoLixApiInternal owner;
    final GarnoLixCallback listener;
    final boolean retry;
    final String value;

    ValueRequestCallback(
            GarnoLixApiInternal owner,
            GarnoLixCallback listener,
            boolean retry,
            String value
    ) {
        this.owner = owner;
        this.listener = listener;
        this.retry = retry;
        this.value = value;
    }

    @Override
    public void onResponse(Boolean data) {
        handleResult(data);
    }

    public void handleResult(Boolean result) {

        if (result) {
            if (listener != null) { listener.onResponse(true); }
        } else {
            if (retry) {
                // The retry always passes retry true, so a failing value is resent every 5 seconds
                // and a listener never receives false.
                owner.handler.postDelayed(new RetryValueRequestTask(this), 5_000);
            } else if (listener != null) {
                listener.onResponse(false);
            }
        }
    }
}
