/*
 * Calls a presenter can make on this account view, each replayed through FacebookView$$State.
 */
package com.quarilin.android.fragment.account;

import com.arellomobile.mvp.MvpView;

public interface FacebookView extends MvpView {
    void showFacebookSigningView(int titleId, int messageId);

    void showTermsOfService();

    void saveEmail(String email);

    void showError();
}
