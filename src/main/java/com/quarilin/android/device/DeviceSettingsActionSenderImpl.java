/*
 * Sends device settings changes to the service as explicit intents carrying an action string, in
 * the same way as DeviceActionSenderImpl.
 */
package com.quarilin.android.device;

import android.content.Context;
import android.content.Intent;

import com.quarilin.android.service.AnovaService_;

public class DeviceSettingsActionSenderImpl implements DeviceSettingsActionSender {
    private final Context context;

    public DeviceSettingsActionSenderImpl(Context context) {
        this.context = context;
    }

    @Override
    public void updateTemperatureUnit() {
        Intent intent = createServiceIntent("com.quarilin.android.SIA_UPDATE_DEVICE_TEMP_UNIT");
        sendIntentToService(intent);
    }

    @Override
    public void changeCalibrationFactor(String calibrationFactor) {
        Intent intent = createServiceIntent("com.quarilin.android.SIA_UPDATE_CALIBRATION_FACTOR");
        // The factor travels as an unparsed string, and the service reads it by this key.
        intent.putExtra("EXTRA_CALIBRATION_FACTOR", calibrationFactor);
        sendIntentToService(intent);
    }

    private Intent createServiceIntent(String action) {
        Intent intent = new Intent(context, AnovaService_.class);
        intent.setAction(action);
        return intent;
    }

    private void sendIntentToService(Intent intent) {
        context.startService(intent);
    }
}
