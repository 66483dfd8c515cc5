/*
 * Keeps a deque of page names that mirrors a back stack whose size is reported after each change,
 * and can save and restore that deque in a Bundle. onBackStackChanged trims or extends the deque
 * so that its length matches the reported size and its last entry is the reported page. Failures
 * in that step are logged, not thrown.
 */
package com.quarilin.android.analytic;

import android.os.Bundle;

import com.velvetro.common.Logger;

import java.util.concurrent.LinkedBlockingDeque;

public class AnalyticAppStateImpl implements AnalyticAppState {

    public static final String EXTRA_STATE = "AnalyticAppStateImpl";

    private static final String TAG = AnalyticAppStateImpl.class.getSimpleName();

    private LinkedBlockingDeque<String> pageHistory;
    private boolean needTrackDefaultBarEvent;

    private AnalyticAppStateImpl(LinkedBlockingDeque<String> screenHistory) {
        pageHistory = screenHistory;
    }

    /**
     * The constructor stores the given deque itself, so the caller's deque sees every change made
     * here.
     */
    public static AnalyticAppState create(final LinkedBlockingDeque<String> screenHistory) {
        return new AnalyticAppStateImpl(screenHistory);
    }

    @Override
    public void onBackStackChanged(int size, String pageName) {
        Logger.d(TAG, "Size: " + size + " page name: " + pageName);
        try {
            changeHistory(size, pageName);
        } catch (Throwable e) {
            Logger.e(TAG, "Error: ", e);
        }
    }

    @Override
    public void saveState(Bundle bundle) {
        // LinkedBlockingDeque is Serializable, so the whole history is stored in the bundle under
        // EXTRA_STATE.
        bundle.putSerializable(EXTRA_STATE, pageHistory);
    }

    @Override
    public void restoreState(Bundle bundle) {
        pageHistory = (LinkedBlockingDeque<String>) bundle.getSerializable(EXTRA_STATE);
    }

    @Override
    public boolean contains(String pageName) {
        return pageHistory.contains(pageName);
    }

    @Override
    public void setTrackDefaultBarEvent(boolean need) {
        this.needTrackDefaultBarEvent = need;
    }

    @Override
    public boolean needTrackDefaultBarEvent() {
        return needTrackDefaultBarEvent;
    }

    private void changeHistory(int size, String pageName) throws Throwable {
        if (size == 0) {
            pageHistory.clear();
        } else {
            int oldSize = pageHistory.size();
            if (size > oldSize) {
                pageHistory.offerLast(pageName);
            } else if (size == oldSize) {
                pageHistory.removeLast();
                pageHistory.offerLast(pageName);
            } else {
                // Removing difference + 1 entries and then adding one leaves exactly size entries:
                // with oldSize 5 and size 2, the loop removes 4 entries and the new page makes 2.
                int difference = oldSize - size;
                for (int i = 0; i <= difference; i++) {
                    pageHistory.removeLast();
                }
                pageHistory.offerLast(pageName);
            }
        }
    }
}
