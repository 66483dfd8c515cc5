/*
 * Gson-bound holder for an authentication reply's jwt field, with a factory that builds one from a
 * given token.
 */
package com.quarilin.android.pojo.identity;

import com.google.gson.annotations.SerializedName;

public class AuthenticateResponse {

    @SerializedName("jwt")
    public String jwt;

    public static AuthenticateResponse create(String jwt) {
        AuthenticateResponse response = new AuthenticateResponse();
        response.jwt = jwt;
        return response;
    }
}
