/*
 * Screen contract the guides presenter calls: set title, toggle progress, show list data with
 * header image, and open the about page or one guide.
 */
package com.quarilin.android.fragment.guides;

import com.quarilin.android.pojo.merge.Guide;
import com.arellomobile.mvp.MvpView;

import io.realm.RealmResults;

public interface GuidesView extends MvpView {

	void showTitle(String title);

	void showProgressView();

	void hideProgressView();

	/**
	 * headerImage goes to the list header, and guideList gives the rows.
	 */
	void showData(RealmResults<Guide> guideList, String headerImage);

	void showAboutCategory(String categoryId, String title);

	void showGuide(Guide guide);
}
