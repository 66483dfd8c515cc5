/*
 * A confirmation fragment for unpairing a cooker. On confirm it reads the current cook status and
 * stops the cook first when that status is TEMP_MONITOR or ICEBATH. It then asks the device sender
 * to unpair. The three sender and status fields are injected at the start of onCreateDialog,
 * before either button can be pressed.
 */
package com.quarilin.android.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.device.CookActionSender;
import com.quarilin.android.device.CookStatus;
import com.quarilin.android.device.DeviceActionSender;
import com.quarilin.android.wrapper.AnovaDeviceStatusWrapper;

public class UnpairCookerDialog extends BaseDialog {


    /**
     * Package-private so UnpairCookerDialog_MembersInjector can set them; they are null before
     * onCreateDialog runs.
     */
    DeviceActionSender deviceActionSender;
    CookActionSender cookActionSender;
    AnovaDeviceStatusWrapper anovaDeviceStatusWrapper;

    /**
     * No arguments are needed, since every text comes from fixed resources.
     */
    public static UnpairCookerDialog getInstance() {
        UnpairCookerDialog instance = new UnpairCookerDialog();

        return instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AnovaApplication.getAppComponent().inject(this);
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.common_unpair)
                .setMessage(R.string.dialog_unpair_from_cooker_message)
                .setPositiveButton(R.string.common_unpair, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A null status matches neither constant, so no stop is sent and only the
                        // unpair goes out.
                        CookStatus currentCookStatus = anovaDeviceStatusWrapper.get().getCurrentCookStatus();
                        if (CookStatus.TEMP_MONITOR.equals(currentCookStatus) || CookStatus.ICEBATH.equals(currentCookStatus)) {
                            // Called before unpair, so the stop request always comes ahead of the
                            // unpair request.
                            cookActionSender.stopCook();
                        }
                        deviceActionSender.unpair();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
    }
}
