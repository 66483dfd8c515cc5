/*
 * Walks the Favorites tab through its states: the empty message, two favourites sorted newest
 * first, opening one, and removing both by long press with confirmation. Favourites are set
 * directly through GuideDao instead of the heart, after the Recipes feed has loaded and stored
 * recipes "1001" and "1002". @After tears the screen down after the test.
 */
package com.quarilin.android.fragment.recipes;

import static org.junit.Assert.assertTrue;

import com.quarilin.android.MainScreen;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.dao.GuideDao;
import com.quarilin.android.fragment.guides.GuideFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** E2: the Favorites tab. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteRecipesFragmentTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @After
    public void closeScreen() {
        MainScreen.tearDown();
    }

    /** Newest first; a tap opens the recipe; a long press removes it; none left shows the message. */
    @Test
    public void favoritesNewestFirstOpenAndRemove() {
        MainScreen screen = MainScreen.launch();
        screen.tab(3);
        screen.awaitPage(FavoriteRecipesFragment.class);
        screen.awaitText("No favorites yet.");

        screen.tab(2);
        screen.awaitPage(RecipesFragment.class);
        // Loading the feed stores the recipes that the DAO then updates.
        MainScreen.await("the feed", () -> screen.list().getAdapter().getItemCount() == 20);
        new GuideDao().updateAddFavorites("1002", 1000L);
        // 1001 gets the later time, 2000 against 1000, so newest-first puts it at row 0.
        new GuideDao().updateAddFavorites("1001", 2000L);

        screen.tab(3);
        screen.awaitPage(FavoriteRecipesFragment.class);
        MainScreen.await("two favourites", () -> screen.list().getAdapter().getItemCount() == 2);
        assertTrue(MainScreen.texts(screen.row(0)).contains("Sous Vide Ribeye Steak"));
        assertTrue(MainScreen.texts(screen.row(1)).contains("Juicy Chicken Breast"));

        screen.tap(0);
        screen.awaitPage(GuideFragment.class);
        screen.awaitText("• Kosher salt");
        screen.activity.onBackPressed();
        screen.awaitPage(FavoriteRecipesFragment.class);

        // The list is shown again after Back, so its count is awaited again before the long press.
        MainScreen.await("the favourites", () -> screen.list().getAdapter().getItemCount() == 2);
        // A long press on the row's click area asks for removal, and confirmDialog accepts it.
        screen.row(0).findViewById(R.id.recipe_click_area).performLongClick();
        screen.confirmDialog();
        MainScreen.await("one favourite", () -> screen.list().getAdapter().getItemCount() == 1);
        assertTrue(MainScreen.texts(screen.row(0)).contains("Juicy Chicken Breast"));
        screen.row(0).findViewById(R.id.recipe_click_area).performLongClick();
        screen.confirmDialog();
        // Removing the last favourite brings back the empty message.
        screen.awaitText("No favorites yet.");
    }
}
