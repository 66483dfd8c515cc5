package com.quarilin.android.fragment.account;

import com.b.a.g_2;

/**
 * View contract for the Facebook screen; titleId and messageId are int values passed on as given.
 */
public interface FacebookView extends g_2 {
    void showFacebookSigningView(int titleId, int messageId);

    void showTermsOfService();

    void saveEmail(String email);

    void showError();
}
