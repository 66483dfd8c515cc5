package com.quarilin.android.fragment.recipes;

import com.quarilin.android.presenter.RecipesPresenter;
import com.b.a.a.a_2;
import com.b.a.a.b_2;
import com.b.a.e_2;
import com.b.a.h;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter fields of RecipesFragment; only recipesPresenter is bound.
 */
public class RecipesFragment$$PresentersBinder extends h<RecipesFragment> {

    public class recipesPresenterBinder extends a_2 {

        public recipesPresenterBinder() {
            super(null, b_2.LOCAL, "2", RecipesPresenter.class);
        }

        /**
         * Writes the field directly, so recipesPresenter in RecipesFragment must stay non-private
         * and in this package.
         */
        @Override
        public void bind(Object target, e_2 presenter) {
            ((RecipesFragment) target).recipesPresenter = (RecipesPresenter) presenter;
        }

        @Override
        public e_2<?> providePresenter(Object target) {
            // The fragment's provideRecipesPresenter creates the presenter and injects its
            // dependencies first.
            return ((RecipesFragment) target).provideRecipesPresenter();
        }
    }

    @Override
    public List<a_2<?, ? super RecipesFragment>> getPresenterFields() {
        List<a_2<?, ? super RecipesFragment>> firstList = new ArrayList<>();
        firstList.add(new recipesPresenterBinder());
        return firstList;
    }

}
