/*
 * Implements the account operations by delegating to the matching collaborator: a Cognito user
 * pool for user-pool actions, a caching credentials provider for identity ids and federated
 * logins, a sync manager for a key/value dataset, a Facebook wrapper for Graph requests, and a DAO
 * for account ids. Callback methods start the SDK's background calls and return at once. The
 * Observable methods build RxJava 1 chains that set no scheduler, so their work runs on the
 * subscribing thread. Two pieces of state are kept, the session passed to updateCurrentSession and
 * the User loaded by loadUser, and signOut clears both.
 */
package com.quarilin.android.service.layer;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.cognito.CognitoSyncManager;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUser;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession;
import com.amazonaws.services.cognitoidentityprovider.model.UserNotFoundException;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.dao.AccountIdDao;
import com.quarilin.android.pojo.IdentityPoolUser;
import com.quarilin.android.pojo.User;
import com.quarilin.android.wrapper.FacebookSDKWrapper;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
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

    private final CognitoUserPool cognitoUserPool;
    private CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider;
    private CognitoSyncManager cognitoSyncManager;
    private AccountIdDao accountIdDao;
    private FacebookSDKWrapper facebookSDKWrapper;
    /**
     * Cached result of loadUser. When it is null, the next loadUser fetches again, and signOut
     * forces that by resetting it.
     */
    private User currentUser;
    /**
     * Last session given to updateCurrentSession; signOut resets it to null.
     */
    private CognitoUserSession cognitoUserSession;

    /**
     * Only stores the injected collaborators. accountIdDao serves only accountIdExist and
     * saveAccountId.
     */
    public AccountServiceImpl(CognitoUserPool cognitoUserPool,
                              CognitoCachingCredentialsProvider cognitoCachingCredentialsProvider,
                              CognitoSyncManager cognitoSyncManager,
                              FacebookSDKWrapper facebookSDKWrapper, AccountIdDao accountIdDao) {
        this.cognitoUserPool = cognitoUserPool;
        this.cognitoCachingCredentialsProvider = cognitoCachingCredentialsProvider;
        this.cognitoSyncManager = cognitoSyncManager;
        this.facebookSDKWrapper = facebookSDKWrapper;

        this.accountIdDao = accountIdDao;
    }

    /**
     * Keeps only the session, replacing any earlier one on each call; uid is ignored.
     */
    @Override
    public void updateCurrentSession(CognitoUserSession session, String uid) {
        // cache session
        this.cognitoUserSession = session;
    }

    /**
     * Targets whichever user the pool reports as current, unlike signIn, which names the user. The
     * outcome arrives on userSessionCallBack.
     */
    @Override
    public void refreshCurrentUserSession(com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler userSessionCallBack) {
        cognitoUserPool.getCurrentUser().getSessionInBackground(userSessionCallBack);
    }

    @Override
    public void signIn(String username, com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler authenticationHandler) throws IllegalArgumentException {
        // Only null is rejected; an empty user name still reaches getUser. Since only the name is
        // passed, the password has to come from the handler when the SDK asks it for
        // authentication details.
        if (username == null || authenticationHandler == null) {
            throw new IllegalArgumentException("User name and handler can't be empty");
        }
        Logger.d(TAG, "Sign in with user name: " + username);
        cognitoUserPool.getUser(username).getSessionInBackground(authenticationHandler);
    }

    @Override
    public void signUp(String userId, String password, CognitoUserAttributes userAttributes,
                       SignUpHandler signUpCallback) {
        // The null argument is the validation-data map, so no validation data is sent with the
        // sign-up. The result reaches signUpCallback.
        cognitoUserPool.signUpInBackground(userId, password, userAttributes, null,
                signUpCallback);
    }

    @Override
    public void signOut() {
        // Clears the local session first, then signs out the pool user, empties both
        // credentials-provider caches and ends the Facebook login. Clearing currentUser makes the
        // next loadUser fetch afresh instead of returning the previous account.
        cognitoUserSession = null;
        cognitoUserPool.getCurrentUser().signOut();
        cognitoCachingCredentialsProvider.clear();
        cognitoCachingCredentialsProvider.clearCredentials();
        facebookSDKWrapper.signOut();
        currentUser = null;
    }

    @Override
    public void confirmSignUp(String alias, String confirmationCode, com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler handler) {

        CognitoUser user;
        // Only null falls back to cognitoUserPool.getCurrentUser(); an empty string is still looked up as an
        // alias, unlike resendVerificationEmail.
        if (alias == null) {
            user = cognitoUserPool.getCurrentUser();
        } else {
            user = cognitoUserPool.getUser(alias);
        }
        Logger.d(TAG, "verify email for user:" + user.getUserId() + " code: " + confirmationCode);
        // false is the SDK's forced-alias-creation flag, so confirmation does not take over an
        // alias already held by another user.
        user.confirmSignUpInBackground(confirmationCode, false, handler);
    }

    @Override
    public void resendVerificationEmail(String currentAlias, com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler verificationHandler) {
        Logger.d(TAG, "Resend verification email");
        // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to the
        // pool's default user.
        if (!TextUtils.isEmpty(currentAlias)) {
            Logger.d(TAG, "Get user by alias: " + currentAlias);
            cognitoUserPool.getUser(currentAlias).resendConfirmationCodeInBackground(verificationHandler);
        } else {
            if (cognitoUserPool.getUser() != null) {
                Logger.d(TAG, "get current user");
                cognitoUserPool.getUser().resendConfirmationCodeInBackground(verificationHandler);
            } else {
                // With no alias and nothing from cognitoUserPool.getUser(), the handler still gets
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
    public rx.Observable<String> addLogins(String provider, String token) {
        Logger.d(TAG, "Add login with name: " + provider);
        // zip pairs two single-item sources, so the combining function runs once per subscription,
        // not when addLogins is called. The credentials provider reference is captured at call
        // time.
        return rx.Observable.zip(
                rx.Observable.just(cognitoCachingCredentialsProvider),
                rx.Observable.just(Pair.create(provider, token)),
                new rx.functions.Func2<CognitoCachingCredentialsProvider, Pair<String, String>, String>() {
                    @Override
                    public String call(CognitoCachingCredentialsProvider cachingCredentialsProvider, Pair<String, String> loginToken) {
                        Map<String, String> logins = cachingCredentialsProvider.getLogins();
                        // A missing login map is replaced by an empty one. put overwrites any
                        // earlier token under the same provider key, and setLogins stores the
                        // whole map back.
                        if (logins == null) {
                            logins = new HashMap<>();
                        }
                        logins.put(loginToken.first, loginToken.second);
                        cachingCredentialsProvider.setLogins(logins);

                        // The emitted value is the provider's identity id, read after the updated
                        // logins have been set.
                        return cachingCredentialsProvider.getIdentityId();
                    }
                });
    }

    @Override
    public boolean isSignedInUser(Context context) {
        // Reads a stored flag that defaults to false when it was never written; this class only
        // reads it.
        return UserPrefs.getBoolean(context, "account_user_signed_in", false);
    }

    @Override
    public boolean accountIdExist(String identityId) {
        // Both account-id methods delegate straight to the DAO, which owns how ids are stored.
        return accountIdDao.exist(identityId);
    }

    @Override
    public void saveAccountId(String accountId) {
        accountIdDao.save(accountId);
    }

    @Override
    public void resetPassword(String userName, com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler callback) {
        // Starts the forgot-password flow for the named user. The remaining steps, such as
        // supplying the code and the new password, run through the callback.
        cognitoUserPool.getUser(userName).forgotPasswordInBackground(callback);
    }

    @Override
    public void updateAttribute(String attribute, String value, com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler handler) {
        Logger.d(TAG, "Update attribute with name: " + attribute + " value: " + value);
        // If either string is null or empty, nothing is sent and the handler is never called, so
        // callers get no callback in that case.
        if (!TextUtils.isEmpty(attribute) && !TextUtils.isEmpty(value)) {
            final CognitoUserAttributes attributes = new CognitoUserAttributes();
            attributes.addAttribute(attribute, value);

            cognitoUserPool.getCurrentUser().updateAttributesInBackground(attributes, handler);
        }
    }

    @Override
    public String getCachedIdentityId() {
        // Returns only what the provider has cached, without contacting the service. The result
        // can be null before any identity has been obtained.
        return cognitoCachingCredentialsProvider.getCachedIdentityId();
    }

    @Override
    public void readUserDetails(GetDetailsHandler callback) {
        // Fetches the current user's details in the background. loadCognitoDetails uses the
        // blocking getDetails instead.
        cognitoUserPool.getCurrentUser().getDetailsInBackground(callback);
    }

    @Override
    public rx.Observable<String> readIdentityPoolValue(final String key) {
        Logger.d(TAG, "Read value for key: " + key);
        // openOrCreateDataset runs as soon as this method is called, because Observable.just
        // evaluates its argument; only the get waits for subscription. The dataset name matches
        // the one in updateIdentityPoolValue, so both methods address the same records.
        return rx.Observable.just(cognitoSyncManager.openOrCreateDataset("UserAccountDataSet"))
                .map(new rx.functions.Func1<com.amazonaws.mobileconnectors.cognito.Dataset, String>() {
                    @Override
                    public String call(com.amazonaws.mobileconnectors.cognito.Dataset dataset) {
                        // Emits whatever the dataset holds for key, which can be null when the key
                        // is absent.
                        return dataset.get(key);
                    }
                });
    }

    @Override
    public rx.Observable<String> updateIdentityPoolValue(final String key, final String value) {
        Logger.d(TAG, "Update key: " + key + " value: " + value);
        return rx.Observable.just(cognitoSyncManager.openOrCreateDataset("UserAccountDataSet"))
                .map(new rx.functions.Func1<com.amazonaws.mobileconnectors.cognito.Dataset, String>() {
                    @Override
                    public String call(com.amazonaws.mobileconnectors.cognito.Dataset dataset) {
                        // put only changes the local dataset, and no synchronize is called here.
                        // The value written is echoed back as the emitted item.
                        dataset.put(key, value);
                        return value;
                    }
                });
    }

    @Override
    public rx.Observable<User> loadUser() {

        // For example, a first call with Facebook signed in fetches /me and doOnNext stores the
        // User; a second call emits that cached User with no request. Concurrent first calls each
        // start their own fetch, because currentUser is set only when a value is emitted.
        if (currentUser == null) {
            rx.Observable<User> userDetails;
            // A Facebook login takes precedence; the Cognito user pool is consulted only when
            // there is none.
            if (facebookSDKWrapper.isSignedInUser()) {
                userDetails = loadFacebookDetails();
            } else {
                // check cognito pool
                userDetails = loadCognitoDetails();
            }

            return userDetails.doOnNext(new rx.functions.Action1<User>() {
                @Override
                public void call(User user) {
                    currentUser = user;
                }
            });
        }
        return rx.Observable.just(currentUser);
    }

    /**
     * Retrieve User data from Facebook account
     *
     * @return Observable with User data
     */
    private rx.Observable<User> loadFacebookDetails() {
        return
                rx.Observable.just(facebookSDKWrapper)
                        .flatMap(new rx.functions.Func1<FacebookSDKWrapper, rx.Observable<GraphResponse>>() {
                            @Override
                            public rx.Observable<GraphResponse> call(final FacebookSDKWrapper fb) {
                                // The request is built inside flatMap, so it uses the access token
                                // that is current at subscription, not when loadUser was called.
                                final GraphRequest meGraphRequest = new GraphRequest(
                                        fb.getCurrentAccessToken(), "/me"
                                );
                                Bundle parameters = new Bundle();
                                parameters.putString("fields", "email, first_name, last_name, locale");
                                meGraphRequest.setParameters(parameters);

                                // defer delays executeAndWait until subscription, and that call
                                // blocks the subscribing thread for the network round trip.
                                return rx.Observable.defer(new rx.functions.Func0<rx.Observable<GraphResponse>>() {
                                    @Override
                                    public rx.Observable<GraphResponse> call() {
                                        return rx.Observable.just(meGraphRequest.executeAndWait());
                                    }
                                });
                            }
                        }).map(new rx.functions.Func1<GraphResponse, User>() {
                    @Override
                    public User call(GraphResponse graphResponse) {

                        try {
                            String email = null;
                            // email is optional here, but first_name and last_name are required.
                            // getString throws JSONException when either is missing, which is
                            // rethrown as IllegalStateException and reaches subscribers as
                            // onError.
                            if (graphResponse.getJSONObject().has("email")) {
                                email = graphResponse.getJSONObject().getString("email");
                            }
                            String firstName = graphResponse.getJSONObject().getString("first_name");
                            String lastName = graphResponse.getJSONObject().getString("last_name");
                            // The alias falls back to the full name. For example, with no email,
                            // first name A and last name B give the alias "A B".
                            String alias = !TextUtils.isEmpty(email) ? email :
                                    String.format(Locale.getDefault(), "%s %s", firstName, lastName);

                            return new IdentityPoolUser(email, firstName, lastName,
                                    User.AuthorizationType.facebook, alias);
                        } catch (JSONException e1) {
                            Logger.e(TAG, "Error", e1);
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
    private rx.Observable<User> loadCognitoDetails() {
        return rx.Observable.just(cognitoUserPool)
                .flatMap(new rx.functions.Func1<CognitoUserPool, rx.Observable<com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails>>() {
                    @Override
                    public rx.Observable<com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails> call(final CognitoUserPool userPool) {

                        // Observable.create adapts the callback API to a stream. onSuccess emits
                        // one item without calling onCompleted, so downstream sees a value but no
                        // completion, and onFailure surfaces as onError.
                        return rx.Observable.create(new rx.functions.Action1<rx.Emitter<com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails>>() {
                                    @Override
                                    public void call(final rx.Emitter<com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails> emitter) {
                                        // getDetails is the synchronous variant, so this call runs
                                        // on the subscribing thread.
                                        userPool.getCurrentUser().getDetails(new GetDetailsHandler() {
                                            @Override
                                            public void onSuccess(com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails user) {
                                                emitter.onNext(user);
                                            }

                                            @Override
                                            public void onFailure(Exception exception) {
                                                emitter.onError(exception);
                                            }
                                        });
                                    }
                                },
                                rx.Emitter.BackpressureMode.NONE);
                    }
                })
                .map(new rx.functions.Func1<com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails, CognitoUserAttributes>() {
                    @Override
                    public CognitoUserAttributes call(com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails userDetails) {
                        return userDetails.getAttributes();
                    }
                }).map(new rx.functions.Func1<CognitoUserAttributes, User>() {
                    @Override
                    public User call(CognitoUserAttributes attributes) {
                        // A missing email attribute yields null, which is then used for both the
                        // email and the alias.
                        String email = attributes.getAttributes().get("email");

                        return new IdentityPoolUser(email, User.AuthorizationType.password,
                                email);
                    }
                });

    }

}
