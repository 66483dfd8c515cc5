package com.quarilin.android.validator;

/**
 * Wraps result of validation as some predefined enum constant or just boolean result.
 * Also can provide some additional info like error message.
 *
 * @param <T> possible result of validation process.
 */
public class ValidationResult<T> {
    private final T result;
    private final int message; // error validation message resource
    private final int title; // error validation title resource

    /**
     * Create new instance of this class.
     *
     * @param result  result of validation.
     * @param message resource id of message describes validation mismatch.
     */
    public ValidationResult(T result, int message) {
        this.result = result;
        this.message = message;
        // 0 stands for "no resource", since Android never assigns 0 as a resource id.
        this.title = 0;
    }

    /**
     * Create new instance of this class.
     *
     * @param result  result of validation.
     * @param title   resource id of title describes validation mismatch.
     * @param message resource id of message describes validation mismatch.
     */
    public ValidationResult(T result, int title, int message) {
        this.result = result;
        this.message = message;
        this.title = title;
    }

    /**
     * Return result of validation.
     *
     * @return result of validation process.
     */
    public T getResult() {
        return result;
    }

    /**
     * Resource id of message describes validation mismatch.
     *
     * @return resource id of validation message.
     */
    public int getMessage() {
        return message;
    }

    public int getTitle() {
        return title;
    }

    /**
     * Equality ignores title and message and compares only result. Constants with the same enum
     * but different texts are therefore equal, which the form validators rely on when comparing
     * against shared constants.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ValidationResult<?> that = (ValidationResult<?>) o;
        // result must be non-null, or equals and hashCode throw NullPointerException.
        return result.equals(that.result);
    }

    @Override
    public int hashCode() {
        return result.hashCode();
    }

    @Override
    public String toString() {
        return "ValidationResult{" +
                "result=" + result +
                '}';
    }
}
