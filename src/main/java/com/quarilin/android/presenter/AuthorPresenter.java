/*
 * Shows one author, looked up asynchronously by identifier in Realm. The Realm instance is opened
 * in onFirstViewAttach rather than the constructor, so realm stays null until a view first
 * attaches, and onDestroy checks for that before closing. Each loaded result is passed straight to
 * the view.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.common.Utils;
import com.quarilin.android.fragment.recipes.AuthorMvpView;
import com.quarilin.android.pojo.merge.Author;
import com.arellomobile.mvp.MvpPresenter;

import rx.Subscriber;
import rx.Subscription;

import io.realm.Realm;

public class AuthorPresenter extends MvpPresenter<AuthorMvpView> {

    private Subscription authorSubscription;
    private Realm realm;
    private String authorId;

    public AuthorPresenter(String authorId) {
        this.authorId = authorId;
    }

    @Override
    protected void onFirstViewAttach() {
        realm = Realm.getDefaultInstance();
        loadAuthor();
    }


    private void loadAuthor() {
        Utils.unsubscribe(authorSubscription);
        // Only results whose isLoaded() returns true reach onNext, so the view is not called while
        // the async query is still pending.
        authorSubscription = realm.where(Author.class).equalTo("identifier",
                authorId).findFirstAsync().<Author>asObservable().filter(new rx.functions.Func1<Author, Boolean>() {
            @Override
            public Boolean call(Author author) {
                return author.isLoaded();
            }
        }).subscribe(new Subscriber<Author>() {
            @Override
            public void onCompleted() {
            }

            // Errors are dropped: the view receives no call at all.
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(Author author) {
                // The managed Realm object is passed, not a copy, so it stays readable only until
                // onDestroy closes realm, and showAuthor may be called again if the stored author
                // changes.
                getViewState().showAuthor(author);
            }
        });
    }

    @Override
    public void onDestroy() {
        Utils.unsubscribe(authorSubscription);
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

}
