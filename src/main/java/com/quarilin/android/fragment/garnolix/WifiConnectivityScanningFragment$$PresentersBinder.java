/*
 * Tells the Moxy presenter machinery how to fill WifiConnectivityScanningFragment's presenter
 * field. getPresenterFields returns a single LOCAL descriptor, which creates a
 * WifiConnectivityScanningPresenter and assigns it into the fragment.
 */
package com.quarilin.android.fragment.garnolix;

import com.quarilin.android.presenter.garnolix.WifiConnectivityScanningPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class WifiConnectivityScanningFragment$$PresentersBinder
        extends PresenterBinder<WifiConnectivityScanningFragment> {

    @Override
    public List<PresenterField<?, ? super WifiConnectivityScanningFragment>> getPresenterFields() {
        List<PresenterField<?, ? super WifiConnectivityScanningFragment>> list = new ArrayList<>();
        list.add(new presenterBinder());
        return list;
    }

    public class presenterBinder extends PresenterField {

        public presenterBinder() {
            super(null, PresenterType.LOCAL, null, WifiConnectivityScanningPresenter.class);
        }

        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((WifiConnectivityScanningFragment) target).presenter = (WifiConnectivityScanningPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            // A new presenter is built on every call; the delegated argument is not used.
            return new WifiConnectivityScanningPresenter();
        }
    }
}
