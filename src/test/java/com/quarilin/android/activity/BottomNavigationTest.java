/*
 * Drives MainActivity_'s bottom navigation under Robolectric. Before any activity is built,
 * StandIns.start() runs once for the class; open() then builds a fresh activity and finds its
 * AHBottomNavigation before each test. Every tab switch or Back press is followed by idle(), so
 * fragment transactions and posted work finish before the asserts. page() reports whichever
 * fragment currently fills the activity frame.
 */
package com.quarilin.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.fragment.MoreFragment;
import com.quarilin.android.fragment.guides.GuideCategoriesFragment;
import com.quarilin.android.fragment.recipes.CollectionsFragment;
import com.quarilin.android.fragment.recipes.FavoriteRecipesFragment;
import com.quarilin.android.fragment.recipes.RecipesFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A2: the five tabs show their pages, reselecting a tab scrolls its list to the top, Back follows the page's strategy. */
@RunWith(RobolectricTestRunner.class)
public class BottomNavigationTest {

    private MainActivity main;
    private AHBottomNavigation tabs;

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Before
    public void open() {
        // setup() runs create, start and resume; the idle() after it lets the Home page's first
        // fragment transaction commit.
        main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        idle();
        tabs = main.findViewById(R.id.bottom_navigation);
    }

    @Test
    public void tabsShowTheirPagesAndReselectScrollsToTop() throws Exception {
        Class<?>[] pages = {CollectionsFragment.class, GuideCategoriesFragment.class, RecipesFragment.class,
                FavoriteRecipesFragment.class, MoreFragment.class};
        // The walk goes from the last tab down to the first, so every selection is a real change
        // and the loop ends on tab 0, whose list the second half of the test uses.
        for (int tab = pages.length - 1; tab >= 0; tab--) {
            tabs.setCurrentItem(tab);
            idle();
            // The failure message is the simple name of the page class expected for that tab.
            assertTrue(pages[tab].getSimpleName(), pages[tab].isInstance(page()));
            assertEquals(tab, tabs.getCurrentItem());
        }

        RecyclerView collections = page().getView().findViewById(R.id.recycler_view);
        // Polls in real time for up to 20 s, sleeping 50 ms and pumping the looper each round,
        // until the list holds at least 3 items.
        for (long deadline = System.currentTimeMillis() + 20000;
             collections.getAdapter().getItemCount() < 3 && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            idle();
        }
        collections.scrollToPosition(collections.getAdapter().getItemCount() - 1);
        idle();
        // canScrollVertically(-1) is true only while the list is away from its top.
        assertTrue(collections.canScrollVertically(-1));
        // Tab 0 is already current, so this counts as a reselect, which should bring the list back
        // to its top.
        tabs.setCurrentItem(0);
        idle();
        assertFalse(collections.canScrollVertically(-1));
    }

    @Test
    public void backFollowsThePageStrategy() {
        tabs.setCurrentItem(2);
        idle();
        tabs.setCurrentItem(3);
        idle();
        // Recipes cleared the back stack; Favorites opens on top of it.
        assertEquals(2, main.getSupportFragmentManager().getBackStackEntryCount());

        // The first Back returns to Collections and puts the tab indicator back on 0, leaving one
        // back stack entry.
        main.onBackPressed();
        idle();
        assertTrue(page() instanceof CollectionsFragment);
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(0, tabs.getCurrentItem());

        // From Home, Back finishes the activity even though one back stack entry is still
        // recorded.
        main.onBackPressed();
        idle();
        assertTrue(main.isFinishing());
    }

    private Fragment page() {
        return main.getSupportFragmentManager().findFragmentById(R.id.activity_frame);
    }

    /**
     * Advances the main looper's clock by 500 ms and runs every task that falls due within that
     * window, including delayed ones.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
