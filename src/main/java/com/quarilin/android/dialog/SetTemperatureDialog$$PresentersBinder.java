/*
 * Lists the presenter fields of SetTemperatureDialog for the MVP library and fills them.
 * getPresenterFields returns a single descriptor. When asked, that descriptor creates a
 * SetTemperaturePresenter, and bind stores it in the dialog's temperaturePresenter field.
 */
package com.quarilin.android.dialog;

import com.quarilin.android.presenter.cooker.SetTemperaturePresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class SetTemperatureDialog$$PresentersBinder extends PresenterBinder<SetTemperatureDialog> {

  @Override
  public List<PresenterField<?, ? super SetTemperatureDialog>> getPresenterFields() {
    // Each call builds a fresh list with exactly one entry, matching the dialog's single presenter
    // field.
    List<PresenterField<?, ? super SetTemperatureDialog>> presenters = new ArrayList<PresenterField<?, ? super SetTemperatureDialog>>();
    presenters.add(new temperaturePresenterBinder());
    return presenters;
  }

  /**
   * Binder for presenter {@link SetTemperatureDialog#temperaturePresenter}  
   */
  public class temperaturePresenterBinder extends com.arellomobile.mvp.presenter.PresenterField {

    public temperaturePresenterBinder() {
      // Declares a LOCAL presenter of class SetTemperaturePresenter, with null passed for both tag
      // and presenter id.
      super(null, com.arellomobile.mvp.presenter.PresenterType.LOCAL, null, SetTemperaturePresenter.class);
    }

    /**
     * The casts throw ClassCastException if the target is not a SetTemperatureDialog or the
     * presenter is of another class.
     */
    @Override
    public void bind(Object target, MvpPresenter presenter) {
      ((SetTemperatureDialog)target).temperaturePresenter = (SetTemperaturePresenter)presenter;
    }

    @Override
    public MvpPresenter<?> providePresenter(Object delegate) {
      // Constructs the presenter with no arguments and ignores the delegate, giving a new instance
      // on every call.
      return new SetTemperaturePresenter();
    }
  }
}
