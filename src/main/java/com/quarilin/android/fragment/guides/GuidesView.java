package com.quarilin.android.fragment.guides;

import com.quarilin.android.pojo.merge.Guide;
import com.b.a.g_2;

import io.realm.ao;

/**
 * Calls the presenter makes on the guides screen. Both GuidesFragment and GuidesView$$State
 * implement it.
 */
public interface GuidesView extends g_2 {

	void showTitle(String title);

	void showProgressView();

	void hideProgressView();

	void showData(ao<Guide> guideList, String headerImage);

	void showAboutCategory(String categoryId, String title);

	void showGuide(Guide guide);
}
