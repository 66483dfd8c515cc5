package com.quarilin.android.presenter;

import com.quarilin.android.common.Utils;
import com.quarilin.android.fragment.recipes.AuthorMvpView;
import com.quarilin.android.pojo.merge.Author;
import com.b.a.e_2;

import g.j_2;
import g.k;

import io.realm.Realm;

/**
 * Shows one author found by identifier. The Realm is opened on the first view attach, not in the
 * constructor.
 */
public class AuthorPresenter extends e_2<AuthorMvpView> {

    private k authorSubscription;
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
        // Only authors whose isLoaded() returns true reach showAuthor.
        authorSubscription = realm.where(Author.class).a("identifier",
                authorId).d().asObservable().a(new g.c.e_2<Author, Boolean>() {
            @Override
            public Boolean call(Author author) {
                return author.isLoaded();
            }
        }).b(new j_2<Author>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(Author author) {
                getViewState().showAuthor(author);
            }
        });
    }

    @Override
    public void onDestroy() {
        Utils.unsubscribe(authorSubscription);
        // realm is still null if no view ever attached, hence this check.
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

}
