/*
 * Completes a Facebook sign-in. On first view attach it injects dependencies and passes the
 * current Facebook token to the account service under the graph.facebook.com key, doing the work
 * on the io scheduler and answering on the main thread. On success it saves the token to the view,
 * records an account-created event and opens the signed-up or signed-in page. On failure it shows
 * the error's localized message. The progress view follows attach and detach, and the request is
 * cancelled on destroy.
 */
package com.quarilin.android.presenter.account;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.fragment.account.FacebookSigningInView;
import com.quarilin.android.service.layer.AccountService;
import com.quarilin.android.wrapper.FacebookSDKWrapper;
import com.arellomobile.mvp.MvpPresenter;
import com.velvetro.common.Logger;

import rx.functions.Action1;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class FacebookSigningInPresenter extends MvpPresenter<FacebookSigningInView> {

    private static final String TAG = FacebookSigningInPresenter.class.getSimpleName();

    AccountService accountService;
    FacebookSDKWrapper facebookSDKWrapper;
    AnalyticTracker analyticTracker;

    /**
     * Kept to unsubscribe from it onDestroy.
     */
    private Subscription subscription;

    @Override
    public void attachView(FacebookSigningInView facebookSigningInView) {
        super.attachView(facebookSigningInView);
        // Shown on every attach, not just the first, after the base has attached the view.
        facebookSigningInView.showProgressView();
    }

    @Override
    public void detachView(FacebookSigningInView facebookSigningInView) {
        // Hidden before the base detaches the view, the reverse of the order in attachView.
        facebookSigningInView.hideProgressView();
        super.detachView(facebookSigningInView);
    }

    @Override
    protected void onFirstViewAttach() {
        AnovaApplication.getAppComponent().inject(this);
        subscription = accountService.addLogins("graph.facebook.com", facebookSDKWrapper.getCurrentToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String facebookToken) {
                        // The emitted string is only logged; the view is given the wrapper's
                        // current token instead.
                        Logger.d(TAG, "Got identity id for facebook: " + facebookToken);
                        getViewState().saveUserData(facebookSDKWrapper.getCurrentToken());
                        onSuccess();
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.e(TAG, "Getting Identity id was finished with error: ", throwable);
                        getViewState().showError(throwable.getLocalizedMessage());
                    }
                });
    }

    protected void onSuccess() {
        analyticTracker.accountCreated("Facebook");
        // An id not seen before is saved, so the next login of this user shows the signed-in page
        // here and routes to sign-in in FacebookPresenter.
        if (!accountService.accountIdExist(facebookSDKWrapper.getUserId())) {
            accountService.saveAccountId(facebookSDKWrapper.getUserId());
            getViewState().showSignedUpPage();
        } else {
            getViewState().showSignedInPage();
        }
    }

    @Override
    public void onDestroy() {
        // Covers a destroy that comes before onFirstViewAttach set the subscription, or after the
        // request has already ended.
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

}
