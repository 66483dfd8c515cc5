/*
 * Builds the network-facing clients. Each client method wraps the API or service it is given in
 * the matching implementation class, and provideNetworkAvailableWrapper takes no input. Every
 * method constructs a new object per call, so reuse depends on how callers scope the results.
 */
package com.quarilin.android.di.module;

import com.quarilin.android.device.net.AnovaDeviceApiClientImpl;
import com.quarilin.android.device.net.AnovaDeviceApiService;
import com.quarilin.android.device.net.DeviceApiClient;
import com.quarilin.android.net.GuideApi;
import com.quarilin.android.net.GuideApiClient;
import com.quarilin.android.net.GuideApiClientImpl;
import com.quarilin.android.net.RecipeApiClient;
import com.quarilin.android.net.RecipeApiClientImpl;
import com.quarilin.android.net.RecipesApi;
import com.quarilin.android.net.SupportApi;
import com.quarilin.android.net.SupportApiClient;
import com.quarilin.android.net.SupportApiClientImpl;
import com.quarilin.android.wrapper.NetworkAvailableWrapper;

public class NetworkModule {

    public RecipeApiClient provideRecipeApiClient(RecipesApi api) {
        return new RecipeApiClientImpl(api);
    }

    public SupportApiClient provideSupportApiClient(SupportApi api) {
        return new SupportApiClientImpl(api);
    }

    public GuideApiClient provideGuideApiClient(GuideApi api) {
        return new GuideApiClientImpl(api);
    }

    /**
     * Has the same body as provideGuideApiClient; the two differ only in which GuideApi instance
     * the caller passes in.
     */
    public GuideApiClient provideLocalGuideApiClient(GuideApi api) {
        return new GuideApiClientImpl(api);
    }

    public DeviceApiClient provideDeviceApiClient(AnovaDeviceApiService service) {
        return new AnovaDeviceApiClientImpl(service);
    }

   /**
    * Takes no dependencies and returns a new wrapper on each call.
    */
   public NetworkAvailableWrapper provideNetworkAvailableWrapper() {
      return new NetworkAvailableWrapper();
   }

}
