package com.quarilin.android.presenter.account;

import com.amazonaws.g.b.a.c_2;
import com.amazonaws.g.b.c.d_2;
import com.amazonaws.g.b.g_2;
import com.quarilin.android.AnovaApplication;
import com.quarilin.android.fragment.account.SigningInView;
import com.quarilin.android.service.layer.AccountService;
import com.b.a.e_2;
import com.velvetro.common.Logger;

import h.c.b_2;

import java.util.Map;

/**
 * Runs sign-in once, on first view attach; subclasses decide what success, error and empty
 * credentials mean.
 */
public abstract class BaseSigningInPresenter extends e_2<SigningInView> {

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
        // Injection must come first, since startSignIn uses accountService.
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

    private final com.amazonaws.g.b.c.a_2 authenticationHandler = new com.amazonaws.g.b.c.a_2() {

        @Override
        public void onSuccess(final g_2 userSession, final com.amazonaws.g.b.a_2 newDevice) {
            Logger.d(TAG, "onSuccess");

            accountService.updateCurrentSession(userSession, user);
            accountService.readUserDetails(new d_2() {
                @Override
                public void onSuccess(final com.amazonaws.g.b.e_2 result) {
                    final Map<String, String> userDetails = result.a().a();
                    Logger.d(TAG, "User details were loaded: " + userDetails);
                    String email = null;
                    String userName = null;
                    // A null map or missing keys leave email or userName null; saveUserData still
                    // runs with those nulls.
                    if (userDetails != null) {
                        if (userDetails.containsKey("email")) {
                            email = userDetails.get("email");
                        }
                        if (userDetails.containsKey("preferred_username")) {
                            userName = userDetails.get("preferred_username");
                        }
                    }
                    // Saved before addLogins finishes, so the data stays saved even if addLogins
                    // later fails.
                    getViewState().saveUserData(userSession.a().a(), email, userName);

                    // Success is reported only after addLogins emits an id. Its failure, like a
                    // user-details failure, calls onError(null), so subclasses get no exception in
                    // these cases.
                    accountService.addLogins("cognito-idp.us-west-2.amazonaws.com/us-west-2_EXAMPLE", userSession.a().a()).b(h.h.a_2.b()).a(h.a.b.a_2.a()).a(new b_2<String>() {
                        @Override
                        public void call(String id) {
                            Logger.d(TAG, "Got id: " + id);
                            BaseSigningInPresenter.this.onSuccess();
                        }
                    }, new b_2<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Logger.e(TAG, "Add logins finished with error: ", throwable);
                            onError(null);
                        }
                    });
                }

                @Override
                public void onFailure(final Exception ex) {
                    Logger.e(TAG, "Read user details finished with error: ", ex);
                    onError(null);
                }
            });
        }

        @Override
        public void getAuthenticationDetails(com.amazonaws.g.b.a.a_2 authenticationContinuation, String UserId) {
            Logger.d(TAG, "getAuthenticationDetails. userId: " + UserId);

            // Pairs the stored password with the UserId supplied here, not with the user field.
            final com.amazonaws.g.b.a.b_2 authenticationDetails = new com.amazonaws.g.b.a.b_2(UserId, password, null);
            authenticationContinuation.a(authenticationDetails);
            authenticationContinuation.a();
        }

        @Override
        public void getMFACode(com.amazonaws.g.b.a.e_2 multiFactorAuthenticationContinuation) {
            Logger.d(TAG, "getMFACode");
        }

        @Override
        public void authenticationChallenge(c_2 continuation) {
            Logger.d(TAG, "authenticationChallenge");
        }

        @Override
        public void onFailure(final Exception exception) {
            // Only this sign-in failure passes its exception on to onError.
            Logger.e(TAG, "onFailure", exception);
            BaseSigningInPresenter.this.onError(exception);
        }
    };

    protected abstract void onSuccess();

    protected abstract void onError(Exception exception);

    protected abstract void onEmptyCredential();
}
