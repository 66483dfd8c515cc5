/*
 * Points the recipes URL at a local address, seeds Realm with one collection as if an earlier run
 * had stored it, then starts Home. It expects both the stored title and the request-failed dialog.
 * Class teardown restores the recipe server's URL from StandIns so later classes reach it.
 */
package com.quarilin.android.fragment.recipes;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.MainScreen;
import com.quarilin.android.StandIns;
import com.quarilin.android.dao.CollectionDao;
import com.quarilin.android.dialog.RequestFailedDialog;
import com.quarilin.android.pojo.merge.Collection;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** C1's cache: with the recipe server out of reach, Home shows what an earlier run stored and offers a retry. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsOfflineTest {

    @BeforeClass
    public static void serverOutOfReach() {
        StandIns.start();
        System.setProperty(AnovaApplication.PROPERTY_RECIPES_URL, "http://127.0.0.1:1/");
    }

    @After
    public void closeScreen() {
        MainScreen.tearDown();
    }

    @AfterClass
    public static void serverBack() {
        System.setProperty(AnovaApplication.PROPERTY_RECIPES_URL, StandIns.start().baseUrls().get("recipes"));
    }

    @Test
    public void cachedCollectionsShowWithoutTheServer() {
        // Clearing Realm first leaves the seeded collection as the only stored one.
        MainScreen.clearRealm();
        Collection stored = new Collection();
        stored.setIdentifier("7");
        stored.setTitle("Weeknight dinners");
        stored.setDataUrl("http://127.0.0.1:1/v2/recipes/search.json?collection_id=7");
        stored.setType("recipes");
        List<Collection> earlierRun = new ArrayList<>();
        earlierRun.add(stored);
        // Saved through CollectionDao, so the page finds it as stored data.
        new CollectionDao().saveAll(earlierRun);

        MainScreen home = MainScreen.start();
        home.awaitText("Weeknight dinners");
        // The dialog is found by its type among the activity's fragments, not by tag.
        MainScreen.await("the request-failed dialog", () -> home.activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RequestFailedDialog));
    }
}
