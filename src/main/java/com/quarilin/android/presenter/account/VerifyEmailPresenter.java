/*
 * Resends the account verification e-mail for a user name and reports the result to the view: the
 * resend page on success, a mapped error message on failure. The account service is injected on
 * first attach, so resendVerification needs that attach to have happened first.
 */
package com.quarilin.android.presenter.account;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserCodeDeliveryDetails;
import com.quarilin.android.AnovaApplication;
import com.quarilin.android.fragment.account.VerifyEmailView;
import com.quarilin.android.mapper.AWSErrorMessageMapper;
import com.quarilin.android.service.layer.AccountService;
import com.arellomobile.mvp.MvpPresenter;
import com.velvetro.common.Logger;

public class VerifyEmailPresenter extends MvpPresenter<VerifyEmailView> {

    public static final String TAG = VerifyEmailPresenter.class.getSimpleName();

    AccountService accountService;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        AnovaApplication.getAppComponent().inject(this);
    }

    public void resendVerification(String userName){
        // Each call creates its own handler, so repeated calls send repeated requests and each
        // reply drives its own view command.
        accountService.resendVerificationEmail(userName, new VerificationHandler() {
            @Override
            public void onSuccess(CognitoUserCodeDeliveryDetails verificationCodeDeliveryMedium) {
                Logger.d(TAG, "VerificationHandler onSuccess");

                getViewState().showResendVerificationPage();
            }

            @Override
            public void onFailure(Exception exception) {
                Logger.d(TAG, "VerificationHandler onFailure");

                getViewState().showError(AWSErrorMessageMapper.create().call(exception));
            }
        });
    }
}
