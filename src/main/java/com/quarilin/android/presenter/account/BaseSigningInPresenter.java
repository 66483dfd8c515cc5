/*
 * Runs a username-and-password Cognito sign-in as soon as the first view attaches, then finishes
 * the login chain before telling subclasses the outcome. The order is: inject accountService, call
 * signIn with authenticationHandler, answer the SDK's credential request with the stored password,
 * store the session, read the user's attributes, and pass the id token, email and preferred
 * username to the view. Finally it registers the token through addLogins on an io thread.
 * onSuccess runs only when addLogins emits. Failures along the chain call onError, and an
 * IllegalArgumentException from signIn calls onEmptyCredential.
 */
package com.quarilin.android.presenter.account;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ChallengeContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.quarilin.android.AnovaApplication;
import com.quarilin.android.fragment.account.SigningInView;
import com.quarilin.android.service.layer.AccountService;
import com.arellomobile.mvp.MvpPresenter;
import com.velvetro.common.Logger;

import rx.functions.Action1;

import java.util.Map;

public abstract class BaseSigningInPresenter extends MvpPresenter<SigningInView> {

    private static final String TAG = BaseSigningInPresenter.class.getSimpleName();

    protected final String user;
    protected final String password;

    AccountService accountService;

    BaseSigningInPresenter(String user, String password) {
        this.user = user;
        this.password = password;
    }

    @Override
    protected void onFirstViewAttach() {
        // Injection must come before startSignIn, since accountService is null until the app
        // component fills it.
        AnovaApplication.getAppComponent().inject(this);
        startSignIn();
    }

    private void startSignIn() {
        Logger.d(TAG, "Start sign in process with user name: " + user);
        try {
            accountService.signIn(user, authenticationHandler);
        } catch (IllegalArgumentException ex) {
            onEmptyCredential();
        }
    }

    /**
     * Built once per presenter, and user and password are final, so every callback uses the
     * constructor's credentials.
     */
    private final com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler authenticationHandler = new com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler() {

        @Override
        public void onSuccess(final CognitoUserSession userSession, final com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoDevice newDevice) {
            Logger.d(TAG, "onSuccess");

            // The session is stored under the typed user name before user details are requested.
            accountService.updateCurrentSession(userSession, user);
            accountService.readUserDetails(new GetDetailsHandler() {
                @Override
                public void onSuccess(final com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails result) {
                    final Map<String, String> userDetails = result.getAttributes().getAttributes();
                    Logger.d(TAG, "User details were loaded: " + userDetails);
                    String email = null;
                    String userName = null;
                    // Either attribute may be absent, and the whole map may be null. Missing
                    // values reach saveUserData as null.
                    if (userDetails != null) {
                        if (userDetails.containsKey("email")) {
                            email = userDetails.get("email");
                        }
                        if (userDetails.containsKey("preferred_username")) {
                            userName = userDetails.get("preferred_username");
                        }
                    }
                    getViewState().saveUserData(userSession.getIdToken().getJWTToken(), email, userName);

                    // Subscribes on the io scheduler and observes on the Android main thread, so
                    // onSuccess and onError reach the view state on the UI thread. The emitted id
                    // is only logged.
                    accountService.addLogins("cognito-idp.us-west-2.amazonaws.com/us-west-2_EXAMPLE", userSession.getIdToken().getJWTToken()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Action1<String>() {
                        @Override
                        public void call(String id) {
                            Logger.d(TAG, "Got id: " + id);
                            BaseSigningInPresenter.this.onSuccess();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Logger.e(TAG, "Add logins finished with error: ", throwable);
                            // Passes null, so subclasses get no exception for failures that happen
                            // after authentication itself succeeded.
                            onError(null);
                        }
                    });
                }

                @Override
                public void onFailure(final Exception ex) {
                    Logger.e(TAG, "Read user details finished with error: ", ex);
                    // The session has already been stored when this failure is reported, as it
                    // also has for an addLogins failure.
                    onError(null);
                }
            });
        }

        @Override
        public void getAuthenticationDetails(com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationContinuation authenticationContinuation, String UserId) {
            Logger.d(TAG, "getAuthenticationDetails. userId: " + UserId);

            // Uses the UserId supplied by the SDK together with the constructor's password.
            // continueTask resumes the sign-in, which then ends in onSuccess or onFailure of this
            // handler.
            final com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails authenticationDetails = new com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.AuthenticationDetails(UserId, password, null);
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

        @Override
        public void onFailure(final Exception exception) {
            Logger.e(TAG, "onFailure", exception);
            BaseSigningInPresenter.this.onError(exception);
        }
    };

    /**
     * Called on the main thread, only after the session, user details and addLogins have all
     * succeeded.
     */
    protected abstract void onSuccess();

    /**
     * Receives the SDK's exception for a rejected sign-in, and null for a failure in reading
     * details or adding logins.
     */
    protected abstract void onError(Exception exception);

    protected abstract void onEmptyCredential();
}
