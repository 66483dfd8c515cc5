package com.quarilin.android.pitstop;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quarilin.android.R;
import com.quarilin.android.device.wifi.WifiSyncStep;
import com.quarilin.android.device.wifi.WifiSyncStepStatus;
import com.velvetro.aspects.annotations.AFieldAccessor;
import com.velvetro.aspects.annotations.ANotify;
import com.velvetro.aspects.annotations.APitStopTarget;
import com.velvetro.aspects.classes.ObjectsArray;
import com.velvetro.aspects.interfaces.PitStopAccessor;
import com.velvetro.common.Logger;

import java.util.Map;

/**
 * Holds a call until every Wi-Fi sync step in the shared step table is COMPLETED, checking on the
 * main thread. A step that fails or times out, or steps still pending after TIMEOUT_MS, drop the
 * call and tell the Wi-Fi configurator through wifiSyncStepsFailed.
 */
@APitStopTarget(R.string.pit_stop_wait_for_wifi_sync_steps_completed)
public class WaitForWifiSyncStepsCompleted implements PitStopAccessor {

    private static final String TAG = "WaitForWifiSyncSteps";
    private static final long CHECK_INTERVAL_MS = 250;
    private static final long TIMEOUT_MS = 30000;

    // Read through FieldAccessorAspect: Map<WifiSyncStep, WifiSyncStepStatus>.
    @AFieldAccessor(R.string.field_wifi_sync_steps)
    private Object wifiSyncStep;

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void takeControl(Context context, Object who, final Runnable originalMethod, ObjectsArray params) {
        final long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        handler.post(new Runnable() {
            @Override
            public void run() {
                Map<?, ?> steps = (Map<?, ?>) wifiSyncStep;
                boolean pending = false;
                if (steps != null) {
                    for (Map.Entry<?, ?> entry : steps.entrySet()) {
                        if (WifiSyncStepStatus.RESPONSE_FAILED.equals(entry.getValue())
                                || WifiSyncStepStatus.RESPONSE_TIMEOUT.equals(entry.getValue())) {
                            Logger.d(TAG, "Step failed: " + entry.getKey() + " " + entry.getValue());
                            wifiSyncStepsFailed((WifiSyncStep) entry.getKey(), (WifiSyncStepStatus) entry.getValue());
                            return;
                        }
                        pending |= !WifiSyncStepStatus.COMPLETED.equals(entry.getValue());
                    }
                }
                if (!pending) {
                    originalMethod.run();
                } else if (System.currentTimeMillis() < deadline) {
                    handler.postDelayed(this, CHECK_INTERVAL_MS);
                } else {
                    Logger.d(TAG, "Steps not completed in time");
                    wifiSyncStepsFailed();
                }
            }
        });
    }

    // Delivered by NotificationsAspect to the Wi-Fi configurator's wifiSyncStepsFailed(Object).
    @ANotify(R.string.receiver_device_wifi_configurator)
    private void wifiSyncStepsFailed() {
    }

    // Delivered as wifiSyncStepsFailed(Object, WifiSyncStep, WifiSyncStepStatus).
    @ANotify(R.string.receiver_device_wifi_configurator)
    private void wifiSyncStepsFailed(WifiSyncStep step, WifiSyncStepStatus status) {
    }
}
