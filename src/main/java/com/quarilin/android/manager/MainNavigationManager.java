/*
 * Drives navigation for the recipe, collection, guide, manual and settings screens. Each show
 * method builds a fresh fragment through its builder, packs any inputs into a Bundle under string
 * keys, sets that Bundle as the fragment's arguments, and passes the fragment to the inherited
 * makeFragmentTransition with a fade from animationsFactory. openCustomTab opens a URL in a Custom
 * Tab when CustomTabsHelper finds a package for it, and otherwise in a plain browser; either way
 * it reports the page to AnalyticTracker. openRecipeData reuses the GuideFragment already in
 * R.id.activity_frame when it holds the same guide, and builds a new one otherwise.
 */
package com.quarilin.android.manager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.quarilin.android.R;
import com.quarilin.android.analytic.AnalyticTracker;
import com.quarilin.android.fragment.AboutAppFragment;
import com.quarilin.android.fragment.AboutAppFragment_;
import com.quarilin.android.fragment.AboutGuideFragment;
import com.quarilin.android.fragment.AboutGuideFragment_;
import com.quarilin.android.fragment.IcebathNotificationsFragment;
import com.quarilin.android.fragment.IcebathNotificationsFragment_;
import com.quarilin.android.fragment.MoreFragment;
import com.quarilin.android.fragment.MoreFragment_;
import com.quarilin.android.fragment.PushNotificationsFragment;
import com.quarilin.android.fragment.PushNotificationsFragment_;
import com.quarilin.android.fragment.guides.DetailsCategoryFragment;
import com.quarilin.android.fragment.guides.DetailsCategoryFragment_;
import com.quarilin.android.fragment.guides.GuideCategoriesFragment;
import com.quarilin.android.fragment.guides.GuideCategoriesFragment_;
import com.quarilin.android.fragment.guides.GuideFragment;
import com.quarilin.android.fragment.guides.GuideFragment_;
import com.quarilin.android.fragment.guides.GuidesFragment;
import com.quarilin.android.fragment.guides.GuidesFragment_;
import com.quarilin.android.fragment.manual.NanoQuickstartGuideFragment;
import com.quarilin.android.fragment.manual.NanoQuickstartGuideFragment_;
import com.quarilin.android.fragment.manual.UserGuidesFragment;
import com.quarilin.android.fragment.manual.UserGuidesFragment_;
import com.quarilin.android.fragment.recipes.AuthorRecipesFragment;
import com.quarilin.android.fragment.recipes.AuthorRecipesFragment_;
import com.quarilin.android.fragment.recipes.CollectionRecipesFragment;
import com.quarilin.android.fragment.recipes.CollectionRecipesFragment_;
import com.quarilin.android.fragment.recipes.CollectionsFragment;
import com.quarilin.android.fragment.recipes.CollectionsFragment_;
import com.quarilin.android.fragment.recipes.FavoriteRecipesFragment;
import com.quarilin.android.fragment.recipes.FavoriteRecipesFragment_;
import com.quarilin.android.fragment.recipes.RecipesFragment;
import com.quarilin.android.fragment.recipes.RecipesFragment_;
import com.quarilin.android.fragment.recipes.SearchRecipesFragment;
import com.quarilin.android.fragment.recipes.SearchRecipesFragment_;
import com.quarilin.android.manager.helper.CustomTabsHelper;
import com.quarilin.android.pojo.CollectionPage;
import com.quarilin.android.pojo.merge.Author;
import com.quarilin.android.pojo.merge.Category;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.po.TransitionAnimations;

public class MainNavigationManager extends BaseNavigationManager {

    public void showRecipesPage() {
        RecipesFragment fragment = RecipesFragment_.builder().build();
        makeFragmentTransition(fragment, true, animationsFactory.fadeAnimation());
    }

    public void showCollectionPage() {
        CollectionsFragment fragment = CollectionsFragment_.builder().build();
        makeFragmentTransition(fragment, true, animationsFactory.fadeAnimation());
    }

    public void showFavoriteRecipesPage() {
        FavoriteRecipesFragment fragment = FavoriteRecipesFragment_.builder().build();
        makeFragmentTransition(fragment, true, animationsFactory.fadeAnimation());
    }

    public void showGuideCategoriesPage() {
        GuideCategoriesFragment fragment = GuideCategoriesFragment_.builder().build();
        makeFragmentTransition(fragment, true, animationsFactory.fadeAnimation());
    }

    /**
     * Does nothing when author is null. Otherwise bundle must be non-null, because the two keys
     * are written into the caller's own Bundle and that Bundle becomes the fragment's arguments.
     */
    public void showAuthorRecipes(Author author, Bundle bundle) {
        if (author != null) {
            AuthorRecipesFragment fragment = AuthorRecipesFragment_.builder().build();
            // The title is the first name plus a space, then the last name, falling back to the
            // login only if both are empty. First "Ana" with an empty last name gives "Ana " with
            // the trailing space kept. Empty first name with last "Lee" gives "Lee".
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(author.getFirstName())) {
                builder.append(author.getFirstName()).append(" ");
            }
            if (!TextUtils.isEmpty(author.getLastName())) {
                builder.append(author.getLastName());
            }
            if (TextUtils.isEmpty(builder.toString())) {
                builder.append(author.getLogin());
            }

            bundle.putString("EXTRA_AUTHOR_ID", author.getIdentifier());
            bundle.putString("EXTRA_TITLE", builder.toString());
            fragment.setArguments(bundle);

            makeFragmentTransition(fragment, true, animationsFactory.fadeAnimation());
        }
    }

    /**
     * category is dereferenced without a check, so it must be non-null.
     */
    public void showGuidesByCategoryPage(Category category) {
        GuidesFragment fragment = GuidesFragment_.builder().build();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_CATEGORY_ID", category.getIdentifier());
        bundle.putString("ARG_TITLE", category.getTitle());

        // The header image key is written only when an image object exists, and it carries the
        // medium-size URL.
        if (category.getImageURL() != null)
            bundle.putString("ARG_HEADER_IMAGE_URL", category.getImageURL().getImageMedium());

        fragment.setArguments(bundle);

        makeFragmentTransition(fragment, true, animationsFactory.fadeAnimation());
    }

    /**
     * Public entry point that always uses the fade animation for the private overload below.
     */
    public void showGuidePage(Bundle bundle) {
        showGuidePage(bundle, animationsFactory.fadeAnimation());
    }

    /**
     * Each of the three values may be null. Bundle.putString stores a null value under its key.
     */
    public void showSearchRecipesPage(String titleQuery, String categoryId, String collectionId) {
        SearchRecipesFragment fragment = SearchRecipesFragment_.builder().build();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_QUERY", titleQuery);
        bundle.putString("ARG_CATEGORIES_ID", categoryId);
        bundle.putString("ARG_COLLECTION_ID", collectionId);

        fragment.setArguments(bundle);

        makeFragmentTransition(fragment, true, animationsFactory.fadeAnimation());
    }

    /**
     * The whole CollectionPage is passed as a Parcelable rather than as separate fields.
     */
    public void showCollectionRecipes(CollectionPage collectionPage) {
        CollectionRecipesFragment fragment = CollectionRecipesFragment_.builder().build();
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_COLLECTION_PAGE", collectionPage);
        fragment.setArguments(bundle);

        makeFragmentTransition(fragment, true, animationsFactory.fadeAnimation());
    }

    /**
     * This overload is chosen by a String second argument and opens DetailsCategoryFragment. The
     * int overload below opens AboutGuideFragment instead.
     */
    public void showAboutGuidePage(String categoryId, String title) {
        DetailsCategoryFragment fragment = DetailsCategoryFragment_.builder().build();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_CATEGORY_ID", categoryId);
        bundle.putString("ARG_CATEGORY_TITLE", title);
        fragment.setArguments(bundle);

        makeFragmentTransition(fragment, true, animationsFactory.fadeAnimation());
    }

    /**
     * The variation goes under ARG_POSITION_VARIATION. openRecipeData gives GuideFragment its
     * variation under a different key, ARG_VARIATION_POSITION.
     */
    public void showAboutGuidePage(String guideId, int currentVariation) {
        AboutGuideFragment fragment = AboutGuideFragment_.builder().build();
        Bundle bundle = new Bundle();
        bundle.putString("ARG_GUIDE_ID", guideId);
        bundle.putInt("ARG_POSITION_VARIATION", currentVariation);
        fragment.setArguments(bundle);

        makeFragmentTransition(fragment, true, animationsFactory.fadeAnimation());
    }

    public void showMorePage() {
        MoreFragment fragment = MoreFragment_.builder().build();
        makeFragmentTransition(fragment, true, animationsFactory.fadeAnimation());
    }

    /**
     * action is parsed as a URI. The tab gets a colored toolbar, a visible page title, a
     * back-arrow close icon, the default share item, and slide animations for entering and
     * leaving.
     */
    public void openCustomTab(Context context, String action, AnalyticTracker analyticTracker) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(context.getResources().getColor(R.color.colorAnovaYellow));
        builder.setSecondaryToolbarColor(context.getResources().getColor(R.color.colorAnovaYellow));
        builder.setShowTitle(true);
        Bitmap bmpCloseSearch = BitmapFactory.decodeResource(context.getResources(), R.drawable.baseline_arrow_back_black);
        builder.setCloseButtonIcon(bmpCloseSearch);

        builder.addDefaultShareMenuItem();
        builder.setStartAnimations(context, R.anim.enter_from_right, R.anim.exit_to_left);
        builder.setExitAnimations(context, R.anim.enter_from_left, R.anim.exit_to_right);
        CustomTabsIntent customTabsIntent = builder.build();
        // A null package name means no Custom Tabs handler was found, so the URL goes to a plain
        // ACTION_VIEW browser intent instead.
        String packageName = CustomTabsHelper.getPackageNameToUse(context);
        Uri uri = Uri.parse(action);
        if (packageName == null) {
            openBrowser(context, uri, analyticTracker);
        } else {
            // Setting the package directs launchUrl to the handler that was found rather than to
            // whatever app the system would pick.
            customTabsIntent.intent.setPackage(packageName);
            customTabsIntent.launchUrl(context, uri);
            // The true flag marks a Custom Tab launch. openBrowser reports the same page with
            // false.
            analyticTracker.trackWebPage(uri, true);
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added because the Context passed in need not be an Activity, and
     * Android requires that flag to start an activity from a non-Activity context.
     */
    private void openBrowser(Context context, Uri data, AnalyticTracker analyticTracker) {
        Intent intent = new Intent(Intent.ACTION_VIEW, data);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

        analyticTracker.trackWebPage(data, false);
    }

    public void showNanoQuickStartGuide() {
        NanoQuickstartGuideFragment fragment = NanoQuickstartGuideFragment_.builder().build();
        makeFragmentTransition(fragment, true, animationsFactory.fadeAnimation());
    }

    public void showUserGuidesPage() {
        UserGuidesFragment fragment = UserGuidesFragment_.builder().build();
        makeFragmentTransition(fragment, true, animationsFactory.fadeAnimation());
    }

    public void showAboutAppPage() {
        AboutAppFragment fragment = AboutAppFragment_.builder().build();
        makeFragmentTransition(fragment, true, animationsFactory.fadeAnimation());
    }

    public void showPushNotificationPage() {
        PushNotificationsFragment fragment = PushNotificationsFragment_.builder().build();
        makeFragmentTransition(fragment, true, animationsFactory.fadeAnimation());
    }

    public void showIcebathNotificationPage() {
        IcebathNotificationsFragment fragment = IcebathNotificationsFragment_.builder().build();
        makeFragmentTransition(fragment, true, animationsFactory.fadeAnimation());
    }

    /**
     * A null guide is ignored. Otherwise the method checks which fragment currently fills
     * R.id.activity_frame.
     */
    public void openRecipeData(Guide data) {
        if (data != null) {
            Fragment fragment = fragmentManager.findFragmentById(R.id.activity_frame);
            // If that fragment is a GuideFragment and isSameData matches, only its variation
            // position is updated. No new fragment is built and no transition happens.
            if (fragment instanceof GuideFragment && ((GuideFragment) fragment).isSameData(data)) {
                ((GuideFragment) fragment).updatePosition(data.getChosenVariationPosition());
            } else {
                // In every other case a new guide page gets the guide id, the chosen variation
                // position and the guide type as arguments.
                Bundle bundle = new Bundle();
                bundle.putString("ARG_GUIDE_ID", data.getIdentifier());
                bundle.putInt("ARG_VARIATION_POSITION", data.getChosenVariationPosition());
                bundle.putInt("ARG_GUIDE_TYPE", data.getType());

                showGuidePage(bundle, animationsFactory.fadeAnimation());
            }
        }
    }

    /**
     * Same delegation as in the Wi-Fi navigator: the container is fixed to R.id.activity_frame.
     */
    public Object notifyCurrentFragment(Bundle data) {
        return super.notifyCurrentFragment(data, R.id.activity_frame);
    }

    /**
     * Shared by the public showGuidePage and by openRecipeData. When data is null the fragment is
     * shown with no arguments set.
     */
    private void showGuidePage(Bundle data, TransitionAnimations animations) {
        GuideFragment fragment = GuideFragment_.builder().build();

        if (data != null)
            fragment.setArguments(data);

        makeFragmentTransition(fragment, true, animations);
    }
}
