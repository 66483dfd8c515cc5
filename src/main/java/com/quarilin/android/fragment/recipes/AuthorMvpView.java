/*
 * View contract with one call, which displays an author's details.
 */
package com.quarilin.android.fragment.recipes;

import com.quarilin.android.pojo.merge.Author;
import com.arellomobile.mvp.MvpView;

public interface AuthorMvpView extends MvpView {

    void showAuthor(Author author);
}
