/*
 * Tells the MVP library which presenter ConnectingAnovaToWifiFragment needs and how to attach it.
 * getPresenterFields returns a single field descriptor, of type LOCAL, for
 * ConnectingAnovaToWifiPresenter. Its providePresenter asks the fragment to build the instance,
 * and bind stores a presenter into the fragment's connectingAnovaToWifiPresenter field.
 */
package com.quarilin.android.fragment.connect;

import com.quarilin.android.presenter.connect.ConnectingAnovaToWifiPresenter;
import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

public class ConnectingAnovaToWifiFragment$$PresentersBinder extends PresenterBinder<ConnectingAnovaToWifiFragment> {
    public ConnectingAnovaToWifiFragment$$PresentersBinder() {
    }

    @Override
    public List<PresenterField<?, ? super ConnectingAnovaToWifiFragment>> getPresenterFields() {
        List<PresenterField<?, ? super ConnectingAnovaToWifiFragment>> presenters = new ArrayList<>();
        presenters.add(new ConnectingAnovaToWifiFragment$$PresentersBinder.connectingAnovaToWifiPresenterBinder());
        return presenters;
    }

    public class connectingAnovaToWifiPresenterBinder extends PresenterField {
        public connectingAnovaToWifiPresenterBinder() {
            super(null, PresenterType.LOCAL, null, ConnectingAnovaToWifiPresenter.class);
        }

        /**
         * bind and providePresenter both cast their arguments and use package-private members of
         * the fragment. They work only with a ConnectingAnovaToWifiFragment target and a
         * ConnectingAnovaToWifiPresenter, and this class must stay in the same package.
         */
        @Override
        public void bind(Object target, MvpPresenter presenter) {
            ((ConnectingAnovaToWifiFragment) target).connectingAnovaToWifiPresenter = (ConnectingAnovaToWifiPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(Object delegated) {
            return ((ConnectingAnovaToWifiFragment) delegated).provideConnectingAnovaToWifiPresenter();
        }
    }
}
