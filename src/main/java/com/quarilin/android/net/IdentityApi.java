/*
 * Retrofit interface that posts to the authenticate endpoint, sending the given credentials string
 * unchanged as the Authorization header.
 */
package com.quarilin.android.net;

import com.quarilin.android.pojo.identity.AuthenticateResponse;

import rx.Observable;

import retrofit2.http.Header;
import retrofit2.http.POST;

public interface IdentityApi {
    @POST("/authenticate")
    Observable<AuthenticateResponse> authenticate(@Header("Authorization") String credentials);
}
