/*
 * Declares the recipe data calls as RxJava Observables: a paged feed that takes request parameters
 * plus an int feed type, the category and collection lists, a detail guide looked up by id or by
 * slug, and the collections already stored on the device.
 */
package com.quarilin.android.service.layer;

import com.quarilin.android.pojo.merge.Category;
import com.quarilin.android.pojo.merge.Collection;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.RecipeResult;
import com.quarilin.android.pojo.po.RecipesPageRequestParameters;

import rx.Observable;

import java.util.List;

/**
 * Recipes, recipe categories and collections from the recipe server, stored in Realm as they
 * arrive.
 */
public interface RecipeService {
    Observable<List<RecipeResult>> loadRecipesByPage(RecipesPageRequestParameters requestParameters, int feedType);

    Observable<List<Category>> loadCategories();

    Observable<List<Collection>> loadCollections();

    /**
     * In RecipeServiceImpl this reads what loadCollections saved earlier and makes no request to
     * the server.
     */
    Observable<List<Collection>> getAllCachedCollections();

    Observable<Guide> loadDetailsRecipe(String id);

    Observable<Guide> loadDetailsRecipeForSlug(String slug);
}
