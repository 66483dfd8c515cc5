/*
 * Contract for loading guides already mapped into Guide objects and emitted together as one list.
 */
package com.quarilin.android.net;

import com.quarilin.android.pojo.merge.Guide;

import rx.Observable;

import java.util.List;

public interface GuideApiClient {
    Observable<List<Guide>> loadGuides();
}
