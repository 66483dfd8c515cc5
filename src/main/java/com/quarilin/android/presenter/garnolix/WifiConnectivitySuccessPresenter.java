/*
 * Fills in the success screen once: on the first view attach it loads the current user on
 * ioScheduler, delivers it on uiScheduler and picks the success text and display name for the
 * view. The subscription is kept so onDestroy can cancel a load that is still running.
 */
package com.quarilin.android.presenter.garnolix;

import android.text.TextUtils;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.common.Utils;
import com.quarilin.android.fragment.garnolix.WifiConnectivitySuccessView;
import com.quarilin.android.service.layer.IdentityService;
import com.arellomobile.mvp.MvpPresenter;

import rx.Scheduler;
import rx.Subscription;

public class WifiConnectivitySuccessPresenter extends MvpPresenter<WifiConnectivitySuccessView> {
    IdentityService identityService;
    Scheduler uiScheduler;
    Scheduler ioScheduler;

    protected Subscription loadUserSubscription;

    public WifiConnectivitySuccessPresenter() {
        AnovaApplication.getAppComponent().inject(this);
    }

    // region Lifecycle management
    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadUserSubscription = identityService.loadUser()
                .observeOn(uiScheduler)
                .subscribeOn(ioScheduler)
                .subscribe(user -> {
                    // TextUtils.isEmpty treats both a null and an empty email as missing, so
                    // either case takes the first branch.
                    if (TextUtils.isEmpty(user.getEmail())) {
                        // user is facebook user
                        getViewState().showFacebookSuccessText();
                    } else {
                        getViewState().showDefaultSuccessText();
                    }
                    // Shown on every successful load, whichever success text was chosen above.
                    getViewState().showDisplayName(user.getDisplayName());
                }, throwable -> {
                    // Loading the user failed; the screen keeps its current text.
                });
    }
    // endregion

    @Override
    public void onDestroy() {
        Utils.unsubscribe(loadUserSubscription);
        super.onDestroy();
    }
}
