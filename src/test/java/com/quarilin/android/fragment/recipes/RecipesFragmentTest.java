/*
 * Covers the Recipes tab: paging the feed, the category filter combined with a query, and an
 * author's page, all against local servers from StandIns. Each test launches a fresh screen, opens
 * tab 2, and waits on adapter counts before reading rows. The filter helpers find the dialog by
 * its tag and its list inside the dialog's view. filter returns null until the dialog is added,
 * and categories must be called only after that.
 */
package com.quarilin.android.fragment.recipes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.quarilin.android.MainScreen;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.dialog.FilterDialog;
import com.quarilin.android.pojo.merge.RecipeResult;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import io.realm.Realm;

/** C2 the recipe feed, C3 search and the category filter, C5 an author's recipes (Recipes tab). */
@RunWith(RobolectricTestRunner.class)
public class RecipesFragmentTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @After
    public void closeScreen() {
        MainScreen.tearDown();
    }

    /** C2: 20 recipes a page; scrolling to the end loads the next page; each result is stored in Realm. */
    @Test
    public void feedLoadsTheNextPageAtItsEndAndCachesIt() {
        MainScreen screen = MainScreen.launch();
        screen.tab(2);
        screen.awaitPage(RecipesFragment.class);
        // 20 is one page of the feed.
        MainScreen.await("the first page", () -> screen.list().getAdapter().getItemCount() == 20);
        // Reaching the end loads the next page; 22 in total means the second page held 2.
        screen.scrollToEnd();
        MainScreen.await("the second page", () -> screen.list().getAdapter().getItemCount() == 22);
        // Row 21 is the last row, the second item of the second page.
        assertTrue(MainScreen.texts(screen.row(21)).contains("Spiced Poached Pears"));
        Realm realm = Realm.getDefaultInstance();
        // All 22 shown results are stored in Realm under feedType 1, so the stored count matches
        // the list.
        assertEquals(22, realm.where(RecipeResult.class).equalTo("feedType", 1).findAll().size());
        realm.close();
    }

    /** C3: the filter's checked category is saved and searched; a query then narrows it. */
    @Test
    public void filterAndQuerySearchTogether() {
        MainScreen screen = MainScreen.launch();
        screen.tab(2);
        screen.awaitPage(RecipesFragment.class);
        screen.activity.findViewById(R.id.toolbar_filter_button).performClick();
        // The null check runs first, so categories is never called before the dialog exists; 6 is
        // the number of categories offered.
        MainScreen.await("the filter", () -> filter(screen) != null && categories(screen).getAdapter().getItemCount() == 6);
        // The tap goes to the dialog's list, not to the page's.
        screen.tap(categories(screen), "Poultry");
        filter(screen).getView().findViewById(R.id.apply_button).performClick();

        // The choice is saved twice: as the category id "2" and as its name, in two separate
        // preference sets.
        assertEquals(Collections.singleton("2"), MainScreen.prefs().getStringSet("checked_categories", null));
        assertEquals(Collections.singleton("Poultry"), MainScreen.prefs().getStringSet("checked_category_names", null));
        screen.awaitPage(SearchRecipesFragment.class);
        // Applying the filter opens the search page, which lists 4 poultry recipes.
        MainScreen.await("poultry", () -> screen.list().getAdapter().getItemCount() == 4);

        ((SearchView) screen.activity.findViewById(R.id.search_view)).setQuery("chicken", true);
        // The query narrows the 4 poultry results to 2.
        MainScreen.await("poultry named chicken", () -> screen.list().getAdapter().getItemCount() == 2);
        String shown = screen.rowTexts();
        assertTrue(shown, shown.contains("Juicy Chicken Breast") && shown.contains("Crispy Chicken Thighs"));
        assertTrue(screen.texts().contains("\n1\n")); // the filter counter
    }

    /** C5: an author's page shows the author and only their recipes. */
    @Test
    public void authorPageListsTheirRecipes() {
        MainScreen screen = MainScreen.launch();
        screen.tab(2);
        screen.awaitPage(RecipesFragment.class);
        MainScreen.await("the feed", () -> screen.list().getAdapter().getItemCount() > 0);
        // The author view on row 0 opens that recipe author's page.
        screen.row(0).findViewById(R.id.author_view).performClick();
        screen.awaitPage(AuthorRecipesFragment.class);
        screen.awaitText("Recipes developed and tested by our kitchen team.");
        // Nine recipes, including the asparagus and excluding the duck, show that only this
        // author's recipes are listed.
        MainScreen.await("the author's recipes", () -> screen.list().getAdapter().getItemCount() == 9);
        String shown = screen.rowTexts();
        assertTrue(shown, shown.contains("Garlic Asparagus"));
        assertFalse(shown, shown.contains("Seared Duck Breast"));
    }

    /**
     * Finds the dialog by the tag "search_filter_dialog"; null until it has been shown.
     */
    private static FilterDialog filter(MainScreen screen) {
        return (FilterDialog) screen.activity.getSupportFragmentManager().findFragmentByTag("search_filter_dialog");
    }

    private static RecyclerView categories(MainScreen screen) {
        return filter(screen).getView().findViewById(R.id.filter_list);
    }
}
