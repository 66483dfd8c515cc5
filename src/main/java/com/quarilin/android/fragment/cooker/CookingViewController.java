/*
 * Callbacks for guide-link clicks and for choosing a variation by its Guide.
 */
package com.quarilin.android.fragment.cooker;

import com.quarilin.android.pojo.merge.Guide;

public interface CookingViewController {

    void needCookingGuideClicked();

    void variationClicked(Guide guide);
}
