package com.quarilin.android.net;

import com.quarilin.android.pojo.merge.Category;
import com.quarilin.android.pojo.merge.Collection;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.RecipePage;
import com.quarilin.android.pojo.po.RecipesPageRequestParameters;

import g.d_2;

import java.util.List;

/**
 * Recipe endpoints mapped to app models. Details can be fetched by uuid or by slug, and both give
 * a Guide.
 */
public interface RecipeApiClient {
    d_2<RecipePage> loadRecipesByPage(RecipesPageRequestParameters requestParameters);

    d_2<Guide> loadDetailsRecipe(String uuid);

    d_2<Guide> loadDetailsRecipeForSlug(String slug);

    d_2<List<Category>> loadCategories();

    d_2<List<Collection>> loadCollections();
}
