/*
 * Binds the recipes list screen's views into inherited fields and releases them when the view is
 * destroyed. onCreate registers the fragment on its own OnViewChangedNotifier, and onCreateView
 * keeps the root view in contentView. onViewCreated then fires that notifier, which calls
 * onViewChanged to look up each view by id through internalFindViewById. Each time loadingText or
 * largeLoadingText is set or cleared, the new value and a field-set join point are first handed to
 * FontsAspect. Instances come from builder(), which attaches the builder's arguments.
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
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class RecipesFragment_
        extends RecipesFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Static parts of the field-set join points, filled in once by the static initializer; 0 and 1
     * serve the clears in onDestroyView, 2 and 3 the bindings in onViewChanged.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    /**
     * Root view held from onCreateView until onDestroyView; while it is null every lookup returns
     * null.
     */
    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier = new OnViewChangedNotifier();

    static {
        RecipesFragment_.ajc$preClinit();
    }

    // Static parts of the field-set join points advised by FontsAspect
    private static void ajc$preClinit() {
        Factory joinPointFactory = new Factory("RecipesFragment_.java", RecipesFragment_.class);
        ajc$tjp_0 = joinPointFactory.makeSJP("field-set", joinPointFactory.makeFieldSig("4", "loadingText", "com.quarilin.android.fragment.recipes.BaseRecipesFragment", "android.widget.TextView"), 55);
        ajc$tjp_1 = joinPointFactory.makeSJP("field-set", joinPointFactory.makeFieldSig("4", "largeLoadingText", "com.quarilin.android.fragment.recipes.BaseRecipesFragment", "android.widget.TextView"), 56);
        ajc$tjp_2 = joinPointFactory.makeSJP("field-set", joinPointFactory.makeFieldSig("4", "loadingText", "com.quarilin.android.fragment.recipes.BaseRecipesFragment", "android.widget.TextView"), 79);
        ajc$tjp_3 = joinPointFactory.makeSJP("field-set", joinPointFactory.makeFieldSig("4", "largeLoadingText", "com.quarilin.android.fragment.recipes.BaseRecipesFragment", "android.widget.TextView"), 80);
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        // Yields null before onCreateView, after onDestroyView, or when no view has the id;
        // onViewChanged then stores that null.
        T viewById = contentView == null ? null : contentView.findViewById(i);
        return viewById;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier the current one so that init registers on it, and keeps
        // the previous one; the swap must wrap init and super.onCreate and be undone afterwards.
        OnViewChangedNotifier onViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier);
        init(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // A view returned by the superclass wins; the default layout is inflated only when it
        // returns null, with attachToRoot false so the fragment system adds it to the container.
        contentView = super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        if (this.contentView == null) {
            this.contentView = layoutInflater.inflate(R.layout.fragment_base_recipes_list, viewGroup, false);
        }
        return this.contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        recyclerView = null;
        progressBottom = null;
        // Null is passed as the new value with the join point for this clear, so FontsAspect sees
        // the clear before the field changes.
        JoinPoint loadingTextJoinPoint = Factory.makeJP(ajc$tjp_0, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, loadingTextJoinPoint);
        loadingText = null;
        JoinPoint largeLoadingTextJoinPoint = Factory.makeJP(ajc$tjp_1, (Object) this, (Object) this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, largeLoadingTextJoinPoint);
        largeLoadingText = null;
        searchView = null;
        mainContainer = null;
    }

    private void init(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view fields are bound only after the superclass method returns, so onViewChanged has
        // not yet refreshed them while it runs.
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier.notifyViewChanged((HasViews) this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Every lookup goes through the passed HasViews, here this fragment, so a missing id or a
        // null contentView leaves the field null.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.recycler_view));
        progressBottom = hasViews.internalFindViewById(R.id.progress_bottom);
        TextView loadingTextView = (TextView) hasViews.internalFindViewById(R.id.loading_text);
        // FontsAspect receives the found TextView, possibly null, before loadingText is assigned;
        // largeLoadingText below follows the same order.
        JoinPoint loadingTextJoinPoint = Factory.makeJP(ajc$tjp_2, this, this, loadingTextView);
        FontsAspect.aspectOf().onTextViewFont(loadingTextView, loadingTextJoinPoint);
        loadingText = loadingTextView;
        TextView largeLoadingTextView = (TextView) hasViews.internalFindViewById(R.id.large_progress_text);
        JoinPoint largeLoadingTextJoinPoint = Factory.makeJP(ajc$tjp_3, this, this, largeLoadingTextView);
        FontsAspect.aspectOf().onTextViewFont(largeLoadingTextView, largeLoadingTextJoinPoint);
        largeLoadingText = largeLoadingTextView;
        searchView = ((SearchView) hasViews.internalFindViewById(R.id.search_view));
        mainContainer = hasViews.internalFindViewById(R.id.main_container);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, RecipesFragment> {
        @Override
        public RecipesFragment build() {
            // Creates the concrete subclass, so the binding above takes effect, and hands it the
            // builder's argument bundle.
            RecipesFragment_ recipesFragment_ = new RecipesFragment_();
            recipesFragment_.setArguments(args);
            return recipesFragment_;
        }
    }

}
