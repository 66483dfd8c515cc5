/*
 * Fetches through RecipeApiClient and saves each emitted value to a DAO inside doOnNext, so the
 * save runs before the value reaches the subscriber, and an exception thrown by a save reaches the
 * subscriber as onError. Feed pages are first reshaped into RecipeResult rows; categories,
 * collections and detail guides pass through unchanged. The service keeps no state of its own
 * beyond its four collaborators.
 */
package com.quarilin.android.service.layer;

import com.quarilin.android.dao.CollectionDao;
import com.quarilin.android.dao.GuideDao;
import com.quarilin.android.dao.RecipeResultDao;
import com.quarilin.android.net.RecipeApiClient;
import com.quarilin.android.pojo.merge.Category;
import com.quarilin.android.pojo.merge.Collection;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.RecipePage;
import com.quarilin.android.pojo.merge.RecipeResult;
import com.quarilin.android.pojo.po.RecipesPageRequestParameters;
import com.velvetro.common.Logger;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads from RecipeApiClient and writes each answer to the Realm DAOs, which the screens observe;
 * cached collections are read back through CollectionDao.
 */
public class RecipeServiceImpl implements RecipeService {
    private static final String TAG = RecipeServiceImpl.class.getSimpleName();

    private final RecipeApiClient apiClient;
    private final GuideDao guideDao;
    private final RecipeResultDao recipeResultDao;
    private final CollectionDao collectionDao;

    public RecipeServiceImpl(RecipeApiClient apiClient, GuideDao guideDao,
                             RecipeResultDao recipeResultDao, CollectionDao collectionDao) {
        this.apiClient = apiClient;
        this.guideDao = guideDao;
        this.recipeResultDao = recipeResultDao;
        this.collectionDao = collectionDao;
    }

    /**
     * Each guide of the page becomes a result of the feed type, numbered across pages so the feed
     * keeps the server's order.
     */
    @Override
    public Observable<List<RecipeResult>> loadRecipesByPage(final RecipesPageRequestParameters requestParameters,
                                                            final int feedType) {
        return apiClient.loadRecipesByPage(requestParameters)
                .map(new Func1<RecipePage, List<RecipeResult>>() {
                    @Override
                    public List<RecipeResult> call(RecipePage recipePage) {
                        List<RecipeResult> results = new ArrayList<>();
                        // A page without a guides list yields an empty list, which still goes on
                        // to saveIfNeeded.
                        if (recipePage.getGuides() == null) {
                            return results;
                        }
                        // Taken once per page, so every result of the page shares one created
                        // value.
                        long created = System.currentTimeMillis();
                        // Pages count from 1: page 3 with limit 20 gives 40, and that page's
                        // guides get sort orders 40, 41 and so on.
                        int first = (requestParameters.getPage() - 1) * requestParameters.getLimit();
                        for (Guide guide : recipePage.getGuides()) {
                            RecipeResult result = new RecipeResult();
                            // Prefixing the feed type gives one guide a separate identifier in
                            // each feed: guide abc in feed 2 becomes 2_abc.
                            result.setIdentifier(feedType + "_" + guide.getIdentifier());
                            result.setGuide(guide);
                            result.setRecipePage(recipePage);
                            // results.size() is read before the add below, so it is this guide's
                            // index within the page.
                            result.setSortOrder(first + results.size());
                            result.setFeedType(feedType);
                            result.setCreated(created);
                            results.add(result);
                        }
                        return results;
                    }
                })
                .doOnNext(new Action1<List<RecipeResult>>() {
                    @Override
                    public void call(List<RecipeResult> recipeResults) {
                        Logger.d(TAG, "Save results: " + recipeResults.size() + " type: " + feedType);
                        // Whether anything is written is up to the DAO; this step passes on every
                        // mapped list, empty ones included.
                        recipeResultDao.saveIfNeeded(recipeResults);
                    }
                });
    }

    @Override
    public Observable<List<Category>> loadCategories() {
        return apiClient.loadCategories()
                .doOnNext(new Action1<List<Category>>() {
                    @Override
                    public void call(List<Category> categories) {
                        guideDao.saveCategories(categories);
                    }
                });
    }

    @Override
    public Observable<List<Collection>> loadCollections() {
        return apiClient.loadCollections()
                .doOnNext(new Action1<List<Collection>>() {
                    @Override
                    public void call(List<Collection> collections) {
                        // CollectionDao.saveAll reads the first element.
                        if (!collections.isEmpty()) {
                            // An empty answer still reaches the subscriber; only the save is
                            // skipped.
                            collectionDao.saveAll(collections);
                        }
                    }
                });
    }

    @Override
    public Observable<List<Collection>> getAllCachedCollections() {
        // No server call: the DAO's Observable is returned as it is.
        return collectionDao.getAll();
    }

    @Override
    public Observable<Guide> loadDetailsRecipe(String id) {
        // Both detail lookups share saveGuide, so a guide fetched by id or by slug is stored the
        // same way.
        return apiClient.loadDetailsRecipe(id).doOnNext(saveGuide());
    }

    @Override
    public Observable<Guide> loadDetailsRecipeForSlug(String slug) {
        return apiClient.loadDetailsRecipeForSlug(slug).doOnNext(saveGuide());
    }

    /**
     * Each call builds a fresh action with no state; all of them write to the same guideDao.
     */
    private Action1<Guide> saveGuide() {
        return new Action1<Guide>() {
            @Override
            public void call(Guide guide) {
                guideDao.save(guide);
            }
        };
    }
}
