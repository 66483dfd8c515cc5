/*
 * Tells the MVP library about the single presenter of SearchRecipesFragment. The library gets a
 * LOCAL SearchRecipesPresenter. The fragment's provideSearchRecipesPresenter creates it, and bind
 * writes it into the fragment's package-private field.
 */
package com.quarilin.android.fragment.recipes;

import com.quarilin.android.presenter.SearchRecipesPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class SearchRecipesFragment$$PresentersBinder extends PresenterBinder<SearchRecipesFragment> {

    @Override
    public List<PresenterField<?, ? super SearchRecipesFragment>> getPresenterFields() {
        List<PresenterField<?, ? super SearchRecipesFragment>> list
                = new ArrayList<PresenterField<?, ? super SearchRecipesFragment>>();

        // The list holds exactly one entry, so searchRecipesPresenter is the only presenter this
        // binder wires.
        list.add(new searchRecipesPresenterBinder());
        return list;
    }

    public class searchRecipesPresenterBinder extends PresenterField {

        public searchRecipesPresenterBinder() {

            super(null, PresenterType.LOCAL, "1", SearchRecipesPresenter.class);

        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((SearchRecipesFragment) target).searchRecipesPresenter = (SearchRecipesPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            // Asks the fragment itself to build the presenter, so the fragment's argument fields
            // feed the presenter's search parameters.
            return ((SearchRecipesFragment) delegated).provideSearchRecipesPresenter();
        }
    }
}
