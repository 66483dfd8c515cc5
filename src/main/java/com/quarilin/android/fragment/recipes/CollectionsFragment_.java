/*
 * Connects CollectionsFragment to its layout views and builds instances that carry arguments.
 * onCreate makes this fragment's notifier current while init_ registers the fragment as a
 * listener, then restores the previous one. onCreateView keeps the root view, inflating the base
 * list layout when the superclass returns none. onViewCreated fires the notifier so onViewChanged
 * fills recyclerView and mainContainer before onActivityCreated uses them, and onDestroyView
 * clears those references.
 */
package com.quarilin.android.fragment.recipes;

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

public final class CollectionsFragment_
    extends CollectionsFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restoring the earlier notifier after super.onCreate keeps this fragment's registration
        // out of the notifier that was current before.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public
    <T extends View> T internalFindViewById(int id) {
        // Null while no view exists, so lookups before onCreateView or after onDestroyView return
        // null.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // The fallback layout has to contain recycler_view and main_container for
            // onViewChanged to fill both fields.
            contentView_ = inflater.inflate(R.layout.fragment_base_list, container, false);
        }
        return contentView_;
    }

    @Override
	public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        recyclerView = null;
        mainContainer = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated; the notifier then calls onViewChanged on this fragment,
        // the only listener init_ registered.
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static CollectionsFragment_.FragmentBuilder_ builder() {
        return new CollectionsFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        mainContainer = hasViews.internalFindViewById(R.id.main_container);
    }

    /**
     * Creates the fragment and hands it the collected arguments.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CollectionsFragment_.FragmentBuilder_, CollectionsFragment>
    {


        @Override
        public CollectionsFragment build() {
            CollectionsFragment_ fragment_ = new CollectionsFragment_();
            // args is the Bundle gathered by the builder, passed to the new fragment as its
            // arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
