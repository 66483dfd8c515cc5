package com.quarilin.android.validator;

/**
 * Contains possible results for invalid user name.
 */
public enum UserNameValidationResult {
    /**
     * validate returns EMPTY before looking for spaces, so an empty name is never CONTAINS_SPACE.
     */
    EMPTY, CONTAINS_SPACE, OK
}
