package com.quarilin.android.wrapper;

import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.e_2;
import com.facebook.i;
import com.facebook.login.f_2;
import com.facebook.login.g_2;

public class FacebookSDKWrapperImpl implements FacebookSDKWrapper {

    /**
     * One manager per wrapper. registerCallback and onActivityResult must use this same instance
     * for results to reach the registered callback.
     */
    private e_2 callbackManager = e_2.a_2.a();

    public FacebookSDKWrapperImpl() {
    }

    @Override
    public boolean isSignedInUser() {
        return AccessToken.a() != null && !AccessToken.a().j();
    }

    @Override
    public void signOut() {
        f_2.a().b();
    }

    @Override
    public String getUserId() {
        // Null unless isSignedInUser is true, and the same holds for getCurrentToken.
        return isSignedInUser() ? AccessToken.a().i() : null;
    }

    @Override
    public String getCurrentToken() {
        return isSignedInUser() ? AccessToken.a().b() : null;
    }

    @Override
    public AccessToken getCurrentAccessToken() {
        // Unlike getUserId and getCurrentToken, this skips the isSignedInUser check.
        return AccessToken.a();
    }

    @Override
    public void registerCallback(i<g_2> callback) {
        f_2.a().a(callbackManager, callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return callbackManager.a(requestCode, resultCode, data);
    }
}
