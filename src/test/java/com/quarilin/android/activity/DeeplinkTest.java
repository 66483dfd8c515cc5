/*
 * Tests how MainActivity_ handles view links. First the package manager must resolve a recipe link
 * to MainActivity_. Launching with that link must then show the recipe loaded from the server, and
 * two later links, one on another path and one on another host, must leave that fragment in place.
 * The second test opens a linked recipe, taps the toolbar heart twice and reads Realm after each
 * tap to watch the favourite being set and then cleared. Each wait goes through idleUntil, with a
 * label naming what is awaited.
 */
package com.quarilin.android.activity;

import static com.quarilin.android.MainLooper.idleUntil;
import static com.quarilin.android.MainLooper.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.fragment.guides.GuideFragment;
import com.quarilin.android.pojo.merge.Guide;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.realm.Realm;

/** A3: a recipe link opens that recipe from the server; any other link is ignored. */
@RunWith(RobolectricTestRunner.class)
public class DeeplinkTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Test
    public void recipeLinkOpensTheRecipeAndOtherLinksAreIgnored() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://recipes.vendor.example/recipe/juicy-chicken-breast/"));
        // Checks that the manifest's intent filter alone routes this link to MainActivity_.
        assertEquals(MainActivity_.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);

        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class, link).setup();
        MainActivity main = controller.get();
        // Waits until the recipe's title text appears anywhere under the window's decor view.
        idleUntil("the recipe", () -> withText(main.getWindow().getDecorView(), "Juicy Chicken Breast") != null);
        Fragment recipe = main.getSupportFragmentManager().findFragmentById(R.id.activity_frame);
        // Only the direct superclass is compared, because the fragment shown is a subclass of
        // GuideFragment rather than GuideFragment itself.
        assertEquals(GuideFragment.class, recipe.getClass().getSuperclass());

        // Both links reach the running activity through newIntent: this one has a collection path,
        // the next a recipe path on a different host.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://recipes.vendor.example/collection/weeknight/")));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://vendor.example/recipe/juicy-chicken-breast/")));
        idleUntil("the links handled", () -> true);
        // Still the same fragment instance, so neither link replaced the recipe page.
        assertSame(recipe, main.getSupportFragmentManager().findFragmentById(R.id.activity_frame));
    }

    /** E1 on a recipe opened by its link: the heart stores the favourite, and a second tap clears it. */
    @Test
    public void heartOnALinkedRecipeAddsAndRemovesTheFavourite() {
        MainActivity main = Robolectric.buildActivity(MainActivity_.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://recipes.vendor.example/recipe/63-degree-eggs/"))).setup().get();
        // An ingredient line is the wait target, so the recipe's details have loaded, not just its
        // title.
        idleUntil("the recipe", () -> withText(main.getWindow().getDecorView(), "• Flaky salt") != null);
        // The heart is taken as the toolbar's second child, so reordering the toolbar's views
        // breaks this lookup.
        View heart = ((ViewGroup) main.findViewById(R.id.toolbar)).getChildAt(1);
        heart.performClick();
        // A stored favourite shows as a non-null value; the second tap must bring it back to null.
        idleUntil("the favourite stored", () -> addedToFavorite("1004") != null);
        heart.performClick();
        idleUntil("the favourite removed", () -> addedToFavorite("1004") == null);
    }

    /**
     * Opens the default Realm for each call and closes it in finally, so the instance is released
     * even when the query throws.
     */
    private static Long addedToFavorite(String id) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(Guide.class).equalTo("identifier", id).findFirst().getAddedToFavorite();
        } finally {
            realm.close();
        }
    }
}
