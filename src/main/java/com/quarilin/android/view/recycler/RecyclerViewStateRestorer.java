/*
 * Saves a RecyclerView's layout manager state into a Bundle under one fixed key, and later hands
 * it back to the layout manager from that same key.
 */
package com.quarilin.android.view.recycler;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;

public class RecyclerViewStateRestorer {

    public static final String EXTRA_RECYCLER_VIEW_STATE = "EXTRA_RECYCLER_VIEW_STATE";

    public void onSaveInstanceState(RecyclerView recyclerView, Bundle outState) {
        // A null view or bundle makes either method a no-op, and a missing layout manager or saved
        // entry is skipped without error.
        if (recyclerView == null || outState == null) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager != null) {
            outState.putParcelable(EXTRA_RECYCLER_VIEW_STATE, layoutManager.onSaveInstanceState());
        }
    }

    public void onRestoreInstanceState(RecyclerView recyclerView, Bundle savedInstanceState) {
        if (recyclerView == null || savedInstanceState == null) return;
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        Parcelable listViewState = savedInstanceState.getParcelable(EXTRA_RECYCLER_VIEW_STATE);
        if (layoutManager != null && listViewState != null) {
            // Nothing is restored unless the layout manager is already attached when this is
            // called.
            layoutManager.onRestoreInstanceState(listViewState);
        }
    }
}
