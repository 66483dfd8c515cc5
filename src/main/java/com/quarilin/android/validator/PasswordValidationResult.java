package com.quarilin.android.validator;

/**
 * Contains possible results for invalid password or not matching result against user given password.
 */
public enum PasswordValidationResult {
    /**
     * validate yields OK, EMPTY or SHORT_PASSWORD. Only match yields PASSWORDS_NOT_MATCH.
     */
    OK, EMPTY, SHORT_PASSWORD, PASSWORDS_NOT_MATCH
}
