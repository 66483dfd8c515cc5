/*
 * Links a Cognito forgot-password flow to two screen callbacks. The SDK is given
 * getForgotPasswordHandler. Its getResetCode step stores the continuation and passes it to the
 * init callback. The final callback then gets the success or failure that follows once the code
 * and new password are submitted through that continuation. The continuation is kept between the
 * two stages so getForgotPasswordContinuation can return it, and it is cleared after success.
 */
package com.quarilin.android.presenter.account;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.amazonaws.mobileconnectors.cognitoidentityprovider.handlers.ForgotPasswordHandler;

public class AnovaForgotPasswordManager {

    private static final String TAG = AnovaForgotPasswordManager.class.getSimpleName();

    private ForgotPasswordContinuation forgotPasswordContinuation;
    private final ForgotPasswordHandler forgotPasswordHandler = new ForgotPasswordHandler() {

        @Override
        public void onSuccess() {
            if (finalCallback != null) {
                finalCallback.onSuccess();
            }
            // Cleared only on success, so getForgotPasswordContinuation returns null after a
            // completed reset but keeps the old continuation after a failure.
            forgotPasswordContinuation = null;
        }

        @Override
        public void getResetCode(final ForgotPasswordContinuation forgotPasswordContinuation) {
            // Qualified with the outer class because the parameter shadows the field.
            AnovaForgotPasswordManager.this.forgotPasswordContinuation = forgotPasswordContinuation;
            if (initCallback != null) {
                initCallback.getResetCode(forgotPasswordContinuation);
            }
        }

        @Override
        public void onFailure(final Exception exception) {
            // Once a final callback is set, it takes every failure. Before that, failures go to
            // the init callback, and with neither set the exception is dropped.
            if (finalCallback != null) {
                finalCallback.onFailure(exception);
            } else if (initCallback != null) {
                initCallback.onFailure(exception);
            }
        }
    };

    /**
     * Either callback may be null, so each handler method checks before calling it.
     */
    private FinalStageForgotPasswordCallback finalCallback;
    private InitStageForgotPasswordCallback initCallback;

    public ForgotPasswordContinuation getForgotPasswordContinuation() {
        return forgotPasswordContinuation;
    }

    public ForgotPasswordHandler getForgotPasswordHandler() {
        return forgotPasswordHandler;
    }

    public void setFinalCallback(final FinalStageForgotPasswordCallback finalCallback) {
        this.finalCallback = finalCallback;
    }

    public void setInitCallback(final InitStageForgotPasswordCallback initCallback) {
        this.initCallback = initCallback;
    }

    public interface InitStageForgotPasswordCallback {
        void getResetCode(ForgotPasswordContinuation forgotPasswordContinuation);

        void onFailure(Exception exception);
    }

    public interface FinalStageForgotPasswordCallback {
        void onSuccess();

        void onFailure(Exception exception);
    }

}
