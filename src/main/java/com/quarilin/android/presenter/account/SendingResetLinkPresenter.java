/*
 * Drives the password-reset request screen. The constructor injects its services and at once sends
 * the reset request for the given e-mail, so each presenter sends one request. A callback set on
 * the shared manager turns the outcome into view-state commands, and it is cleared again on
 * destroy. Progress is shown on each attach and hidden on each detach.
 */
package com.quarilin.android.presenter.account;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.services.cognitoidentityprovider.model.LimitExceededException;
import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.fragment.account.SendingResetLinkView;
import com.quarilin.android.mapper.AWSErrorMessageMapper;
import com.quarilin.android.service.layer.AccountService;
import com.arellomobile.mvp.MvpPresenter;
import com.velvetro.common.Logger;

public class SendingResetLinkPresenter extends MvpPresenter<SendingResetLinkView> {

    private static final String TAG = SendingResetLinkPresenter.class.getSimpleName();

    AccountService accountService;
    AnovaForgotPasswordManager forgotPasswordManager;

    public SendingResetLinkPresenter(String email) {
        // Must come before sendResetRequest, since both fields stay null until this call fills
        // them.
        AnovaApplication.getAppComponent().inject(this);
        sendResetRequest(email);
    }

    @Override
    public void attachView(SendingResetLinkView view) {
        view.showProgressView();
        super.attachView(view);
    }

    @Override
    public void detachView(SendingResetLinkView view) {
        view.hideProgressView();
        super.detachView(view);
    }

    private void sendResetRequest(String email) {
        forgotPasswordManager.setInitCallback(new AnovaForgotPasswordManager.InitStageForgotPasswordCallback() {
            @Override
            public void getResetCode(ForgotPasswordContinuation continuation) {
                Logger.d(TAG, "ForgotPasswordCallback - getResetCode");

                getViewState().showResetLinkSent();
            }

            @Override
            public void onFailure(Exception exception) {
                Logger.d(TAG, "ForgotPasswordCallback - onFailure: " + exception.getLocalizedMessage());

                // A LimitExceededException gets fixed title and message resources; any other
                // exception is turned into text by AWSErrorMessageMapper.
                if(exception instanceof LimitExceededException){
                    getViewState().showErrorMessage(R.string.fragment_sending_reset_link_error_title, R.string.fragment_sending_reset_link_error_message);
                } else{
                    getViewState().showErrorMessage(AWSErrorMessageMapper.create().call(exception));
                }
            }
        });

        accountService.resetPassword(email, forgotPasswordManager.getForgotPasswordHandler());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unhooks the callback so a late reply no longer reaches this destroyed presenter's view
        // state.
        forgotPasswordManager.setInitCallback(null);
    }
}
