/*
 * Contract for the recipe data the app loads. It covers a page of search results, one recipe's
 * details by uuid or by slug, and the lists of categories and collections, each as an Observable
 * of mapped model objects.
 */
package com.quarilin.android.net;

import com.quarilin.android.pojo.merge.Category;
import com.quarilin.android.pojo.merge.Collection;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.RecipePage;
import com.quarilin.android.pojo.po.RecipesPageRequestParameters;

import rx.Observable;

import java.util.List;

public interface RecipeApiClient {
    Observable<RecipePage> loadRecipesByPage(RecipesPageRequestParameters requestParameters);

    Observable<Guide> loadDetailsRecipe(String uuid);

    Observable<Guide> loadDetailsRecipeForSlug(String slug);

    Observable<List<Category>> loadCategories();

    Observable<List<Collection>> loadCollections();
}
