/*
 * Tells the MVP library how to create and inject RecipesFragment's presenter. getPresenterFields
 * returns a single descriptor; when a presenter is needed its providePresenter asks the fragment
 * to build one, and bind stores the result in the fragment's recipesPresenter field.
 */
package com.quarilin.android.fragment.recipes;

import com.quarilin.android.presenter.RecipesPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class RecipesFragment$$PresentersBinder extends PresenterBinder<RecipesFragment> {

    public class recipesPresenterBinder extends PresenterField {

        public recipesPresenterBinder() {
            // PresenterType.LOCAL scopes the presenter to this fragment rather than sharing it
            // globally.
            super(null, PresenterType.LOCAL, "2", RecipesPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((RecipesFragment) target).recipesPresenter = (RecipesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object target) {
            // Invoked when the library needs a new presenter for this field; the returned
            // presenter is then handed to bind.
            return ((RecipesFragment) target).provideRecipesPresenter();
        }
    }

    @Override
    public List<PresenterField<?, ? super RecipesFragment>> getPresenterFields() {
        List<PresenterField<?, ? super RecipesFragment>> firstList = new ArrayList<>();
        firstList.add(new recipesPresenterBinder());
        return firstList;
    }

}
