/*
 * Binds the view fields of AuthorRecipesFragment after its view is created and clears them when
 * the view is destroyed. onCreate briefly installs this instance's notifier so that init_
 * registers the fragment as a listener on it. onViewCreated then fires that notifier, which calls
 * onViewChanged to look up each view by id in contentView_. The three text views are handed to
 * FontsAspect through a join point before each is stored, both when bound and when cleared to
 * null. The nested builder creates instances with their arguments attached.
 */
package com.quarilin.android.fragment.recipes;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quarilin.android.R;
import com.quarilin.android.view.AuthorView;
import com.velvetro.aspects.FontsAspect;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public final class AuthorRecipesFragment_
        extends AuthorRecipesFragment
        implements HasViews, OnViewChangedListener {

    /**
     * Set once in the static initializer; ajc$tjp_0 to ajc$tjp_2 are used when clearing fields in
     * onDestroyView, ajc$tjp_3 to ajc$tjp_5 when binding them in onViewChanged.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;
    private static JoinPoint.StaticPart ajc$tjp_3 = null;
    private static JoinPoint.StaticPart ajc$tjp_4 = null;
    private static JoinPoint.StaticPart ajc$tjp_5 = null;
    /**
     * Root view from onCreateView; it is null before creation and after onDestroyView, which makes
     * internalFindViewById return null.
     */
    private View contentView_;
    /**
     * Per-instance notifier; listeners registered during onCreate land here because onCreate
     * installs it first.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_
            = new OnViewChangedNotifier();

    static {
        // The static parts must exist before any instance passes them to Factory.makeJP.
        ajc$preClinit();
    }

    // Static parts of the woven field-set join points for the font-styled text views
    private static void ajc$preClinit() {
        Factory factory = new Factory("AuthorRecipesFragment_.java", AuthorRecipesFragment_.class);
        ajc$tjp_0 = factory.makeSJP("field-set", factory.makeFieldSig("4", "loadingText", "com.quarilin.android.fragment.recipes.BaseRecipesFragment", "android.widget.TextView"), 55);
        ajc$tjp_1 = factory.makeSJP("field-set", factory.makeFieldSig("4", "largeLoadingText", "com.quarilin.android.fragment.recipes.BaseRecipesFragment", "android.widget.TextView"), 56);
        ajc$tjp_2 = factory.makeSJP("field-set", factory.makeFieldSig("4", "aboutAuthor", "com.quarilin.android.fragment.recipes.AuthorRecipesFragment", "android.widget.TextView"), 59);
        ajc$tjp_3 = factory.makeSJP("field-set", factory.makeFieldSig("4", "loadingText", "com.quarilin.android.fragment.recipes.BaseRecipesFragment", "android.widget.TextView"), 84);
        ajc$tjp_4 = factory.makeSJP("field-set", factory.makeFieldSig("4", "largeLoadingText", "com.quarilin.android.fragment.recipes.BaseRecipesFragment", "android.widget.TextView"), 85);
        ajc$tjp_5 = factory.makeSJP("field-set", factory.makeFieldSig("4", "aboutAuthor", "com.quarilin.android.fragment.recipes.AuthorRecipesFragment", "android.widget.TextView"), 88);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current, so it can be put back after
        // super.onCreate and later registrations elsewhere do not attach to this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups before onCreateView or after onDestroyView yield null rather than throwing, so
        // fields bound then would be null.
        return contentView_ == null ? null : contentView_.findViewById(id);
    }

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        // A layout from the superclass takes precedence; fragment_author_recipes is inflated only
        // when it returns null, with attachToRoot false because the fragment manager attaches the
        // view.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_author_recipes, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Superclass teardown runs first, while the bound views are still set, and only then are
        // the references dropped.
        super.onDestroyView();
        contentView_ = null;
        this.recyclerView = null;
        this.progressBottom = null;
        // Clearing goes through FontsAspect with a null value, mirroring the binding path.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, makeJP);
        this.loadingText = null;
        JoinPoint makeJP2 = Factory.makeJP(ajc$tjp_1, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, makeJP2);
        this.largeLoadingText = null;
        this.searchView = null;
        this.authorView = null;
        JoinPoint makeJP3 = Factory.makeJP(ajc$tjp_2, this, this, (Object) null);
        FontsAspect.aspectOf().onTextViewFont(null, makeJP3);
        this.aboutAuthor = null;
        this.authorProgress = null;
        this.mainContainer = null;
        this.appBarLayout = null;
        this.recyclerContainer = null;
    }

    private void init_(Bundle savedInstanceState) {
        // Registers with whichever notifier is current, which onCreate makes this instance's own.
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens only after super.onViewCreated returns, so the view fields are still
        // unset during the superclass call.
        this.onViewChangedNotifier_.notifyViewChanged((HasViews) this);
    }

    public static AuthorRecipesFragment_.FragmentBuilder_ builder() {
        return new AuthorRecipesFragment_.FragmentBuilder_();
    }

    /**
     * A view id missing from the layout leaves its field null, and a view of another type makes
     * the cast throw ClassCastException.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        this.recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
        this.progressBottom = hasViews.internalFindViewById(R.id.progress_bottom);
        TextView tempLoadingText;
        tempLoadingText = (TextView) hasViews.internalFindViewById(R.id.loading_text);
        // The join point carries the view about to be stored, so the aspect sees it before the
        // field is assigned.
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_3, this, this, tempLoadingText);
        FontsAspect.aspectOf().onTextViewFont(tempLoadingText, makeJP);
        this.loadingText = tempLoadingText;
        TextView tempLargeLoadingText;
        tempLargeLoadingText = (TextView) hasViews.internalFindViewById(R.id.large_progress_text);
        JoinPoint makeJP2 = Factory.makeJP(ajc$tjp_4, this, this, tempLargeLoadingText);
        FontsAspect.aspectOf().onTextViewFont(tempLargeLoadingText, makeJP2);
        this.largeLoadingText = tempLargeLoadingText;
        this.searchView = (SearchView) hasViews.internalFindViewById(R.id.search_view);
        this.authorView = (AuthorView) hasViews.internalFindViewById(R.id.author_view);
        TextView tempAboutAuthor;
        tempAboutAuthor = (TextView) hasViews.internalFindViewById(R.id.about_author);
        JoinPoint makeJP3 = Factory.makeJP(ajc$tjp_5, this, this, tempAboutAuthor);
        FontsAspect.aspectOf().onTextViewFont(tempAboutAuthor, makeJP3);
        this.aboutAuthor = tempAboutAuthor;
        this.authorProgress = (ProgressBar) hasViews.internalFindViewById(R.id.author_progress);
        this.mainContainer = (CoordinatorLayout) hasViews.internalFindViewById(R.id.author_container);
        this.appBarLayout = (AppBarLayout) hasViews.internalFindViewById(R.id.author_appbar);
        this.recyclerContainer = (RelativeLayout) hasViews.internalFindViewById(R.id.recycler_container);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<FragmentBuilder_, AuthorRecipesFragment> {

        @Override
        public AuthorRecipesFragment build() {
            // Building the subclass rather than AuthorRecipesFragment is what makes the view
            // binding above run; args are the arguments collected by FragmentBuilder.
            AuthorRecipesFragment_ fragment_ = new AuthorRecipesFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
