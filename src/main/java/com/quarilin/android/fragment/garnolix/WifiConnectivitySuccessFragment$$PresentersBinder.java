/*
 * Tells the MVP library that the success fragment holds one presenter field, a local
 * WifiConnectivitySuccessPresenter; the library gets an instance from providePresenter and stores
 * it in the fragment through bind.
 */
package com.quarilin.android.fragment.garnolix;

import com.quarilin.android.presenter.garnolix.WifiConnectivitySuccessPresenter;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;

import java.util.ArrayList;
import java.util.List;

public class WifiConnectivitySuccessFragment$$PresentersBinder extends PresenterBinder<WifiConnectivitySuccessFragment> {

    @Override
    public List<PresenterField<?, ? super WifiConnectivitySuccessFragment>> getPresenterFields() {
        List<PresenterField<?, ? super WifiConnectivitySuccessFragment>> presenters = new ArrayList<>();
        presenters.add(new wifiConnectivitySuccessPresenterBinder());
        return presenters;
    }

    public class wifiConnectivitySuccessPresenterBinder extends PresenterField {
        public wifiConnectivitySuccessPresenterBinder() {
            // LOCAL type with both string values null; the class argument names the presenter type
            // this field holds.
            super(null, PresenterType.LOCAL, null, WifiConnectivitySuccessPresenter.class);
        }

        /**
         * The target is cast without a check, so only a WifiConnectivitySuccessFragment may be
         * passed; the field is package-private, which is why this binder sits in the same package.
         */
        @Override
        public void bind(final Object target, final MvpPresenter presenter) {
            ((WifiConnectivitySuccessFragment) target).wifiConnectivitySuccessPresenter = (WifiConnectivitySuccessPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(final Object delegate) {
            // A fresh presenter each call; the delegate is not used.
            return new WifiConnectivitySuccessPresenter();
        }
    }

}
