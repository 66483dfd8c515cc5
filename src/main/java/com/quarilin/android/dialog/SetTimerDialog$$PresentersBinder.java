package com.quarilin.android.dialog;

import com.quarilin.android.presenter.cooker.SetTimerPresenter;
import com.b.a.a.a_2;
import com.b.a.a.b_2;
import com.b.a.e_2;
import com.b.a.h;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the single presenter field of SetTimerDialog, with LOCAL scope, built through
 * provideSetTimerPresenter.
 */
public class SetTimerDialog$$PresentersBinder
    extends h<SetTimerDialog>
{
  public List<a_2<?, ? super SetTimerDialog>> getPresenterFields()
  {
    ArrayList presenters = new ArrayList();
    presenters.add(new setTimerPresenterBinder());
    return presenters;
  }
  
  public class setTimerPresenterBinder
      extends a_2
  {
    public setTimerPresenterBinder()
    {
      super(null, b_2.LOCAL, null, SetTimerPresenter.class);
    }
    
    /**
     * Writes setTimerPresenter directly, so that field must stay non-private and in this package.
     */
    public void bind(Object target, e_2 presenter)
    {
      ((SetTimerDialog)target).setTimerPresenter = ((SetTimerPresenter)presenter);
    }
    
    public e_2<?> providePresenter(Object delegated)
    {
      return ((SetTimerDialog)delegated).provideSetTimerPresenter();
    }
  }
}
