/*
 * Tells the MVP library how to create and attach the presenter of CollectionsFragment.
 * getPresenterFields returns a single field binder, for which the library calls providePresenter
 * to build a CollectionsPresenter and bind to store it in the fragment's package-visible
 * collectionsPresenter field.
 */
package com.quarilin.android.fragment.recipes;

import com.quarilin.android.presenter.CollectionsPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class CollectionsFragment$$PresentersBinder extends PresenterBinder<CollectionsFragment> {
  @Override
  public List<PresenterField<?, ? super CollectionsFragment>> getPresenterFields() {
    List<PresenterField<?, ? super CollectionsFragment>> presenters = new ArrayList<>();
    presenters.add(new collectionsPresenterBinder());
    return presenters;
  }

  public class collectionsPresenterBinder extends PresenterField {
    public collectionsPresenterBinder() {
      // LOCAL type with no tag or presenter id ties the presenter to this fragment instead of a
      // shared global instance.
      super(null, PresenterType.LOCAL, null, CollectionsPresenter.class);
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((CollectionsFragment) target).collectionsPresenter = (CollectionsPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegated) {
      // The presenter is built with no arguments, so it receives nothing from the fragment at
      // creation.
      return new CollectionsPresenter();
    }
  }
}
