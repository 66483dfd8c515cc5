/*
 * Adapts BaseSigningInPresenter to the signing-in screen: the credentials go to the base
 * constructor, and the outcome hooks become view commands for a mapped error or success. Progress
 * is shown after each attach and hidden before each view is destroyed.
 */
package com.quarilin.android.presenter.account;

import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.fragment.account.SigningInView;
import com.quarilin.android.mapper.AWSErrorMessageMapper;

public class SigningInPresenter extends BaseSigningInPresenter {

    public static final String TAG = SigningInPresenter.class.getSimpleName();

    AnalyticTracker analyticTracker;

    public SigningInPresenter(String username, String password) {
        super(username, password);
    }

    @Override
    protected void onError(Exception exception) {
        getViewState().showError(AWSErrorMessageMapper.create().call(exception));
    }

    @Override
    protected void onSuccess() {
        getViewState().showSuccess();
    }

    @Override
    protected void onEmptyCredential() {}

    @Override
    public void attachView(SigningInView view) {
        super.attachView(view);
        view.showProgressView();
    }

    @Override
    public void destroyView(SigningInView view) {
        view.hideProgressView();
        super.destroyView(view);
    }
}
