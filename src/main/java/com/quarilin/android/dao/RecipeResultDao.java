package com.quarilin.android.dao;

import com.quarilin.android.pojo.merge.Author;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.RecipeFeed;
import com.quarilin.android.pojo.merge.RecipePage;
import com.quarilin.android.pojo.merge.RecipeResult;
import com.velvetro.common.Logger;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

/**
 * Merges remote recipe results into the default Realm, reusing stored results, pages and guides
 * matched by identifier.
 */
public class RecipeResultDao {

    private static final String TAG = RecipeResultDao.class.getSimpleName();

    /**
     * A stored result with the same identifier is updated in place; otherwise realm.createObject is called
     * with the class and identifier and its result is filled the same way.
     */
    public void saveIfNeeded(final List<RecipeResult> recipeResults) {
        Realm realm = Realm.getDefaultInstance();
        try {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                for (RecipeResult remoteRecipeResult : recipeResults) {
                    RecipeResult localRecipeResult = realm.where(RecipeResult.class)
                            .equalTo("identifier", remoteRecipeResult.getIdentifier())
                            .findFirst();
                    if (localRecipeResult != null) {
                        saveGuideResult(realm, localRecipeResult, remoteRecipeResult);
                    } else {
                        RecipeResult recipeResult = realm.createObject(RecipeResult.class,
                                remoteRecipeResult.getIdentifier());
                        saveGuideResult(realm, recipeResult, remoteRecipeResult);
                    }
                }

            }
        });
        } finally {
            realm.close();
        }
    }

    /**
     * Realm does not cascade deletes, so each result's page and its feed are deleted before
     * realmResult.deleteAllFromRealm() runs on the results.
     */
    public void removeResultByType(final int feedType) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                RealmResults<RecipeResult> realmResult =
                        realm.where(RecipeResult.class).equalTo("feedType", Integer.valueOf(feedType)).findAll();

                Logger.d(TAG, "Found for delete: " + realmResult.size() + " type: " + feedType);

                for (RecipeResult result : realmResult) {
                    Logger.d(TAG, "Remove recipe result: " + result.getIdentifier());
                    RecipePage recipePage = result.getRecipePage();
                    if (recipePage != null) {
                        if (recipePage.getRecipeFeed() != null) {
                            recipePage.getRecipeFeed().deleteFromRealm();
                        }
                        recipePage.deleteFromRealm();
                    }
                }
                realmResult.deleteAllFromRealm();
            }
        });
        realm.close();
    }

    /**
     * The page is handled first, then sort order, feed type and created time are copied only where
     * they differ.
     */
    private void saveGuideResult(Realm realm, RecipeResult localRecipeResult,
                                 RecipeResult remoteRecipeResult) {
        Logger.d(TAG, "Save guide result: " + remoteRecipeResult.getIdentifier());
        saveRecipePage(realm, localRecipeResult, remoteRecipeResult);
        if (localRecipeResult.getSortOrder() != remoteRecipeResult.getSortOrder()) {
            localRecipeResult.setSortOrder(remoteRecipeResult.getSortOrder());
        }
        if (localRecipeResult.getFeedType() != remoteRecipeResult.getFeedType()) {
            localRecipeResult.setFeedType(remoteRecipeResult.getFeedType());
        }
        if (localRecipeResult.getCreated() != remoteRecipeResult.getCreated()) {
            localRecipeResult.setCreated(remoteRecipeResult.getCreated());
        }

        // An already stored guide only gets its rating updated; otherwise the remote one is stored with its author.
        Guide remoteGuide = remoteRecipeResult.getGuide();
        Guide localGuide = remoteGuide == null ? null : realm.where(Guide.class)
                .equalTo("identifier", remoteGuide.getIdentifier())
                .findFirst();
        if (localGuide != null) {
            if (localGuide.getRating() != remoteGuide.getRating()) {
                localGuide.setRating(remoteGuide.getRating());
            }
            if (localGuide.getRatingsCount() != remoteGuide.getRatingsCount()) {
                localGuide.setRatingsCount(remoteGuide.getRatingsCount());
            }
            localRecipeResult.setGuide(localGuide);
        } else if (remoteRecipeResult.getGuide() != null) {
            final Author remoteAuthor = remoteGuide.getAuthor();

            // The author goes to realm.copyToRealm on its own and is set on the guide returned for
            // remoteGuide, so the stored guide refers to the returned author.
            final Guide guide = realm.copyToRealm(remoteGuide);
            final Author author = realm.copyToRealm(remoteAuthor);
            guide.setAuthor(author);
            localRecipeResult.setGuide(guide);
        }
    }

    /**
     * A null remote result leaves the local one untouched; otherwise the page is matched by
     * identifier, or realm.createObject is called with the identifier when none is stored.
     */
    private void saveRecipePage(Realm realm, RecipeResult localRecipeResult,
                                RecipeResult remoteRecipeResult) {
        if (remoteRecipeResult != null) {

            RecipePage remoteRecipePage = remoteRecipeResult.getRecipePage();
            RecipePage localRecipePage = realm.where(RecipePage.class)
                    .equalTo("identifier", remoteRecipePage.getIdentifier())
                    .findFirst();

            if (localRecipePage == null) {
                localRecipePage = realm.createObject(RecipePage.class,
                        remoteRecipePage.getIdentifier());
            }

            RecipeFeed localRecipeFeed = realm.copyToRealm(remoteRecipePage.getRecipeFeed());
            localRecipePage.setRecipeFeed(localRecipeFeed);
            // The page always takes the feed returned by realm.copyToRealm and the remote page number.
            localRecipePage.setPageNumber(remoteRecipePage.getPageNumber());
            localRecipeResult.setRecipePage(localRecipePage);
        }
    }

}
