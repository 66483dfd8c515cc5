/*
 * Retrofit interface for the recipe backend. It offers a paged search, recipe details by id or by
 * slug, and the category and collection lists, all relative to the client's base URL. Each call
 * returns an Observable of the parsed JSON DTO.
 */
package com.quarilin.android.net;

import com.quarilin.android.pojo.dto.recipes.CategoryDTO;
import com.quarilin.android.pojo.dto.recipes.CollectionDTO;
import com.quarilin.android.pojo.dto.recipes.DetailsRecipeDTO;
import com.quarilin.android.pojo.dto.recipes.RecipesPageDTO;

import rx.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RecipesApi {
    @GET("v2/recipes/search.json")
    Observable<RecipesPageDTO> loadRecipesByPage(@Query("page") int page, @Query("limit") int limit, @Query(
            "q") String query, @Query("category_id") String category_id,
                                                  @Query("user_id") String user_id, @Query("type") String type,
                                                  @Query("collection_id") String guideId);
    /**
     * Retrofit URL-encodes the id before placing it in the path.
     */
    @GET("v3/recipes/details/{id}.json")
    Observable<DetailsRecipeDTO> loadDetailsRecipe(@Path("id") String id);

    /**
     * The slug is URL-encoded into the path. The endpoint returns the same DetailsRecipeDTO shape
     * as the lookup by id.
     */
    @GET("v3/recipe/{slug}")
    Observable<DetailsRecipeDTO> loadDetailsRecipeForSlug(@Path("slug") String slug);

    @GET("v3/categories.json")
    Observable<List<CategoryDTO>> loadCategories();

    @GET("v2/collections.json")
    Observable<List<CollectionDTO>> loadCollections();
}
