/*
 * Shows the guides of one category as a list backed by a GuidesPresenter, which is built from the
 * fragment's arguments. List clicks and the toolbar's About button are forwarded to the presenter.
 * The presenter drives the screen back through the GuidesView methods: fill the adapter, set the
 * toolbar, toggle progress and navigate. In afterViews the adapter is created before
 * super.afterViews is called, so getBaseCategoryAdapter already returns it during that call.
 */
package com.quarilin.android.fragment.guides;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.adapter.BaseCategoryAdapter;
import com.quarilin.android.fragment.BaseCategoryFragment;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.po.ToolbarParameterObject;
import com.quarilin.android.presenter.GuidesPresenter;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.common.Logger;

import io.realm.RealmResults;

public class GuidesFragment extends BaseCategoryFragment implements GuidesView {

	public static final String TAG = GuidesFragment.class.getSimpleName();

	public static final String ARG_HEADER_IMAGE_URL = "ARG_HEADER_IMAGE_URL";
	public static final String ARG_TITLE = "ARG_TITLE";

	private String categoryId;
	private String headerImage;
	private String title;

	/**
	 * Package-private so the presenter binder in this package can assign it; it is set only after
	 * providePresenter has run.
	 */
	GuidesPresenter guidesPresenter;

	private BaseCategoryAdapter<Guide> guidesAdapter;

	/**
	 * Arguments are read here, at presenter creation time; with no arguments bundle all three
	 * fields stay null and the presenter receives nulls.
	 */
	GuidesPresenter providePresenter() {
		extractArgs();
		return new GuidesPresenter(categoryId, title, headerImage);
	}

	@Override
	protected void afterViews() {
		guidesAdapter = new BaseCategoryAdapter<>();
		// Item clicks are passed straight to the presenter, which decides whether to call
		// showGuide back.
		guidesAdapter.setOnItemClickListener(new BaseCategoryAdapter.OnItemClickListener<Guide>() {

			@Override
			public void onItemClick(Guide guide) {
				Logger.d(TAG, "Was onClick on: " + guide.getTitle());
				guidesPresenter.onGuideClicked(guide);
			}
		});
		super.afterViews();
	}

	private void extractArgs() {
		if (getArguments() != null) {
			// The category id is read under the literal key "ARG_CATEGORY_ID", which has no
			// constant in this class.
			categoryId = getArguments().getString("ARG_CATEGORY_ID");
			title = getArguments().getString(ARG_TITLE);
			headerImage = getArguments().getString(ARG_HEADER_IMAGE_URL);
		}
	}

	@Override
	protected BaseCategoryAdapter<?> getBaseCategoryAdapter() {
		return guidesAdapter;
	}

	@Override
	public void showTitle(final String title) {

		// The right-hand toolbar button carries the R.string.title_about label; tapping it asks
		// the presenter, not the fragment, to open the about page.
		TextView buttonView = toolbarElementsFactory.rightButton(getActivity(), getString(R.string.title_about));
		buttonView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				guidesPresenter.onAboutClicked();

			}
		});

		// The toolbar gets the title element, the About button and a back arrow.
		ToolbarParameterObject toolbarParameterObject =
				ToolbarParameterObject.create(toolbarElementsFactory.titleElement(getActivity(), title),
						buttonView)
						.setNeedShowBack(
								true);

		showTitleData(toolbarParameterObject);
	}

	// The toolbar update is carried out by NotificationsAspect, woven in through @ANotify.
	@ANotify(2131755461)
	private void showTitleData(ToolbarParameterObject parameter) {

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
	public void showData(RealmResults<Guide> items, String headerImage) {
		// The header image is set before the list so both are in place when notifyDataSetChanged
		// redraws every row.
		guidesAdapter.setHeaderImageUrl(headerImage);
		guidesAdapter.setDataList(items);
		guidesAdapter.notifyDataSetChanged();
	}

	@Override
	public void showAboutCategory(String categoryId, String title) {
		navigationManager.showAboutGuidePage(categoryId, title);
	}

	@Override
	public void showGuide(Guide guide) {
		Bundle arguments = new Bundle();
		// The guide is opened by id with type 2 in its arguments, leaving loading to the target
		// page.
		arguments.putString("ARG_GUIDE_ID", guide.getIdentifier());
		arguments.putInt("ARG_GUIDE_TYPE", 2);
		navigationManager.showGuidePage(arguments);
	}

}
