/*
 * Handles the result of the Facebook login activity. It first stores the marketing opt-out flag,
 * then registers a login callback on the SDK wrapper, and only then forwards the activity result
 * to the wrapper. A successful login starts an asynchronous Graph request for the user's email,
 * which is saved to the view. A routing step then picks sign-up or sign-in, depending on whether
 * the Facebook user id is already a known account. Dependencies arrive on first view attach, so a
 * view must have been attached before onActivityResult runs.
 */
package com.quarilin.android.presenter.account;

import android.content.Intent;
import android.os.Bundle;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.dao.UserAwsDao;
import com.quarilin.android.fragment.account.FacebookView;
import com.quarilin.android.service.layer.AccountService;
import com.quarilin.android.wrapper.FacebookSDKWrapper;
import com.arellomobile.mvp.MvpPresenter;
import com.facebook.GraphRequest;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.facebook.GraphResponse;
import com.velvetro.common.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookPresenter
        extends MvpPresenter<FacebookView> {

    private static final String TAG = FacebookPresenter.class.getSimpleName();

    FacebookSDKWrapper facebookSDKWrapper;
    AccountService accountService;
    UserAwsDao userAwsDao;

    /**
     * Optional; each use is null-checked, so without it the sign-up or sign-in decision is
     * dropped.
     */
    private ViewCallback viewCallback;

    @Override
    protected void onFirstViewAttach() {
        AnovaApplication.getAppComponent().inject(this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data, Bundle extraData) {
        // No extras counts as true; a bundle without the key reads false, which is the getBoolean
        // default.
        userAwsDao.updateMarketingOptValue(extraData == null ||  extraData.getBoolean("user_marketing_opt_out"));

        facebookSDKWrapper.registerCallback(new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                GraphRequest request = GraphRequest.newMeRequest(
                        loginResult.getAccessToken(),
                        new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                try {
                                    String email = null;
                                    // A null object leaves email null, and that null is still
                                    // saved to the view.
                                    if (object != null) {
                                        // getString throws JSONException when the field is absent,
                                        // and that path skips saveEmail.
                                        email = object.getString("email");
                                    }
                                    Logger.d(TAG, "Got email: " + email);
                                    getViewState().saveEmail(email);
                                } catch (JSONException e) {
                                    Logger.d(TAG, "Can not get email", e);
                                } finally {
                                    // Runs in finally, so routing happens whether or not the email
                                    // was read.
                                    onFacebookSuccess();
                                }
                            }
                        });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "email");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                Logger.d(TAG, "registerCallback - onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                // Errors reach the view, while a cancellation above is only logged.
                Logger.d(TAG, "registerCallback - onError : " + error.getMessage());
                getViewState().showError();
            }
        });
        facebookSDKWrapper.onActivityResult(requestCode, resultCode, data);
    }

    private void onFacebookSuccess() {
        String accountId = facebookSDKWrapper.getUserId();
        // An unknown id means sign-up; FacebookSigningInPresenter saves the id after a sign-up, so
        // later logins of that user go to sign-in.
        if (!accountService.accountIdExist(accountId)) {
            Logger.d(TAG, "Show terms of service");
            if (viewCallback != null) {
                viewCallback.onSignUp();
            }
        } else {
            Logger.d(TAG, "Show facebook signing view");
            if (viewCallback != null) {
                viewCallback.onSignIn(R.string.fragment_signing_in_title, R.string.common_should_not_take_too_long);
            }
        }
    }

    public void setCallback(ViewCallback viewCallback) {
        this.viewCallback = viewCallback;
    }

    public interface ViewCallback {
        void onSignIn(int title, int message);


        void onSignUp();
    }

}
