/*
 * Subclass that inflates R.layout.fragment_guide, finds the guide views by id, runs afterViews,
 * and offers a builder that sets arguments. onCreate installs its own view-change notifier, and
 * init_ registers this fragment with it and loads the two line colors. onViewCreated then fires
 * that notifier, so onViewChanged binds the view fields once the layout exists. onDestroyView
 * nulls the view fields after the parent has finished.
 */
package com.quarilin.android.fragment.guides;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.quarilin.android.R;
import com.quarilin.android.view.GuideVariationTabsView;
import com.quarilin.android.view.SingleVariationView;
import com.quarilin.android.view.SlideImagesView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GuideFragment_
        extends GuideFragment
        implements HasViews, OnViewChangedListener {

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap brackets init_ and the super call so registration goes to this
        // fragment's notifier; the previous notifier is then put back.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView runs or after onDestroyView.
        return (contentView_ == null ? null : (T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A view supplied by the parent class takes priority; otherwise fragment_guide is inflated
        // without attaching it to container.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_guide, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Super runs first so GuideFragment's clear still sees live views.
        super.onDestroyView();
        contentView_ = null;
        slideImagesView = null;
        recyclerView = null;
        guideVariationTabsView = null;
        appBarLayout = null;
        tabsBottomLine = null;
        singleVariationView = null;
        progressBar = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        grayLineBg = ContextCompat.getColor(getActivity(), R.color.colorAnovaLightGray);
        whiteLineBg = ContextCompat.getColor(getActivity(), R.color.colorAnovaWhite);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged for this fragment only after the layout exists.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GuideFragment_.FragmentBuilder_ builder() {
        return new GuideFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A missing id leaves its field null; afterViews runs only after all seven lookups.
        slideImagesView = (SlideImagesView) hasViews.internalFindViewById(R.id.slide_images);
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
        guideVariationTabsView = (GuideVariationTabsView) hasViews.internalFindViewById(R.id.guide_variation_tabs);
        appBarLayout = (AppBarLayout) hasViews.internalFindViewById(R.id.guide_variation_appbar);
        tabsBottomLine = (View) hasViews.internalFindViewById(R.id.tabs_bottom_line);
        singleVariationView = (SingleVariationView) hasViews.internalFindViewById(R.id.single_variation);
        progressBar = (ProgressBar) hasViews.internalFindViewById(R.id.small_progress);
        afterViews();
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<GuideFragment_.FragmentBuilder_, GuideFragment> {

        @Override
        public GuideFragment build() {
            GuideFragment_ fragment_ = new GuideFragment_();
            // args from the builder become the fragment's arguments, which extractArgs reads
            // later.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
