/*
 * Tells the MVP library which presenter fields SetNanoTemperatureDialog has and how to fill them.
 * getPresenterFields returns one descriptor. The library can ask that descriptor for a new
 * SetNanoTemperaturePresenter, and it writes the presenter into the dialog's temperaturePresenter
 * field through bind.
 */
package com.quarilin.android.dialog;

import com.quarilin.android.presenter.cooker.SetNanoTemperaturePresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class SetNanoTemperatureDialog$$PresentersBinder extends PresenterBinder<SetNanoTemperatureDialog> {

  @Override
  public List<PresenterField<?, ? super SetNanoTemperatureDialog>> getPresenterFields() {
    // A new list is built on each call and holds exactly one descriptor, since the dialog declares
    // a single presenter.
    List<PresenterField<?, ? super SetNanoTemperatureDialog>> presenters = new ArrayList<PresenterField<?, ? super SetNanoTemperatureDialog>>();
    presenters.add(new temperaturePresenterBinder());
    return presenters;
  }

  /**
   * Binder for presenter {@link SetNanoTemperatureDialog#temperaturePresenter}  
   */
  public class temperaturePresenterBinder extends com.arellomobile.mvp.presenter.PresenterField {

    public temperaturePresenterBinder() {
      // Declares a LOCAL presenter of class SetNanoTemperaturePresenter, passing null for both the
      // tag and the presenter id arguments.
      super(null, com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, SetNanoTemperaturePresenter.class);
    }

    /**
     * The casts throw ClassCastException if the library passes a target that is not a
     * SetNanoTemperatureDialog or a presenter of another class.
     */
    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((SetNanoTemperatureDialog)target).temperaturePresenter = (SetNanoTemperaturePresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegate) {
      // Uses the presenter's no-argument constructor and ignores the delegate argument, so every
      // call yields a separate instance.
      return new SetNanoTemperaturePresenter();
    }
  }
}
