/*
 * Drives the Bluetooth reconnect flow on a CookerBench. The test launches already connected, takes
 * the cooker out of range until the lost-connection page is resumed and the error action is
 * answered, then brings the cooker back and presses Try again until the cooker panel returns. A
 * fresh bench is built before each test and closed after it, so no cooker state carries over.
 * StandIns.start() runs once for the class before any of this.
 */
package com.quarilin.android.fragment.connect;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quarilin.android.CookerBench;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReconnectBTFragmentTest {
    private CookerBench bench;

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Before
    public void setUp() {
        bench = new CookerBench(null);
    }

    @After
    public void tearDown() {
        bench.close();
    }

    /** F2: a paired phone restores the connection at launch; after a drop it shows the lost connection, and Try again restores it. */
    @Test
    public void restoresTheLastConnectionAtLaunchAndAfterADrop() {
        MainActivity main = bench.launchConnected();

        bench.outOfRange();
        // The wait needs both the resumed page and the BIA_DEVICE_CONNECTION_ERROR answer, so the
        // page appearing alone does not end it.
        bench.await("connection lost page, attempts over", () -> CookerBench.sheet(main) instanceof ConnectionLostFragment
                && CookerBench.sheet(main).isResumed() && bench.answered("BIA_DEVICE_CONNECTION_ERROR"));

        bench.inRange();
        // Old answers are cleared here, so the later BIA_RESTORING_FINISHED check can only be met
        // after this click.
        bench.clearAnswers();
        // Try again is the view with id find_anova on the lost-connection page.
        View tryAgain = CookerBench.sheet(main).getView().findViewById(R.id.find_anova);
        assertTrue(tryAgain.performClick());
        bench.await("cooker panel again", () -> CookerBench.panel(main) != null && bench.answered("BIA_RESTORING_FINISHED"));
    }
}
