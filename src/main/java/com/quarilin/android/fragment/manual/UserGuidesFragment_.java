/*
 * Subclass of UserGuidesFragment that supplies the layout and binds recyclerView from it. onCreate
 * registers this fragment as a view-change listener on its own OnViewChangedNotifier.
 * onViewCreated then fires that notifier, and onViewChanged looks up R.id.recycler_view through
 * internalFindViewById, which searches contentView_. Android calls onViewCreated before
 * onActivityCreated, so recyclerView is set before the parent configures it. builder() returns a
 * FragmentBuilder_ that creates this subclass with the collected arguments.
 */
package com.quarilin.android.fragment.manual;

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

public final class UserGuidesFragment_
        extends UserGuidesFragment
        implements HasViews, OnViewChangedListener {

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init_ registers with whichever notifier is current, so this fragment's notifier is
        // swapped in first and the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, while contentView_ is null.
        return (this.contentView_ == null) ? null : ((T) this.contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The parent's view is used when the parent returns one; otherwise fragment_base_list is
        // inflated without being attached to the container.
        this.contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (this.contentView_ == null) {
            this.contentView_ = inflater.inflate(R.layout.fragment_base_list, container, false);
        }
        return this.contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these references keeps the old view tree from being held after the view is
        // destroyed; onViewChanged sets recyclerView again for the next view.
        this.contentView_ = null;
        this.recyclerView = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<UserGuidesFragment_.FragmentBuilder_, UserGuidesFragment> {


        @Override
        public UserGuidesFragment build() {
            UserGuidesFragment_ fragment_ = new UserGuidesFragment_();
            // args is the bundle held by FragmentBuilder, so arguments set through the builder
            // reach the fragment.
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
