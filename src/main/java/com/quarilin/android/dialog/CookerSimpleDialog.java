/*
 * A title-and-message SimpleDialog whose dismissal also clears the device alarm through an
 * injected DeviceActionSender.
 */
package com.quarilin.android.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.device.DeviceActionSender;

public class CookerSimpleDialog extends SimpleDialog {

    /**
     * Left package-private so the generated injector in this package can assign it directly.
     */
    DeviceActionSender deviceActionSender;

    public static CookerSimpleDialog newInstance(String title, String message) {
        CookerSimpleDialog dialog = new CookerSimpleDialog();
        setBundleToDialog(dialog, title, message, null);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection has to happen before the dialog exists, so deviceActionSender is set by the
        // time onDismiss can run.
        AnovaApplication.getAppComponent().inject(this);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs on every way the dialog closes, before the superclass handles the dismissal.
        deviceActionSender.clearAlarm();
        super.onDismiss(dialogInterface);
    }
}
