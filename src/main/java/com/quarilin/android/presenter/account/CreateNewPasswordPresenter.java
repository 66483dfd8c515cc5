/*
 * Validates a new password and its repetition when save is pressed. It then either shows the
 * validation error or passes password and code to the view for saving. Injection happens in the
 * constructor, so validatorFactory is ready before any click.
 */
package com.quarilin.android.presenter.account;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.fragment.account.CreateNewPasswordView;
import com.quarilin.android.pojo.po.AccountFormData;
import com.quarilin.android.validator.AccountFormValidationResult;
import com.quarilin.android.validator.CommonAccountFormValidator;
import com.quarilin.android.validator.ValidationResult;
import com.quarilin.android.validator.ValidatorFactory;
import com.arellomobile.mvp.MvpPresenter;

public class CreateNewPasswordPresenter extends MvpPresenter<CreateNewPasswordView> {

    private static final String TAG = CreateNewPasswordPresenter.class.getSimpleName();

    ValidatorFactory validatorFactory;

    public CreateNewPasswordPresenter() {
        AnovaApplication.getAppComponent().inject(this);
    }

    public void onSaveButtonClicked(final String password, final String rePassword, final String code) {
        // Only the two password fields are filled. The leading nulls leave the other
        // AccountFormData fields unset for the change-password validator.
        final ValidationResult<AccountFormValidationResult> validationResult = validatorFactory
                .getAccountFormChangePasswordValidator()
                .validate(new AccountFormData(null, null, password, rePassword));

        // Any result other than the shared OK constant counts as an error. The code itself is not
        // checked here.
        if (!CommonAccountFormValidator.OK.equals(validationResult)) {
            getViewState().showError(validationResult.getTitle(), validationResult.getMessage());
        } else {
            getViewState().showSavingPassword(password, code);
        }
    }
}
