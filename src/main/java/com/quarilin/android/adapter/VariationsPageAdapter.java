/*
 * Pages through Variation entries in a ViewPager, building one GuideVariationImageView per page on
 * demand and binding it to the variation at that position. The view itself serves as the page key:
 * instantiateItem returns it, isViewFromObject compares by identity, and destroyItem removes it
 * from the container.
 */
package com.quarilin.android.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.quarilin.android.pojo.merge.Variation;
import com.quarilin.android.view.GuideVariationImageView;
import com.quarilin.android.view.GuideVariationImageView_;

import java.util.List;

public class VariationsPageAdapter extends PagerAdapter {

    private List<Variation> variations;
    private Context context;

    public VariationsPageAdapter(List<Variation> variations, Context context) {
        this.variations = variations;
        this.context = context;
    }

    public void setVariations(List<Variation> variations) {
        this.variations = variations;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages.
        return variations != null ? variations.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        GuideVariationImageView variationView = GuideVariationImageView_.build(context);
        variationView.bind(variations.get(position));
        // The pager only shows what the adapter has added to the container, so the view must be
        // added before it is returned as the key.
        container.addView(variationView, 0);
        return variationView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
