/*
 * Tracks the page back stack for analytics, saves and restores it through a Bundle, and holds a
 * default-bar-event flag.
 */
package com.quarilin.android.analytic;

import android.os.Bundle;

public interface AnalyticAppState {

    void onBackStackChanged(int size, String pageName);

    void saveState(Bundle bundle);

    void restoreState(Bundle bundle);

    boolean contains(String pageName);

    void setTrackDefaultBarEvent(boolean need);

    boolean needTrackDefaultBarEvent();

}
