/*
 * Checks the connected cooker panel against a CookerBench cooker. It covers live temperatures and
 * the unit, setting the target and timer from the number pad, and a cook from preheat to food
 * ready. It also covers stopping after a question, silencing the time-is-up alarm and the stored
 * manual cook. Each test gets a fresh bench, launches MainActivity already connected, acts through
 * the panel's views and the dialogs found by tag, and reads results back from bench.cooker. await
 * polls for a condition, and advanceUntil is used where the cooker must progress over time, such
 * as warming water or a timer running out.
 */
package com.quarilin.android.fragment.cooker;

import static com.quarilin.android.CookerBench.dialog;
import static com.quarilin.android.CookerBench.panel;
import static com.quarilin.android.CookerBench.press;
import static com.quarilin.android.CookerBench.text;
import static com.quarilin.android.CookerBench.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.quarilin.android.CookerBench;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.activity.MainActivity;
import com.quarilin.android.dao.RecipeDataDao;
import com.quarilin.android.fragment.guides.GuideCategoriesFragment;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CookerStatusFragmentTest {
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

    /**
     * Finds the view on the current panel and clicks it. The test fails at once if performClick
     * reports that no click listener ran. The view is returned for further use.
     */
    private static View click(MainActivity main, int id) {
        View view = panel(main).getView().findViewById(id);
        assertTrue(view.performClick());
        return view;
    }

    /** F3: the panel shows the cooker's water and target temperature in its unit, and follows the water. */
    @Test
    public void panelShowsTheCookersLiveValues() {
        // A freshly connected bench cooker shows water 21.0 and target 60.0 in °C, with the empty
        // cook-time text.
        MainActivity main = bench.launchConnected();
        View view = panel(main).getView();
        assertEquals("21.0", text(view, R.id.current_temperature));
        assertEquals("60.0", text(view, R.id.target_temperature));
        assertEquals("\u00b0C", text(view, R.id.temperature_unit));
        assertEquals(main.getString(R.string.view_circle_cooker_empty_time_value), text(view, R.id.cook_time));

        // The water is set to 35, but the check only asks for a reading above 30 while time is
        // advanced, rather than an exact 35.
        bench.cooker.setWater(35f);
        bench.advanceUntil("the warmer water", () -> Float.parseFloat(text(panel(main).getView(), R.id.current_temperature)) > 30f);
    }

    /** F4: the target is typed on the number pad, checked against the range and sent; while cooking in hotter water the warning asks first. */
    @Test
    public void setsTheTargetTemperature() {
        MainActivity main = bench.launchConnected();
        click(main, R.id.set_target_temp_button);
        bench.await("number pad", () -> dialog(main, "set_timer") != null);
        View pad = dialog(main, "set_timer").getDialog().findViewById(R.id.num_pad);
        // 99.9 is rejected: the error message shows, and pressing set leaves the pad open.
        type(pad, "99.9");
        assertEquals(View.VISIBLE, dialog(main, "set_timer").getDialog().findViewById(R.id.error_message).getVisibility());
        assertTrue(dialog(main, "set_timer").getDialog().findViewById(R.id.set_temperature).performClick());
        // The dialog is still found under its tag after set, so the rejected value did not close
        // it.
        assertTrue(dialog(main, "set_timer") != null);
        // Four backspaces clear the four characters of 99.9 before 55 is typed.
        for (int i = 0; i < 4; i++) {
            assertTrue(pad.findViewById(R.id.backspace).performClick());
        }
        type(pad, "55");
        assertTrue(dialog(main, "set_timer").getDialog().findViewById(R.id.set_temperature).performClick());
        bench.await("target on the cooker", () -> bench.cooker.getTargetTemperature() == 55f);
        bench.await("target on the panel", () -> "55.0".equals(text(panel(main).getView(), R.id.target_temperature)));

        // positive_button starts the cook. The water is then raised to 70, above the 55 target, so
        // lowering the target should bring up the hot-water warning.
        click(main, R.id.positive_button);
        bench.await("cooker running", () -> bench.cooker.isRunning());
        bench.cooker.setWater(70f);
        // Waits until the panel shows the stop button, meaning it sees the cook running, and shows
        // a reading above 65.
        bench.advanceUntil("stop button and hot water shown", () -> panel(main).getView().findViewById(R.id.stop_cooker).getVisibility() == View.VISIBLE
                && Float.parseFloat(text(panel(main).getView(), R.id.current_temperature)) > 65f);
        // This time the pad is opened from the temperature value inside the target display, not
        // from the set button.
        assertTrue(panel(main).getView().findViewById(R.id.target_temperature).findViewById(R.id.temperature_value).performClick());
        bench.await("number pad", () -> dialog(main, "set_timer") != null);
        type(dialog(main, "set_timer").getDialog().findViewById(R.id.num_pad), "50");
        assertTrue(dialog(main, "set_timer").getDialog().findViewById(R.id.set_temperature).performClick());
        bench.await("hot water warning", () -> dialog(main, "water_is_hot_tag") != null);
        // Confirming the warning lets the 50 target through to the cooker.
        press(dialog(main, "water_is_hot_tag"), DialogInterface.BUTTON_POSITIVE);
        bench.await("new target on the cooker", () -> bench.cooker.getTargetTemperature() == 50f);
    }

    /** Sets the timer on the panel's number pad (hhmm). */
    private void setTimer(MainActivity main, String hhmm) {
        // The pad reads hhmm: two digits of hours, then two of minutes.
        click(main, R.id.set_timer_button);
        bench.await("timer pad", () -> dialog(main, "set_timer") != null);
        type(dialog(main, "set_timer").getDialog().findViewById(R.id.num_pad), hhmm);
        assertTrue(dialog(main, "set_timer").getDialog().findViewById(R.id.set_timer).performClick());
    }

    /** F5: the timer typed on the panel goes to the cooker and shows on the panel. */
    @Test
    public void setsTheTimer() {
        MainActivity main = bench.launchConnected();
        // "0130" is one hour thirty minutes, so the cooker holds 90 minutes and the panel shows
        // 01:30.
        setTimer(main, "0130");
        bench.await("timer on the cooker", () -> bench.cooker.getTimerMinutes() == 90);
        assertEquals("01:30", text(panel(main).getView(), R.id.cook_time));
    }

    /** F6: Start preheats (preheat dialog), the reached dialog starts the timer, and when it ends the food-ready dialog and notification show. */
    @Test
    public void cooksFromPreheatToDone() {
        MainActivity main = bench.launchConnected();
        // A one-minute timer keeps the advanced time short. The water is set to 57, under the 60
        // target, before Start is pressed.
        setTimer(main, "0001");
        bench.await("timer on the cooker", () -> bench.cooker.getTimerMinutes() == 1);
        bench.cooker.setWater(57f);
        click(main, R.id.positive_button);
        bench.await("preheat dialog", () -> dialog(main, "preheat_tag") != null);
        press(dialog(main, "preheat_tag"), DialogInterface.BUTTON_POSITIVE);
        bench.await("cooker heating", () -> bench.cooker.isRunning());
        assertEquals(main.getString(R.string.common_preheating), text(panel(main).getView(), R.id.cooking_title));

        bench.advanceUntil("temperature reached dialog", () -> dialog(main, "temp_reached_dialog") != null);
        // The timer is not running yet at this point. It starts only after the temperature-reached
        // dialog is confirmed.
        assertTrue(!bench.cooker.isTimerRunning());
        press(dialog(main, "temp_reached_dialog"), DialogInterface.BUTTON_POSITIVE);
        bench.await("timer running", () -> bench.cooker.isTimerRunning());

        bench.advanceUntil("food ready dialog", () -> dialog(main, "cooker_notification_dialog_tag") != null);
        // After the timer ends the cooker is still running. What changes is the title, the dialog
        // and the notification under cooking_notification, which carries the time-is-up title.
        assertTrue(bench.cooker.isRunning());
        assertEquals(main.getString(R.string.common_your_food_is_ready), text(panel(main).getView(), R.id.cooking_title));
        Notification done = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotification(R.id.cooking_notification);
        assertEquals(main.getString(R.string.dialog_time_is_up_title), done.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /** F7: Stop asks first; Cancel keeps the cook, Stop stops the cooker. */
    @Test
    public void stopsACookAfterAsking() {
        MainActivity main = bench.launchConnected();
        click(main, R.id.positive_button);
        bench.await("cooker running, stop shown", () -> bench.cooker.isRunning()
                && panel(main).getView().findViewById(R.id.stop_cooker).getVisibility() == View.VISIBLE);
        click(main, R.id.stop_cooker);
        bench.await("cancel cook dialog", () -> dialog(main, "canceling_cook") != null);
        // NEGATIVE cancels and the cook goes on. The second round confirms with POSITIVE.
        press(dialog(main, "canceling_cook"), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(bench.cooker.isRunning());
        click(main, R.id.stop_cooker);
        bench.await("cancel cook dialog", () -> dialog(main, "canceling_cook") != null);
        press(dialog(main, "canceling_cook"), DialogInterface.BUTTON_POSITIVE);
        bench.await("cooker stopped, start shown", () -> !bench.cooker.isRunning()
                && panel(main).getView().findViewById(R.id.positive_button).getVisibility() == View.VISIBLE);
    }

    /** F8: when a cook's time is up, closing the cooker's dialog silences its alarm. */
    @Test
    public void closingTheTimeIsUpDialogClearsTheAlarm() {
        // The cook is started on the cooker itself before the app launches, with water at 60 and a
        // one-minute timer. The time-is-up dialog therefore comes from a cook the panel did not
        // start.
        bench.cooker.setWater(60f);
        bench.cooker.startOnDevice(1);
        MainActivity main = bench.launchConnected();
        bench.advanceUntil("time is up dialog", () -> dialog(main, "cooker_notification_dialog_tag") != null);
        // The cooker is alarming while the dialog shows. Confirming the dialog has to clear that
        // alarm on the cooker.
        assertTrue(bench.cooker.isAlarm());
        press(dialog(main, "cooker_notification_dialog_tag"), DialogInterface.BUTTON_POSITIVE);
        bench.await("alarm silenced", () -> !bench.cooker.isAlarm());
    }

    /** H1: a manual cook takes its time from the panel and is kept for this cooker only; "Need a cooking guide?" opens Guides. */
    @Test
    public void manualCookIsKeptAndGuidesAreOneTapAway() {
        MainActivity main = bench.launchConnected();
        assertEquals(View.VISIBLE, panel(main).getView().findViewById(R.id.set_temp_time).getVisibility());
        setTimer(main, "0045");
        bench.await("timer on the cooker", () -> bench.cooker.getTimerMinutes() == 45);
        // The stored manual cook keeps its duration in seconds: 45 minutes gives 2700.
        assertEquals(45 * 60, new RecipeDataDao().getRecipeDataForCurrentDevice().getDuration());
        // No record exists under another cooker's address, so the cook is kept for the current
        // cooker only.
        assertNull(new RecipeDataDao().get("00:1B:10:00:2A:02"));

        click(main, R.id.need_guide_link);
        bench.await("guides page", () -> main.getSupportFragmentManager().findFragmentById(R.id.activity_frame) instanceof GuideCategoriesFragment);
        // Item 1 of the bottom navigation is the Guides tab that the link switches to.
        assertEquals(1, ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).getCurrentItem());
    }
}
