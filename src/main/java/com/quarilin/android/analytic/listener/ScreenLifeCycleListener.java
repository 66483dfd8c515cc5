/*
 * Callbacks a screen invokes at points in its lifecycle for analytics tracking.
 */
package com.quarilin.android.analytic.listener;

public interface ScreenLifeCycleListener {
    void onFirstViewAttach();
    void onAttach();
    void onDetach();
    void onBackPressed();
    void onDestroy();
}
