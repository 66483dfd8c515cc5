/*
 * Connects SetTimerDialog to its presenter: getPresenterFields returns one field descriptor, which
 * creates the presenter through the dialog's provideSetTimerPresenter and writes it into the
 * dialog's setTimerPresenter field.
 */
package com.quarilin.android.dialog;

import com.quarilin.android.presenter.cooker.SetTimerPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class SetTimerDialog$$PresentersBinder
    extends PresenterBinder<SetTimerDialog>
{
  public List<PresenterField<?, ? super SetTimerDialog>> getPresenterFields()
  {
    // A raw list holding the single descriptor; each call builds a new list and a new descriptor.
    ArrayList presenters = new ArrayList();
    presenters.add(new setTimerPresenterBinder());
    return presenters;
  }
  
  public class setTimerPresenterBinder
      extends PresenterField
  {
    public setTimerPresenterBinder()
    {
      super(null, PresenterType.LOCAL, null, SetTimerPresenter.class);
    }
    
    /**
     * Writes straight into setTimerPresenter, so that field must stay reachable from this package,
     * and the target must be a SetTimerDialog or the cast throws.
     */
    public void bind(Object target, MvpPresenter presenter)
    {
      ((SetTimerDialog)target).setTimerPresenter = ((SetTimerPresenter)presenter);
    }
    
    public MvpPresenter<?> providePresenter(Object delegated)
    {
      return ((SetTimerDialog)delegated).provideSetTimerPresenter();
    }
  }
}
