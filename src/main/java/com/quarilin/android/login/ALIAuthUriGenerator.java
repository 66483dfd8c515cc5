/*
 * Makes a random key and a login Uri that carries that key as its code query parameter. The caller
 * must keep the key from generatePKCEKey and pass the same value to generateLoginUri.
 */
package com.quarilin.android.login;

import android.net.Uri;

import com.quarilin.android.AnovaApplication;

import java.util.UUID;

public class ALIAuthUriGenerator {

    public String generatePKCEKey() {
        return UUID.randomUUID().toString();
    }

    public Uri generateLoginUri(String PKCECode) {
        // The base address comes from the system property when it is set, otherwise from the
        // built-in default. The three parameters are appended in this order after any query that
        // address already has.
        Uri ALIUri = Uri.parse(System.getProperty(AnovaApplication.PROPERTY_LOGIN_URL, "https://vendor.example/ali/")).buildUpon()
                .appendQueryParameter("redirect_uri", "app://vendor.example/login")
                .appendQueryParameter("code", PKCECode)
                .appendQueryParameter("client_id", "YOUR_CLIENT_ID")
                .build();
        return ALIUri;
    }
}
