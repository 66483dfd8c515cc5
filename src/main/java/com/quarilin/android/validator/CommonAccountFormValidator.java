/*
 * Checks an account form field by field, in the order email, user name, password, using whichever
 * of the three injected validators are non-null. It returns the first failure as one of the
 * constants declared here. A null validator skips its section, which is how the same class serves
 * the sign-up, change-password and forgot-password forms. With all three null the method returns
 * null instead of OK. Comparisons rely on ValidationResult.equals matching only the enum value.
 */
package com.quarilin.android.validator;

import com.quarilin.android.R;
import com.quarilin.android.pojo.po.AccountFormData;

/**
 * This {@link Validator} is responsible for validate all fields at once.
 */
public class CommonAccountFormValidator implements Validator<AccountFormValidationResult, AccountFormData> {

    /**
     * Unlike the other constants, both the title and the message are 0.
     */
    public final static ValidationResult<AccountFormValidationResult> OK =
            new ValidationResult<AccountFormValidationResult>(AccountFormValidationResult.OK, 0, 0);

    public final static ValidationResult<AccountFormValidationResult> EMAIL_NOT_MATCH =
            new ValidationResult<AccountFormValidationResult>(AccountFormValidationResult.EMAIL_NOT_MATCH,
                    R.string.validation_email_invalid_title,
                    R.string.validation_email_incorrect);

    public final static ValidationResult<AccountFormValidationResult> USER_NAME_CONTAINS_SPACE =
            new ValidationResult<AccountFormValidationResult>(AccountFormValidationResult.USER_NAME_CONTAINS_SPACE,
                    R.string.validation_account_name_need_working_mail_title,
                    R.string.validation_user_name_contains_space);

    public final static ValidationResult<AccountFormValidationResult> USER_NAME_EMPTY =
            new ValidationResult<AccountFormValidationResult>(AccountFormValidationResult.USER_NAME_EMPTY,
                    R.string.validation_user_name_empty_title,
                    R.string.validation_user_name_empty_message);

    public final static ValidationResult<AccountFormValidationResult> PASSWORD_ERROR =
            new ValidationResult<AccountFormValidationResult>(AccountFormValidationResult.PASSWORD_ERROR,
                    R.string.validation_invalid_password,
                    R.string.validation_password_requirements);

    public final static ValidationResult<AccountFormValidationResult> PASSWORD_NOT_MATCH =
            new ValidationResult<AccountFormValidationResult>(AccountFormValidationResult.PASSWORD_NOT_MATCH,
                    R.string.validation_invalid_password,
                    R.string.validation_password_do_not_match);

    /**
     * Each of these may be null, and validate treats a null validator as nothing to check for that
     * field.
     */
    private Validator<EmailValidationResult, String> emailValidator;
    private Validator<PasswordValidationResult, String> passwordValidator;
    private Validator<UserNameValidationResult, String> userNameValidator;

    public CommonAccountFormValidator(Validator<EmailValidationResult, String> emailValidator,
                                      Validator<PasswordValidationResult, String> passwordValidator,
                                      Validator<UserNameValidationResult, String> userNameValidator) {
        this.emailValidator = emailValidator;
        this.passwordValidator = passwordValidator;
        this.userNameValidator = userNameValidator;
    }

    @Override
    public ValidationResult<AccountFormValidationResult> validate(AccountFormData object) {
        ValidationResult<AccountFormValidationResult> result = null;

        // Callers must handle this null result, since it is not the same as OK.
        if (emailValidator == null && userNameValidator == null && passwordValidator == null) {
            // nothing to validate
            return result;
        }

        if (emailValidator != null) {
            ValidationResult<EmailValidationResult> emailResult = emailValidator.validate(object.getEmail());
            // Any email outcome other than OK, including empty, maps to EMAIL_NOT_MATCH.
            if (!EmailValidatorImpl.OK.equals(emailResult)) {
                return EMAIL_NOT_MATCH;
            }
        }

        if (userNameValidator != null) {
            ValidationResult<UserNameValidationResult> userNameResult = userNameValidator.validate(object.getUserName());
            // EMPTY is tested first so that it gets its own message. Every other non-OK user name
            // result is reported as USER_NAME_CONTAINS_SPACE.
            if (UserNameValidatorImpl.EMPTY.equals(userNameResult)) {
                return USER_NAME_EMPTY;
            }
            if (!UserNameValidatorImpl.OK.equals(userNameResult)) {
                return USER_NAME_CONTAINS_SPACE;
            }
        }

        if (passwordValidator != null) {
            ValidationResult<PasswordValidationResult> passwordResult = passwordValidator.validate(object.getPassword());
            // Both checks run before either is tested, but the single-password check wins. An
            // empty or short password returns PASSWORD_ERROR even when the retyped copy also
            // differs.
            ValidationResult<PasswordValidationResult> rePasswordResult = passwordValidator.match(object.getPassword(),
                    object.getRePassword());

            if (!PasswordValidatorImpl.OK.equals(passwordResult)) {
                return PASSWORD_ERROR;
            }
            // With PasswordValidatorImpl, "secret12" against "secret13" passes the 8-character
            // length check. The match call then returns PASSWORDS_NOT_MATCH, which gives
            // PASSWORD_NOT_MATCH.
            if (PasswordValidatorImpl.PASSWORDS_NOT_MATCH.equals(rePasswordResult)) {
                return PASSWORD_NOT_MATCH;
            }
        }

        // Reached only when every non-null validator has passed.
        return OK;
    }

    @Override
    public ValidationResult<AccountFormValidationResult> match(AccountFormData first, AccountFormData second) {
        // not implemented
        return null;
    }
}
