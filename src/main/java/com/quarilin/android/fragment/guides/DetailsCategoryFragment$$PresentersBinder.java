package com.quarilin.android.fragment.guides;

import com.quarilin.android.presenter.DetailsCategoryPresenter;
import com.b.a.a.a_2;
import com.b.a.a.b_2;
import com.b.a.e_2;
import com.b.a.h;

import java.util.ArrayList;
import java.util.List;

/**
 * Links detailsCategoryPresenter to the fragment through the fragment's own package-private
 * providePresenter.
 */
public class DetailsCategoryFragment$$PresentersBinder extends h<DetailsCategoryFragment> {
  /**
   * Bind presenter fields of DetailsCategoryFragment to delegate
   */
  @Override
  public List<a_2<?, ? super DetailsCategoryFragment>> getPresenterFields() {
    List<a_2<?, ? super DetailsCategoryFragment>> presenters = new ArrayList<>();
    presenters.add(new detailsCategoryPresenterBinder());
    return presenters;
  }

  /**
   * Binder for member detailsCategoryPresenter of DetailsCategoryFragment
   */
  public class detailsCategoryPresenterBinder extends a_2 {
    public detailsCategoryPresenterBinder() {
      // Registered as b_2.WEAK with DetailsCategoryPresenter as the presenter class.
      super(null, b_2.WEAK, null, DetailsCategoryPresenter.class);
    }

    /**
     * bind writes the package-private field directly, so this class must stay in the fragment's
     * package.
     */
    @Override
    public void bind(Object target, e_2 presenter) {
      ((DetailsCategoryFragment)target).detailsCategoryPresenter = (DetailsCategoryPresenter) presenter;
    }

    @Override
    public e_2<?> providePresenter(Object delegated) {
      return ((DetailsCategoryFragment)delegated).providePresenter();
    }

  }
}
