/*
 * Backs the dialog for setting a Nano target temperature: it shows the device's current and target
 * temperatures, tracks numpad input and checks the entered value against unit-dependent limits
 * before returning a result. On first attach it reads the unit and temperatures from the shared
 * device status, seeds the view's input observable and subscribes to temperature broadcasts; the
 * view then hands its numpad stream back through setTemperatureInputObservable. lastTemp holds the
 * latest input text and is the value onSetTemperatureClick validates. Both subscriptions are
 * released in onDestroy.
 */
package com.quarilin.android.presenter.cooker;

import android.content.Intent;

import com.quarilin.android.AnovaApplication;
import com.quarilin.android.common.Utils;
import com.quarilin.android.common.observables.BroadcastReceiverObservable;
import com.quarilin.android.common.observables.NumpadToTemperatureTransformer;
import com.quarilin.android.device.CookActionSender;
import com.quarilin.android.device.TemperatureUnit;
import com.quarilin.android.dialog.SetTemperatureView;
import com.quarilin.android.pojo.po.AnovaDeviceStatus;
import com.quarilin.android.wrapper.AnovaDeviceStatusWrapper;
import com.arellomobile.mvp.MvpPresenter;

import rx.functions.Action1;
import rx.Observable;
import rx.Subscription;

public class SetNanoTemperaturePresenter extends MvpPresenter<SetTemperatureView> {

    BroadcastReceiverObservable broadcastReceiverObservable;

    CookActionSender cookActionSender;

    AnovaDeviceStatusWrapper deviceStatusWrapper;

    /**
     * Read once on first attach; later unit changes on the device are not picked up by this
     * presenter.
     */
    private TemperatureUnit currentUnit;
    private String lastTemp;

    private Subscription subscription;
    private Subscription broadcastSubscription;

    public SetNanoTemperaturePresenter() {
        AnovaApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        AnovaDeviceStatus deviceStatus = deviceStatusWrapper.get();
        currentUnit = deviceStatus.getCurrentUnit();
        updateCurrentTemperature(deviceStatus.getCurrentTemperature());
        updateTargetTemperature(deviceStatus.getCurrentTargetTemperature());

        // Only current-temperature broadcasts update the view; a missing extra shows as 0.0.
        broadcastSubscription = broadcastReceiverObservable
                .getObservable("com.quarilin.android.BIA_CURRENT_TEMP",
                        "com.quarilin.android.BIA_TARGET_TEMP")
                .subscribe(new Action1<Intent>() {
                    @Override
                    public void call(Intent intent) {
                        if ("com.quarilin.android.BIA_CURRENT_TEMP".equals(intent.getAction())) {
                            updateCurrentTemperature(intent.getFloatExtra("EXTRA_CURRENT_TEMP", 0.0F));
                        }
                    }
                });

        getViewState().highlightInput();
    }

    public void setTemperatureInputObservable(Observable<NumpadToTemperatureTransformer.Result> dataObservable) {
        // Drops any earlier input stream so only one subscription writes to the view and lastTemp.
        Utils.unsubscribe(subscription);
        subscription = dataObservable
                .subscribe(new Action1<NumpadToTemperatureTransformer.Result>() {
                    @Override
                    public void call(NumpadToTemperatureTransformer.Result data) {
                        getViewState().setTargetTemperature(data.getData());
                        // A limit error shows the range message with haptic feedback, a length
                        // error gives feedback only and leaves any message as it is, and valid
                        // input hides the message.
                        if (NumpadToTemperatureTransformer.Result.ErrorType.LIMIT_ERROR.equals(data.getErrorType())) {
                            showLimitMessage();
                            getViewState().runHapticFeedback();
                        } else if (NumpadToTemperatureTransformer.Result.ErrorType.LENGTH_ERROR.equals(data.getErrorType())) {
                            getViewState().runHapticFeedback();
                        } else {
                            getViewState().hideLimitMessage();
                        }
                        // Stored even when the input is out of range, so the click handler checks
                        // the limit again before accepting it.
                        lastTemp = data.getData();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Utils.unsubscribe(subscription);
        Utils.unsubscribe(broadcastSubscription);
    }

    public void onSetTemperatureClick() {
        float targetTemperature = Utils.extractTempFromString(lastTemp);

        // Anything other than NONE keeps the dialog open with feedback and the range message
        // instead of returning a result.
        Utils.LimitType limitType = Utils.checkNanoTempLimit(targetTemperature, currentUnit);

        if (limitType == Utils.LimitType.NONE) {
            getViewState().hideLimitMessage();
            getViewState().returnResult();
        } else {
            getViewState().runHapticFeedback();
            showLimitMessage();
        }
    }

    private void showLimitMessage() {
        // The range shown is 0 to 92 in Celsius and 32 to 197 for any other unit.
        float bottomLimit = currentUnit == TemperatureUnit.CELCIUS ? 0.0F : 32.0F;
        float topLimit = currentUnit == TemperatureUnit.CELCIUS ? 92.0F : 197.0F;

        getViewState().showLimitMessage(bottomLimit, topLimit, currentUnit);
    }

    private void updateTargetTemperature(float currentTargetTemperature) {
        // String.valueOf turns a target of 60 into "60.0", which becomes both the displayed target
        // and the starting text of the input observable.
        getViewState().setTargetTemperature(String.valueOf(currentTargetTemperature));
        getViewState().initInputObservable(String.valueOf(currentTargetTemperature));
    }

    private void updateCurrentTemperature(float currentTemperature) {
        getViewState().setCurrentTemperature(String.valueOf(currentTemperature));
    }
}
