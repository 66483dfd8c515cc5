/*
 * Maps an incoming deep-link Uri to a DeeplinkDestination using a UriMatcher built once in the
 * static block. handle picks an extractor from the matched code, and each extractor falls back to
 * NoOp when its required value is empty, so handle never returns null.
 */
package com.quarilin.android.deeplink;

import android.content.UriMatcher;
import android.net.Uri;
import android.text.TextUtils;

public class DeeplinkHandler {

    private static final int NONE = -1;
    private static final int RECIPES = 1;
    private static final int AUTH_TOKEN = 2;

    private static final UriMatcher deeplinkUriMatcher;

    static {
        // NONE is the code UriMatcher returns for unmatched Uris, which the switch sends to the
        // NoOp branch. UriMatcher compares authority and path, not scheme, and the * matches any
        // single segment, so a path like recipe/steak yields RECIPES.
        deeplinkUriMatcher = new UriMatcher(NONE);
        deeplinkUriMatcher.addURI("vendor.example", "login/", AUTH_TOKEN);
        deeplinkUriMatcher.addURI("recipes.vendor.example", "recipe/*/", RECIPES);
    }

    public DeeplinkDestination handle(Uri deeplinkUri) {
        DeeplinkDestination destination;
        switch (deeplinkUriMatcher.match(deeplinkUri)) {
            case RECIPES:
                destination = extractRecipeParams(deeplinkUri);
                break;
            case AUTH_TOKEN:
                destination = extractAuthToken(deeplinkUri);
                break;
            default:
                destination = new DeeplinkDestination.NoOp(deeplinkUri);
        }
        return destination;
    }

    private DeeplinkDestination extractAuthToken(Uri deeplinkUri) {
        // A login link with no access_token parameter, or an empty one, becomes NoOp instead of an
        // AuthToken.
        String token = deeplinkUri.getQueryParameter("access_token");
        return TextUtils.isEmpty(token)
                ? new DeeplinkDestination.NoOp(deeplinkUri)
                : new DeeplinkDestination.AuthToken(deeplinkUri, token);
    }

    private DeeplinkDestination extractRecipeParams(Uri deeplinkUri) {
        // For a matched recipe Uri the last segment is the part matched by *, e.g. slug steak from
        // recipe/steak.
        String slug = deeplinkUri.getLastPathSegment();
        return TextUtils.isEmpty(slug)
                ? new DeeplinkDestination.NoOp(deeplinkUri)
                : new DeeplinkDestination.Recipes(deeplinkUri, slug);
    }

}
