/*
 * Passes getVideoTutorial straight through to SupportApi.getVideoTutorialUrl, with no mapping,
 * caching or error handling in between.
 */
package com.quarilin.android.net;

import com.quarilin.android.pojo.dto.VideoTutorialDTO;

import rx.Observable;

public class SupportApiClientImpl implements SupportApiClient{

    private SupportApi supportApi;

    public SupportApiClientImpl(SupportApi supportApi) {
        this.supportApi = supportApi;
    }

    @Override
    public Observable<VideoTutorialDTO> getVideoTutorial() {
        return supportApi.getVideoTutorialUrl();
    }
}
