package com.quarilin.android.service.layer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.amazonaws.a.q;
import com.amazonaws.g.a.a_2;
import com.amazonaws.g.b.b_2;
import com.amazonaws.g.b.c.d_2;
import com.amazonaws.g.b.c.e_2;
import com.amazonaws.g.b.c_2;
import com.amazonaws.g.b.f_2;
import com.amazonaws.g.b.g_2;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.dao.AccountIdDao;
import com.quarilin.android.pojo.IdentityPoolUser;
import com.quarilin.android.pojo.User;
import com.quarilin.android.wrapper.FacebookSDKWrapper;
import com.facebook.GraphRequest;
import com.facebook.s;
import com.velvetro.common.Logger;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;

/**
 * Facade around AWS Cognito
 */
public class AccountServiceImpl implements AccountService {

    private static final String TAG = AccountServiceImpl.class.getSimpleName();

    private final f_2 cognitoUserPool;
    private q cognitoCachingCredentialsProvider;
    private a_2 cognitoSyncManager;
    private AccountIdDao accountIdDao;
    private FacebookSDKWrapper facebookSDKWrapper;
    private User currentUser;
    private g_2 cognitoUserSession;

    public AccountServiceImpl(f_2 cognitoUserPool,
                              q cognitoCachingCredentialsProvider,
                              a_2 cognitoSyncManager,
                              FacebookSDKWrapper facebookSDKWrapper, AccountIdDao accountIdDao) {
        this.cognitoUserPool = cognitoUserPool;
        this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
        this.cognitoSyncManager = cognitoSyncManager;
        this.facebookSDKWrapper = facebookSDKWrapper;

        this.accountIdDao = accountIdDao;
    }

    @Override
    public void updateCurrentSession(g_2 session, String uid) {
        // cache session
        this.cognitoUserSession = session;
    }

    @Override
    public void refreshCurrentUserSession(com.amazonaws.g.b.c.a_2 userSessionCallBack) {
        cognitoUserPool.b().a(userSessionCallBack);
    }

    @Override
    public void signIn(String username, com.amazonaws.g.b.c.a_2 authenticationHandler) throws IllegalArgumentException {
        // Only null is rejected; an empty user name is passed on unchanged.
        if (username == null || authenticationHandler == null) {
            throw new IllegalArgumentException("User name and handler can't be empty");
        }
        Logger.d(TAG, "Sign in with user name: " + username);
        cognitoUserPool.a(username).a(authenticationHandler);
    }

    @Override
    public void signUp(String userId, String password, c_2 userAttributes,
                       e_2 signUpCallback) {
        cognitoUserPool.a(userId, password, userAttributes, null,
                signUpCallback);
    }

    @Override
    public void signOut() {
        // The cached session and currentUser are both dropped here so no earlier account's data
        // survives sign-out.
        cognitoUserSession = null;
        cognitoUserPool.b().c();
        cognitoCachingCredentialsProvider.f();
        cognitoCachingCredentialsProvider.e();
        facebookSDKWrapper.signOut();
        currentUser = null;
    }

    @Override
    public void confirmSignUp(String alias, String confirmationCode, com.amazonaws.g.b.c.c_2 handler) {

        b_2 user;
        // Only null falls back to cognitoUserPool.b(); an empty string is still looked up as an
        // alias, unlike resendVerificationEmail.
        if (alias == null) {
            user = cognitoUserPool.b();
        } else {
            user = cognitoUserPool.a(alias);
        }
        Logger.d(TAG, "verify email for user:" + user.a() + " code: " + confirmationCode);
        user.a(confirmationCode, false, handler);
    }

    @Override
    public void resendVerificationEmail(String currentAlias, com.amazonaws.g.b.c.g_2 verificationHandler) {
        Logger.d(TAG, "Resend verification email");
        // Both null and empty aliases take the fallback path here.
        if (!TextUtils.isEmpty(currentAlias)) {
            Logger.d(TAG, "Get user by alias: " + currentAlias);
            cognitoUserPool.a(currentAlias).a(verificationHandler);
        } else {
            if (cognitoUserPool.c() != null) {
                Logger.d(TAG, "get current user");
                cognitoUserPool.c().a(verificationHandler);
            } else {
                // With no alias and nothing from cognitoUserPool.c(), the handler still gets
                // onFailure, so the caller always receives a callback.
                Exception exception = new UserNotFoundException("User not found on app side");
                verificationHandler.onFailure(exception);
            }
        }
    }

    /**
     * Add provider login and it's token to Cognito pool
     *
     * @param provider name of the login provider
     * @param token    login token for Cognito to check with provider
     */
    @Override
    public h.e_2<String> addLogins(String provider, String token) {
        Logger.d(TAG, "Add login with name: " + provider);
        return h.e_2.b(
                h.e_2.a(cognitoCachingCredentialsProvider),
                h.e_2.a(Pair.create(provider, token)),
                new h.c.f_2<q, Pair<String, String>, String>() {
                    @Override
                    public String call(q cachingCredentialsProvider, Pair<String, String> loginToken) {
                        // Existing logins are kept and a null map starts empty; adding a provider
                        // already present replaces its token, since put overwrites the same key.
                        Map<String, String> logins = cachingCredentialsProvider.k();
                        if (logins == null) {
                            logins = new HashMap<>();
                        }
                        logins.put(loginToken.first, loginToken.second);
                        cachingCredentialsProvider.a(logins);

                        return cachingCredentialsProvider.b();
                    }
                });
    }

    @Override
    public boolean isSignedInUser(Context context) {
        return UserPrefs.getBoolean(context, "account_user_signed_in", false);
    }

    @Override
    public boolean accountIdExist(String identityId) {
        return accountIdDao.exist(identityId);
    }

    @Override
    public void saveAccountId(String accountId) {
        accountIdDao.save(accountId);
    }

    @Override
    public void resetPassword(String userName, com.amazonaws.g.b.c.b_2 callback) {
        cognitoUserPool.a(userName).a(callback);
    }

    @Override
    public void updateAttribute(String attribute, String value, com.amazonaws.g.b.c.f_2 handler) {
        Logger.d(TAG, "Update attribute with name: " + attribute + " value: " + value);
        // If attribute or value is null or empty the method returns without calling handler, so
        // callers get no callback at all in that case.
        if (!TextUtils.isEmpty(attribute) && !TextUtils.isEmpty(value)) {
            final c_2 attributes = new c_2();
            attributes.a(attribute, value);

            cognitoUserPool.b().a(attributes, handler);
        }
    }

    @Override
    public String getCachedIdentityId() {
        return cognitoCachingCredentialsProvider.g();
    }

    @Override
    public void readUserDetails(d_2 callback) {
        cognitoUserPool.b().a(callback);
    }

    @Override
    public h.e_2<String> readIdentityPoolValue(final String key) {
        Logger.d(TAG, "Read value for key: " + key);
        // Reads and updates must use the same dataset name, or values written by
        // updateIdentityPoolValue won't be found here.
        return h.e_2.a(cognitoSyncManager.a("UserAccountDataSet"))
                .c(new h.c.e_2<com.amazonaws.g.a.b_2, String>() {
                    @Override
                    public String call(com.amazonaws.g.a.b_2 dataset) {
                        return dataset.a(key);
                    }
                });
    }

    @Override
    public h.e_2<String> updateIdentityPoolValue(final String key, final String value) {
        Logger.d(TAG, "Update key: " + key + " value: " + value);
        return h.e_2.a(cognitoSyncManager.a("UserAccountDataSet"))
                .c(new h.c.e_2<com.amazonaws.g.a.b_2, String>() {
                    @Override
                    public String call(com.amazonaws.g.a.b_2 dataset) {
                        dataset.a(key, value);
                        // Returns the value that was passed in, not one read back from the
                        // dataset.
                        return value;
                    }
                });
    }

    @Override
    public h.e_2<User> loadUser() {

        // A loaded user is reused on every later call; only signOut resets currentUser, so a
        // different account signing in without signOut would still get the previous details.
        if (currentUser == null) {
            h.e_2<User> userDetails;
            // A Facebook sign-in takes precedence over the Cognito pool when both could apply.
            if (facebookSDKWrapper.isSignedInUser()) {
                userDetails = loadFacebookDetails();
            } else {
                // check cognito pool
                userDetails = loadCognitoDetails();
            }

            return userDetails.b(new h.c.b_2<User>() {
                @Override
                public void call(User user) {
                    // currentUser is set only when a user is actually delivered, so a failed load
                    // leaves it null and the next call tries again.
                    currentUser = user;
                }
            });
        }
        return h.e_2.a(currentUser);
    }

    /**
     * Retrieve User data from Facebook account
     *
     * @return Observable with User data
     */
    private h.e_2<User> loadFacebookDetails() {
        return
                h.e_2.a(facebookSDKWrapper)
                        .b(new h.c.e_2<FacebookSDKWrapper, h.e_2<s>>() {
                            @Override
                            public h.e_2<s> call(final FacebookSDKWrapper fb) {
                                final GraphRequest meGraphRequest = new GraphRequest(
                                        fb.getCurrentAccessToken(), "/me"
                                );
                                Bundle parameters = new Bundle();
                                // The fields requested must cover every key read below; email may
                                // still be absent if the account does not share it.
                                parameters.putString("fields", "email, first_name, last_name, locale");
                                meGraphRequest.a(parameters);

                                return h.e_2.a(new h.c.d_2<h.e_2<s>>() {
                                    @Override
                                    public h.e_2<s> call() {
                                        return h.e_2.a(meGraphRequest.i());
                                    }
                                });
                            }
                        }).c(new h.c.e_2<s, User>() {
                    @Override
                    public User call(s graphResponse) {

                        try {
                            String email = null;
                            // Email is optional, but a missing first_name or last_name raises
                            // JSONException.
                            if (graphResponse.b().has("email")) {
                                email = graphResponse.b().getString("email");
                            }
                            String firstName = graphResponse.b().getString("first_name");
                            String lastName = graphResponse.b().getString("last_name");
                            // Without an email the alias is the full name, e.g. first "A" and last
                            // "B" give "A B".
                            String alias = !TextUtils.isEmpty(email) ? email :
                                    String.format(Locale.getDefault(), "%s %s", firstName, lastName);

                            return new IdentityPoolUser(email, firstName, lastName,
                                    User.AuthorizationType.FACEBOOK, alias);
                        } catch (JSONException e1) {
                            Logger.e(TAG, "Error", e1);
                            // call cannot throw checked exceptions, so the JSON error is logged
                            // and replaced by an unchecked one that carries only a message.
                            throw new IllegalStateException("Can't read data from Facebook");
                        }
                    }
                });

    }

    /**
     * Retrieve User data from the Cognito user pool
     *
     * @return Observable with User data
     */
    private h.e_2<User> loadCognitoDetails() {
        return h.e_2.a(cognitoUserPool)
                .b(new h.c.e_2<f_2, h.e_2<com.amazonaws.g.b.e_2>>() {
                    @Override
                    public h.e_2<com.amazonaws.g.b.e_2> call(final f_2 userPool) {

                        return h.e_2.a(new h.c.b_2<h.c_2<com.amazonaws.g.b.e_2>>() {
                                    @Override
                                    public void call(final h.c_2<com.amazonaws.g.b.e_2> emitter) {
                                        // Each callback result is forwarded to the emitter once,
                                        // success as a value and failure as an error.
                                        userPool.b().b(new d_2() {
                                            @Override
                                            public void onSuccess(com.amazonaws.g.b.e_2 user) {
                                                emitter.onNext(user);
                                            }

                                            @Override
                                            public void onFailure(Exception exception) {
                                                emitter.onError(exception);
                                            }
                                        });
                                    }
                                },
                                h.c_2.a_2.NONE);
                    }
                })
                .c(new h.c.e_2<com.amazonaws.g.b.e_2, c_2>() {
                    @Override
                    public c_2 call(com.amazonaws.g.b.e_2 userDetails) {
                        return userDetails.a();
                    }
                }).c(new h.c.e_2<c_2, User>() {
                    @Override
                    public User call(c_2 attributes) {
                        // The email serves as both the email field and the alias for Cognito
                        // users.
                        String email = attributes.a().get("email");

                        return new IdentityPoolUser(email, User.AuthorizationType.COGNITO,
                                email);
                    }
                });

    }

}
