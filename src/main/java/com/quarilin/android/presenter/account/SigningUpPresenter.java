/*
 * Registers a new account from the submitted form. On first attach it injects its services and
 * sends a sign-up request whose user name is a fresh UUID, with the e-mail as the only attribute.
 * The handler reports back through the view state: success leads to the verify-email screen with
 * the same form, failure to a mapped error message. Progress is shown after each attach and hidden
 * before each detach.
 */
package com.quarilin.android.presenter.account;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.services.cognitoidentityprovider.model.SignUpResult;
import com.quarilin.android.AnovaApplication;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.fragment.account.SigningUpView;
import com.quarilin.android.mapper.AWSErrorMessageMapper;
import com.quarilin.android.pojo.po.AccountFormData;
import com.quarilin.android.service.layer.AccountService;
import com.arellomobile.mvp.MvpPresenter;
import com.velvetro.common.Logger;

import java.util.UUID;

public class SigningUpPresenter extends MvpPresenter<SigningUpView> {

    public static final String TAG = SigningUpPresenter.class.getSimpleName();

    AccountService accountService;
    AnalyticTracker analyticTracker;

    /**
     * Reads accountFormData when it fires, so showVerifyEmail receives the form with the UUID
     * already stored as its user id.
     */
    private com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler signUpCallback = new com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler() {
        @Override
        public void onSuccess(CognitoUser cognitoUser, SignUpResult signUpResult) {
            Logger.d(TAG,"onSuccess");
            getViewState().showVerifyEmail(accountFormData);
        }

        @Override
        public void onFailure(Exception exception) {
            Logger.d(TAG,"onFailure exception - " + exception.getMessage());
            getViewState().showError(AWSErrorMessageMapper.create().call(exception));
        }
    };

    private final AccountFormData accountFormData;

    public SigningUpPresenter(AccountFormData accountFormData) {
        this.accountFormData = accountFormData;
    }

    @Override
    protected void onFirstViewAttach() {
        // Injection must precede startSignUp; since this runs only on the first attach, the
        // request is sent once per presenter, not on each reattach.
        AnovaApplication.getAppComponent().inject(this);
        startSignUp();
    }

    @Override
    public void attachView(SigningUpView view) {
        super.attachView(view);
        view.showProgressView();
    }

    @Override
    public void detachView(SigningUpView view) {
        view.hideProgressView();
        super.detachView(view);
    }

    private void startSignUp() {
        Logger.d(TAG, "Start sign up process: userEmail - " + accountFormData.getEmail() +
                                      ", userName - " + accountFormData.getUserName());
        // A random UUID serves as the Cognito user name; the e-mail goes in as an attribute
        String userName = UUID.randomUUID().toString();
        // Stored on the same form object that onSuccess later passes to showVerifyEmail.
        accountFormData.setUserId(userName);
        accountService.signUp(userName, accountFormData.getPassword(), getUserAttributes(), signUpCallback);
    }

    private CognitoUserAttributes getUserAttributes() {
        CognitoUserAttributes userAttributes = new CognitoUserAttributes();
        // Only the e-mail is sent as an attribute; the form's own user name is logged but not
        // submitted.
        userAttributes.addAttribute("email", accountFormData.getEmail());
        return userAttributes;
    }
}
