/*
 * Fragment acting as the view for AboutGuidePresenter: it lists a guide's about entries in a
 * RecyclerView and passes on the title, chosen variation and progress state from the presenter.
 * The presenter is built from the fragment's arguments. Toolbar and variation events leave through
 * the empty @ANotify methods.
 */
package com.quarilin.android.fragment;

import android.support.v7.widget.RecyclerView;

import com.quarilin.android.R;
import com.quarilin.android.adapter.AboutVariationAdapter;
import com.quarilin.android.fragment.guides.AboutGuideView;
import com.quarilin.android.fragment.guides.BaseDetailsFragment;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.po.ToolbarParameterObject;
import com.quarilin.android.presenter.AboutGuidePresenter;
import com.velvetro.aspects.annotations.ANotify;

import java.util.List;

public class AboutGuideFragment extends BaseDetailsFragment implements AboutGuideView {

    /**
     * Both keys must be in the arguments bundle before providePresenter runs.
     */
    public static final String ARG_GUIDE_ID = "ARG_GUIDE_ID";
    public static final String ARG_POSITION_VARIATION = "ARG_POSITION_VARIATION";

    private String guideId;

    private int variationPosition;

    AboutGuidePresenter aboutGuidePresenter;

    AboutGuidePresenter providePresenter() {
        // getArguments() must be non-null here. A missing guide id reads as null and a missing
        // position reads as 0, and both values are also kept in fields.
        guideId = getArguments().getString(ARG_GUIDE_ID);
        variationPosition = getArguments().getInt(ARG_POSITION_VARIATION);
        return new AboutGuidePresenter(guideId, variationPosition);
    }

    private AboutVariationAdapter aboutVariationAdapter;

    protected void afterViews() {
        // The adapter exists only after this call, so getAdapter and showAboutInfo rely on it
        // having run.
        aboutVariationAdapter = new AboutVariationAdapter();
        super.afterView();
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return aboutVariationAdapter;
    }

    @Override
    public void showTitle(String title) {
        ToolbarParameterObject toolbarParameterObject = ToolbarParameterObject.create(toolbarElementsFactory.titleElement(getActivity(), title))
                .setNeedShowBack(true);
        showTitleData(toolbarParameterObject);
    }

    @Override
    public void showAboutInfo(List<String> aboutList) {
        aboutVariationAdapter.setDataSource(aboutList);
        // notifyDataSetChanged redraws every row, since the whole list is replaced.
        aboutVariationAdapter.notifyDataSetChanged();
    }

    @Override
    public void showVariationByPosition(Guide guide, int variationPosition) {
        // The receiver takes the guide only, so the position travels in the guide.
        guide.setChosenVariationPosition(variationPosition);
        onChosenVariation(guide);
    }

    @Override
    public void showProgressView() {
        // These view-interface progress methods forward to the base class's own progress handling.
        showProgress();
    }

    @Override
    public void hideProgressView() {
        hideProgress();
    }

    // Handled by NotificationsAspect through @ANotify
    @ANotify(R.string.receiver_toolbar_data)
    private void showTitleData(ToolbarParameterObject parameter) {

    }

    // Handled by NotificationsAspect through @ANotify
    @ANotify(R.string.receiver_chosen_variation)
    private void onChosenVariation(Guide guide) {

    }
}
