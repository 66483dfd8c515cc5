/*
 * Opens the "Sous Vide Ribeye Steak" recipe from the Recipes tab and checks its page: steps and
 * temperature unit, sharing, the favourite heart, and the cooker panel. openRibeye is the shared
 * route, and it waits until the feed has items, because a tap on an empty list would find no row.
 * Several checks read Realm directly to see what the page stored; each opens its own instance and
 * closes it. Local servers come from StandIns once for the class, and @After tears the screen down
 * so each test starts from a fresh launch.
 */
package com.quarilin.android.fragment.guides;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.quarilin.android.MainScreen;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.activity.MainActivity;
import com.quarilin.android.fragment.MoreFragment;
import com.quarilin.android.fragment.recipes.RecipesFragment;
import com.quarilin.android.pojo.merge.Guide;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;

/** A recipe's page (C6), its share link (C7), its favourite heart (E1) and the cooker panel it fills (C8). */
@RunWith(RobolectricTestRunner.class)
public class GuideFragmentTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @After
    public void closeScreen() {
        MainScreen.tearDown();
    }

    /**
     * Returns the same screen so the caller can chain awaitText, as the first test does after
     * switching units.
     */
    private static MainScreen openRibeye(MainScreen screen) {
        screen.tab(2);
        screen.awaitPage(RecipesFragment.class);
        MainScreen.await("the feed", () -> screen.list().getAdapter().getItemCount() > 0);
        screen.tap("Sous Vide Ribeye Steak");
        screen.awaitPage(GuideFragment.class);
        return screen;
    }

    /** C6: the feed's card lacks the steps, so they come from the details call; °F until Celsius is chosen in More. */
    @Test
    public void recipePageShowsItsStepsAndTemperatureInTheChosenUnit() {
        MainScreen screen = openRibeye(MainScreen.launch());
        screen.awaitText("• 2 ribeye steaks, about 3 cm thick");
        assertTrue(screen.texts().contains("Sous Vide Ribeye Steak"));
        // Fahrenheit is the default unit; the blank line between temperature and time comes from
        // how texts() joins the page's views.
        assertTrue(screen.texts().contains("130.1°F\n\n2h"));
        Realm realm = Realm.getDefaultInstance();
        // "1001" is the ribeye's identifier, the same id the favourite checks use.
        Guide ribeye = realm.where(Guide.class).equalTo("identifier", "1001").findFirst();
        // Seven ingredients with an image URL on the first show that the stored guide was filled
        // from the details call, not only from the feed card.
        assertEquals(7, ribeye.getIngredients().size());
        assertNotNull(ribeye.getIngredients().get(0).getImageURL());
        realm.close();

        screen.activity.findViewById(R.id.tab_directions).performClick();
        screen.awaitText("Season the steaks with salt and pepper.");
        screen.activity.findViewById(R.id.tab_finishing).performClick();
        screen.awaitText("Pat the steaks very dry.");

        // The unit is changed in More, then openRibeye reopens the recipe so its page is built
        // again; (130.1 − 32) × 5/9 = 54.5, the same temperature in Celsius.
        screen.tab(MainActivity.MORE_ITEM_POSITION);
        screen.awaitPage(MoreFragment.class);
        screen.tap("Celsius");
        openRibeye(screen).awaitText("54.5°C\n\n2h");
    }

    /** C7: the share icon offers the recipe's link to other apps. */
    @Test
    public void shareSendsTheRecipeLink() {
        MainScreen screen = openRibeye(MainScreen.launch());
        screen.awaitText("• Kosher salt");
        // By position, toolbar item 0 is the share icon and item 1 the heart.
        View share = screen.toolbarItem(0);
        // The click waits until the icon is visible instead of assuming it already is.
        MainScreen.await("sharing enabled", () -> share.getVisibility() == View.VISIBLE);
        share.performClick();
        Intent chooser = shadowOf(screen.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The chooser carries the SEND intent as EXTRA_INTENT, and the link is the recipe's URL
        // built from its name.
        assertEquals("http://recipes.example/recipe/sous-vide-ribeye-steak", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** E1: the heart stores the time of adding on the recipe, and a second tap clears it. */
    @Test
    public void heartAddsAndRemovesTheFavourite() {
        MainScreen screen = openRibeye(MainScreen.launch());
        screen.awaitText("• Kosher salt");
        screen.toolbarItem(1).performClick();
        // A stored time means the recipe is a favourite; null means it is not.
        MainScreen.await("the favourite stored", () -> addedToFavorite("1001") != null);
        // Runs pending main-looper work before the second tap, so that tap acts after the first
        // one has been handled.
        MainScreen.idle();
        screen.toolbarItem(1).performClick();
        MainScreen.await("the favourite removed", () -> addedToFavorite("1001") == null);
    }

    /** C8: with a cooker connected, the recipe's default variation goes to the cooker panel; leaving clears it. */
    @Test
    public void recipeFillsTheCookerPanel() {
        // The cooker is paired before launch, so the panel is there from the start.
        MainScreen.pairedWifiCooker("c8");
        MainScreen screen = MainScreen.launch();
        screen.awaitCookerPanel();
        openRibeye(screen);
        View panel = screen.activity.findViewById(R.id.bottom_sheet_frame);
        MainScreen.await("the recipe on the panel", () -> MainScreen.texts(panel).contains("Start cooking: Sous Vide Ribeye Steak"));
        String shown = MainScreen.texts(panel);
        // 54.5 and 02:00 are the default variation's temperature and time, shown on the page as
        // 54.5°C and 2h.
        assertTrue(shown, shown.contains("54.5") && shown.contains("02:00"));

        screen.activity.onBackPressed();
        screen.awaitPage(RecipesFragment.class);
        // The panel view itself stays; only the recipe's text leaves it.
        MainScreen.await("the panel cleared", () -> !MainScreen.texts(panel).contains("Sous Vide Ribeye Steak"));
    }

    /**
     * Returns the stored favourite time for a guide id, or null when none is set; it fails if no
     * guide has that id, and finally closes the Realm even when the assertion throws.
     */
    private static Long addedToFavorite(String id) {
        Realm realm = Realm.getDefaultInstance();
        try {
            Guide guide = realm.where(Guide.class).equalTo("identifier", id).findFirst();
            assertNotNull(guide);
            return guide.getAddedToFavorite();
        } finally {
            realm.close();
        }
    }
}
