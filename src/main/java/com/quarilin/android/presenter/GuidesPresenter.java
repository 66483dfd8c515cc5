/*
 * Lists the guides of one category from Realm. onFirstViewAttach opens a Realm, shows the title
 * and progress, and starts a live query. Every loaded result set hides progress and goes to the
 * view together with the category image. Clicks pass straight to the view, and onDestroy stops the
 * query before closing the Realm.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.common.Utils;
import com.quarilin.android.fragment.guides.GuidesView;
import com.quarilin.android.pojo.merge.Guide;
import com.arellomobile.mvp.MvpPresenter;
import com.velvetro.common.Logger;

import rx.Subscriber;

import io.realm.Realm;
import io.realm.RealmResults;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;

public class GuidesPresenter extends MvpPresenter<GuidesView> {
    private static final String TAG = GuidesPresenter.class.getSimpleName();

    /**
     * Opened in onFirstViewAttach and closed in onDestroy; it stays null until the first view
     * attaches.
     */
    private Realm realm;
    private Subscription realmSubscription;
    private String categoryId;
    private String title;
    private String imageUrl;

    public GuidesPresenter(String categoryId, String title, String imageUrl) {
        this.categoryId = categoryId;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public void onAboutClicked() {
        getViewState().showAboutCategory(categoryId, title);
    }

    public void onGuideClicked(Guide guide) {
        getViewState().showGuide(guide);
    }

    @Override
    protected void onFirstViewAttach() {
        realm = Realm.getDefaultInstance();

        getViewState().showTitle(title);

        getViewState().showProgressView();

        loadCategoryGuides();
    }

    private void loadCategoryGuides() {
        // Cancels any earlier subscription before a new query replaces it.
        Utils.unsubscribe(realmSubscription);

        // Matches guides of any type whose category matches; findAll runs on the calling thread.
        RealmResults<Guide> categoriesResult = realm.where(Guide.class)
                                                    .equalTo("category.identifier", categoryId)
                                                    .findAll();

        // The observable emits again whenever the results change, so the list follows later
        // writes. With no observeOn, delivery stays on the Realm's thread.
        Observable<RealmResults<Guide>> observable = categoriesResult.asObservable();

        realmSubscription = observable.filter(new Func1<RealmResults<Guide>, Boolean>() {
            @Override
            public Boolean call(RealmResults<Guide> guides) {
                return guides.isLoaded();
            }
        }).subscribe(new Subscriber<RealmResults<Guide>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.d(TAG, "Error: ", e);
            }

            @Override
            public void onNext(RealmResults<Guide> guides) {
                Logger.d(TAG, "Loaded guides: " + guides.size());

                // Runs on every emission, including later changes to the results.
                getViewState().hideProgressView();

                getViewState().showData(guides, imageUrl);
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unsubscribing comes first so no emission arrives after the close; realm is null when no
        // view ever attached.
        Utils.unsubscribe(realmSubscription);

        if (realm != null) {
            realm.close();
        }

        super.onDestroy();
    }
}
