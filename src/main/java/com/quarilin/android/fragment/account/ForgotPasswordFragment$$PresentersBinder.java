/*
 * Tells the MVP library which presenter ForgotPasswordFragment needs and how to create and inject
 * it. getPresenterFields returns a single field binder. providePresenter supplies a new
 * ForgotPasswordPresenter, and bind stores the presenter it is given into the fragment's
 * forgotPasswordPresenter field.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.presenter.account.ForgotPasswordPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class ForgotPasswordFragment$$PresentersBinder extends PresenterBinder<ForgotPasswordFragment> {
  @Override
  public List<PresenterField<?, ? super ForgotPasswordFragment>> getPresenterFields() {
    List<PresenterField<?, ? super ForgotPasswordFragment>> list = new ArrayList<PresenterField<?, ? super ForgotPasswordFragment>>();
    
    list.add(new forgotPasswordPresenterBinder());
    return list;
  }

  public class forgotPasswordPresenterBinder extends PresenterField {
    public forgotPasswordPresenterBinder() {
      super(null, PresenterType.LOCAL, null, ForgotPasswordPresenter.class);
    }

    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((ForgotPasswordFragment) target).forgotPasswordPresenter = (ForgotPasswordPresenter) presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object target) {
      // Each call builds a fresh presenter; nothing here caches one.
      return new ForgotPasswordPresenter();
    }
  }
}
