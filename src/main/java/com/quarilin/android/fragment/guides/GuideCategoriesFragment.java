/*
 * Shows a list of guide categories in a RecyclerView through BaseCategoryAdapter, and opens either
 * a category page or a guide page when an item is clicked. Moxy creates the presenter through
 * provideGuideCategoriesPresenter. That method injects dependencies first and then picks an
 * analytics listener based on whether a collection id is present. The presenter drives the screen
 * through the view methods that show or hide progress, show data and report network errors. notify
 * handles actions that arrive in a Bundle: it consumes two of them here and passes the rest to the
 * base class.
 */
package com.quarilin.android.fragment.guides;

import android.os.Bundle;
import android.text.TextUtils;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.adapter.BaseCategoryAdapter;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.analytic.event.EventProperties;
import com.quarilin.android.analytic.listener.CollectionScreenLifeCycleListener;
import com.quarilin.android.analytic.listener.GuidesScreenLifeCycleListener;
import com.quarilin.android.fragment.BaseCategoryFragment;
import com.quarilin.android.fragment.ManageableFragment;
import com.quarilin.android.pojo.merge.Category;
import com.quarilin.android.pojo.po.ToolbarParameterObject;
import com.quarilin.android.presenter.GuideCategoriesPresenter;
import com.quarilin.android.strategy.transition.ShowCollectionsTransitionStrategy;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.common.Logger;

import io.realm.RealmResults;

public class GuideCategoriesFragment extends BaseCategoryFragment implements ManageableFragment, BaseCategoriesView {

    private final static String TAG = GuideCategoriesFragment.class.getSimpleName();

    private BaseCategoryAdapter<Category> categoryAdapter;

    GuideCategoriesPresenter guideCategoriesPresenter;

    EventProperties eventProperties;

    AnalyticTracker analyticTracker;

    /**
     * The fragment injects itself here because eventProperties and analyticTracker are read right
     * after this call. The presenter may be requested before any other injection has happened.
     */
    GuideCategoriesPresenter provideGuideCategoriesPresenter() {
        AnovaApplication.getAppComponent().inject(this);
        String id = eventProperties.get("collection_id");
        String name = eventProperties.get("collection_name");

        // TextUtils.isEmpty treats both null and "" as empty. A missing or "" collection_id gives
        // a guides-screen listener. An id such as "42" gives a collection-screen listener built
        // from that id and the collection name.
        return new GuideCategoriesPresenter(TextUtils.isEmpty(id) ? GuidesScreenLifeCycleListener.create(analyticTracker) : CollectionScreenLifeCycleListener.create(analyticTracker, id, name));
    }

    @Override
    protected void afterViews() {

        ToolbarParameterObject po = ToolbarParameterObject.create(toolbarElementsFactory.titleElement(getActivity(), getString(R.string.title_main))).setNeedShowBack(true);
        showTitleData(po);

        // The adapter is assigned before super.afterViews() runs, so getBaseCategoryAdapter
        // already returns it if the base class calls it during that call.
        categoryAdapter = new BaseCategoryAdapter<>();
        super.afterViews();

        categoryAdapter.setOnItemClickListener(new BaseCategoryAdapter.OnItemClickListener<Category>() {
            @Override
            public void onItemClick(Category item) {
                Logger.d(TAG, "Clicked: " + item.getItemCount());
                // A category with more than one item opens its guide list, so a count of 3 calls
                // showGuidesByCategoryPage. A count of 1 or 0 skips the list and opens the guide
                // page directly, keyed by the category identifier.
                if (item.getItemCount() > 1) {
                    navigationManager.showGuidesByCategoryPage(item);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("ARG_CATEGORY_ID", item.getIdentifier());
                    bundle.putInt("ARG_GUIDE_TYPE", 2);
                    navigationManager.showGuidePage(bundle);
                }
            }
        });
    }

    @Override
    protected BaseCategoryAdapter<Category> getBaseCategoryAdapter() {
        return categoryAdapter;
    }

    @Override
    public void showProgressView() {
        showProgress();
    }

    @Override
    public void hideProgressView() {
        hideProgress();
    }

    @Override
    public void showData(RealmResults<Category> categories) {
        categoryAdapter.setDataList(categories);
        // setDataList only swaps the data. Without notifyDataSetChanged the RecyclerView would
        // keep drawing the old rows.
        categoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
    }

    @Override
    public Object notify(Bundle bundle) {
        Object result;
        // Action 2 scrolls the list to the top and returns true. Action 5 tells the presenter that
        // back was pressed and returns a transition strategy for the navigation manager. Any other
        // value falls through to the base class result.
        int action = extractAction(bundle);

        if (2 == action) {
            recyclerView.smoothScrollToPosition(0);
            result = true;
        } else if (5 == action) {
            guideCategoriesPresenter.backButtonPressed();
            result = ShowCollectionsTransitionStrategy.create(navigationManager);
        } else {
            result = super.notify(bundle);
        }

        return result;
    }

    @Override
    protected void retryLastRequest() {
        // Retrying is left entirely to the presenter, which remembers what it last requested.
        guideCategoriesPresenter.retryLastRequest();
    }

    // Empty on purpose: NotificationsAspect advises @ANotify methods before they run.
    @ANotify(R.string.receiver_toolbar_data)
    private void showTitleData(ToolbarParameterObject po) {
    }

}
