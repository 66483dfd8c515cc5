package com.quarilin.android.fragment.recipes;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarilin.android.R;

import org.b.a.a.d_2;
import org.b.a.b.a_2;
import org.b.a.b.b_2;
import org.b.a.b.c_2;

public final class CollectionRecipesFragment_
    extends CollectionRecipesFragment
    implements a_2, b_2
{

    private View contentView_;
    private final c_2 onViewChangedNotifier_ = new c_2();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier returned here is put back at the end of onCreate, so the swap covers only
        // init_ and super.onCreate.
        c_2 previousNotifier = c_2.a(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        c_2.a(previousNotifier);
    }

    @Override
    public
    <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView has run and after onDestroyView, so every field bound
        // in onViewChanged is null at those times.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the superclass supplies no view. attachToRoot is false because the
            // fragment manager adds the returned view to the container itself.
            contentView_ = inflater.inflate(R.layout.fragment_base_recipes_list, container, false);
        }
        return contentView_;
    }

    @Override
	public void onDestroyView() {
        super.onDestroyView();
        // Clears every view reference, because the fragment can outlive its view and would
        // otherwise keep the old hierarchy alive.
        contentView_ = null;
        recyclerView = null;
        progressBottom = null;
        loadingText = null;
        largeLoadingText = null;
        searchView = null;
        mainContainer = null;
    }

    private void init_(Bundle savedInstanceState) {
        c_2.a((b_2) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.a((a_2) this);
    }

    public static CollectionRecipesFragment_.FragmentBuilder_ builder() {
        return new CollectionRecipesFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(a_2 hasViews) {
        // Each lookup yields null if the layout has no view with that id, and each cast throws if
        // the id belongs to a view of another type.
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
        extends d_2<CollectionRecipesFragment_.FragmentBuilder_, CollectionRecipesFragment>
    {


        @Override
        public CollectionRecipesFragment build() {
            CollectionRecipesFragment_ fragment_ = new CollectionRecipesFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }
}
