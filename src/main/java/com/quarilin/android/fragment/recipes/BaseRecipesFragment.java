/*
 * Base fragment for screens that list recipes. onActivityCreated sets up the search panel and a
 * RecyclerView with a linear layout, spacing decoration, a RecipesAdapter and an endless-scroll
 * listener, then builds the toolbar's title, filter counter and filter button. Taps, end-of-list
 * scrolling, search submits and filter-dialog results go to the presenter from getPresenter(). The
 * presenter answers through the RecipesView methods: append or clear recipes, toggle the progress
 * views, and show or hide the filter counter. searchQuery and categoriesId live on the fragment so
 * that every new search sends both values together. recyclerView and the view returned by
 * getMainContainer() must be non-null when onActivityCreated runs, because it dereferences both.
 */
package com.quarilin.android.fragment.recipes;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.adapter.RecipesAdapter;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.common.Utils;
import com.quarilin.android.fragment.ManageableFragment;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.pojo.merge.Author;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.RecipeResult;
import com.quarilin.android.pojo.po.ToolbarParameterObject;
import com.quarilin.android.presenter.BaseRecipesPresenter;
import com.quarilin.android.view.EndlessRecyclerOnScrollListener;
import com.velvetro.aspects.annotations.ACustomFont;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.common.Logger;

import java.util.Collections;
import java.util.List;
import java.util.Set;

public abstract class BaseRecipesFragment extends BaseMainMvpFragment implements ManageableFragment, RecipesView {
    private static final String TAG = BaseRecipesFragment.class.getSimpleName();
    public static final String ARG_QUERY = "ARG_QUERY";
    public static final String ARG_CATEGORIES_ID = "ARG_CATEGORIES_ID";
    /**
     * Passed to DialogsManager.showFilterDialog and matched again in onActivityResult to recognise
     * the filter dialog's reply.
     */
    protected static final int REQUEST_FILTER_BY_CATEGORIES = 1;
    protected TextView title;
    protected TextView filterButton;
    protected TextView filterCounter;
    /**
     * Copied into the ToolbarParameterObject each time setupAndDisplayToolbar runs, so a subclass
     * must change it before then for it to take effect.
     */
    protected boolean showBack = true;
    protected RecyclerView recyclerView;
    protected SearchView searchView;
    /**
     * Holds the last submitted search text; it is replaced by the SearchView's current text when a
     * filter result arrives.
     */
    protected String searchQuery;
    /**
     * Category ids returned by the filter dialog under "ARG_CATEGORIES"; it is sent together with
     * searchQuery on every new search.
     */
    protected String categoriesId;
    protected LinearLayoutManager linearLayoutManager;
    protected View progressBottom;
    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView loadingText;
    /**
     * Shows the loading message and also receives error messages from showErrorMessage.
     */
    @ACustomFont(R.string.font_proxima_nova_a_regular)
    protected TextView largeLoadingText;
    // Resolved by FontsAspect whenever the field is read.
    @ACustomFont(R.string.font_proxima_nova_medium)
    private Typeface proximaNovaMedium;
    private RecipesAdapter recipesAdapter;
    /**
     * Filled lazily by extractArgs from the "ARG_FAVORITE_RECIPE" argument and read only by
     * getBottomItemPosition.
     */
    private boolean favoritesClicked;

    /**
     * Passed to the RecipesAdapter constructor; a subclass returns false to hide author data in
     * the list.
     */
    protected boolean needToShowAuthor() {
        return true;
    }

    protected abstract BaseRecipesPresenter getPresenter();

    protected abstract View getMainContainer();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs first so the search listener and styling are attached; it does nothing if
        // searchView is still null here.
        createSearchPanel();

        getMainContainer().setBackgroundResource(R.drawable.bg_recipes_orange_to_white);
        // A colour of 0 is fully transparent, so the container's orange-to-white gradient shows
        // behind the list.
        recyclerView.setBackgroundColor(0);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // 8 dp converted to pixels becomes the left, right and bottom gap around every item.
        recyclerView.addItemDecoration(new SpacesItemDecoration(
                Utils.dpiToPixels(8.0F)));
        recipesAdapter = new RecipesAdapter(new RecipesAdapter.ItemClickListener() {
            @Override
            public void onRecipeClicked(Guide recipe) {
                getPresenter().onItemClicked(recipe);
            }

            @Override
            public void onAuthorClicked(Author author) {
                getPresenter().onAuthorClicked(author);
            }
        }, needToShowAuthor());
        recyclerView.setAdapter(recipesAdapter);
        // The listener tracks the same linearLayoutManager the list uses, so it can tell when the
        // end is reached; paging itself is left to the presenter's loadMore.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore() {
                getPresenter().loadMore();
            }
        });
        setupAndDisplayToolbar();
    }

    /**
     * Public so the toolbar can be rebuilt; each call creates new title, counter and button views,
     * replacing the previous references.
     */
    public void setupAndDisplayToolbar() {
        initToolbarElements();
        ToolbarParameterObject parameterObject = ToolbarParameterObject.create
                (title,
                        filterButton,
                        filterCounter).setNeedShowBack(showBack);
        showTitleData(parameterObject);
    }

    private void initToolbarElements() {
        createTitle();
        createFilterCounter();
        createFilterButton();
    }

    protected void createTitle() {
        title = toolbarElementsFactory.titleElement(getActivity(), R.string.title_recipes);
    }

    private void createFilterCounter() {
        // The counter starts with empty text and stays hidden until showFilterCounter is called.
        filterCounter = toolbarElementsFactory.selectedFilterCount(getActivity(), "");
        filterCounter.setVisibility(View.GONE);
    }

    private void createSearchPanel() {
        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Stored so that the fragment's search state matches what was just submitted.
                    BaseRecipesFragment.this.searchQuery = query;
                    Logger.d(TAG, "Search by query: " + searchQuery + " and categories: " + categoriesId);
                    getPresenter().onNewSearchResult(searchQuery, categoriesId);
                    // Returning false lets SearchView go on with its own default submit handling.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    return false;
                }
            });
            // Restyles the SearchView's inner text field with the medium font and a gray text
            // colour.
            TextView searchText = (TextView) searchView.findViewById(R.id.search_src_text);
            searchText.setTypeface(proximaNovaMedium);
            searchText.setTextColor(ColorStateList.valueOf(ResourcesCompat.getColor(getResources(),
                    R.color.colorAnovaGray, null)));
        }
    }

    private void createFilterButton() {
        filterButton = toolbarElementsFactory.rightButton(getActivity(), R.string.title_filter);
        filterButton.setId(R.id.toolbar_filter_button);
        // Anchors the button to the toolbar's right edge. Its left margin separates it from the
        // counter; showFilterCounter sets that margin to zero and hideFilterCounter restores it.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(Gravity.RIGHT);
        layoutParams.setMargins(getResources().
                getDimensionPixelSize(R.dimen.toolbar_element_margin_horizontal), 0, 0, 0);
        filterButton.setLayoutParams(layoutParams);
        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFilterDialog();
            }
        });
    }

    private void extractArgs() {
        if (getArguments() != null) {
            favoritesClicked = getArguments().getBoolean("ARG_FAVORITE_RECIPE");
        }
    }

    @Override
    public int getBottomItemPosition() {
        // Re-reads the arguments on each call. A missing key reads as false, and null arguments
        // leave the previous value in place.
        extractArgs();
        // 3 when the screen was opened with "ARG_FAVORITE_RECIPE" true, 2 otherwise.
        return favoritesClicked ? 3 : 2;
    }

    // The toolbar data is delivered by NotificationsAspect before this method runs.
    @ANotify(2131755461)
    private void showTitleData(ToolbarParameterObject parameter) {
    }

    @Override
    public void showProgressView() {
        // The large text view doubles as the full-screen progress indicator, showing the common
        // loading string.
        largeLoadingText.setText(R.string.common_loading);
        largeLoadingText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressView() {
        largeLoadingText.setVisibility(View.GONE);
    }

    @Override
    public void showBottomProgress() {
        progressBottom.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBottomProgress() {
        progressBottom.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkError() {
        super.showNetworkError();
    }

    @Override
    protected void retryLastRequest() {
        getPresenter().retryLastRequest();
    }

    @Override
    public void showRecipes(List<RecipeResult> recipeResults) {
        // Adds to the end of the current list; a fresh search has to call clearRecipes first.
        recipesAdapter.appendRecipes(recipeResults);
    }

    @Override
    public void clearRecipes() {
        recipesAdapter.clearRecipes();
    }

    @Override
    public void showFilterCounter(String count) {
        // When the counter is shown, the filter button's left margin is zeroed so the two sit side
        // by side. Visibility is changed only if the counter is currently GONE.
        filterCounter.setText(count);
        ((Toolbar.LayoutParams) filterButton.getLayoutParams())
                .setMargins(0, 0, 0, 0);
        if (filterCounter.getVisibility() == View.GONE)
            filterCounter.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAuthorPage(Author author) {
        Bundle args = new Bundle();
        // Same key that extractArgs reads, set to false for the author screen.
        args.putBoolean("ARG_FAVORITE_RECIPE", false);
        navigationManager.showAuthorRecipes(author, args);
    }

    @Override
    public void hideFilterCounter() {
        // Hides the counter and gives the filter button back the horizontal margin it got in
        // createFilterButton.
        filterCounter.setVisibility(View.GONE);
        ((Toolbar.LayoutParams) filterButton.getLayoutParams()).setMargins(getResources().getDimensionPixelSize(R.dimen.toolbar_element_margin_horizontal),
                0, 0, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The handler continues only if the fragment is still attached, since it goes on to use
        // searchView and the presenter. It acts only on RESULT_OK for the filter request code.
        if (isAdded()) {
            if (resultCode == Activity.RESULT_OK) {
                if (REQUEST_FILTER_BY_CATEGORIES == requestCode) {
                    categoriesId = data.getStringExtra("ARG_CATEGORIES");
                    // The query is read from the SearchView rather than the field, so text typed
                    // but not submitted is included in the filtered search.
                    searchQuery = searchView.getQuery().toString();
                    getPresenter().onNewSearchResult(searchQuery, categoriesId);
                }
            }
        }
    }

    @Override
    public void showFullInfo(com.quarilin.android.pojo.merge.Guide guide) {
        Bundle args = new Bundle();
        args.putBoolean("ARG_FAVORITE_RECIPE", false);
        // The slug is added only when the guide has one; the id is sent in every case.
        args.putString("ARG_GUIDE_ID", guide.getIdentifier());
        args.putInt("ARG_GUIDE_TYPE", 1);
        if (guide.getSlug() != null) {
            args.putString("ARG_GUIDE_SLUG", guide.getSlug());
        }
        navigationManager.showGuidePage(args);
    }

    @Override
    public void showErrorMessage(int message) {
        // Replaces the text only; the view's visibility is left as it already is.
        largeLoadingText.setText(message);
    }

    protected void showSearchQuery(String query) {
        Logger.d(TAG, "showSearchQuery: " + query);
        // Null or empty queries are skipped. With submit set to false, onQueryTextSubmit does not
        // fire and no search starts.
        if (!TextUtils.isEmpty(query)) {
            searchView.setQuery(query, false);
        }
    }

    protected void cancelSearch() {
        // Resets only the field; the text shown in searchView is not changed.
        searchQuery = null;
    }

    protected void clearFilter() {
        // The stored category names are reset only when the category id set is non-empty; if the
        // id set is already empty, the names are left as they are.
        Set<String> categoriesFilter = UserPrefs
                .getStringSet(getContext(), "checked_categories", Collections.emptySet());
        if (!categoriesFilter.isEmpty()) {
            UserPrefs.putStringSet(getContext(), "checked_categories", Collections.emptySet());
            UserPrefs.putStringSet(getContext(), "checked_category_names", Collections.emptySet());
        }
    }

    private void showFilterDialog() {
        DialogsManager.showFilterDialog(this, REQUEST_FILTER_BY_CATEGORIES);
    }

    /**
     * Adds the given pixel space on the left, right and bottom of each item. The top offset stays
     * 0, so neighbouring items are separated by one bottom gap.
     */
    public static class SpacesItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            outRect.right = space;
            outRect.bottom = space;
        }
    }
}
