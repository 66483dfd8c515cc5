/*
 * Builds new validator instances on every call. The account form validators are assembled from
 * fresh email, password and user name validators, and differ only in which of the three they
 * receive.
 */
package com.quarilin.android.validator;

import com.quarilin.android.pojo.po.AccountFormData;

public class ValidatorFactory {
    public ValidatorFactory() {
    }

    public Validator<EmailValidationResult, String> getEmailValidator() {
        return new EmailValidatorImpl();
    }

    public Validator<PasswordValidationResult, String> getPasswordValidator() {
        return new PasswordValidatorImpl();
    }

    public Validator<UserNameValidationResult, String> getUserNameValidator() {
        return new UserNameValidatorImpl();
    }

    public Validator<AccountFormValidationResult, AccountFormData> getAccountFormSignUpValidator() {
        return new CommonAccountFormValidator(getEmailValidator(), getPasswordValidator(), getUserNameValidator());
    }

    public Validator<AccountFormValidationResult, AccountFormData> getAccountFormSignInValidator() {
        // Sign-in uses its own validator, which checks the single email field for emptiness and
        // spaces before checking the password.
        return new AccountFromSignInValidator(getEmailValidator(), getPasswordValidator(), getUserNameValidator());
    }

    public Validator<AccountFormValidationResult, AccountFormData> getAccountFormChangePasswordValidator() {
        // Passing null for email and user name makes CommonAccountFormValidator skip those fields,
        // so it checks only the password and its retyped copy.
        return new CommonAccountFormValidator(null, getPasswordValidator(), null);
    }

    public Validator<AccountFormValidationResult, AccountFormData> getAccountFormForgotPasswordEmailValidator() {
        return new CommonAccountFormValidator(getEmailValidator(), null, null);
    }
}
