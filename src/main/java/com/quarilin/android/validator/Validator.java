/*
 * Validates one value, or compares two, with each outcome wrapped in a ValidationResult.
 */
package com.quarilin.android.validator;

public interface Validator<T, V> {

    public ValidationResult<T> validate(V object);

    public ValidationResult<T> match(V first, V second);
}
