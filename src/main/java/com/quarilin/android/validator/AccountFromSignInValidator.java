/*
 * Checks a sign-in form in a fixed order and stops at the first failure. The email field may hold
 * either a user name or an email: it is first checked for emptiness, then for whitespace, and only
 * after that is the password checked. Results are the shared constants declared here, and callers
 * compare them through ValidationResult.equals. That method looks only at the enum value, so the
 * title and message ids never affect equality.
 */
package com.quarilin.android.validator;

import com.quarilin.android.R;
import com.quarilin.android.pojo.po.AccountFormData;

/**
 * This {@link Validator} is responsible for validate all fields at once for sign in.
 */
public class AccountFromSignInValidator implements Validator<AccountFormValidationResult, AccountFormData> {

    /**
     * Success carries message 0 and, through the two-argument constructor, title 0, so there is no
     * text to show.
     */
    public final static ValidationResult<AccountFormValidationResult> OK =
            new ValidationResult<>(AccountFormValidationResult.OK, 0);

    public final static ValidationResult<AccountFormValidationResult> EMPTY_FIELD =
            new ValidationResult<AccountFormValidationResult>(AccountFormValidationResult.EMPTY_FIELD,
                    R.string.common_please_try_again, R.string.validation_username_email_empty);

    public final static ValidationResult<AccountFormValidationResult> USER_NAME_CONTAINS_SPACE =
            new ValidationResult<>(AccountFormValidationResult.USER_NAME_CONTAINS_SPACE,
                    R.string.validation_incorrect_username_title, R.string.validation_user_name_contains_space);

    /**
     * Covers every password result other than OK, so an empty password and a short password give
     * the same title and message.
     */
    public final static ValidationResult<AccountFormValidationResult> INCORRECT_FIELD =
            new ValidationResult<>(AccountFormValidationResult.INCORRECT_FIELD,
                    R.string.common_please_try_again, R.string.validation_username_email_password_incorrect);

    private Validator<EmailValidationResult, String> emailValidator;
    private Validator<PasswordValidationResult, String> passwordValidator;
    private Validator<UserNameValidationResult, String> userNameValidator;

    public AccountFromSignInValidator(Validator<EmailValidationResult, String> emailValidator,
                                      Validator<PasswordValidationResult, String> passwordValidator,
                                      Validator<UserNameValidationResult, String> userNameValidator) {
        this.emailValidator = emailValidator;
        this.passwordValidator = passwordValidator;
        this.userNameValidator = userNameValidator;
    }

    @Override
    public ValidationResult<AccountFormValidationResult> validate(AccountFormData object) {
        ValidationResult<AccountFormValidationResult> result;

        String userNameOrEmail = object.getEmail();
        ValidationResult<EmailValidationResult> emailResult = emailValidator.validate(userNameOrEmail);

        // Only the EMPTY outcome of the email validator matters here. Any other email failure
        // falls through, which lets a plain user name pass this step.
        if (EmailValidatorImpl.EMPTY.equals(emailResult)) {
            result = EMPTY_FIELD;
        } else {
            // The same text then goes through the user name validator. For example "john doe"
            // yields CONTAINS_SPACE, and validation stops before the password is read.
            ValidationResult<UserNameValidationResult> userNameResult = userNameValidator.validate(userNameOrEmail);
            if (UserNameValidatorImpl.CONTAINS_SPACE.equals(userNameResult)) {
                result = USER_NAME_CONTAINS_SPACE;
            } else {
                String password = object.getPassword();
                ValidationResult<PasswordValidationResult> passwordResult = passwordValidator.validate(password);
                // A password of "abc" gives SHORT_PASSWORD, which is not OK, so the result is
                // INCORRECT_FIELD.
                if (!PasswordValidatorImpl.OK.equals(passwordResult)) {
                    result = INCORRECT_FIELD;
                } else {
                    result = OK;
                }
            }
        }
        return result;
    }

    @Override
    public ValidationResult<AccountFormValidationResult> match(AccountFormData first, AccountFormData second) {
        // not implemented
        return null;
    }
}
