/*
 * View contract for the guide-about screen: title, info lines, a chosen variation, and progress.
 */
package com.quarilin.android.fragment.guides;

import com.quarilin.android.pojo.merge.Guide;

import java.util.List;

public interface AboutGuideView extends BaseProgressView {
    void showTitle(String title);

    void showAboutInfo(List<String> info);

    void showVariationByPosition(Guide guide, int variationPosition);
}
