/*
 * Checks the sign-up form and routes the result to the view: proceed to the user-name check, a
 * mismatched-password error, or a general validation error. onFirstViewAttach injects
 * dependencies, logs the screen opening and picks the validator, so onSignUpClicked needs the
 * first attach to have happened.
 */
package com.quarilin.android.presenter.account;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.dao.UserAwsDao;
import com.quarilin.android.fragment.account.SignUpView;
import com.quarilin.android.pojo.po.AccountFormData;
import com.quarilin.android.validator.AccountFormValidationResult;
import com.quarilin.android.validator.CommonAccountFormValidator;
import com.quarilin.android.validator.ValidationResult;
import com.quarilin.android.validator.Validator;
import com.quarilin.android.validator.ValidatorFactory;
import com.arellomobile.mvp.MvpPresenter;

public class SignUpPresenter extends MvpPresenter<SignUpView> {

    ValidatorFactory validatorFactory;
    UserAwsDao userAwsDao;
    AnalyticTracker analyticTracker;

    private Validator<AccountFormValidationResult, AccountFormData> validator;

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        AnovaApplication.getAppComponent().inject(this);
        analyticTracker.authenticateOpened();
        analyticTracker.pageNav("Sign Up");
        validator = validatorFactory.getAccountFormSignUpValidator();
    }

    public void onSignUpClicked(AccountFormData accountFormData) {
        ValidationResult<AccountFormValidationResult> validationResult = validator.validate(accountFormData);

        if (CommonAccountFormValidator.OK.equals(validationResult)) {
            getViewState().showCheckingUserName(accountFormData);
            // The marketing choice is stored only when the form passes validation.
            userAwsDao.updateMarketingOptValue(accountFormData.isMarketingOpt());
        } else if(CommonAccountFormValidator.PASSWORD_NOT_MATCH.equals(validationResult)) {
            // PASSWORD_NOT_MATCH gets its own view command, separate from every other failure.
            getViewState().showRePasswordError(validationResult);
        } else {
            getViewState().showValidationError(validationResult);
        }
        // Runs after every branch, so each click counts as a submission whether or not the form
        // was valid.
        analyticTracker.accountSubmitted();
    }
}
