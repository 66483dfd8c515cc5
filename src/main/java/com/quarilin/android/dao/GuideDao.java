/*
 * Writes Guide and Category objects to the default Realm and reads a single guide back. Each write
 * opens the default Realm, runs one synchronous transaction on the calling thread and then closes
 * the Realm. Before a guide is overwritten, its stored ingredients and directions (with their
 * steps and step images) are deleted, because copying the new guide replaces those links and would
 * leave the old objects behind. The stored favourite value is kept across the overwrite.
 * findGuideById returns a detached copy of one guide and closes its Realm once the stream ends.
 */
package com.quarilin.android.dao;

import android.text.TextUtils;

import com.quarilin.android.pojo.merge.Category;
import com.quarilin.android.pojo.merge.Direction;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.Step;
import com.velvetro.common.Logger;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.List;

public class GuideDao {
    private static final String TAG = GuideDao.class.getSimpleName();

    public void save(final Guide guide) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Guide localGuide = realm.where(Guide.class)
                        .equalTo("identifier", guide.getIdentifier()).findFirst();
                if (localGuide != null) {
                    if (localGuide.getIngredients() != null) {
                        localGuide.getIngredients().deleteAllFromRealm();
                    }
                    if (localGuide.getDirections() != null) {
                        RealmList<Direction> directions = localGuide.getDirections();
                        deleteDirection(directions);
                    }
                    // The stored favourite value is used only when the incoming guide has none, so
                    // a value already set on the incoming guide wins.
                    if (guide.getAddedToFavorite() == null) {
                        guide.setAddedToFavorite(localGuide.getAddedToFavorite());
                    }
                }
                // copyToRealmOrUpdate overwrites the stored guide with the same primary key, or
                // inserts the guide if none matches.
                realm.copyToRealmOrUpdate(guide);
            }
        });
        realm.close();
    }

    public void saveAll(final List<Guide> guides) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                for (Guide guide : guides) {
                    Guide localGuide = realm.where(Guide.class)
                            .equalTo("identifier", guide.getIdentifier()).findFirst();
                    if (localGuide != null) {
                        Logger.d(TAG, "Find local file: " + guide.getIdentifier());
                        // Unlike save, the stored favourite value always replaces the incoming one
                        // here, even when the incoming guide carries its own.
                        guide.setAddedToFavorite(localGuide.getAddedToFavorite());
                        if (localGuide.getDirections() != null) {
                            RealmList<Direction> directions = localGuide.getDirections();
                            deleteDirection(directions);
                        }
                        if (localGuide.getIngredients() != null) {
                            localGuide.getIngredients().deleteAllFromRealm();
                        }
                        realm.copyToRealmOrUpdate(guide);
                    } else {
                        Logger.d(TAG, "Local version is not exist. Id: " + guide.getIdentifier());
                        realm.copyToRealmOrUpdate(guide);
                    }
                }
            }
        });
        realm.close();
    }

    public void saveCategories(final List<Category> categories){
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // A stored category only gets its title updated and keeps its other stored fields,
                // while unknown categories are copied whole. TextUtils.equals treats two null
                // titles as equal.
                for(Category category : categories){
                    Category localCategory = realm.where(Category.class)
                            .equalTo("identifier", category.getIdentifier())
                            .findFirst();
                    if(localCategory != null){
                        if(!TextUtils.equals(localCategory.getTitle(), category.getTitle())){
                            localCategory.setTitle(category.getTitle());
                        }
                    } else {
                        realm.copyToRealmOrUpdate(category);
                    }
                }
            }
        });
        realm.close();
    }

    // Removes the directions together with their steps and the steps' images.
    private void deleteDirection(final RealmList<Direction> directions)  {
        // Order matters: step images are deleted while the steps can still reach them, then the
        // steps, then the directions themselves.
        for (Direction direction : directions) {
            if (direction.getSteps() != null) {
                for (Step step : direction.getSteps()) {
                    if (step.getImageURL() != null) {
                        step.getImageURL().deleteFromRealm();
                    }
                }
                direction.getSteps().deleteAllFromRealm();
            }
        }
        directions.deleteAllFromRealm();
    }

    public void updateAddFavorites(final String identifier, final Long value) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                Guide localGuide = realm.where(Guide.class)
                        .equalTo("identifier", identifier).findFirst();
                // A missing guide leaves the database unchanged. The value may be null, which sets
                // the stored favourite to null.
                if (localGuide != null) {
                    Logger.d(TAG, "Found recipe by id: " + identifier + " . Update add to favorite value: " + value);
                    localGuide.setAddedToFavorite(value);
                }
            }
        });
        realm.close();
    }

    public Observable<Guide> findGuideById(final String identifier) {
        // Observable.using opens a Realm per subscription and closes it when the stream terminates
        // or is unsubscribed.
        return Observable.using(new Func0<Realm>() {
                    @Override
                    public Realm call() {
                        return Realm.getDefaultInstance();
                    }
                }, new Func1<Realm, Observable<? extends Guide>>() {
                    @Override
                    public Observable<? extends Guide> call(Realm realm) {
                        return realm.where(Guide.class)
                                .equalTo("identifier", identifier).findFirstAsync().<Guide>asObservable()
                                .filter(new Func1<Guide, Boolean>() {
                                    @Override
                                    public Boolean call(Guide guide) {
                                        return guide.isLoaded();
                                    }
                                }).take(1).filter(new Func1<Guide, Boolean>() {
                                    @Override
                                    public Boolean call(Guide guide) {
                                        // No guide with this identifier: complete empty.
                                        return guide.isValid();
                                    }
                                }).map(new Func1<Guide, Guide>() {
                                    @Override
                                    public Guide call(Guide guide) {
                                        // The copy is detached, so it stays usable after the Realm
                                        // is closed.
                                        return realm.copyFromRealm(guide);
                                    }
                                });
                    }
                },
                new Action1<Realm>() {
                    @Override
                    public void call(Realm realm) {
                        realm.close();
                    }
                }
        );
    }

}
