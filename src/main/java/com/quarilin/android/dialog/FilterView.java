/*
 * Calls FilterPresenter makes on the filter dialog, adding category, row, Apply-button, error and
 * result calls to BaseProgressView's progress calls.
 */
package com.quarilin.android.dialog;

import com.quarilin.android.fragment.guides.BaseProgressView;
import com.quarilin.android.pojo.merge.Category;

import java.util.List;

public interface FilterView extends BaseProgressView{

    void showCategories(List<Category> categories);

    void disableApplyButton(boolean isDisabled);

    void showCheckCategory(int position);

    void showNetworkError();

    void returnResult(String checked);
}
