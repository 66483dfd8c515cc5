package com.quarilin.android.net;

import com.quarilin.android.pojo.merge.Guide;

import g.d_2;

import java.util.List;

/**
 * Guides from all categories of the guide feed, handed back as a single list.
 */
public interface GuideApiClient {
    d_2<List<Guide>> loadGuides();
}
