/*
 * Lists the three calls a sign-up presenter makes on its screen: form validation errors,
 * password-confirmation errors, and the user-name check state; SignUpView$$State implements it to
 * record and forward these calls.
 */
package com.quarilin.android.fragment.account;

import com.quarilin.android.pojo.po.AccountFormData;
import com.quarilin.android.validator.AccountFormValidationResult;
import com.quarilin.android.validator.ValidationResult;
import com.arellomobile.mvp.MvpView;

public interface SignUpView extends MvpView {

    void showValidationError(ValidationResult<AccountFormValidationResult> validationResult);

    void showRePasswordError(ValidationResult<AccountFormValidationResult> validationResult);

    void showCheckingUserName(AccountFormData formData);

}
