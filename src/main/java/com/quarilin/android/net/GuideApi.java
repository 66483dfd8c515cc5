/*
 * Retrofit interface that fetches the time and temperature guide feed as one parsed GuideFeedDTO.
 */
package com.quarilin.android.net;

import com.quarilin.android.pojo.dto.guide.GuideFeedDTO;

import rx.Observable;

import retrofit2.http.GET;

public interface GuideApi {
    @GET("time_and_temperature_guide.json")
    Observable<GuideFeedDTO> loadGuides();
}
