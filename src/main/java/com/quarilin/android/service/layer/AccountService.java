/*
 * Declares the account operations the app uses: sign-in, sign-up, sign-out and confirmation
 * against a Cognito user pool, reads of user attributes and details, identity-pool logins and
 * dataset values, and a local account-id store. Callback-style methods report through the Cognito
 * handler passed in. Methods returning an Observable hand back a stream that the caller must
 * subscribe to.
 */
package com.quarilin.android.service.layer;

import android.content.Context;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.AuthenticationHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GenericHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.GetDetailsHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.UpdateAttributesHandler;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.VerificationHandler;
import com.quarilin.android.pojo.User;

import rx.Observable;

/**
 * Account and sign-in operations
 * Interacts with AWS Cognito and integrated Facebook logins
 */
public interface AccountService {

    /**
     * In AccountServiceImpl only the session is cached; uid is accepted but not stored.
     */
    void updateCurrentSession(com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserSession session, String uid);

    void refreshCurrentUserSession(AuthenticationHandler userSessionCallBack);

    void signIn(String username, AuthenticationHandler authenticationHandler);

    void signUp(String email, String password, com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserAttributes attributes, com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.SignUpHandler callback);

    void signOut();

    void confirmSignUp(String alias, String confirmationCode, GenericHandler handler);

    void updateAttribute(String attribute, String value, UpdateAttributesHandler handler);

    void resendVerificationEmail(String currentAlias, VerificationHandler verificationHandler);

    /**
     * AccountServiceImpl adds the second argument as the provider's entry in the login map and
     * emits the identity id.
     */
    Observable<String> addLogins(String provider, String username);

    String getCachedIdentityId();

    void readUserDetails(GetDetailsHandler callback);

    Observable<String> readIdentityPoolValue(String key);

    Observable<String> updateIdentityPoolValue(String key, String value);

    /**
     * In AccountServiceImpl the loaded User is cached until signOut, so later calls emit the same
     * object without fetching again.
     */
    Observable<User> loadUser();

    boolean accountIdExist(String identityId);

    void saveAccountId(String accountId);

    boolean isSignedInUser(Context context);

    void resetPassword(String userName, ForgotPasswordHandler callback);
}
