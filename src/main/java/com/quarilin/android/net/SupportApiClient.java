package com.quarilin.android.net;

import com.quarilin.android.pojo.dto.VideoTutorialDTO;

import g.d_2;

/**
 * Video tutorial config, handed back as the raw DTO.
 */
public interface SupportApiClient {

    d_2<VideoTutorialDTO> getVideoTutorial();

}
