package com.quarilin.android.fragment.guides;

import com.b.a.g_2;

/**
 * Progress show and hide contract shared by the guide views in this package.
 */
public interface BaseProgressView extends g_2 {
    void showProgressView();

    void hideProgressView();
}
