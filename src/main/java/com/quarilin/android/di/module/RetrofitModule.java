/*
 * Builds the networking stack: an OkHttpClient with a disk cache and timeouts, a Retrofit.Builder
 * set up for Jackson JSON and RxJava calls, and one Retrofit per base URL given to the
 * constructor. The types allow a chain: provideRetrofitBuilder attaches the OkHttp client to the
 * default builder, and then the four per-service methods each give a builder its base URL and
 * build it.
 */
package com.quarilin.android.di.module;

import android.content.Context;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.jackson.JacksonConverterFactory;

public class RetrofitModule {

    // base urls for retrofit
    private String recipesBaseUrl;
    private String guidesBaseUrl;
    private String userAwsBaseUrl;
    /**
     * Only the four-argument constructor sets this. With the three-argument one it stays null, and
     * provideDeviceRetrofit passes that null to baseUrl.
     */
    private String deviceApiBaseUrl;

    public RetrofitModule(String recipesBaseUrl, String guidesBaseUrl, String userAwsBaseUrl) {
        this.recipesBaseUrl = recipesBaseUrl;
        this.guidesBaseUrl = guidesBaseUrl;
        this.userAwsBaseUrl = userAwsBaseUrl;
    }

    public RetrofitModule(String recipesBaseUrl, String guidesBaseUrl, String userAwsBaseUrl,String deviceApiBaseUrl) {
        this.recipesBaseUrl = recipesBaseUrl;
        this.guidesBaseUrl = guidesBaseUrl;
        this.userAwsBaseUrl = userAwsBaseUrl;
        this.deviceApiBaseUrl = deviceApiBaseUrl;
    }

    /**
     * baseUrl changes the builder passed in and returns it, so a builder that is reused keeps the
     * last base URL set on it. Retrofit expects the URL's path to end in a slash.
     */
    public Retrofit provideRetrofit(Retrofit.Builder builder) {
        return builder
                .baseUrl(recipesBaseUrl)
                .build();
    }

    public Retrofit provideGuideRetrofit(Retrofit.Builder builder) {
        return builder
                .baseUrl(guidesBaseUrl)
                .build();
    }

    public Retrofit provideUserAwsRetrofit(Retrofit.Builder builder) {
        return builder
                .baseUrl(userAwsBaseUrl)
                .build();
    }

    public Retrofit provideDeviceRetrofit(Retrofit.Builder builder) {
        return builder
                .baseUrl(deviceApiBaseUrl)
                .build();
    }

    public Retrofit.Builder provideRetrofitBuilder(Retrofit.Builder builder, OkHttpClient okHttpClient) {
        return builder
                .client(okHttpClient);
    }

    public Retrofit.Builder provideDefaultRetrofitBuilder() {
        return new Retrofit.Builder()
                .addConverterFactory(JacksonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create());
    }

    public OkHttpClient provideOkHttpClient(Context context) {
        // 20 * 1024 * 1024 = 20,971,520 bytes, kept under the app's cache directory.
        final int cacheSize = 20 * 1024 * 1024; // 20 MiB

        // both timeouts are set to 60 seconds
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(new Cache(context.getCacheDir(), cacheSize))
                .readTimeout(60L, TimeUnit.SECONDS)
                .connectTimeout(60L, TimeUnit.SECONDS);

        return builder.build();
    }
}
