/*
 * Shows favorite guides of type 1 from the default Realm, sorted by addedToFavorite in descending
 * order, and turns clicks into navigation commands on the view. Dependencies are injected in the
 * constructor. The Realm query starts on first view attach and stays live until onDestroy cancels
 * it and closes the Realm. Removing a favorite hands the change to the DAO on a background
 * executor, and the presenter does not reload the list itself.
 */
package com.quarilin.android.presenter;

import bolts.Task;

import android.os.Bundle;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.common.Utils;
import com.quarilin.android.dao.GuideDao;
import com.quarilin.android.fragment.recipes.FavoriteRecipeView;
import com.quarilin.android.pojo.merge.Author;
import com.quarilin.android.pojo.merge.Guide;
import com.arellomobile.mvp.MvpPresenter;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.concurrent.Callable;

public class FavoriteRecipesPresenter extends MvpPresenter<FavoriteRecipeView> {
    private Realm realm;
    private Subscription realmSubcription;

    /**
     * Set through the application component in the constructor; it must stay non-private because
     * the members injector writes it directly.
     */
    GuideDao guideDao;

    public FavoriteRecipesPresenter() {
        AnovaApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        realm = Realm.getDefaultInstance();
        loadFavorites();
    }

    public void onItemClicked(Guide guide) {
        if (guide != null) {
            Bundle bundle = new Bundle();
            // The guide type 1 matches the type that loadFavorites queries for.
            bundle.putString("ARG_GUIDE_ID", guide.getIdentifier());
            bundle.putInt("ARG_GUIDE_TYPE", 1);
            getViewState().showGuidePage(bundle);
        }
    }


    public void onAuthorClicked(Author author) {
        if (author != null) {
            getViewState().showAuthorPage(author);
        }
    }

    public void removeFavorite(String id) {
        // The DAO call runs on Task's background executor and this method returns at once; the
        // returned Task is not kept.
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                guideDao.updateAddFavorites(id, null);
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    private void loadFavorites() {
        Utils.unsubscribe(realmSubcription);
        // Favorites are guides of type 1 with a non-null addedToFavorite, sorted on that field in
        // descending order so the largest value comes first.
        realmSubcription = realm.where(Guide.class).equalTo("type", 1).isNotNull("addedToFavorite").findAllSortedAsync("addedToFavorite", Sort.DESCENDING)
                .asObservable()
                .filter(new Func1<RealmResults<Guide>, Boolean>() {
                    @Override
                    public Boolean call(RealmResults<Guide> guides) {
                        // The first emission of an async query is not yet loaded and is skipped,
                        // so an unloaded result never triggers the no-favorites message.
                        return guides.isLoaded();
                    }
                })
                .subscribe(new Subscriber<RealmResults<Guide>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onNext(RealmResults<Guide> guides) {
                        // Empty results are still passed to showRecipes so the view clears any
                        // earlier list before the message is shown.
                        if (guides.isEmpty()) {
                            getViewState().showRecipes(guides);
                            getViewState().showMessage(R.string.dialog_favorites_no_favorites);
                        } else {
                            // The live RealmResults go to the view uncopied, so they can be used
                            // only until realm is closed in onDestroy.
                            getViewState().showRecipes(guides);
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        Utils.unsubscribe(realmSubcription);
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }
}
