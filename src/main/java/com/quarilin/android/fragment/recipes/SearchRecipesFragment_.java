/*
 * Concrete SearchRecipesFragment that supplies the view lifecycle. onCreate installs its own
 * OnViewChangedNotifier so init_ registers this fragment as the listener. onViewCreated fires it,
 * and onViewChanged fills the list, progress, loading text, search view and main container fields
 * from the content view. The two font-annotated loading texts are set through FontsAspect with
 * field-set join points, both when bound and when reset to null in onDestroyView. The builder
 * creates instances with arguments.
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

public final class SearchRecipesFragment_
        extends SearchRecipesFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Static join points for the two font fields declared in BaseRecipesFragment, one for the
     * reset write and one for the bind write. Each is created once in the static initializer.
     */
    private static JoinPoint.StaticPart loadingTextResetPoint = null;
    private static JoinPoint.StaticPart largeLoadingTextResetPoint = null;
    private static JoinPoint.StaticPart loadingTextBindPoint = null;
    private static JoinPoint.StaticPart largeLoadingTextBindPoint = null;
    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    static {
        initJoinPoints();
    }

    /**
     * The modifier and position arguments passed to each field signature are used as they stand.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("SearchRecipesFragment_.java", SearchRecipesFragment_.class);
        loadingTextResetPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "loadingText", "com.quarilin.android.fragment.recipes.BaseRecipesFragment", "android.widget.TextView"), 55);
        largeLoadingTextResetPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "largeLoadingText", "com.quarilin.android.fragment.recipes.BaseRecipesFragment", "android.widget.TextView"), 56);
        loadingTextBindPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "loadingText", "com.quarilin.android.fragment.recipes.BaseRecipesFragment", "android.widget.TextView"), 79);
        largeLoadingTextBindPoint = factory.makeSJP("field-set", factory.makeFieldSig("4", "largeLoadingText", "com.quarilin.android.fragment.recipes.BaseRecipesFragment", "android.widget.TextView"), 80);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier around init_ and super.onCreate, then restores the
        // previous one. The registration therefore lands on this fragment's notifier and not on
        // another one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null whenever no view is held, which is before onCreateView and after
        // onDestroyView.
        return (contentView_ == null) ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass's view is used if it returns one. The fallback inflates the recipes list
        // layout without attaching it to the container.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_base_recipes_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Clears every bound view after super.onDestroyView. The two font fields go through
        // FontsAspect with a null value, matching how they were bound. mainContainer is cleared
        // too, so getMainContainer returns null until the next view is bound.
        super.onDestroyView();
        contentView_ = null;
        recyclerView = null;
        progressBottom = null;
        JoinPoint loadingTextResetJp = Factory.makeJP(loadingTextResetPoint, this, this, (android.widget.TextView) null);
        FontsAspect.aspectOf().onTextViewFont(null, loadingTextResetJp);
        loadingText = null;
        JoinPoint largeLoadingTextResetJp = Factory.makeJP(largeLoadingTextResetPoint, this, this, (android.widget.TextView) null);
        FontsAspect.aspectOf().onTextViewFont(null, largeLoadingTextResetJp);
        largeLoadingText = null;
        searchView = null;
        mainContainer = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens after super.onViewCreated, so the superclass's onViewCreated code runs
        // while these fields are still unset.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static SearchRecipesFragment_.FragmentBuilder_ builder() {
        return new SearchRecipesFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null. For the text views, that null is
        // also what FontsAspect receives.
        recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
        progressBottom = hasViews.internalFindViewById(R.id.progress_bottom);
        TextView textView = (TextView) hasViews.internalFindViewById(R.id.loading_text);
        JoinPoint loadingTextBindJp = Factory.makeJP(loadingTextBindPoint, this, this, textView);
        FontsAspect.aspectOf().onTextViewFont(textView, loadingTextBindJp);
        loadingText = textView;
        textView = (TextView) hasViews.internalFindViewById(R.id.large_progress_text);
        JoinPoint largeLoadingTextBindJp = Factory.makeJP(largeLoadingTextBindPoint, this, this, textView);
        FontsAspect.aspectOf().onTextViewFont(textView, largeLoadingTextBindJp);
        largeLoadingText = textView;
        searchView = (SearchView) hasViews.internalFindViewById(R.id.search_view);
        // Fills the field that getMainContainer returns to the superclass.
        mainContainer = hasViews.internalFindViewById(R.id.main_container);
    }

    /**
     * Builder that collects arguments in the inherited args bundle.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<SearchRecipesFragment_.FragmentBuilder_, SearchRecipesFragment> {

        @Override
        public SearchRecipesFragment build() {
            // Always builds this concrete subclass. The arguments it sets are read in
            // SearchRecipesFragment.onCreate, which calls getArguments() without a null check.
            SearchRecipesFragment_ fragment_ = new SearchRecipesFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
