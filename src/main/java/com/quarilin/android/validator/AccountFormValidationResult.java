package com.quarilin.android.validator;

/**
 * Contains possible results for invalid account form fields.
 */
public enum AccountFormValidationResult {
    /**
     * OK is the only success value. Every other constant names a failed check.
     */
    OK, // succeed validation
    EMAIL_NOT_MATCH, // wrong email
    USER_NAME_CONTAINS_SPACE, // incorrect user name
    USER_NAME_EMPTY,
    PASSWORD_ERROR, // incorrect password
    PASSWORD_NOT_MATCH,
    EMPTY_FIELD,
    INCORRECT_FIELD,
}
