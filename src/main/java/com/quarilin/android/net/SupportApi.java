/*
 * Retrofit interface that fetches the config of one fixed video. The absolute URL in @GET replaces
 * the client's base URL.
 */
package com.quarilin.android.net;

import com.quarilin.android.pojo.dto.VideoTutorialDTO;

import rx.Observable;

import retrofit2.http.GET;

public interface SupportApi {

    @GET("https://player.vimeo.com/video/115356854/config")
    Observable<VideoTutorialDTO> getVideoTutorialUrl();
}
