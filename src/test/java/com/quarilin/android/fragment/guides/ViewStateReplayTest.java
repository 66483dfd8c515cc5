/*
 * Checks that the Guides presenter's view state keeps a command issued while the fragment's view
 * is detached and delivers it when the view is attached again. The test opens the Guides tab on a
 * real MainActivity and waits for categories to load. It then detaches the fragment, sends
 * showData with an empty Realm result through getViewState(), and reattaches. Afterwards the
 * adapter must hold only its header row.
 */
package com.quarilin.android.fragment.guides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.activity.MainActivity;
import com.quarilin.android.activity.MainActivity_;
import com.quarilin.android.pojo.merge.Category;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

/** Moxy: a command given while the Guides page's view is gone reaches the view when it comes back. */
@RunWith(RobolectricTestRunner.class)
public class ViewStateReplayTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Test
    public void commandGivenWhileDetachedReachesTheViewOnAttach() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // Work posted to the main looper runs only when idled, so each UI step is followed by
        // idle().
        idle();
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(1);
        idle();
        GuideCategoriesFragment page = (GuideCategoriesFragment) main.getSupportFragmentManager().findFragmentById(R.id.activity_frame);
        // Polls for up to 20 s, sleeping 50 ms and draining the main looper each round; a count
        // above 1 means rows beyond the header have arrived.
        for (long deadline = System.currentTimeMillis() + 20000;
             page.getBaseCategoryAdapter().getItemCount() <= 1 && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(50);
            idle();
        }
        // Fails here if loading timed out, before the detach step makes the result unclear.
        assertTrue(page.getBaseCategoryAdapter().getItemCount() > 1);

        main.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        // No category has the identifier "none", so showData receives an empty result.
        page.guideCategoriesPresenter.getViewState().showData(
                Realm.getDefaultInstance().where(Category.class).equalTo("identifier", "none").findAll());
        // commitNow runs the transactions at once, so the detach is finished before showData and
        // the attach is finished before the check.
        main.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        idle();

        // The header row alone: the empty list given while the view was gone.
        assertEquals(1, page.getBaseCategoryAdapter().getItemCount());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
