/*
 * Turns Retrofit into the app's HTTP interfaces. The recipes, guide, user and device services are
 * each created from a Retrofit passed in. The support service gets a Retrofit.Builder, so it can
 * set its own fixed base URL before building. provideLocalGuide offers a second GuideApi that
 * reads through GuidesLocalStorage on a Context instead of the network.
 */
package com.quarilin.android.di.module;

import android.content.Context;

import com.quarilin.android.device.net.AnovaDeviceApiService;
import com.quarilin.android.net.GuideApi;
import com.quarilin.android.net.GuidesLocalStorage;
import com.quarilin.android.net.RecipesApi;
import com.quarilin.android.net.SupportApi;
import com.quarilin.android.net.UserAwsApi;

import retrofit2.Retrofit;

public class ApiModule {

  private String supportBaseUrl = "https://player.vimeo.com";

  public RecipesApi provideRecipesApi(Retrofit retrofit) {
    return retrofit.create(RecipesApi.class);
  }

  /**
   * build() makes a new Retrofit on every call, so each SupportApi returned comes from its own
   * Retrofit instance.
   */
  public SupportApi provideSupportApi(Retrofit.Builder retrofit) {
    return retrofit.baseUrl(supportBaseUrl).build().create(SupportApi.class);
  }

  public GuideApi provideGuideApi(Retrofit retrofit) {
    return retrofit.create(GuideApi.class);
  }

  public GuideApi provideLocalGuide(Context context) {
    return new GuidesLocalStorage(context);
  }

  public UserAwsApi provideUserAwsApi(Retrofit retrofit) {
    return retrofit.create(UserAwsApi.class);
  }

  public AnovaDeviceApiService provideAnovaDeviceApiService(Retrofit retrofit) {
    return retrofit.create(AnovaDeviceApiService.class);
  }
}
