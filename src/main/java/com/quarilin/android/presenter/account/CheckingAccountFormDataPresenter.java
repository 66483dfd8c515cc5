/*
 * During sign-up, checks whether the form's email and then its user name are already taken. It
 * starts a Cognito sign-in for each with a random password and reads the type of failure. The
 * email check runs on first attach. Only a UserNotFoundException moves on to the user name check,
 * and only that same result there opens terms of service with the form data. Alias, unconfirmed
 * and not-authorized failures mean the value is in use, and any other failure shows a common
 * error.
 */
package com.quarilin.android.presenter.account;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.services.cognitoidentityprovider.model.AliasExistsException;
import com.amazonaws.services.cognitoidentityprovider.model.NotAuthorizedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotConfirmedException;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.quarilin.android.AnovaApplication;
import com.quarilin.android.common.RandomString;
import com.quarilin.android.fragment.account.CheckingUserNameView;
import com.quarilin.android.pojo.po.AccountFormData;
import com.quarilin.android.service.layer.AccountService;
import com.arellomobile.mvp.MvpPresenter;
import com.velvetro.common.Logger;

public class CheckingAccountFormDataPresenter extends MvpPresenter<CheckingUserNameView> {

    public static final String TAG = CheckingAccountFormDataPresenter.class.getSimpleName();

    private final AccountFormData accountFormData;

    AccountService accountService;

    public CheckingAccountFormDataPresenter(AccountFormData accountFormData) {
        this.accountFormData = accountFormData;
    }

    @Override
    protected void onFirstViewAttach() {
        // Injection comes first because startCheckUserEmail needs accountService.
        AnovaApplication.getAppComponent().inject(this);
        startCheckUserEmail();
    }

    @Override
    public void attachView(CheckingUserNameView view) {
        // Progress is shown on every attach and hidden on every detach, so each attached view
        // shows it for as long as it stays attached.
        view.showProgressView();
        super.attachView(view);
    }

    @Override
    public void detachView(CheckingUserNameView view) {
        view.hideProgressView();
        super.detachView(view);
    }

    // Signs in with a random password; the resulting failure tells whether the account exists.
    private abstract static class AbstractAuthenticationHandler implements com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler {

        /**
         * A sign-in that succeeds with the random password is only logged, and no view command
         * follows it.
         */
        @Override
        public void onSuccess(CognitoUserSession userSession, com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice newDevice) {
            Logger.d(TAG, "onSuccess");
        }

        @Override
        public void getAuthenticationDetails(com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation authenticationContinuation, String UserId) {
            Logger.d(TAG, "getAuthenticationDetails. userId: " + UserId);
            // A new 10-character random password for each attempt. The server's reason for
            // rejecting it is what the check reads.
            String tempPassword = new RandomString(10).nextString();
            final AuthenticationDetails authenticationDetails = new AuthenticationDetails(UserId, tempPassword, null);
            authenticationContinuation.setAuthenticationDetails(authenticationDetails);
            authenticationContinuation.continueTask();
        }

        @Override
        public void getMFACode(com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.MultiFactorAuthenticationContinuation multiFactorAuthenticationContinuation) {
            Logger.d(TAG, "getMFACode");
        }

        @Override
        public void authenticationChallenge(ChallengeContinuation continuation) {
            Logger.d(TAG, "authenticationChallenge");
        }
    }

    /**
     * Second stage: a free user name ends the check by passing accountFormData to the
     * terms-of-service screen.
     */
    private final AbstractAuthenticationHandler userNameAuthenticationHandler = new AbstractAuthenticationHandler() {
        @Override
        public void onFailure(final Exception exception) {
            Logger.e(TAG, "Result of checking is username unique:", exception);
            // Example: UserNotFoundException opens terms of service. NotAuthorizedException,
            // meaning the user exists and the random password was refused, shows the
            // account-exists error. Any other exception shows the common error.
            if (isDataFree(exception)) {
                getViewState().showTermsOfService(accountFormData);
            } else if (needShowError(exception)) {
                getViewState().showAccountExistError();
            } else {
                getViewState().showCommonError();
            }
        }
    };

    /**
     * First stage: only a free email starts the user name check, so a taken email stops the flow
     * before the user name is probed.
     */
    private final AbstractAuthenticationHandler userEmailAuthenticationHandler = new AbstractAuthenticationHandler() {
        @Override
        public void onFailure(final Exception exception) {
            Logger.e(TAG, "Result of checking is email unique:", exception);
            if (isDataFree(exception)) {
                startCheckUserName();
            } else if (needShowError(exception)) {
                getViewState().showEmailExistError();
            } else {
                getViewState().showCommonError();
            }
        }
    };


    private void startCheckUserName() {
        final String userName = accountFormData.getUserName();
        Logger.d(TAG, "Checking is username unique: userName - " + userName);
        try {
            // An IllegalArgumentException from signIn never reaches the handler, so it is turned
            // into the common error here.
            accountService.signIn(userName, userNameAuthenticationHandler);
        } catch (IllegalArgumentException ex) {
            getViewState().showCommonError();
        }
    }

    private void startCheckUserEmail() {
        Logger.d(TAG, "Checking is email unique :" + accountFormData.getEmail());
        try {
            // Same synchronous-failure path as the user name check. Here it stops the flow before
            // either stage reports.
            accountService.signIn(accountFormData.getEmail(), userEmailAuthenticationHandler);
        } catch (IllegalArgumentException ex) {
            getViewState().showCommonError();
        }
    }

    /**
     * Exception types that mean the probed value belongs to an existing account.
     */
    private boolean needShowError(final Exception exception) {
        return (exception instanceof AliasExistsException) ||
                (exception instanceof UserNotConfirmedException) ||
                (exception instanceof NotAuthorizedException);
    }

    /**
     * Only a missing user counts as free. Every other outcome keeps the user on this step.
     */
    private boolean isDataFree(final Exception exception) {
        return (exception instanceof UserNotFoundException);
    }

}
