/*
 * View contract for category lists backed by Realm query results, with a network-error signal.
 */
package com.quarilin.android.fragment.guides;

import com.quarilin.android.pojo.merge.Category;

import io.realm.RealmResults;

public interface BaseCategoriesView extends BaseProgressView {
    void showData(RealmResults<Category> items);

    void showNetworkError();
}
