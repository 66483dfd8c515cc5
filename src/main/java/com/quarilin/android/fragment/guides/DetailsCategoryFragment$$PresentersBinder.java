/*
 * Lets the MVP delegate create the fragment's presenter and attach it. getPresenterFields returns
 * one field binder. That binder's providePresenter asks the fragment to build a
 * DetailsCategoryPresenter, and its bind stores the result in the fragment's
 * detailsCategoryPresenter field.
 */
package com.quarilin.android.fragment.guides;

import com.quarilin.android.presenter.DetailsCategoryPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class DetailsCategoryFragment$$PresentersBinder extends PresenterBinder<DetailsCategoryFragment> {
  /**
   * Bind presenter fields of DetailsCategoryFragment to delegate
   */
  @Override
  public List<PresenterField<?, ? super DetailsCategoryFragment>> getPresenterFields() {
    // A new list on each call, holding the single binder for this fragment's one presenter field.
    List<PresenterField<?, ? super DetailsCategoryFragment>> presenters = new ArrayList<>();
    presenters.add(new detailsCategoryPresenterBinder());
    return presenters;
  }

  /**
   * Binder for member detailsCategoryPresenter of DetailsCategoryFragment
   */
  public class detailsCategoryPresenterBinder extends PresenterField {
    public detailsCategoryPresenterBinder() {
      // Registered as PresenterType.WEAK with DetailsCategoryPresenter as the presenter class.
      super(null, PresenterType.WEAK, null, DetailsCategoryPresenter.class);
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((DetailsCategoryFragment)target).detailsCategoryPresenter = (DetailsCategoryPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegated) {
      // Delegates to the fragment, whose providePresenter reads the fragment arguments before
      // building the presenter.
      return ((DetailsCategoryFragment)delegated).providePresenter();
    }

  }
}
