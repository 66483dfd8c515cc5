/*
 * Loads one category by identifier from the default Realm and shows its details with the sections
 * sorted, along with a title built from a string resource and the category title. The Realm
 * instance is opened on first view attach and feeds an async query whose subscription outlives the
 * call. onDestroy cancels that subscription and then closes the Realm.
 */
package com.quarilin.android.presenter;

import com.quarilin.android.R;
import com.quarilin.android.common.Utils;
import com.quarilin.android.comparator.SortOrderComparator;
import com.quarilin.android.fragment.guides.DetailsCategoryView;
import com.quarilin.android.pojo.merge.Category;
import com.quarilin.android.pojo.merge.DetailsCategory;
import com.arellomobile.mvp.MvpPresenter;
import com.velvetro.common.Logger;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

import io.realm.Realm;

import java.util.Collections;

public class DetailsCategoryPresenter extends MvpPresenter<DetailsCategoryView> {
    private static final String TAG = DetailsCategoryPresenter.class.getSimpleName();
    private String categoryId;
    private String categoryTitle;
    private Realm realm;
    private Subscription realmSubscription;

    public DetailsCategoryPresenter(String categoryId, String categoryTitle) {
        this.categoryId = categoryId;
        this.categoryTitle = categoryTitle;
    }

    @Override
    protected void onFirstViewAttach() {
        // realm stays null until the first view attaches, which is why onDestroy checks it.
        realm = Realm.getDefaultInstance();
        loadDetailsCategory();
        // The title is the string resource, one space, then the title passed to the constructor; a
        // null title appears as the text "null".
        getViewState().showTitle(Utils.getString(R.string.title_about) + " " + categoryTitle);
    }

    private void loadDetailsCategory() {
        // Cancels any earlier query subscription before starting a new one, so repeated loads do
        // not deliver duplicate details.
        Utils.unsubscribe(realmSubscription);
        realmSubscription = realm.where(Category.class).equalTo("identifier", categoryId).findFirstAsync().<Category>asObservable()
                .filter(new Func1<Category, Boolean>() {

                    @Override
                    public Boolean call(Category category) {
                        // Realm's async findFirst first emits an object that is not yet loaded,
                        // and dropping it keeps the map steps from reading an empty object.
                        return category.isLoaded();
                    }
                })
                .map(new Func1<Category, Category>() {
                    @Override
                    public Category call(Category category) {
                        // Detaches the category from Realm, so the sort in onNext changes a plain
                        // copy rather than a stored object.
                        return realm.copyFromRealm(category);
                    }
                }).map(new Func1<Category, DetailsCategory>() {
                    @Override
                    public DetailsCategory call(Category category) {
                        return category.getDetailsCategory();
                    }
                }).subscribe(new Subscriber<DetailsCategory>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, "Realm error: ", e);
                    }

                    @Override
                    public void onNext(DetailsCategory detailsCategory) {
                        // Sections are put in order in place by SortOrderComparator before the
                        // view receives them.
                        Collections.sort(detailsCategory.getSections(), new SortOrderComparator());
                        Logger.d(TAG, "Loaded details");
                        getViewState().showDetails(detailsCategory);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Unsubscribing first stops the pipeline, whose copy step uses realm, before the instance
        // is closed.
        Utils.unsubscribe(realmSubscription);
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }
}
