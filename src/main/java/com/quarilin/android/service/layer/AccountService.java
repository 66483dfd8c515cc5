package com.quarilin.android.service.layer;

import android.content.Context;

import com.amazonaws.g.b.c.a_2;
import com.amazonaws.g.b.c.b_2;
import com.amazonaws.g.b.c.c_2;
import com.amazonaws.g.b.c.d_2;
import com.amazonaws.g.b.c.f_2;
import com.amazonaws.g.b.c.g_2;
import com.quarilin.android.pojo.User;

import h.e_2;

/**
 * Account and sign-in operations
 * Interacts with AWS Cognito and integrated Facebook logins
 */
public interface AccountService {

    /**
     * Only the session is kept by the implementation; uid is accepted but not stored anywhere.
     */
    void updateCurrentSession(com.amazonaws.g.b.g_2 session, String uid);

    void refreshCurrentUserSession(a_2 userSessionCallBack);

    void signIn(String username, a_2 authenticationHandler);

    void signUp(String email, String password, com.amazonaws.g.b.c_2 attributes, com.amazonaws.g.b.c.e_2 callback);

    void signOut();

    void confirmSignUp(String alias, String confirmationCode, c_2 handler);

    void updateAttribute(String attribute, String value, f_2 handler);

    void resendVerificationEmail(String currentAlias, g_2 verificationHandler);

    /**
     * The second argument is the provider's login token, not a user name; it is stored under the
     * provider key.
     */
    e_2<String> addLogins(String provider, String username);

    String getCachedIdentityId();

    void readUserDetails(d_2 callback);

    e_2<String> readIdentityPoolValue(String key);

    e_2<String> updateIdentityPoolValue(String key, String value);

    e_2<User> loadUser();

    boolean accountIdExist(String identityId);

    void saveAccountId(String accountId);

    /**
     * Reads a stored preference flag only, without checking any live session.
     */
    boolean isSignedInUser(Context context);

    void resetPassword(String userName, b_2 callback);
}
