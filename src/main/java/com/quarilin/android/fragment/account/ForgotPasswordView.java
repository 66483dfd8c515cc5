package com.quarilin.android.fragment.account;

import com.b.a.g_2;

/**
 * Calls made by ForgotPasswordPresenter; title and message are int values shown in a dialog.
 */
public interface ForgotPasswordView extends g_2 {
    void sendResetRequest(String email);

    void showErrorMessage(int title, int message);
}
