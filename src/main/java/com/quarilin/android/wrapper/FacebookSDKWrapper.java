/*
 * Contract for Facebook login state: querying the current token and user, signing out, and
 * registering a login callback that is fed through onActivityResult.
 */
package com.quarilin.android.wrapper;

import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

public interface FacebookSDKWrapper {
    boolean isSignedInUser();

    void signOut();

    String getUserId();

    String getCurrentToken();

    AccessToken getCurrentAccessToken();

    void registerCallback(FacebookCallback<LoginResult> callback);

    /**
     * Returns whether the result was consumed by the login flow.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
