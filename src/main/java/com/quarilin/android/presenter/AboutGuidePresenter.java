/*
 * Presents the about page of one guide. It looks the guide up by identifier in Realm and sends the
 * view a list of HTML content plus the chosen variation position. The Realm instance is opened in
 * the constructor and closed in onDestroy, and the query subscription lives between
 * onFirstViewAttach and onDestroy. On first attach the view shows progress and a title before the
 * asynchronous query is started.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.common.Utils;
import com.quarilin.android.fragment.guides.AboutGuideView;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.merge.ImageURL;
import com.arellomobile.mvp.MvpPresenter;

import rx.Subscriber;
import rx.Subscription;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class AboutGuidePresenter extends MvpPresenter<AboutGuideView> {

    private Subscription realmSubscription;

    private String guideId;

    private Realm realm;

    /**
     * Index handed to the view together with the guide; this presenter does not check it against
     * the guide's variations.
     */
    private int chosenVariation;

    public AboutGuidePresenter(String guideId, int chosenVariation) {
        this.guideId = guideId;
        this.chosenVariation = chosenVariation;
        this.realm = Realm.getDefaultInstance();
    }

    @Override
    protected void onFirstViewAttach() {
        // The progress view stays up until onNext delivers a guide or the query fails.
        getViewState().showProgressView();
        getViewState().showTitle(Utils.getString(com.quarilin.android.R.string.title_about));
        loadGuide();
    }


    /**
     * Cancels any earlier subscription first so only one query feeds the view.
     */
    private void loadGuide() {
        Utils.unsubscribe(realmSubscription);
        // Only guides whose isLoaded() returns true pass the first step. The second step replaces
        // each guide with the result of realm.copyFromRealm.
        realmSubscription = realm.where(Guide.class).equalTo("identifier",
                guideId).findFirstAsync().<Guide>asObservable().filter(new rx.functions.Func1<Guide, Boolean>() {
            @Override
            public Boolean call(Guide guide) {
                return guide.isLoaded();
            }
        }).map(new rx.functions.Func1<Guide, Guide>() {
            @Override
            public Guide call(Guide guide) {
                // The copy is a plain object not tied to this Realm instance, so the view can keep
                // reading it after onDestroy closes realm.
                return realm.copyFromRealm(guide);
            }
        }).subscribe(new Subscriber<Guide>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // An error only hides the progress view; no content or message is sent.
                getViewState().hideProgressView();
            }

            @Override
            public void onNext(Guide recipe) {
                // The medium image URL comes first when the guide has an image, then the about
                // HTML; without an image the list has a single entry.
                List<String> htmlContentList = new ArrayList<>();
                ImageURL imageURL = recipe.getImageURL();
                if (imageURL != null) {
                    htmlContentList.add(imageURL.getImageMedium());
                }
                htmlContentList.add(recipe.getHtmlAbout());

                getViewState().hideProgressView();
                getViewState().showAboutInfo(htmlContentList);
                getViewState().showVariationByPosition(recipe, chosenVariation);
            }
        });
    }

    /**
     * The subscription is cancelled before realm is closed so no query result arrives for a closed
     * instance.
     */
    @Override
    public void onDestroy() {
        Utils.unsubscribe(realmSubscription);
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

}
