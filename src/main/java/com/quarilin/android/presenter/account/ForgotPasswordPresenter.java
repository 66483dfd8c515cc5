/*
 * Checks the email typed on the forgot-password screen. It either shows the validator's title and
 * message or asks the view to send a reset request. Injection runs in the constructor, so
 * validatorFactory is set before any click.
 */
package com.quarilin.android.presenter.account;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.fragment.account.ForgotPasswordView;
import com.quarilin.android.pojo.po.AccountFormData;
import com.quarilin.android.validator.AccountFormValidationResult;
import com.quarilin.android.validator.CommonAccountFormValidator;
import com.quarilin.android.validator.ValidationResult;
import com.quarilin.android.validator.ValidatorFactory;
import com.arellomobile.mvp.MvpPresenter;

public class ForgotPasswordPresenter
        extends MvpPresenter<ForgotPasswordView> {

    private static final String TAG = ForgotPasswordPresenter.class.getSimpleName();

    ValidatorFactory validatorFactory;

    public ForgotPasswordPresenter() {
        AnovaApplication.getAppComponent().inject(this);
    }

    public void onResetButtonClicked(String email) {
        ValidationResult<AccountFormValidationResult> result =
                validatorFactory.getAccountFormForgotPasswordEmailValidator()
                        .validate(new AccountFormData(email, null, null, null));
        if (!CommonAccountFormValidator.OK.equals(result)) {
            getViewState().showErrorMessage(result.getTitle(), result.getMessage());
        } else {
            // Normalised after validation, which saw the raw text: ' MiXeD ' becomes 'mixed'.
            getViewState().sendResetRequest(email.toLowerCase().trim());
        }
    }

}
