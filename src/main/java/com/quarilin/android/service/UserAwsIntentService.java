/*
 * IntentService whose three package-private methods each load the current user from
 * IdentityService, send one request to UserAwsService with the user's auth token, and log the
 * response code or the failure. The three service fields must be injected in onCreate before any
 * of these methods runs. Responses pass through isSuccessfulRequest, which accepts only 200 and
 * 422 and throws otherwise, turning any other code into the logged error path.
 */
package com.quarilin.android.service;

import android.app.IntentService;
import android.content.Intent;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.pojo.User;
import com.quarilin.android.pojo.aws.CookerAws;
import com.quarilin.android.pojo.aws.UserAws;
import com.quarilin.android.service.layer.IdentityService;
import com.quarilin.android.service.layer.UserAwsService;
import com.velvetro.common.Logger;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import retrofit2.Response;

/**
 * Registers the loaded user, and pairs and unpairs its cookers. Work starts from
 * UserAwsIntentService_, because this base handler does nothing.
 */
public class UserAwsIntentService extends IntentService {

    public static final String TAG = UserAwsIntentService.class.getSimpleName();

    AnalyticTracker analyticTracker;

    IdentityService identityService;

    UserAwsService userAwsService;

    public UserAwsIntentService() {
        super("UserAwsIntentService");
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Fills analyticTracker, identityService and userAwsService; every request method calls
        // the latter two.
        AnovaApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        // Do nothing
    }

    /**
     * No subscribeOn is applied, so subscription happens on the calling thread, which is the
     * service worker thread when reached from onHandleIntent. Where the requests run after that
     * depends on the observables that IdentityService and UserAwsService return.
     */
    void registerCooker(final String cookerId, final String secret) {
        identityService
                .loadUser()
                .flatMap(new Func1<User, Observable<Response<ResponseBody>>>() {
                    @Override
                    public Observable<Response<ResponseBody>> call(final User user) {
                        // CookerAws carries the user id along with the cooker id and secret from
                        // the intent; either of those may be null if its extra was missing.
                        final CookerAws cookerAws =
                                new CookerAws(user.getUserId(), cookerId, secret);
                        return userAwsService.registerCooker(user.getAuthToken(), user.getUserId(), cookerAws);
                    }
                })
                .doOnNext(new Action1<Response<ResponseBody>>() {
                    @Override
                    public void call(final Response<ResponseBody> registerCookerCallResponse) {
                        // isSuccessfulRequest throws for any code other than 200 or 422, and the
                        // exception thrown here reaches the error action. For example, a 500 is
                        // logged as "Cooker registration failed" and the subscriber's
                        // response-code log is skipped.
                        Logger.d(
                                TAG,
                                "Request was finished with right code: " + isSuccessfulRequest(registerCookerCallResponse.code()));
                    }
                })
                .subscribe(new Action1<Response<ResponseBody>>() {
                    @Override
                    public void call(final Response<ResponseBody> registerCookerCallResponse) {
                        Logger.d(
                                TAG,
                                "Cooker registration response code: " + registerCookerCallResponse.code());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        Logger.e(
                                TAG, "Cooker registration failed: ", throwable);
                    }
                });
    }

    /**
     * Same flow as registerCooker, for the user record itself.
     */
    void registerUser() {
        identityService
                .loadUser()
                .flatMap(new Func1<User, Observable<Response<ResponseBody>>>() {
                    @Override
                    public Observable<Response<ResponseBody>> call(final User user) {
                        // UserAws is built from the loaded user's id, email and name; nothing
                        // comes from the intent.
                        final UserAws userAws =
                                new UserAws(user.getUserId(), user.getEmail(), user.getName());
                        return userAwsService.registerUser(user.getAuthToken(), userAws);
                    }
                })
                .subscribe(new Action1<Response<ResponseBody>>() {
                    @Override
                    public void call(final Response<ResponseBody> registerUserCallResponse) {
                        // Here the code check sits in the subscriber itself, and RxJava routes a
                        // throw from it to the error action, so a 401 logs "User registration
                        // failed" rather than this line.
                        Logger.d(
                                TAG,
                                "Request was finished with right code: " + isSuccessfulRequest(registerUserCallResponse.code()));
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        Logger.e(
                                TAG, "User registration failed: ", throwable);
                    }
                });
    }

    void unpairCooker(final String cookerId) {
        identityService
                .loadUser()
                .flatMap(new Func1<User, Observable<Response<ResponseBody>>>() {
                    @Override
                    public Observable<Response<ResponseBody>> call(final User user) {
                        // Unpairing needs only the cookerId from the intent; the user id and token
                        // come from the loaded user.
                        return userAwsService.unpairCooker(user.getAuthToken(), user.getUserId(), cookerId);
                    }
                })
                .doOnNext(new Action1<Response<ResponseBody>>() {
                    @Override
                    public void call(final Response<ResponseBody> unpairCookerCallResponse) {
                        // As in registerCooker, an unexpected code throws here and ends in the
                        // error log instead of the unpaired message.
                        Logger.d(
                                TAG,
                                "Request was finished with right code: " + isSuccessfulRequest(unpairCookerCallResponse.code()));
                    }
                })
                .subscribe(new Action1<Response<ResponseBody>>() {
                    @Override
                    public void call(final Response<ResponseBody> responseBodyResponse) {
                        Logger.d(
                                TAG, "Cooker was unpaired with response code: " + responseBodyResponse.code());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable throwable) {
                        Logger.e(
                                TAG, "Cooker was unpaired with error. ", throwable);
                    }
                });
    }

    /**
     * Server response code 200 indicates success operation of the request.
     * Server response code 422 class contains error codes used to indicate a
     * request was well-formed but was unable to be followed due to semantic
     * errors. Both codes are treated as successful here.
     *
     * @param code Server response code.
     * @return true if the code is 200 or 422.
     * @throws IllegalArgumentException if we get unexpected code from the server
     */
    private boolean isSuccessfulRequest(final int code) {
        // Worked cases: 200 and 422 return true, while 201 and 404 throw. The method never returns
        // false, so callers see either true or an exception.
        if (code == 200 || code == 422) {
            return true;
        } else {
            throw new IllegalArgumentException("Request has unexpected code: " + code);
        }
    }
}
