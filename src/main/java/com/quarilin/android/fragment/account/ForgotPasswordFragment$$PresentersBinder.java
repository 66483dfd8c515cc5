package com.quarilin.android.fragment.account;

import com.quarilin.android.presenter.account.ForgotPasswordPresenter;
import com.b.a.a.a_2;
import com.b.a.a.b_2;
import com.b.a.e_2;
import com.b.a.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the presenter fields of ForgotPasswordFragment; only forgotPasswordPresenter is bound.
 */
public class ForgotPasswordFragment$$PresentersBinder extends h_2<ForgotPasswordFragment> {
  @Override
  public List<a_2<?, ? super ForgotPasswordFragment>> getPresenterFields() {
    List<a_2<?, ? super ForgotPasswordFragment>> list = new ArrayList<a_2<?, ? super ForgotPasswordFragment>>();
    
    list.add(new forgotPasswordPresenterBinder());
    return list;
  }

  public class forgotPasswordPresenterBinder extends a_2 {
    public forgotPasswordPresenterBinder() {
      super(null, b_2.LOCAL, null, ForgotPasswordPresenter.class);
    }

    /**
     * Assigns straight into the package-private field, so that field must not become private.
     */
    @Override
    public void bind(Object target, e_2 presenter) {
      ((ForgotPasswordFragment) target).forgotPasswordPresenter = (ForgotPasswordPresenter) presenter;
    }

    @Override
    public e_2<?> providePresenter(Object target) {
      // A new presenter object is returned on each call.
      return new ForgotPasswordPresenter();
    }
  }
}
