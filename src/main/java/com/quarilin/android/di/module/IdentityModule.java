/*
 * Builds the network stack for the identity service. okHttpClient() makes an OkHttp client, and
 * identityApi() wires that client into Retrofit and returns an IdentityApi implementation. The
 * client has to be built first and passed in, which IdentityModule_IdentityApiFactory does through
 * its client provider.
 */
package com.quarilin.android.di.module;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.net.IdentityApi;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class IdentityModule {

    OkHttpClient okHttpClient() {
        // Two five-second client timeouts.
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
                .readTimeout(5, TimeUnit.SECONDS)
                .connectTimeout(5, TimeUnit.SECONDS);

        // The write timeout is not set, so it stays at the OkHttp builder default.
        return httpClient.build();
    }

    IdentityApi identityApi(OkHttpClient okHttpClient) {
        // The base URL comes from a system property, with a built-in default when the property is
        // absent; Retrofit requires a base URL ending in a slash, so an override without one fails
        // while the instance is built. The RxJava adapter lets IdentityApi methods return
        // observables, and Jackson converts the bodies.
        final Retrofit retrofit = new Retrofit.Builder()
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .client(okHttpClient)
                .baseUrl(System.getProperty(AnovaApplication.PROPERTY_IDENTITY_URL, "https://identity.example/"))
                .build();

        return retrofit.create(IdentityApi.class);
    }
}
