/*
 * Tells Moxy how to fill CalibrationFactorDialog's presenter field. getPresenterFields returns one
 * binder. That binder builds the presenter by calling the dialog's provide method, then assigns it
 * straight to the dialog's package-visible field.
 */
package com.quarilin.android.dialog;

import com.quarilin.android.presenter.CalibrationFactorPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class CalibrationFactorDialog$$PresentersBinder extends PresenterBinder<CalibrationFactorDialog> {
    public class calibrationFactorPresenterBinder extends PresenterField {
        public calibrationFactorPresenterBinder() {
            // PresenterType.LOCAL scopes the presenter to this dialog's delegate instead of
            // sharing it globally.
            super(null, PresenterType.LOCAL, null, CalibrationFactorPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((CalibrationFactorDialog) target).calibrationFactorPresenter = (CalibrationFactorPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            return ((CalibrationFactorDialog) delegated).provideCalibrationFactorPresenter();
        }
    }

    @Override
    public List<PresenterField<?, ? super CalibrationFactorDialog>> getPresenterFields() {
        // A fresh list with a new binder is built on every call.
        List<PresenterField<?, ? super CalibrationFactorDialog>> presenters = new ArrayList<PresenterField<?, ? super CalibrationFactorDialog>>();
        presenters.add(new calibrationFactorPresenterBinder());
        return presenters;
    }
}
