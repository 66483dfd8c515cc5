/*
 * Drives the Guides tab through MainScreen against a local guide server whose feed differs from
 * the bundled asset in one category title, so that title shows whether a list came from the asset
 * or from the server. Class setup writes the altered feed to a temporary file, serves it, and
 * points the guides URL property at that server. Class teardown restores the URL from StandIns,
 * closes the server and deletes the file. Each test launches a fresh screen, which @After tears
 * down, so tests share only the server and the property.
 */
package com.quarilin.android.fragment.guides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.MainScreen;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.fragment.AboutGuideFragment;
import com.quarilin.standin.GuideServer;
import com.quarilin.standin.StandInServers;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * D1 guide categories, D2 a category's guides and About, D3 a guide's variations and About. The guide
 * server here serves a newer feed than the app's asset, in which the first category has a new title.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideCategoriesFragmentTest {
    /**
     * Opened once for the class in servers() and closed in serversBack().
     */
    private static GuideServer newerFeed;
    private static Path feed;

    @BeforeClass
    public static void servers() throws IOException {
        StandIns.start();
        feed = Files.createTempFile("guides", ".json");
        // The replacement includes the JSON quotes, so only a value that is exactly this title
        // changes, not text that merely contains it; if the default feed lacked that exact string,
        // the served feed would equal the asset and the refresh check could not tell them apart.
        Files.write(feed, new String(Files.readAllBytes(StandInServers.DEFAULT_GUIDE_FEED), StandardCharsets.UTF_8)
                .replace("\"Beef and pork\"", "\"Beef, pork and lamb\"").getBytes(StandardCharsets.UTF_8));
        newerFeed = new GuideServer(0, feed);
        // Set before any test launches the screen, so the app started by each test finds this
        // server's URL under the property.
        System.setProperty(AnovaApplication.PROPERTY_GUIDES_URL, newerFeed.baseUrl());
    }

    @After
    public void closeScreen() {
        MainScreen.tearDown();
    }

    @AfterClass
    public static void serversBack() throws IOException {
        // Points the property back at the shared guide server before this class's server closes,
        // so later classes in the same JVM do not use a closed address.
        System.setProperty(AnovaApplication.PROPERTY_GUIDES_URL, StandIns.start().baseUrls().get("guides"));
        // Closed before the file is deleted, so the file is no longer being served when it goes.
        newerFeed.close();
        Files.delete(feed);
    }

    /** D1: an empty cache is seeded from the bundled guide; Retry (the refresh) takes the server's feed. */
    @Test
    public void categoriesComeFromTheAssetAndRefreshFromTheServer() {
        MainScreen screen = MainScreen.launch();
        screen.tab(1);
        GuideCategoriesFragment categories = screen.awaitPage(GuideCategoriesFragment.class);
        // The old title can only come from the bundled asset, because the served feed never
        // contains it.
        screen.awaitText("Beef and pork");
        assertTrue(screen.rowTexts().contains("Poultry"));

        // Retry acts as the refresh here; the new title can only arrive from the server's feed.
        categories.retryLastRequest();
        screen.awaitText("Beef, pork and lamb");
    }

    /** D2 and D3: a category lists its guides and its About page; a guide shows its variations, steps and About. */
    @Test
    public void categoryGuidesAndTheirAboutPages() {
        MainScreen screen = MainScreen.launch();
        screen.tab(1);
        screen.awaitPage(GuideCategoriesFragment.class);
        screen.awaitText("Beef and pork");
        screen.tap("Beef and pork");
        screen.awaitPage(GuidesFragment.class);
        screen.awaitText("Pork chop");
        toolbarText(screen, "About").performClick();
        screen.awaitPage(DetailsCategoryFragment.class);
        screen.awaitText("Time sets the texture and temperature sets the doneness.");
        // Back returns to the category's guide list, where the second half of the test continues.
        screen.activity.onBackPressed();

        screen.awaitPage(GuidesFragment.class);
        screen.tap("Steak");
        screen.awaitPage(GuideFragment.class);
        screen.awaitText("• 1 steak, about 2.5 cm thick");
        String shown = screen.texts();
        // The three variations appear in this order, each on its own line in the joined text.
        assertTrue(shown, shown.contains("Medium\nMedium rare\nRare\n"));
        // With several variations, the single-variation view stays hidden.
        assertEquals(View.GONE, screen.activity.findViewById(R.id.single_variation).getVisibility());
        toolbarText(screen, "About").performClick();
        screen.awaitPage(AboutGuideFragment.class);
        screen.awaitText("Rib-eye, strip or sirloin, about 2.5 cm (1 in) thick.");
    }

    /**
     * Scans only the toolbar's direct children for a TextView with this exact text; contentEquals
     * compares content, so styled text still matches. Text nested deeper is not found and the test
     * fails with an AssertionError naming the text.
     */
    private static View toolbarText(MainScreen screen, String text) {
        ViewGroup toolbar = screen.activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) return child;
        }
        throw new AssertionError("no " + text + " in the toolbar");
    }
}
