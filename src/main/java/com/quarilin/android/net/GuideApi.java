package com.quarilin.android.net;

import com.quarilin.android.pojo.dto.guide.GuideFeedDTO;

import g.d_2;

import retrofit2.http.GET;

/**
 * Relative path, resolved by Retrofit against the base URL; GuidesLocalStorage reads an asset with
 * the same name.
 */
public interface GuideApi {
    @GET("time_and_temperature_guide.json")
    d_2<GuideFeedDTO> loadGuides();
}
