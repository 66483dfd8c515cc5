/*
 * Models the result of resolving a deep link: a base type carrying the original Uri, with subtypes
 * for no action, a recipe identified by slug, and a login token. DeeplinkHandler builds them, and
 * callers branch on the subtype.
 */
package com.quarilin.android.deeplink;

import android.net.Uri;

public class DeeplinkDestination {

    protected final Uri uri;

    public DeeplinkDestination(Uri uri) {
        this.uri = uri;
    }

    public static class NoOp extends DeeplinkDestination {
        public NoOp(Uri uri) {
            super(uri);
        }
    }

    public static class Recipes extends DeeplinkDestination {
        public final String slug;

        public Recipes(Uri uri, String slug) {
            super(uri);
            this.slug = slug;
        }
    }

    public static class AuthToken extends DeeplinkDestination {
        public final String token;

        public AuthToken(Uri uri, String token) {
            super(uri);
            this.token = token;
        }
    }

}
