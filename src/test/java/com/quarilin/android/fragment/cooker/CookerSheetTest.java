/*
 * Exercises the main screen's bottom sheet on Robolectric. The sheet starts collapsed, holding the
 * connect flow. A connected broadcast swaps in the cooker panel, and the panel's collapse and
 * action buttons move the sheet between collapsed and expanded. Developer options are enabled in
 * global settings before launch, so expanding the panel raises the warning dialog, whose button2
 * opens the development settings. The collapsed header then sends start, and after a RUNNING
 * status broadcast its stop button asks before sending stop. Every step waits with idleUntil, and
 * commands are read through nextService, which consumes one started intent per call.
 */
package com.quarilin.android.fragment.cooker;

import static com.quarilin.android.MainLooper.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.content.LocalBroadcastManager;

import com.quarilin.android.R;
import com.quarilin.android.StandIns;
import com.quarilin.android.activity.MainActivity;
import com.quarilin.android.activity.MainActivity_;
import com.quarilin.android.device.DeviceStatus;
import com.quarilin.android.device.DeviceType;
import com.quarilin.android.fragment.connect.ConnectViaBluetoothFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** A4: the cooker bottom sheet and its header; J5: the developer-options warning on expanding the panel. */
@RunWith(RobolectricTestRunner.class)
public class CookerSheetTest {

    @BeforeClass
    public static void servers() {
        StandIns.start();
    }

    @Test
    public void sheetSlidesUpWithTheConnectFlowOrThePanelAndItsHeaderReachesItsReceivers() {
        // The setting is written before the activity is built, so it is already in place when the
        // panel expands later.
        Settings.Global.putInt(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        // BottomSheetBehavior.from returns the behaviour attached to the sheet's scroll view. Its
        // state is what every collapse and expand check below reads.
        BottomSheetBehavior<?> sheet = BottomSheetBehavior.from(main.findViewById(R.id.bottom_nested_scroll));
        idleUntil("the connect flow in the sheet", () -> main.getSupportFragmentManager()
                .findFragmentById(R.id.bottom_sheet_frame) instanceof ConnectViaBluetoothFragment);
        // Before any click the sheet is collapsed, with the connect flow inside.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.getState());
        main.findViewById(R.id.expand_button).performClick();
        idleUntil("the connect flow expanded", () -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);

        // A cooker connects: the panel replaces the connect flow. Its temperature fade repeats for
        // ever, so frames run only as the clock moves.
        ShadowChoreographer.setPaused(true);
        // The connected broadcast marks the link as DeviceType.WIFI.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("com.quarilin.android.BIA_DEVICE_CONNECTED")
                .putExtra("EXTRA_DEVICE_TYPE", DeviceType.WIFI));
        idleUntil("the cooker panel", () -> main.findViewById(R.id.header_cooking_status) != null);
        main.findViewById(R.id.collapse_panel).performClick();
        idleUntil("the panel collapsed", () -> sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED);
        // Expanding the panel again after collapsing it is the point at which the
        // developer-options warning is expected.
        main.findViewById(R.id.panel_action).performClick();
        idleUntil("the panel expanded", () -> sheet.getState() == BottomSheetBehavior.STATE_EXPANDED);

        // J5: developer options are on, and a fresh install counts as enough launches.
        Dialog warning = ShadowAlertDialog.getLatestAlertDialog();
        // The warning is recognised by its title string. Its button2 is the negative button, and
        // here it leads to the development settings.
        assertEquals(main.getString(R.string.developer_options_dialog_title), shadowOf(warning).getTitle());
        warning.findViewById(android.R.id.button2).performClick();
        // A one-slot array lets the lambda keep the intent it popped. getNextStartedActivity
        // consumes the intent, so a second call would not return it.
        Intent[] settings = new Intent[1];
        idleUntil("the developer settings", () -> (settings[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, settings[0].getAction());

        // The collapsed panel's header starts and stops the cook.
        main.findViewById(R.id.collapse_panel).performClick();
        idleUntil("the panel collapsed", () -> sheet.getState() == BottomSheetBehavior.STATE_COLLAPSED);
        main.findViewById(R.id.start).performClick();
        idleUntil("the start command", () -> "com.quarilin.android.SIA_START_COOK".equals(nextService(main)));
        // The cooker service reports the cook running: the header offers stop, which asks first.
        LocalBroadcastManager.getInstance(main).sendBroadcast(new Intent("com.quarilin.android.BIA_DEVICE_STATUS_CHANGED")
                .putExtra("EXTRA_DEVICE_STATUS", DeviceStatus.RUNNING));
        idleUntil("the stop button", () -> main.findViewById(R.id.stop).isShown());
        main.findViewById(R.id.stop).performClick();
        // The stop question is the newest dialog that is showing and is not the earlier warning.
        // Its button1 is the positive button, which confirms the stop.
        idleUntil("the stop question", () -> ShadowDialog.getLatestDialog() != warning && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        idleUntil("the stop command", () -> "com.quarilin.android.SIA_STOP_COOK".equals(nextService(main)));
    }

    /**
     * Pops the next started service intent and returns its action, or null when none is queued.
     * Each call consumes one intent.
     */
    private static String nextService(MainActivity main) {
        Intent service = shadowOf(main).getNextStartedService();
        return service == null ? null : service.getAction();
    }
}
