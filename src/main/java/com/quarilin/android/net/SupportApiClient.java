/*
 * Contract for fetching the video tutorial config as a VideoTutorialDTO.
 */
package com.quarilin.android.net;

import com.quarilin.android.pojo.dto.VideoTutorialDTO;

import rx.Observable;

public interface SupportApiClient {

    Observable<VideoTutorialDTO> getVideoTutorial();

}
