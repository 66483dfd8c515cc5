/*
 * Shows a list of recipe collections and forwards taps and retries to CollectionsPresenter, which
 * calls back through the CollectionsView methods to fill the list, toggle progress, show errors or
 * open other screens. The RecyclerView and container fields are set by view lookup in
 * onViewCreated, before onActivityCreated adds the layout manager, adapter and click listener.
 * notify handles action codes sent by the host, and the show*Page methods run screen transitions
 * through the navigation manager.
 */
package com.quarilin.android.fragment.recipes;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quarilin.android.adapter.BaseClickableAdapter;
import com.quarilin.android.adapter.CollectionAdapter;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.pojo.CollectionPage;
import com.quarilin.android.pojo.merge.Collection;
import com.quarilin.android.presenter.CollectionsPresenter;
import com.quarilin.android.strategy.transition.FinishActivityTransitionStrategy;
import com.quarilin.android.strategy.transition.ShowCollectionRecipesTransitionStrategy;
import com.quarilin.android.strategy.transition.ShowGuidesTransitionStrategy;
import com.quarilin.android.strategy.transition.ShowRecipesTransitionStrategy;
import com.quarilin.android.view.FragmentContainerView;

import java.util.AbstractList;
import java.util.List;

public class CollectionsFragment extends BaseMainMvpFragment implements CollectionsView {

    /**
     * No initializer and package visibility let the presenter binder in this package assign it; it
     * stays null until the binder has run.
     */
    CollectionsPresenter collectionsPresenter;

    private FragmentContainerView fragmentContainerView;

    protected View mainContainer;
    protected RecyclerView recyclerView;
    protected CollectionAdapter collectionAdapter;

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);

        // Only hosts implementing FragmentContainerView are kept; with any other host the field
        // stays null, and showCollections depends on it to size the list.
        if (context instanceof FragmentContainerView) {

            fragmentContainerView = (FragmentContainerView) context;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // recyclerView must already be assigned here; onActivityCreated comes after onViewCreated,
        // where the subclass looks the view up.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        collectionAdapter = new CollectionAdapter();

        recyclerView.setAdapter(collectionAdapter);

        // Taps are not resolved here: each clicked Collection goes to the presenter, which decides
        // whether a page or a link opens.
        collectionAdapter.setItemClickListener(new BaseClickableAdapter.ItemClickListener<Collection>() {

            @Override
            protected void onItemClicked(Collection collection) {

                collectionsPresenter.onCollectionsClicked(collection);
            }
        });
    }

    @Override
    public int getBottomItemPosition() {

        return 0;
    }

    @Override
    protected void retryLastRequest() {

        collectionsPresenter.onRetryLastRequestClicked();
    }

    @Override
    public Object notify(Bundle bundle) {

        // The action code read from the bundle picks the branch; any code other than 5 or 2 is
        // left to the base class.
        int action = extractAction(bundle);

        // 5: finish the hosting activity
        if (5 == action) {

            return FinishActivityTransitionStrategy.create(getActivity());

        }// 2: move the list back to its first item
        else if (2 == action) {

            recyclerView.scrollToPosition(0);

            // Returns true instead of a transition object, since scrolling needs no navigation.
            return true;

        } else {

            return super.notify(bundle);
        }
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
    public void showCollections(List<Collection> collections) {

        // The adapter gets the frame height plus the toolbar height, e.g. a 1600 px frame and a 56
        // px toolbar give 1656.
        collectionAdapter.updateParentHeight(fragmentContainerView.getFragmentFrameHeight() + fragmentContainerView.getToolbarHeight());
        // The cast requires the list to be an AbstractList such as ArrayList, the type the adapter
        // setter takes.
        collectionAdapter.setCollections((AbstractList<Collection>) collections);
        collectionAdapter.notifyDataSetChanged();
    }

    /**
     * The base error view is shown 20 ms later by a Runnable posted to the RecyclerView's queue,
     * so it runs on the main thread after work already queued there.
     */
    @Override
    public void showNetworkError() {

        //show network error view runnable
        recyclerView.postDelayed(new Runnable() {

            @Override
            public void run() {

                // CollectionsFragment.super reaches the base implementation; a plain call would
                // hit this override again and post another Runnable each time.
                CollectionsFragment.super.showNetworkError();

            }
        }, 20);
    }

    @Override
    public void showGuidesPage() {

        ShowGuidesTransitionStrategy.create(navigationManager).execute();
    }

    @Override
    public void showRecipesPage() {

        //open recipes page
        ShowRecipesTransitionStrategy.create(navigationManager).execute();
    }

    @Override
    public void showRecipesPage(CollectionPage collectionPage) {

        // Unlike the no-argument overload, this opens the recipes belonging to the given
        // collection page.
        ShowCollectionRecipesTransitionStrategy.create(navigationManager, collectionPage).execute();
    }

    @Override
    public void showLinkInBrowser(CollectionPage collectionPage, AnalyticTracker analyticTracker) {

        // Nothing opens when the page has no URL; otherwise the URL with its UTM parameters is
        // opened in a custom tab, with the tracker passed along.
        if (null != collectionPage.getDataUrlWithUtmParams()) {

            getNavigationManager().openCustomTab(getContext(), collectionPage.getDataUrlWithUtmParams().toString(), analyticTracker);
        }
    }
}
