/*
 * Connects CollectionRecipesFragment to its layout views and builds instances that carry
 * arguments. onCreate makes this fragment's notifier the current one just long enough for init_ to
 * register the fragment as its own listener. onCreateView keeps the root view, and onViewCreated
 * then fires the notifier so that onViewChanged fills the inherited view fields by id lookup.
 * onDestroyView clears every one of those fields so the destroyed hierarchy is no longer
 * referenced.
 */
package com.quarilin.android.fragment.recipes;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarilin.android.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CollectionRecipesFragment_
    extends CollectionRecipesFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current before; putting it back after
        // super.onCreate leaves the static current notifier as other components expect it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        // super.onCreate runs while this notifier is still current, so registrations made during
        // it are also collected here.
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public
    <T extends View> T internalFindViewById(int id) {
        // Lookups before onCreateView or after onDestroyView return null, so onViewChanged called
        // at those times would set every field to null.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // A null root means the superclass supplied no view, so the fallback list layout is
        // inflated with attachToRoot false and the fragment manager attaches it.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_base_recipes_list, container, false);
        }
        return contentView_;
    }

    @Override
	public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        recyclerView = null;
        progressBottom = null;
        loadingText = null;
        largeLoadingText = null;
        searchView = null;
        mainContainer = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static CollectionRecipesFragment_.FragmentBuilder_ builder() {
        return new CollectionRecipesFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // findViewById yields null for an id missing from the layout, so a field can end up null
        // rather than the lookup throwing; the casts pass null through.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        progressBottom = hasViews.internalFindViewById(R.id.progress_bottom);
        loadingText = ((TextView) hasViews.internalFindViewById(R.id.loading_text));
        largeLoadingText = ((TextView) hasViews.internalFindViewById(R.id.large_progress_text));
        searchView = ((SearchView) hasViews.internalFindViewById(R.id.search_view));
        mainContainer = hasViews.internalFindViewById(R.id.main_container);
    }

    /**
     * Creates the fragment and hands it the collected arguments.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<CollectionRecipesFragment_.FragmentBuilder_, CollectionRecipesFragment>
    {


        @Override
        public CollectionRecipesFragment build() {
            CollectionRecipesFragment_ fragment_ = new CollectionRecipesFragment_();
            // args is the Bundle filled through the inherited builder methods; setArguments hands
            // it to the new fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

    }
}
