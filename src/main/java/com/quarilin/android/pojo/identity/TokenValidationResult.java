/*
 * Three outcomes of checking a stored token: not signed in, success carrying the token, or an
 * error flagged as coming from migration. Each subclass defines equals by type and payload, so
 * results compare by value.
 */
package com.quarilin.android.pojo.identity;

public abstract class TokenValidationResult {

    /**
     * Holds no state, so any two NotSignedIn instances are equal.
     */
    public static class NotSignedIn extends TokenValidationResult {
        @Override
        public boolean equals(Object other) {
            return other instanceof NotSignedIn;
        }
    }

    public static class Success extends TokenValidationResult {
        public final String token;

        public Success(String token) {
            this.token = token;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Success && this.token.equals(((Success) other).token);
        }
    }

    public static class Error extends TokenValidationResult {
        public final boolean isFromMigration;

        public Error(boolean isFromMigration) {
            this.isFromMigration = isFromMigration;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Error && ((Error)other).isFromMigration == this.isFromMigration;
        }
    }
}
