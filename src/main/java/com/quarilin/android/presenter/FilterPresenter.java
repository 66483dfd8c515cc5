/*
 * Lets the user tick categories of type 1 in a filter view and saves the choice to user
 * preferences. On first attach it restores the saved identifiers and titles into two sets, shows
 * the cached categories from Realm with the saved ticks applied, and starts a network fetch of
 * categories. Each click toggles an entry in both sets and enables the apply button only when the
 * selection differs from what is saved. Apply stores both sets and returns the identifiers as one
 * comma-separated string, and onDestroy releases the Realm and both subscriptions.
 */
package com.quarilin.android.presenter;

import android.content.Context;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.common.Utils;
import com.quarilin.android.dialog.FilterView;
import com.quarilin.android.pojo.merge.Category;
import com.quarilin.android.service.layer.RecipeService;
import com.arellomobile.mvp.MvpPresenter;
import com.velvetro.common.Logger;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FilterPresenter extends MvpPresenter<FilterView> {

    private static final String TAG = FilterPresenter.class.getSimpleName();
    /**
     * recipeService and context are injected in the constructor and must stay non-private so the
     * members injector can set them.
     */
    RecipeService recipeService;
    Context context;
    /**
     * Identifiers of the ticked categories; this set drives saving, the apply-button check and the
     * ticks restored on load.
     */
    private final Set<String> checkedCategories = new HashSet<>();
    /**
     * Titles of the ticked categories, kept in the order they were ticked.
     */
    private final Set<String> nameCheckedCategories = new LinkedHashSet<>();
    private Realm realm;
    private Subscription realmSubscription;
    /**
     * Null until the cached query emits a non-empty list, so clicks before then are ignored.
     */
    private List<Category> categories;

    public FilterPresenter() {
        AnovaApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        realm = Realm.getDefaultInstance();
        // The saved sets must be loaded before loadCacheCategories so that its tick-marking step
        // sees them.
        checkedCategories.addAll(UserPrefs.getStringSet(context, "checked_categories", Collections.<String>emptySet()));
        nameCheckedCategories.addAll(UserPrefs.getStringSet(context, "checked_category_names", Collections.<String>emptySet()));
        // The progress view is hidden only when the cached query delivers a non-empty list;
        // network results alone do not hide it.
        getViewState().showProgressView();
        loadCacheCategories();
        loadCategories();

        Logger.d(TAG, "Checked categories: " + Arrays.toString(checkedCategories.toArray()));
    }

    public void onApplyClicked() {
        // Stores fresh copies so that later clicks do not change the sets handed to UserPrefs.
        UserPrefs.putStringSet(context, "checked_categories", new HashSet<>(checkedCategories));
        UserPrefs.putStringSet(context, "checked_category_names", new LinkedHashSet<>(nameCheckedCategories));
        String categories = Arrays.toString(checkedCategories.toArray());
        Logger.d(TAG, "Checked categories: " + categories);
        // Arrays.toString wraps the identifiers in brackets and separates them with ", ", and the
        // substring drops the brackets. Identifiers a and b give "a, b", in HashSet order, and an
        // empty selection gives "".
        getViewState().returnResult(categories.substring(1, categories.length() - 1));

    }

    public void onPositionClicked(int position) {
        if (categories != null) {
            // position must be a valid index into categories, otherwise get throws
            // IndexOutOfBoundsException.
            Category selectedCategory = categories.get(position);
            // Toggles by identifier: an unticked category is added to both sets and a ticked one
            // is removed from both. The same row is redrawn either way.
            if (!checkedCategories.contains(selectedCategory.getIdentifier())) {
                selectedCategory.setChecked(true);
                nameCheckedCategories.add(selectedCategory.getTitle());
                checkedCategories.add(selectedCategory.getIdentifier());
                getViewState().showCheckCategory(position);
            } else {
                selectedCategory.setChecked(false);
                checkedCategories.remove(selectedCategory.getIdentifier());
                // Titles are removed by value, so two categories with the same title share one
                // entry.
                nameCheckedCategories.remove(selectedCategory.getTitle());
                getViewState().showCheckCategory(position);
            }

            updateApplyButton();

        }
    }

    private void updateApplyButton() {
        // Compares against the saved preference, not the set loaded on attach, so ticking and then
        // unticking the same row disables the button again.
        Set<String> savedCheckedCategories = UserPrefs.getStringSet(context, "checked_categories", Collections.<String>emptySet());
        getViewState().disableApplyButton(isSetsEquals(checkedCategories, savedCheckedCategories));
    }

    /**
     * Equal when every element of set1 is in set2 and the sizes match. For example, {a, b} against
     * {a, b, c} passes the loop but fails on sizes 2 and 3, while two empty sets are equal.
     */
    private boolean isSetsEquals(Set<String> set1, Set<String> set2) {

        boolean isEquals = true;

        for (String category : set1) {
            if (!set2.contains(category)) {
                isEquals = false;
                break;
            }
        }

        isEquals = isEquals && set1.size() == set2.size();

        return isEquals;
    }

    private void loadCacheCategories() {
        Utils.unsubscribe(realmSubscription);
        // The two filters skip the unloaded first emission and any empty result, so an empty table
        // emits nothing.
        realmSubscription = realm.where(Category.class).equalTo("type", 1)
                .findAllAsync()
                .asObservable()

                .filter(new Func1<RealmResults<Category>, Boolean>() {
                    @Override
                    public Boolean call(RealmResults<Category> categories) {
                        return categories.isLoaded();
                    }
                })
                .filter(new Func1<RealmResults<Category>, Boolean>() {
                    @Override
                    public Boolean call(RealmResults<Category> categories) {
                        return !categories.isEmpty();
                    }
                })
                .map(new Func1<RealmResults<Category>, List<Category>>() {
                    @Override
                    public List<Category> call(RealmResults<Category> categories) {
                        // Detached copies let setChecked change the objects without a Realm write
                        // transaction.
                        return realm.copyFromRealm(categories);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<List<Category>, List<Category>>() {
                    @Override
                    public List<Category> call(List<Category> categories) {

                        for (Category category : categories) {
                            if (checkedCategories.contains(category.getIdentifier())) {
                                category.setChecked(true);
                            }
                        }

                        return categories;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<List<Category>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "Error: ", e);
                    }

                    @Override
                    public void onNext(List<Category> categories) {
                        Logger.d(TAG, "DB loaded categories: " + categories.size());
                        // Each emission replaces the list, so positions from onPositionClicked
                        // refer to the latest list shown.
                        FilterPresenter.this.categories = categories;
                        getViewState().showCategories(categories);
                        getViewState().hideProgressView();
                    }
                });
    }

    private Subscription apiSubscription;

    private void loadCategories() {
        Utils.unsubscribe(apiSubscription);
        // Fetched on the io scheduler and observed on the main thread. The result is only logged,
        // and the list shown comes from the Realm query.
        apiSubscription = recipeService.loadCategories().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Category>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.d(TAG, "Network error: ", e);
                    }

                    @Override
                    public void onNext(List<Category> categories) {
                        Logger.d(TAG, "Network loaded categories: " + categories.size());
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Both subscriptions are cancelled before realm is closed, since the copy step of the
        // cached query uses it.
        Utils.unsubscribe(realmSubscription);
        Utils.unsubscribe(apiSubscription);
        if (realm != null) {
            realm.close();
        }
        super.onDestroy();
    }

}
