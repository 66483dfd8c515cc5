/*
 * Callbacks a presenter drives on the favorite recipes screen: listing recipes, showing a resource
 * message, and opening guide or author pages, along with the progress methods from
 * BaseProgressView.
 */
package com.quarilin.android.fragment.recipes;

import android.os.Bundle;

import com.quarilin.android.fragment.guides.BaseProgressView;
import com.quarilin.android.pojo.merge.Author;
import com.quarilin.android.pojo.merge.Guide;

import java.util.AbstractList;

public interface FavoriteRecipeView extends BaseProgressView {

    void showRecipes(AbstractList<Guide> result);
    void showGuidePage(Bundle bundle);
    /**
     * resId is a string resource id, not literal text.
     */
    void showMessage(int resId);

    void showAuthorPage(Author author);
}
