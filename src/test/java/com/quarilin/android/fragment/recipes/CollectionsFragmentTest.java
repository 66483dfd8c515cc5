/*
 * Exercises the Home tab's collection list against the recipe server that StandIns starts. The
 * first test checks the list's order and taps three rows that each route differently: to the
 * Guides tab, to the Recipes tab, or out to an external VIEW intent. Between taps it returns to
 * tab 0 and waits for all five rows again before tapping. The second test opens one collection and
 * checks which recipes its page lists.
 */
package com.quarilin.android.fragment.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.quarilin.android.MainScreen;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.fragment.guides.GuideCategoriesFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** C1 Home collections and C4 the recipes of a collection, against the recipe stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsFragmentTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @After
    public void closeScreen() {
        MainScreen.tearDown();
    }

    /** C1: the collections by weight; a tap goes by id (6 Guides, 5 Recipes), type (store) or else to C4. */
    @Test
    public void homeListsCollectionsAndRoutesEachTap() {
        MainScreen home = MainScreen.launch();
        // Rows are read only once all five collections have loaded.
        MainScreen.await("five collections", () -> home.list().getAdapter().getItemCount() == 5);
        assertTrue(MainScreen.texts(home.row(0)).startsWith("All recipes"));
        assertTrue(MainScreen.texts(home.row(4)).startsWith("Shop"));
        AHBottomNavigation tabs = home.activity.findViewById(R.id.bottom_navigation);

        home.tap("Time and temperature guides");
        home.awaitPage(GuideCategoriesFragment.class);
        // In the bottom navigation, index 1 is Guides and index 2 is Recipes.
        assertEquals(1, tabs.getCurrentItem());

        home.tab(0);
        home.awaitPage(CollectionsFragment.class);
        // Returning to Home shows the page again, so the count is awaited again before the next
        // tap.
        MainScreen.await("collections", () -> home.list().getAdapter().getItemCount() == 5);
        home.tap("All recipes");
        home.awaitPage(RecipesFragment.class);
        assertEquals(2, tabs.getCurrentItem());

        home.tab(0);
        home.awaitPage(CollectionsFragment.class);
        MainScreen.await("collections", () -> home.list().getAdapter().getItemCount() == 5);
        home.tap("Shop");
        // The store row starts an outside activity instead of opening a page;
        // getNextStartedActivity reads the one Robolectric recorded.
        Intent store = shadowOf(home.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://store.vendor.example/?utm_source=anovaandroidapp&utm_medium=app&utm_campaign=nanowebview",
                store.getData().toString());
        // Home stays on the collections page after the store tap.
        assertTrue(home.page() instanceof CollectionsFragment);
    }

    /** C4: a collection's page asks the server with the query of its data URL. */
    @Test
    public void collectionShowsItsRecipes() {
        MainScreen home = MainScreen.launch();
        // list() is checked for null because the list may not exist yet right after launch.
        MainScreen.await("collections", () -> home.list() != null && home.list().getAdapter().getItemCount() == 5);
        home.tap("Date night");
        home.awaitPage(CollectionRecipesFragment.class);
        // Seven results, with the ribeye present and the chicken breast absent, show the page used
        // the collection's query rather than the whole feed.
        MainScreen.await("the collection's recipes", () -> home.list().getAdapter().getItemCount() == 7);
        String shown = home.rowTexts();
        assertTrue(shown, shown.contains("Sous Vide Ribeye Steak"));
        assertFalse(shown, shown.contains("Juicy Chicken Breast"));
    }
}
