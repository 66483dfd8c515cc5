/*
 * Finishes the forgot-password flow. The new password and verification code arrive at construction
 * and, on first view attach, are handed to the pending continuation kept by the injected
 * forgot-password manager. The result comes back through a final-stage callback registered on that
 * manager, which shows either the saved confirmation or a mapped error. If there is no
 * continuation, a session-missing error is shown at once. The callback is cleared on destroy.
 */
package com.quarilin.android.presenter.account;

import com.amazonaws.mobileconnectors.cognitoidentityprovider.continuations.ForgotPasswordContinuation;
import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.fragment.account.SavingPasswordView;
import com.quarilin.android.mapper.AWSErrorMessageMapper;
import com.arellomobile.mvp.MvpPresenter;
import com.velvetro.common.Logger;

public class SavingPasswordPresenter
        extends MvpPresenter<SavingPasswordView> {

    private static final String TAG = SavingPasswordPresenter.class.getSimpleName();

    AnovaForgotPasswordManager forgotPasswordManager;

    private String password;

    private String code;

    public SavingPasswordPresenter(String password, String code) {
        // Injected first, so forgotPasswordManager is ready before onFirstViewAttach uses it.
        AnovaApplication.getAppComponent().inject(this);
        this.password = password;
        this.code = code;
    }

    @Override
    protected void onFirstViewAttach() {
        // Submitting from onFirstViewAttach rather than attachView keeps a re-attached view from
        // sending the code again.
        saveNewPassword(password, code);
        super.onFirstViewAttach();
    }

    @Override
    public void attachView(SavingPasswordView savingPasswordView) {
        // Progress is shown before the base attaches the view, on every attach.
        savingPasswordView.showProgressView();
        super.attachView(savingPasswordView);
    }

    @Override
    public void detachView(SavingPasswordView savingPasswordView) {
        savingPasswordView.hideProgressView();
        super.detachView(savingPasswordView);

    }

    private void saveNewPassword(String password, String code) {
        AnovaForgotPasswordManager.FinalStageForgotPasswordCallback callback =
                new AnovaForgotPasswordManager.FinalStageForgotPasswordCallback() {
            @Override
            public void onSuccess() {
                Logger.d(TAG, "FinalStageForgotPasswordCallback - showSuccess");
                getViewState().showPasswordSaved();
            }

            @Override
            public void onFailure(Exception e) {
                Logger.d(TAG, "FinalStageForgotPasswordCallback - onFailure: " + e.getLocalizedMessage());
                getViewState().showError(AWSErrorMessageMapper.create().call(e));
            }
        };
        // Registered before continueTask so that it is in place when the result is reported.
        forgotPasswordManager.setFinalCallback(callback);
        ForgotPasswordContinuation forgotPasswordContinuation = forgotPasswordManager.getForgotPasswordContinuation();
        if (forgotPasswordContinuation != null) {
            forgotPasswordContinuation.setPassword(password);
            forgotPasswordContinuation.setVerificationCode(code);
            forgotPasswordContinuation.continueTask();
        } else {
            // Without a continuation there is nothing to take the code, so a generic error is
            // shown.
            getViewState().showError(R.string.common_oops, R.string.error_reset_session_is_missed);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so that the manager no longer holds a callback that reaches this presenter's
        // view state.
        forgotPasswordManager.setFinalCallback(null);
    }

}
