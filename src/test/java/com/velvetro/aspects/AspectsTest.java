/*
 * Runs MainActivity_ and the device classes under Robolectric to check that each aspect has an
 * effect at run time. The effects checked are a toolbar title and a font, one device status shared
 * between holders, a delayed broadcast that opens the store page, and a dialog held back until the
 * activity resumes. Most tests advance the main looper through idle, 500 ms at a time. The rate
 * test instead idles in a wall-clock loop.
 */
package com.velvetro.aspects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.activity.MainActivity_;
import com.quarilin.android.device.AnovaCallback;
import com.quarilin.android.device.DeviceStatus;
import com.quarilin.android.device.LocalEventNotifier;
import com.quarilin.android.manager.DialogsManager;
import com.quarilin.android.pojo.po.AnovaDeviceStatus;
import com.quarilin.android.wrapper.AnovaDeviceStatusWrapper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** N4: the aspects do their work in the running program. */
@RunWith(RobolectricTestRunner.class)
public class AspectsTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    /** @ANotify/@AReceiver: the Favorites page's title reaches MainActivity's toolbar; @ACustomFont sets its message font. */
    @Test
    public void favoritesTitleReachesToolbarAndMessageGetsItsFont() {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // Lets the tasks posted during activity setup run before the bottom navigation is
        // switched.
        idle();
        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(3);
        // Switching to item 3 posts the page's title change, which only reaches the toolbar once
        // the looper has run it.
        idle();

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        ArrayList<View> titles = new ArrayList<>();
        toolbar.findViewsWithText(titles, main.getString(R.string.title_my_favorites), View.FIND_VIEWS_WITH_TEXT);
        // Exactly one toolbar view carries the favorites title, and the toolbar has a navigation
        // icon.
        assertEquals(1, titles.size());
        assertNotNull(toolbar.getNavigationIcon());

        TextView message = main.getSupportFragmentManager().findFragmentById(R.id.activity_frame).getView()
                .findViewById(R.id.large_progress_text);
        // The font check is the LINEAR_TEXT_FLAG bit of the message's paint flags.
        assertTrue((message.getPaintFlags() & Paint.LINEAR_TEXT_FLAG) != 0);
    }

    /** @AFieldAccessor: the device status FieldsConfig sets at start is the one every holder reads. */
    @Test
    public void deviceStatusIsSharedBetweenClasses() {
        final List<Integer> dialogs = new ArrayList<>();
        LocalEventNotifier notifier = LocalEventNotifier.create(new AnovaCallback() {
            @Override
            public void showSimpleDialog(int title, int message) {
                dialogs.add(title);
            }
        });
        // The status object comes from the wrapper, not from the notifier; the dialog count shows
        // whether the notifier sees that same object.
        AnovaDeviceStatus status = new AnovaDeviceStatusWrapper().get();
        status.setCurrentDeviceStatus(DeviceStatus.LOW_WATER);
        notifier.onDeviceStatus(DeviceStatus.LOW_WATER); // a repeated low-water report stays quiet
        // After the reset, the same low-water report is new again, so exactly one dialog title is
        // recorded.
        status.resetDeviceStatus();
        notifier.onDeviceStatus(DeviceStatus.LOW_WATER);
        assertEquals(Collections.singletonList(R.string.dialog_water_level_low_title), dialogs);
    }

    /** @AMainThread(delay = 1000): the rate-this-app broadcast opens the store page a second later, from the front activity. */
    @Test
    public void rateThisAppOpensTheStoreAfterItsDelay() throws Exception {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        idle();
        // The wait is measured in wall-clock time. The loop sleeps 50 ms, idles the main looper
        // and checks for a started activity, giving up after 20000 ms.
        long sent = System.currentTimeMillis();
        main.sendBroadcast(new Intent("com.velvetro.aspects.ACTION_RATE_THIS_APP"));
        Intent store = null;
        while (store == null && System.currentTimeMillis() - sent < 20000) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            store = shadowOf(main).getNextStartedActivity();
        }
        // At least 1000 ms must have passed before the store page opened, and its data is the
        // market URI built from the app's package name.
        assertTrue(System.currentTimeMillis() - sent >= 1000);
        assertEquals("market://details?id=" + main.getPackageName(), store.getDataString());
    }

    /** @APitStop with WaitForFrontActivityResume: a dialog asked for while the activity is stopped shows once it resumes. */
    @Test
    public void dialogWaitsForTheFrontActivityToResume() {
        ActivityController<MainActivity_> controller = Robolectric.buildActivity(MainActivity_.class).setup();
        idle();
        // The activity is paused, stopped and its state saved before the dialog is requested.
        controller.pause().stop().saveInstanceState(new Bundle());
        DialogsManager.showSimpleDialog("Cooker", "Water level is low");
        idle();
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        // While the activity is stopped, no fragment with the dialog tag exists.
        assertNull(fragments.findFragmentByTag("notification_dialog_tag"));

        controller.restart().resume();
        idle();
        // After restart and resume, the dialog fragment is present under the same tag.
        assertNotNull(fragments.findFragmentByTag("notification_dialog_tag"));
    }

    /**
     * Advances the main looper's clock by 500 ms, running every task that falls due.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }
}
