/*
 * Starts MainActivity while the recipes URL points at a free local port, so Home's collection
 * request fails and the request-failed dialog appears. Pressing the dialog's positive button
 * retries. The first retry still fails and a new dialog instance appears; then a RecipesServer
 * starts on that same port, and the next retry loads the collections and dismisses the dialog.
 * Class teardown restores the recipe server URL saved from StandIns.
 */
package com.quarilin.android.fragment.recipes;

import static com.quarilin.android.MainLooper.idleUntil;
import static com.quarilin.android.MainLooper.withText;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.activity.MainActivity;
import com.quarilin.android.activity.MainActivity_;
import com.quarilin.standin.RecipesServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.ServerSocket;

/** J6: a failed request offers Retry, and Retry repeats the request (Home's collections). */
@RunWith(RobolectricTestRunner.class)
public class RequestFailedRetryTest {
    private static String recipesUrl;
    private static int port;

    /** The program starts while nothing answers at the recipes server's address. */
    @BeforeClass
    public static void recipesServerDown() throws IOException {
        recipesUrl = StandIns.start().recipes.baseUrl();
        // The socket on port 0 gets a free port and closes at once, leaving the port unused until
        // RecipesServer binds it later.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        System.setProperty(AnovaApplication.PROPERTY_RECIPES_URL, "http://127.0.0.1:" + port + "/");
    }

    @AfterClass
    public static void recipesServerBack() {
        System.setProperty(AnovaApplication.PROPERTY_RECIPES_URL, recipesUrl);
    }

    @Test
    public void retryRepeatsTheFailedRequest() throws IOException {
        MainActivity main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // A null previous accepts the first dialog found.
        Fragment failed = awaitDialog(main, null);
        ((DialogFragment) failed).getDialog().findViewById(android.R.id.button1).performClick();
        // Still nothing answers: the repeated request fails again.
        failed = awaitDialog(main, failed);
        // The server takes the same port, so the app's unchanged URL now reaches it;
        // try-with-resources closes it when the test ends.
        try (RecipesServer back = new RecipesServer(port)) {
            ((DialogFragment) failed).getDialog().findViewById(android.R.id.button1).performClick();
            // Success needs both the stored title in the page frame and the dialog gone from its
            // tag.
            idleUntil("the collections", () -> withText(main.findViewById(R.id.activity_frame), "Weeknight dinners") != null
                    && main.getSupportFragmentManager().findFragmentByTag("request_failed_dialog") == null);
        }
    }

    /**
     * Waits for a dialog under the tag that is not the instance passed in, so after a retry it
     * returns the new dialog rather than the one just clicked. The one-element array lets the
     * lambda record what it found, since a lambda cannot assign a local variable.
     */
    private static Fragment awaitDialog(MainActivity main, Fragment previous) {
        Fragment[] dialog = new Fragment[1];
        idleUntil("the request-failed dialog", () -> (dialog[0] = main.getSupportFragmentManager()
                .findFragmentByTag("request_failed_dialog")) != null && dialog[0] != previous);
        return dialog[0];
    }
}
