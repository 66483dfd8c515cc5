/*
 * Base for list-style detail screens. afterView gives recyclerView a LinearLayoutManager and the
 * subclass's adapter, so recyclerView must be bound before it runs.
 */
package com.quarilin.android.fragment.guides;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quarilin.android.fragment.recipes.BaseMainMvpFragment;

public abstract class BaseDetailsFragment extends BaseMainMvpFragment {

    protected RecyclerView recyclerView;

    protected abstract RecyclerView.Adapter getAdapter();

    protected void afterView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(getAdapter());
    }

    @Override
    public int getBottomItemPosition() {
        return 1;
    }
}
