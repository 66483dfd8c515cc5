/*
 * Classifies a user name as empty, as containing whitespace, or as acceptable.
 */
package com.quarilin.android.validator;

import android.text.TextUtils;

import com.quarilin.android.R;

/**
 * Validator for user name:
 * 1. Not empty
 * 2. Not contains spaces
 */
public class UserNameValidatorImpl implements Validator<UserNameValidationResult, String> {

    public final static ValidationResult<UserNameValidationResult> OK =
            new ValidationResult<UserNameValidationResult>(UserNameValidationResult.OK, 0);

    public final static ValidationResult<UserNameValidationResult> CONTAINS_SPACE =
            new ValidationResult<UserNameValidationResult>(UserNameValidationResult.CONTAINS_SPACE,
                    R.string.validation_user_name_contains_space);

    public final static ValidationResult<UserNameValidationResult> EMPTY =
            new ValidationResult<UserNameValidationResult>(UserNameValidationResult.EMPTY, 0);

    /**
     * String.matches needs the whole text to match. The .* on each side lets the whitespace sit
     * anywhere, so any space, tab or line break in the name matches.
     */
    private final static String PATTERN_SPACE = "^(.*\\s+.*)+$";

    @Override
    public ValidationResult<UserNameValidationResult> validate(String object) {
        // Null or empty text returns EMPTY before the pattern runs. "john doe" gives
        // CONTAINS_SPACE and "johndoe" gives OK.
        return TextUtils.isEmpty(object) ? EMPTY : object.matches(PATTERN_SPACE) ? CONTAINS_SPACE : OK;
    }

    @Override
    public ValidationResult<UserNameValidationResult> match(String first, String second) {
        return null;
    }
}
