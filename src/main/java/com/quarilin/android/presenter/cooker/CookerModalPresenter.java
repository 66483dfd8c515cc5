/*
 * Drives the cooker modal screen from the shared device status, choosing the background and which
 * recipe data the modal shows. On first attach it registers a chosen-variation listener and a
 * broadcast subscription, then pushes the initial recipe data and device status; onDestroy
 * releases both. Guides, broadcasts and status changes all funnel into updateUI and
 * switchToStatus, with getActualRecipeData deciding what to show. lastGuide is the only state kept
 * between events and acts as the fallback when the device reports no cooking data.
 */
package com.quarilin.android.presenter.cooker;

import android.content.Intent;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.R;
import com.quarilin.android.common.Utils;
import com.quarilin.android.common.observables.BroadcastReceiverObservable;
import com.quarilin.android.device.CookActionSender;
import com.quarilin.android.device.CookStatus;
import com.quarilin.android.device.DeviceStatus;
import com.quarilin.android.fragment.cooker.CookerModalView;
import com.quarilin.android.pojo.CookingData;
import com.quarilin.android.pojo.RecipeData;
import com.quarilin.android.pojo.Temperature;
import com.quarilin.android.pojo.merge.Guide;
import com.quarilin.android.pojo.po.AnovaDeviceStatus;
import com.quarilin.android.receivers.ChosenVariationReceiver;
import com.quarilin.android.wrapper.AnovaDeviceStatusWrapper;
import com.arellomobile.mvp.MvpPresenter;

import rx.functions.Action1;
import rx.Subscription;

public class CookerModalPresenter extends MvpPresenter<CookerModalView> {

    /**
     * Injected by the application component in the constructor, so it is set before
     * onFirstViewAttach reads it.
     */
    AnovaDeviceStatusWrapper deviceStatusWrapper;

    ChosenVariationReceiver chosenVariationReceiver;

    CookActionSender cookActionSender;

    BroadcastReceiverObservable broadcastReceiverObservable;

    /**
     * Kept even when onNewGuide does not display the guide, so getActualRecipeData can still fall
     * back to it later.
     */
    private Guide lastGuide;
    protected Subscription subscription;

    public CookerModalPresenter() {
        // Fills the injected fields; every other method relies on them being non-null.
        AnovaApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        updateUI();
        // Clearing the chosen guide drops lastGuide; while the device is running the current cook
        // stays on screen, otherwise the modal falls back to recipe data built from the target
        // temperature.
        chosenVariationReceiver.setListener(new ChosenVariationReceiver.ActionListener() {
            @Override
            public void onChosenVariation(final Guide guide) {
                onNewGuide(guide);
            }

            @Override
            public void clear() {
                lastGuide = null;
                if (isCurrentlyRunning()) {
                    //do nothing
                } else {
                    updateUI();
                    getViewState().switchToStatus(buildRecipeData());
                }
            }
        });

        // Actions without a matching branch below are received but produce no view change here.
        subscription = broadcastReceiverObservable
                .getObservable("com.quarilin.android.BIA_DEVICE_STATUS_CHANGED",
                        "com.quarilin.android.BIA_COOK_STATUS_CHANGED", "com.quarilin.android.BIA_NEW_RECIPE_DATA",
                        "com.quarilin.android.BIA_PREHEAT_STARTED", "com.quarilin.android.BIA_COMMAND_NOT_SENT",
                        "com.quarilin.android.BIA_TARGET_TEMP", "com.quarilin.android.BIA_ICEBATH_STARTED",
                        "com.quarilin.android.BIA_TEMPERATURE_MONITOR_STARTED",
                        "com.quarilin.android.BIA_ICEBATH_FAILED",
                        "com.quarilin.android.BIA_TEMPERATURE_MONITOR_FINISHED")
                .subscribe(new Action1<Intent>() {
                    @Override
                    public void call(Intent intent) {
                        if ("com.quarilin.android.BIA_DEVICE_STATUS_CHANGED".equals(intent.getAction())) {
                            DeviceStatus deviceStatus = (DeviceStatus) intent.getSerializableExtra("EXTRA_DEVICE_STATUS");
                            onDeviceStatusChanged(deviceStatus);
                        } else if ("com.quarilin.android.BIA_COOK_STATUS_CHANGED".equals(intent.getAction())) {
                            onCookStatusChanged();
                        } else if ("com.quarilin.android.BIA_NEW_RECIPE_DATA".equals(intent.getAction())) {
                            RecipeData recipeData = intent.getParcelableExtra("EXTRA_RECIPE_DATA");
                            onNewRecipeData(recipeData);
                        } else if ("com.quarilin.android.BIA_PREHEAT_STARTED".equals(intent.getAction())) {
                            onPreheatStarted();
                        } else if ("com.quarilin.android.BIA_COMMAND_NOT_SENT".equals(intent.getAction())) {
                            onCommandNotSent();
                        } else if ("com.quarilin.android.BIA_ICEBATH_FAILED".equals(intent.getAction())
                                || "com.quarilin.android.BIA_TEMPERATURE_MONITOR_FINISHED".equals(intent.getAction())) {
                            // After an ice bath fails or temperature monitoring finishes, the
                            // modal is refreshed with whatever getActualRecipeData now resolves.
                            getViewState().switchToStatus(getActualRecipeData());
                        }
                    }
                });
        // Pushes the initial state once listeners are in place, then replays the current device
        // status so the error dialog and background reflect it immediately.
        getViewState().switchToStatus(getActualRecipeData());
        onDeviceStatusChanged(deviceStatusWrapper.get().getCurrentDeviceStatus());
    }

    /**
     * Builds recipe data from the device's target temperature alone, converting it so both Celsius
     * and Fahrenheit values are filled for the current unit.
     */
    private RecipeData buildRecipeData() {

        Temperature temperature = Temperature.create(deviceStatusWrapper.get().getCurrentTargetTemperature(), deviceStatusWrapper.get()
                .getCurrentUnit());

        return new CookingData.Builder(deviceStatusWrapper.get().getCurrentUnit())
                .type(3)
                .cookingTemperatureCelcius(temperature.getTemperatureCelsius())
                .cookingTemperatureFahrenheit(
                        temperature.getTemperatureFahrenheit()).build();
    }

    public void onNewGuide(Guide guide) {
        lastGuide = guide;
        // A new guide is shown only when the device is neither running nor in ice bath or
        // temperature monitor mode, so an active cook is never replaced on screen.
        if (!(isCurrentlyRunning()) && !(isIceBath())) {
            getViewState().switchToStatus(guide.buildRecipeData(deviceStatusWrapper.get().getCurrentUnit()));
            updateUI();
        }
    }

    private void onCommandNotSent() {
        Utils.showToast(R.string.connectivity_error_message_def);
        updateUI();
    }

    private void onPreheatStarted() {
        // Passes 0 when the current cooking data has a positive duration, for example 90, and 1
        // when there is no cooking data or its duration is 0 or less.
        getViewState().showPreheatDialog(isTimerSet() ? 0 : 1, deviceStatusWrapper.get().getDeviceType());
    }

    private boolean isTimerSet() {
        return deviceStatusWrapper.get().getCurrentCookingData() != null
                && deviceStatusWrapper.get().getCurrentCookingData().getDuration() > 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.unsubscribe(subscription);
        // Detaching the listener stops the receiver from calling back into this presenter after
        // destruction.
        chosenVariationReceiver.setListener(null);
        chosenVariationReceiver = null;
    }

    private void onNewRecipeData(RecipeData recipeData) {
        if (recipeData != null) {
            updateUI();
            getViewState().switchToStatus(recipeData);
        }
    }

    private void onCookStatusChanged() {
        updateUI();
    }

    void onDeviceStatusChanged(DeviceStatus deviceStatus) {
        // The error dialog needs both an error and a Bluetooth device; status-only changes still
        // refresh the background.
        if (deviceStatusWrapper.get().hasError() && deviceStatusWrapper.get().isBluetoothDevice()) {
            getViewState().showErrorDialog(deviceStatus);
        }
        updateUI();
        // On STOPPED the modal reverts to the best available recipe data, since the running cook
        // has ended.
        if (DeviceStatus.STOPPED.equals(deviceStatus)) {
            getViewState().switchToStatus(getActualRecipeData());
        }

    }

    void updateUI() {
        AnovaDeviceStatus deviceStatus = deviceStatusWrapper.get();
        updateBackground(deviceStatus);
    }

    private void updateBackground(AnovaDeviceStatus deviceStatus) {
        CookStatus status = deviceStatus.getCurrentCookStatus();
        // Only COOKING and MAINTAINING select the cooking background; every other status,
        // including null, gives the idling one.
        if (CookStatus.COOKING.equals(status) || CookStatus.MAINTAINING.equals(status)) {
            getViewState().setCookingBackground();
        } else {
            getViewState().setIdlingBackground();
        }
    }


    private boolean isCurrentlyRunning() {
        return DeviceStatus.RUNNING.equals(deviceStatusWrapper.get().getCurrentDeviceStatus());
    }

    /**
     * Temperature monitor mode is treated like an ice bath, so both block new guides from
     * replacing the display.
     */
    private boolean isIceBath() {
        return CookStatus.ICEBATH.equals(deviceStatusWrapper.get().getCurrentCookStatus())
                || CookStatus.TEMP_MONITOR.equals(deviceStatusWrapper.get().getCurrentCookStatus());
    }

    private RecipeData getActualRecipeData() {
        RecipeData recipeData = null;
        // Priority order: the device's current cooking data, then the last chosen guide converted
        // to the current unit, then data built from the target temperature.
        if (deviceStatusWrapper.get().getCurrentCookingData() != null) {
            recipeData = deviceStatusWrapper.get().getCurrentCookingData();
        } else if (lastGuide != null) {
            recipeData = lastGuide.buildRecipeData(deviceStatusWrapper.get().getCurrentUnit());
        } else {
            recipeData = buildRecipeData();
        }
        return recipeData;
    }

}
