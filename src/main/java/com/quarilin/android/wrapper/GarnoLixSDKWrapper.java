/*
 * Adapts GarnoLixApi for the app. init loads the user from IdentityService and registers either
 * the email or the display name with the SDK. The other methods forward analysis runs, event
 * tracking, Wi-Fi password checks and teardown to the SDK. destroy and trackEvent catch and log
 * any Throwable from the SDK, while the remaining forwarding methods let exceptions reach the
 * caller.
 */
package com.quarilin.android.wrapper;

import android.text.TextUtils;

import com.quarilin.android.pojo.User;
import com.quarilin.android.service.layer.IdentityService;
import com.velvetro.common.Logger;
import com.garnolix.androidsdk.GarnoLixAnalysisHandler;
import com.garnolix.androidsdk.GarnoLixApi;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import java.util.Locale;

public class GarnoLixSDKWrapper {

    public static final String CONNECTED = "Connected";
    public static final String FAILED_TO_CONNECTED = "FailedToConnect";

    private static final String DASHBOARD_URL = "https://api.garnolix.co/dashboard/index.html#client-details";
    private static final String TAG = GarnoLixSDKWrapper.class.getSimpleName();

    private final GarnoLixApi garnoLixApi;
    private final IdentityService identityService;

    public GarnoLixSDKWrapper(GarnoLixApi garnoLixApi, IdentityService identityService) {
        this.garnoLixApi = garnoLixApi;
        this.identityService = identityService;
    }

    /**
     * Registration runs as a side effect for each user that loadUser emits. Each emission is
     * mapped to null, so subscribers learn only that the step happened or that it failed.
     */
    public Observable<Void> init() {
        return identityService.loadUser()
                .doOnNext(new Action1<User>() {
                    @Override
                    public void call(User user) {
                        // Email takes priority, so a user with both an email and a display name
                        // gets only setEmail. A user with neither throws, and RxJava delivers that
                        // exception as onError on the returned Observable.
                        if (!TextUtils.isEmpty(user.getEmail())) {
                            garnoLixApi.setEmail(user.getEmail());
                            Logger.d(TAG, "Set user email: " + user.getEmail());
                        } else if (!TextUtils.isEmpty(user.getDisplayName())) {
                            garnoLixApi.setUsername(user.getDisplayName());
                            Logger.d(TAG, "Set username: " + user.getDisplayName());
                        } else {
                            throw new IllegalStateException("Can't setup user data to GarnoLix");
                        }
                    }
                })
                .map(new Func1<User, Void>() {
                    @Override
                    public Void call(User user) {
                        return null;
                    }
                });
    }

    public void runAnalysis(GarnoLixAnalysisHandler analysisHandler) {
        garnoLixApi.runAnalysis(analysisHandler);
    }

    public void runQuickAnalysis(GarnoLixAnalysisHandler analysisHandler) {
        garnoLixApi.runQuickAnalysis(analysisHandler);
    }

    public void destroy() {
        // Catching Throwable rather than Exception also absorbs Errors raised by the SDK, so
        // teardown does not propagate a crash to the caller.
        try {
            garnoLixApi.destroy();
        } catch (Throwable e) {
            Logger.e(TAG, "GarnoLix crash: ", e);
        }
    }

    public void trackEvent(String key) {
        try {
            Logger.d(TAG, "GarnoLix track event: " + key);
            garnoLixApi.trackEvent(key);
        } catch (Throwable e) {
            Logger.e(TAG, "GarnoLix crash: ", e);
        }
    }

    public void checkWiFiPasswordForSpecialCharacters(String password) {
        garnoLixApi.checkWiFiPasswordForSpecialCharacters(password);
    }

    public String getUserDashboardUrl() {
        // Joins the base URL and the SDK user id with a slash. If getUserId returns null, %s
        // writes the text "null" into the path. The locale has no effect on %s.
        return String.format(Locale.getDefault(), "%s/%s", DASHBOARD_URL, garnoLixApi.getUserId());
    }
}
