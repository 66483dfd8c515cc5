/*
 * Subclass that binds views for GuideCategoriesFragment using the AndroidAnnotations view-change
 * mechanism. During onCreate it installs its own notifier so that init_ registers this fragment as
 * a listener, then restores the previous notifier. onCreateView falls back to inflating
 * fragment_base_list. onViewCreated fires the notifier, which makes onViewChanged look up
 * recycler_view and then call afterViews. Instances are meant to come from builder(), which
 * creates this subclass and attaches the arguments.
 */
package com.quarilin.android.fragment.guides;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarilin.android.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.androidannotations.api.builder.FragmentBuilder;

public final class GuideCategoriesFragment_ extends GuideCategoriesFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped so that registrations made during init_ go to this
        // fragment's own notifier. Restoring it afterwards leaves other components unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, because contentView_ is unset
        // at those times.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_base_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing the view references on destroy stops a detached view hierarchy from being held
        // between view recreations.
        recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static GuideCategoriesFragment_.FragmentBuilder_ builder() {
        return new GuideCategoriesFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        // afterViews runs each time onViewCreated fires, so the adapter and click listener are
        // rebuilt for every new view.
        afterViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<GuideCategoriesFragment_.FragmentBuilder_, GuideCategoriesFragment> {

        @Override
        public GuideCategoriesFragment build() {
            // The builder returns this subclass. A plain GuideCategoriesFragment would get no view
            // binding and no afterViews call.
            GuideCategoriesFragment_ fragment_ = new GuideCategoriesFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
