/*
 * Calls a presenter can make on this sign-in screen, on top of BaseProgressView's progress calls.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.fragment.guides.BaseProgressView;

public interface FacebookSigningInView extends BaseProgressView {
    void showSignedUpPage();

    void showSignedInPage();

    void showError(String errorCode);

    void saveUserData(String token);
}
