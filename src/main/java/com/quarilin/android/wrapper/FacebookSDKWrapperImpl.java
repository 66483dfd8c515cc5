/*
 * Delegates every call to the Facebook SDK's static AccessToken and LoginManager singletons. A
 * CallbackManager held by each instance links registerCallback to onActivityResult, so login
 * results reach the callback only when the hosting Activity forwards its results to this same
 * instance.
 */
package com.quarilin.android.wrapper;

import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public class FacebookSDKWrapperImpl implements FacebookSDKWrapper {

    /**
     * Created once per instance; callbacks registered here receive results only through this
     * object's onActivityResult.
     */
    private CallbackManager callbackManager = CallbackManager.Factory.create();

    public FacebookSDKWrapperImpl() {
    }

    @Override
    public boolean isSignedInUser() {
        // Signed in requires a token that exists and has not expired. getUserId and
        // getCurrentToken return null otherwise, while getCurrentAccessToken still returns an
        // expired token.
        return AccessToken.getCurrentAccessToken() != null && !AccessToken.getCurrentAccessToken().isExpired();
    }

    @Override
    public void signOut() {
        LoginManager.getInstance().logOut();
    }

    @Override
    public String getUserId() {
        return isSignedInUser() ? AccessToken.getCurrentAccessToken().getUserId() : null;
    }

    @Override
    public String getCurrentToken() {
        return isSignedInUser() ? AccessToken.getCurrentAccessToken().getToken() : null;
    }

    @Override
    public AccessToken getCurrentAccessToken() {
        return AccessToken.getCurrentAccessToken();
    }

    @Override
    public void registerCallback(FacebookCallback<LoginResult> callback) {
        LoginManager.getInstance().registerCallback(callbackManager, callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
