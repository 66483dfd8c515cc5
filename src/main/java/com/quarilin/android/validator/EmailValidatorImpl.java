/*
 * Checks one email string and compares two, always answering with one of four shared constant
 * ValidationResult objects rather than building new ones.
 */
package com.quarilin.android.validator;

import android.text.TextUtils;
import android.util.Patterns;

import com.quarilin.android.R;

/**
 * Validator for email:
 * 1. Not empty
 * 2. Looks like an email address
 */
public class EmailValidatorImpl implements Validator<EmailValidationResult, String> {

    public final static ValidationResult<EmailValidationResult> OK =
            new ValidationResult<EmailValidationResult>(EmailValidationResult.OK, 0);

    public final static ValidationResult<EmailValidationResult> EMPTY =
            new ValidationResult<EmailValidationResult>(EmailValidationResult.EMPTY, 0);

    /**
     * The only result here that carries both a title and a message resource.
     */
    public final static ValidationResult<EmailValidationResult> EMAIL_NOT_MATCH =
            new ValidationResult<EmailValidationResult>(EmailValidationResult.EMAIL_NOT_MATCH,
                    R.string.validation_email_invalid_title, R.string.validation_email_incorrect);

    public final static ValidationResult<EmailValidationResult> EMAILS_NOT_MATCH =
            new ValidationResult<EmailValidationResult>(EmailValidationResult.EMAILS_NOT_MATCH,
                    R.string.validation_email_incorrect);

    @Override
    public ValidationResult<EmailValidationResult> validate(String object) {
        // Only the pattern check trims: a padded address passes, while a blank string is not empty
        // to TextUtils and ends as EMAIL_NOT_MATCH.
        return TextUtils.isEmpty(object) ? EMPTY
                : Patterns.EMAIL_ADDRESS.matcher(object.trim()).matches() ? OK : EMAIL_NOT_MATCH;
    }

    @Override
    public ValidationResult<EmailValidationResult> match(String first, String second) {
        // Nothing is trimmed here, and two nulls count as equal, so null and null give OK.
        return !TextUtils.equals(first, second) ? EMAILS_NOT_MATCH : OK;
    }
}
