package com.quarilin.android.fragment.account;

import com.b.a.MvpView;

/**
 * Screen actions that VerifyEmailView$$State records so they can be replayed.
 */
public interface VerifyEmailView extends MvpView {
    void showResendVerificationPage();

    void showError(String errorMessage);
}
