/*
 * Handles the result of a field map post. Success is reported to the listener, if there is one. On
 * failure with retry set, RetryMapRequestTask reposts the same map after 5 seconds; without retry,
 * false goes to the listener.
 */
package com.garnolix.androidsdk;

import java.util.Map;

class MapRequestCallback extends GarnoLixCallback<Boolean> {

    final GarnoLixApiInternal owner;
    final GarnoLixCallback listener;
    final boolean retry;
    final Map fields;

    MapRequestCallback(
            GarnoLixApiInternal owner,
            GarnoLixCallback listener,
            boolean retry,
            Map fields
    ) {
        this.owner = owner;
        this.listener = listener;
        this.retry = retry;
        this.fields = fields;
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
                // Each retry posts again with retry true, so a failing post repeats every 5
                // seconds and the listener only ever hears true.
                owner.handler.postDelayed(new RetryMapRequestTask(this), 5_000);
            } else if (listener != null) {
                listener.onResponse(false);
            }
        }
    }
}
