package com.quarilin.android.service.layer;

import com.quarilin.android.pojo.merge.Guide;

import rx.Observable;

import java.util.List;

/**
 * Time-and-temperature guides, loaded and stored in Realm with their categories.
 */
public interface GuideService {
    Observable<List<Guide>> loadGuides();
}
