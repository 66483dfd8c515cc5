/*
 * IntentService that checks the stored login token and records whether the user is signed in.
 * onHandleIntent here does nothing; SessionService_ overrides it and calls updateSession.
 * updateSession fetches the token, has it validated, decodes its JWT claims into an AnovaUser and
 * writes the outcome to the "account_user_signed_in" preference. The identityService field must be
 * injected in onCreate before any intent is handled.
 */
package com.quarilin.android.service;

import android.app.IntentService;
import android.content.Intent;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.pojo.User;
import com.quarilin.android.pojo.identity.AnovaUser;
import com.quarilin.android.service.layer.IdentityService;
import com.auth0.android.jwt.JWT;
import com.velvetro.common.Logger;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SessionService extends IntentService {

    private static final String TAG = SessionService.class.getSimpleName();

    IdentityService identityService;

    public SessionService() {
        super("SessionService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Fills identityService through the app's component; updateSession depends on it.
        AnovaApplication.getAppComponent().inject(this);

        Logger.d(TAG, "onCreate");
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        // Do nothing
    }

    /**
     * The work is subscribed on the io scheduler, and the method returns at once without waiting
     * for the result. Any error from fetching, validating or decoding ends in the error action,
     * which writes false.
     */
    public void updateSession(final Boolean isNetworkAvailable) {
        identityService
                .getToken()
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<String, Observable<String>>() {
                    @Override
                    public Observable<String> call(final String token) {
                        return identityService.validateToken(token);
                    }
                })
                .map(new Func1<String, User>() {
                    @Override
                    public User call(final String token) {
                        final JWT jwt = new JWT(token);
                        final String email = jwt.getClaim("email").asString();
                        final String name = jwt.getClaim("name").asString();
                        // The claim value must equal an AuthorizationType constant name exactly. A
                        // missing claim gives null, and an unmatched name makes valueOf throw;
                        // both end in the error action.
                        final String loginProvider = jwt.getClaim("last_used_sign_in_provider").asString();
                        final String id = jwt.getClaim("id").asString();

                        return new AnovaUser(
                                email,
                                name,
                                User.AuthorizationType.valueOf(loginProvider),
                                token,
                                id);
                    }
                })
                .subscribe(new Action1<User>() {
                    @Override
                    public void call(final User user) {
                        // The built User is not stored anywhere; only the flag is set.
                        UserPrefs.putBoolean(getApplicationContext(), "account_user_signed_in", true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        throwable.printStackTrace();
                        UserPrefs.putBoolean(getApplicationContext(), "account_user_signed_in", false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Logger.d(TAG, "onDestroy");
    }
}
