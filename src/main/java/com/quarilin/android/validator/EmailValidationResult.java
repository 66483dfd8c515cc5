package com.quarilin.android.validator;

/**
 * Contains possible results for invalid email.
 */
public enum EmailValidationResult {
    /**
     * Sign-in distinguishes only EMPTY, while sign-up treats every value except OK as a format
     * error.
     */
    OK, // succeed validation
    EMPTY, // empty email
    EMAIL_NOT_MATCH, // wrong email
    EMAILS_NOT_MATCH // not the same email in re-typing field
}
