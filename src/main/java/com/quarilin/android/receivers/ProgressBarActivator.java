/*
 * Forwards show-progress and hide-progress events to an OnActionistener, reading it through
 * getListener. Callers can also fetch the current listener that way. If no listener is set, both
 * calls do nothing.
 */
package com.quarilin.android.receivers;

import com.quarilin.android.R;
import com.velvetro.aspects.annotations.AReceiver;

@AReceiver(R.string.receiver_progress_bar_activator)
public final class ProgressBarActivator {

    private OnActionistener listener;

    public ProgressBarActivator() {
    }

    public OnActionistener getListener() {
        return listener;
    }

    public void setListener(OnActionistener listener) {
        this.listener = listener;
    }

    public void showProgress(Object sender) {
        if (getListener() != null) {
            getListener().showProgress();
        }
    }

    public void hideProgress(Object sender) {
        if (getListener() != null) {
            getListener().hideProgress();
        }
    }

    /**
     * The class keeps no record of whether progress is showing, so every showProgress or
     * hideProgress call reaches the listener, repeats included.
     */
    public interface OnActionistener {
        void showProgress();

        void hideProgress();
    }
}
