/*
 * Declares the sign-up screen's callbacks for the verify-email step and for errors, plus the
 * progress calls inherited from BaseProgressView.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.fragment.guides.BaseProgressView;
import com.quarilin.android.pojo.po.AccountFormData;

public interface SigningUpView extends BaseProgressView {
    void showVerifyEmail(AccountFormData accountFormData);

    void showError(String errorMessage);
}
