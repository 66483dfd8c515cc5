/*
 * Checks a single password for emptiness and for a minimum length of 8 characters, and compares a
 * password with its retyped copy.
 */
package com.quarilin.android.validator;

import android.text.TextUtils;

import com.quarilin.android.R;

/**
 * Validator for password:
 * 1. Password not empty
 * 2. more or equal than 8 characters.
 */
public class PasswordValidatorImpl implements Validator<PasswordValidationResult, String> {

    private static final int MIN_PASSWORD_SIZE = 8;

    /**
     * OK and EMPTY carry message 0, meaning there is no text to show.
     */
    public final static ValidationResult<PasswordValidationResult> OK =
            new ValidationResult<PasswordValidationResult>(PasswordValidationResult.OK, 0);

    public final static ValidationResult<PasswordValidationResult> EMPTY =
            new ValidationResult<PasswordValidationResult>(PasswordValidationResult.EMPTY, 0);

    public final static ValidationResult<PasswordValidationResult> SHORT_PASSWORD =
            new ValidationResult<PasswordValidationResult>(PasswordValidationResult.SHORT_PASSWORD,
                    R.string.validation_password_requirements);

    public final static ValidationResult<PasswordValidationResult> PASSWORDS_NOT_MATCH =
            new ValidationResult<PasswordValidationResult>(PasswordValidationResult.PASSWORDS_NOT_MATCH,
                    R.string.validation_password_do_not_match);

    @Override
    public ValidationResult<PasswordValidationResult> validate(String text) {
        // TextUtils.isEmpty covers both null and "", so neither reaches length(). Otherwise 7
        // characters such as "abcdefg" give SHORT_PASSWORD, and 8 characters such as "abcdefgh"
        // give OK.
        return TextUtils.isEmpty(text) ? EMPTY
                : text.length() < MIN_PASSWORD_SIZE
                ? SHORT_PASSWORD
                : OK;
    }

    @Override
    public ValidationResult<PasswordValidationResult> match(String first, String second) {
        // TextUtils.equals treats two nulls as equal, so a null password with a null retyped copy
        // returns OK.
        return !TextUtils.equals(first, second) ? PASSWORDS_NOT_MATCH : OK;
    }
}
