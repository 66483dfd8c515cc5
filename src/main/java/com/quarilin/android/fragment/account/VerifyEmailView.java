/*
 * Calls the presenter makes on the verify-email screen: open the resend page or show an error
 * message.
 */
package com.quarilin.android.fragment.account;

import com.arellomobile.mvp.MvpView;

public interface VerifyEmailView extends MvpView {
    void showResendVerificationPage();

    void showError(String errorMessage);
}
