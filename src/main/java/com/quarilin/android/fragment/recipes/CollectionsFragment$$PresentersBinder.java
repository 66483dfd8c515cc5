package com.quarilin.android.fragment.recipes;

import com.quarilin.android.presenter.CollectionsPresenter;
import com.b.a.a.a_2;
import com.b.a.a.b_2;
import com.b.a.e_2;
import com.b.a.h;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter fields of CollectionsFragment. A new list holding one binder is built on
 * every call.
 */
public class CollectionsFragment$$PresentersBinder extends h<CollectionsFragment> {
  @Override
  public List<a_2<?, ? super CollectionsFragment>> getPresenterFields() {
    List<a_2<?, ? super CollectionsFragment>> presenters = new ArrayList<>();
    presenters.add(new collectionsPresenterBinder());
    return presenters;
  }

  public class collectionsPresenterBinder extends a_2 {
    public collectionsPresenterBinder() {
      super(null, b_2.LOCAL, null, CollectionsPresenter.class);
    }

    @Override
    public void bind(Object target, e_2 presenter) {
      ((CollectionsFragment) target).collectionsPresenter = (CollectionsPresenter) presenter;
    }

    @Override
    public e_2<?> providePresenter(Object delegated) {
      // Ignores delegated and returns a new CollectionsPresenter on every call.
      return new CollectionsPresenter();
    }
  }
}
