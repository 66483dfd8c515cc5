/*
 * Shared progress contract: one call shows the indicator, the other hides it.
 */
package com.quarilin.android.fragment.guides;

import com.arellomobile.mvp.MvpView;

public interface BaseProgressView extends MvpView {
    void showProgressView();

    void hideProgressView();
}
