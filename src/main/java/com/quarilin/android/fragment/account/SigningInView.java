/*
 * Declares the callbacks a sign-in screen receives, on top of the progress calls inherited from
 * BaseProgressView.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.fragment.guides.BaseProgressView;

public interface SigningInView extends BaseProgressView {
    void showError(String message);

    void showSuccess();

    void saveUserData(String token, String email, String userName);

    void showSuccessAlert();
}
