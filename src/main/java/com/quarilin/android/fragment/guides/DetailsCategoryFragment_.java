/*
 * Subclass that wires the fragment's view. It inflates the list layout when the base returns no
 * view, finds recyclerView, runs the setup hooks once the view exists, and clears view references
 * on destroy. onCreate registers the fragment as a listener on its own notifier, and onViewCreated
 * fires that notifier. onViewChanged then binds recyclerView and calls afterView followed by
 * afterViews. FragmentBuilder_ creates instances of this subclass with arguments attached.
 */
package com.quarilin.android.fragment.guides;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarilin.android.R;

import org.androidannotations.api.builder.FragmentBuilder;

public final class DetailsCategoryFragment_
    extends DetailsCategoryFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{

    /**
     * Each fragment has its own notifier, so the view-changed event reaches only the listener
     * registered during this fragment's onCreate.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
    private View contentView_;

    public static DetailsCategoryFragment_.FragmentBuilder_ builder() {
        return new DetailsCategoryFragment_.FragmentBuilder_();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier and keeps the one it displaced, which is put back
        // after super.onCreate.
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Must run while this fragment's notifier is installed, or the registration would land on
        // the displaced notifier.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    private void init_(Bundle savedInstanceState) {
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, since contentView_ is null
        // then.
        return ((contentView_ == null)?null:((T) contentView_.findViewById(id)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view supplied by the base class takes precedence; the list layout is inflated only
        // when the base returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager attaches the returned view to
            // container itself.
            contentView_ = inflater.inflate(R.layout.fragment_base_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping both references stops the destroyed view hierarchy from being held and makes
        // lookups return null until a new view is created.
        this.contentView_ = null;
        this.recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the base onViewCreated has finished, with this fragment
        // as the view source.
        onViewChangedNotifier_.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews hasViews) {
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        // afterView runs here and again from afterViews after the new adapter exists. On the first
        // view the first pass sets a null adapter, and the second pass sets the new adapter and a
        // second layout manager.
        afterView();
        afterViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<DetailsCategoryFragment_.FragmentBuilder_, DetailsCategoryFragment>
    {


        @Override
        public DetailsCategoryFragment build() {
            // Returns the subclass so the view wiring above applies; a plain
            // DetailsCategoryFragment would never bind recyclerView.
            DetailsCategoryFragment_ fragment_ = new DetailsCategoryFragment_();
            // args holds whatever was put into the builder; extractArgs later reads the category
            // id and title from it.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
