/*
 * View contract for a category details screen: its details object and its title.
 */
package com.quarilin.android.fragment.guides;

import com.quarilin.android.pojo.merge.DetailsCategory;

public interface DetailsCategoryView extends BaseProgressView {
    void showDetails(DetailsCategory detailsCategory);

    void showTitle(String title);
}
