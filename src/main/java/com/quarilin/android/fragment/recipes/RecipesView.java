/*
 * Lists the calls a presenter can make on the recipes list screen, beyond those in
 * BaseProgressView; RecipesView$$State relays and records each one.
 */
package com.quarilin.android.fragment.recipes;

import com.quarilin.android.fragment.guides.BaseProgressView;
import com.quarilin.android.pojo.merge.Author;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.RecipeResult;

import java.util.List;

public interface RecipesView extends BaseProgressView {

    void showBottomProgress();

    void hideBottomProgress();

    void showNetworkError();

    void showRecipes(List<RecipeResult> recipeResults);

    void showFilterCounter(String count);

    void hideFilterCounter();

    void showFullInfo(Guide guide);

    void showSearchResult(String searchQuery, String tags);

    void showAuthorPage(Author author);

    void goBack();

    /**
     * Takes a resource id, not message text.
     */
    void showErrorMessage(int resId);

    void clearRecipes();
}
