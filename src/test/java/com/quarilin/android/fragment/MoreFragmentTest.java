/*
 * Checks each row of the More tab under Robolectric. It covers which intent each web row starts,
 * what the user guides and About pages put in the activity frame, and how the account rows follow
 * sign-in and sign-out. Most tests reach More through openMore, which builds MainActivity and
 * switches the bottom navigation, then click rows by their visible text with the MainLooper
 * helpers. The sign-out test instead uses MainScreen, whose tearDown runs after every test. The
 * tall-screen qualifier lays out every row so that lookups by text can find them.
 */
package com.quarilin.android.fragment;

import static com.quarilin.android.MainLooper.clickRow;
import static com.quarilin.android.MainLooper.idleUntil;
import static com.quarilin.android.MainLooper.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.customtabs.CustomTabsIntent;
import android.support.customtabs.CustomTabsService;
import android.support.v4.view.ViewPager;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.quarilin.android.MainScreen;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.activity.MainActivity;
import com.quarilin.android.activity.MainActivity_;
import com.quarilin.android.common.UserPrefs;
import com.quarilin.android.fragment.manual.NanoQuickstartGuideFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

/** More: A5 and J1 web pages, J2 user guides, J3 About, B4 the signed-in user, B5 sign out. A tall screen shows every row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class MoreFragmentTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @After
    public void closeScreen() {
        // Runs after every test, including the ones that opened More without MainScreen.
        MainScreen.tearDown();
    }

    /**
     * Waits until the navigation bar is shown before selecting More, then waits until the frame
     * holds a MoreFragment, so callers receive an activity already on the More page.
     */
    private static MainActivity openMore() {
        MainActivity main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        idleUntil("Home", () -> main.findViewById(R.id.bottom_navigation).isShown());
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(MainActivity.MORE_ITEM_POSITION);
        idleUntil("More", () -> main.getSupportFragmentManager().findFragmentById(R.id.activity_frame) instanceof MoreFragment);
        return main;
    }

    @Test
    public void supportAndFeedbackOpenInTheBrowserOrACustomTab() {
        MainActivity main = openMore();
        clickRow(main.findViewById(R.id.activity_frame), "Contact support");
        // getNextStartedActivity removes the intent from the queue, so the later call sees only
        // the intent started by the feedback row.
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://support.cooker.example/hc/en-us/requests/new", browser.getDataString());
        // Checks the new-task bit with a mask, so other flags on the intent do not affect the
        // result.
        assertTrue((browser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // A browser that hosts Custom Tabs is installed.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        // Until now no package could host Custom Tabs, so the support row produced a plain view
        // intent. The lines below register an activity that accepts browsable http and https views
        // and a service that answers the Custom Tabs connection action.
        ComponentName activity = new ComponentName("com.android.chrome", "com.android.chrome.Main");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addCategory(Intent.CATEGORY_BROWSABLE);
        web.addDataScheme("http");
        web.addDataScheme("https");
        packages.addActivityIfNotPresent(activity);
        packages.addIntentFilterForActivity(activity, web);
        ComponentName service = new ComponentName("com.android.chrome", "com.android.chrome.TabsService");
        packages.addServiceIfNotPresent(service);
        // The service filter is what makes the package a Custom Tabs host. With only the activity
        // registered, the feedback intent would not target that package.
        packages.addIntentFilterForService(service, new IntentFilter(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION));

        clickRow(main.findViewById(R.id.activity_frame), "Give us feedback");
        Intent tab = shadowOf(main).getNextStartedActivity();
        assertEquals("https://cooker.example/mobile-feedback/", tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
        // A session extra on the intent shows that it was built as a Custom Tabs intent and not as
        // a plain view.
        assertTrue(tab.hasExtra(CustomTabsIntent.EXTRA_SESSION));
    }

    @Test
    public void userGuidesOpenTheManualsAndTheNanoQuickStartPager() {
        // Both flags are written before openMore builds the activity, so they are already set when
        // the guides list is shown.
        UserPrefs.putBoolean(RuntimeEnvironment.getApplication(), "PREFERENCE_EVER_CONNECTED_BT", true);
        UserPrefs.putBoolean(RuntimeEnvironment.getApplication(), "PREFERENCE_EVER_CONNECTED_NANO", true);
        MainActivity main = openMore();
        clickRow(main.findViewById(R.id.activity_frame), "User guides");
        // The guides open as a separate page, so the test waits for the "User manual" text before
        // clicking it.
        idleUntil("the user guides", () -> withText(main.findViewById(R.id.activity_frame), "User manual") != null);
        clickRow(main.findViewById(R.id.activity_frame), "User manual");
        // The manual opens through a document viewer URL that embeds the support address; only
        // that prefix is checked.
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString()
                .startsWith("https://drive.google.com/viewerng/viewer?embedded=true&url=https://support.vendor.example/"));

        clickRow(main.findViewById(R.id.activity_frame), "Nano quick start");
        idleUntil("the quick start pages", () -> main.getSupportFragmentManager()
                .findFragmentById(R.id.activity_frame) instanceof NanoQuickstartGuideFragment);
        ViewPager pages = main.findViewById(R.id.nano_qsg_view_pager);
        // The quick start pager is expected to hold exactly four pages.
        assertEquals(4, pages.getAdapter().getCount());
    }

    @Test
    public void aboutShowsTheVersion() {
        MainActivity main = openMore();
        clickRow(main.findViewById(R.id.activity_frame), "About");
        // The version text has the form "name (code)", here "2.7.0" with code 471.
        idleUntil("the version", () -> withText(main.findViewById(R.id.activity_frame), "2.7.0 (471)") != null);
    }

    /** B4 shows the user's e-mail; B5 deletes the token and unpairs the Wi-Fi cooker. */
    @Test
    public void showsTheSignedInUserAndSignsOut() {
        // A paired Wi-Fi cooker and a signed-in token are stored before launch, so More opens with
        // an account row and sign-out has a cooker to unpair.
        MainScreen.pairedWifiCooker("b5");
        MainScreen.prefs().edit().putString("authToken", StandIns.start().identity.signIn("b4@example.com", "pw", "Bee Four"))
                .putBoolean("account_user_signed_in", true).commit();
        MainScreen screen = MainScreen.launch();
        screen.awaitCookerPanel();
        screen.tab(MainActivity.MORE_ITEM_POSITION);
        screen.awaitPage(MoreFragment.class);
        // A row's text joins its title and its detail with a newline, so the account row reads
        // "Account" followed by the e-mail.
        MainScreen.await("the user", () -> screen.rowTexts().contains("Account\nb4@example.com"));

        MainScreen.sentCommand("none"); // drops the commands the launch sent
        screen.tap("Sign out");
        // The token, the flag and the unpair command are checked right after confirming, with no
        // wait, so sign-out must have applied them by then.
        screen.confirmDialog();
        assertNull(MainScreen.prefs().getString("authToken", null));
        assertFalse(MainScreen.prefs().getBoolean("account_user_signed_in", true));
        assertNotNull(MainScreen.sentCommand("com.quarilin.android.SIA_UNPAIR_DEVICE"));
        // The list is rebuilt after sign-out, so the Sign in row is awaited rather than checked at
        // once.
        MainScreen.await("sign-in offered", () -> screen.rowTexts().contains("Sign in"));
        assertFalse(screen.rowTexts().contains("b4@example.com"));
    }
}
