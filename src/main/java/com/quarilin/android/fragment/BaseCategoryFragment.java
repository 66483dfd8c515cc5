/*
 * Abstract base for category list fragments: afterViews configures recyclerView with a vertical
 * layout and the subclass's adapter, and onDestroy hides progress before the parent's teardown.
 */
package com.quarilin.android.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.quarilin.android.adapter.BaseCategoryAdapter;
import com.quarilin.android.fragment.recipes.BaseMainMvpFragment;

public abstract class BaseCategoryFragment extends BaseMainMvpFragment {
    /**
     * The key string is "ARG_CATEGORY_ID", not the constant's name.
     */
    public static final String ARG_PARENT_CATEGORY_ID = "ARG_CATEGORY_ID";

    protected RecyclerView recyclerView;

    protected void afterViews() {
        // recyclerView must be assigned before this runs. A fixed size lets the list skip relayout
        // when its content changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(getBaseCategoryAdapter());
    }

    @Override
    public int getBottomItemPosition() {
        return 1;
    }

    @Override
    public void onDestroy() {
        hideProgress();
        super.onDestroy();
    }

    protected abstract BaseCategoryAdapter<?> getBaseCategoryAdapter();
}
