/*
 * Subclass of AboutGuideFragment that adds layout inflation and view binding. onCreate registers
 * the fragment on its own notifier, and onCreateView falls back to fragment_base_list.
 * onViewCreated triggers onViewChanged, which binds recyclerView and runs afterView and
 * afterViews. builder() creates instances with an arguments bundle, which this fragment needs to
 * build its presenter.
 */
package com.quarilin.android.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarilin.android.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutGuideFragment_
    extends AboutGuideFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping notifiers makes init_ register on onViewChangedNotifier_. Restoring the
        // previous notifier afterwards leaves the shared static state as it was.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // No view exists before onCreateView or after onDestroyView, so any lookup returns null
        // then.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflation happens only when the parent supplies no view. attachToRoot is false because
        // the fragment manager attaches the result.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_base_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // recyclerView is dropped together with the content view, so the destroyed hierarchy is
        // not held.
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

    public static AboutGuideFragment_.FragmentBuilder_ builder() {
        return new AboutGuideFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // recyclerView is set before afterView and afterViews are called, in that order.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        afterView();
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<AboutGuideFragment_.FragmentBuilder_, AboutGuideFragment>
    {


        @Override
        public AboutGuideFragment build() {
            AboutGuideFragment_ fragment_ = new AboutGuideFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
