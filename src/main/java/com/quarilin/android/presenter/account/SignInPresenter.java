/*
 * Checks the sign-in form and tells the view either to go on signing in or to show a validation
 * error. onFirstViewAttach injects the dependencies, logs a page view and picks the validator, so
 * onSignInClicked needs the first attach to have happened.
 */
package com.quarilin.android.presenter.account;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.fragment.account.SignInView;
import com.quarilin.android.pojo.po.AccountFormData;
import com.quarilin.android.validator.AccountFormValidationResult;
import com.quarilin.android.validator.AccountFromSignInValidator;
import com.quarilin.android.validator.ValidationResult;
import com.quarilin.android.validator.Validator;
import com.quarilin.android.validator.ValidatorFactory;
import com.arellomobile.mvp.MvpPresenter;

public class SignInPresenter extends MvpPresenter<SignInView> {

    ValidatorFactory validatorFactory;
    AnalyticTracker analyticTracker;

    private Validator<AccountFormValidationResult, AccountFormData> validator;

    @Override
    protected void onFirstViewAttach() {
        AnovaApplication.getAppComponent().inject(this);
        analyticTracker.pageNav("Sign In");
        validator = validatorFactory.getAccountFormSignInValidator();
    }

    public void onSignInClicked(String userName, String password) {
        // Only the validated copy is lower-cased and trimmed, e.g. " MyName " validates as
        // "myname", while showSigningIn still gets the raw userName. A null name passes on as
        // null.
        String cognitoUserName = userName != null ? userName.toLowerCase().trim() : null;

        AccountFormData accountFormData = new AccountFormData(cognitoUserName, null, password, null);
        ValidationResult<AccountFormValidationResult> validationResult = validator.validate(accountFormData);

        if (AccountFromSignInValidator.OK.equals(validationResult)) {
            getViewState().showSigningIn(userName, password);
        } else {
            // Only INCORRECT_FIELD is tracked as an incorrect password; every failure still shows
            // its title and message.
            if(AccountFromSignInValidator.INCORRECT_FIELD.equals(validationResult)){
                analyticTracker.userIncorrectPassword();
            }
            getViewState().showValidationError(validationResult.getTitle(), validationResult.getMessage());
        }
    }
}
