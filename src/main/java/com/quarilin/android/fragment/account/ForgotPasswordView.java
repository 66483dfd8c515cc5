package com.quarilin.android.fragment.account;

import com.arellomobile.mvp.MvpView;

/**
 * Calls made by ForgotPasswordPresenter; title and message are int values shown in a dialog.
 */
public interface ForgotPasswordView extends MvpView {
    void sendResetRequest(String email);

    void showErrorMessage(int title, int message);
}
