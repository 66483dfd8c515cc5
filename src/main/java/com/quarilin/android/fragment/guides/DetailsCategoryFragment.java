/*
 * Screen listing one category's guides in a RecyclerView, driven by DetailsCategoryPresenter. The
 * presenter is built from the category id and title read from the fragment arguments. It then
 * calls showDetails, showTitle and the progress methods, which update the adapter, the toolbar and
 * the progress indicator. The adapter is created in afterViews, so calls that touch it need the
 * view to exist first.
 */
package com.quarilin.android.fragment.guides;

import android.support.v7.widget.RecyclerView;

import com.quarilin.android.adapter.CategoryGuideAdapter;
import com.quarilin.android.pojo.merge.DetailsCategory;
import com.quarilin.android.pojo.po.ToolbarParameterObject;
import com.quarilin.android.presenter.DetailsCategoryPresenter;
import com.velvetro.aspects.annotations.ANotify;

public class DetailsCategoryFragment extends BaseDetailsFragment implements DetailsCategoryView {
    /**
     * Argument keys; extractArgs reads both from the fragment arguments under these exact names.
     */
    public static final String ARG_CATEGORY_ID = "ARG_CATEGORY_ID";
    public static final String ARG_CATEGORY_TITLE = "ARG_CATEGORY_TITLE";
    private CategoryGuideAdapter categoryGuideAdapter;

    private String categoryId;
    private String categoryTitle;

    /**
     * Package-private so the presenter binder in this package can assign it.
     */
    DetailsCategoryPresenter detailsCategoryPresenter;

    DetailsCategoryPresenter providePresenter() {
        // Must run first so the presenter gets the argument values; with no arguments both fields
        // keep their previous values, which start as null.
        extractArgs();
        return new DetailsCategoryPresenter(categoryId, categoryTitle);
    }

    protected void afterViews() {

        // A new adapter for each view creation, so details held by a previous adapter are not
        // carried over until showDetails is called again.
        categoryGuideAdapter = new CategoryGuideAdapter();
        super.afterView();
    }

    private void extractArgs() {
        if (getArguments() != null) {
            // Bundle.getString returns null for a missing key, so an absent id or title reaches
            // the presenter as null.
            categoryId = getArguments().getString(ARG_CATEGORY_ID);
            categoryTitle = getArguments().getString(ARG_CATEGORY_TITLE);
        }
    }

    @Override
    public void showDetails(DetailsCategory detailsCategory) {
        // Needs afterViews to have run, since categoryGuideAdapter is only assigned there.
        categoryGuideAdapter.setDetailsCategory(detailsCategory);
        categoryGuideAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTitle(String title) {
        // Builds a toolbar title element for this title and turns on the back button.
        ToolbarParameterObject toolbarParameterObject = ToolbarParameterObject
                .create(toolbarElementsFactory.titleElement(getActivity(), title))
                .setNeedShowBack(true);

        // Passing through showTitleData is the only step that hands the toolbar parameter on.
        showTitleData(toolbarParameterObject);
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
    protected RecyclerView.Adapter getAdapter() {
        return categoryGuideAdapter;
    }

    // NotificationsAspect advice runs before this method and delivers the parameter
    @ANotify(2131755461)
    private void showTitleData(ToolbarParameterObject parameter) {
    }

}
