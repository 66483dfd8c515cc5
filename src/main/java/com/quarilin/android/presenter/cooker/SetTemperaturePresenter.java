/*
 * Drives the set-temperature dialog. On first attach it reads the device status, shows the current
 * and target temperatures, and listens for temperature broadcasts so the current reading stays
 * live. The view then hands in an observable of numpad results through
 * setTemperatureInputObservable; each result is echoed to the view, flagged on limit or length
 * errors, and kept in lastTemp. onSetTemperatureClick checks lastTemp again against the limits for
 * the unit captured at attach, and only then lets the view return its result. onDestroy releases
 * both subscriptions.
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

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class SetTemperaturePresenter extends MvpPresenter<SetTemperatureView> {
    /**
     * Package-visible so the members injector can assign these fields when the constructor calls
     * inject.
     */
    AnovaDeviceStatusWrapper deviceStatusWrapper;
    BroadcastReceiverObservable broadcastReceiverObservable;
    CookActionSender cookActionSender;

    private Subscription subscription;
    private Subscription broadcastSubscription;
    private TemperatureUnit currentUnit;
    private String lastTemp;

    /**
     * Injection runs in the constructor, so the fields are already set by the time
     * onFirstViewAttach reads them.
     */
    public SetTemperaturePresenter() {
        AnovaApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        AnovaDeviceStatus status = deviceStatusWrapper.get();
        // The unit is read once here; later limit checks and messages keep using it even if the
        // device's unit changes.
        currentUnit = status.getCurrentUnit();
        updateCurrentTemperature(status.getCurrentTemperature());
        updateTargetTemperature(status.getCurrentTargetTemperature());

        // Both actions are subscribed, but only the current-temperature intent updates the view,
        // with 0 used when the extra is missing.
        broadcastSubscription = broadcastReceiverObservable.getObservable("com.quarilin.android.BIA_CURRENT_TEMP", "com.quarilin.android.BIA_TARGET_TEMP").subscribe(new Action1<Intent>() {
            @Override
            public void call(Intent intent) {
                if ("com.quarilin.android.BIA_CURRENT_TEMP".equals(intent.getAction())) {
                    float temp = intent.getFloatExtra("EXTRA_CURRENT_TEMP", 0f);
                    updateCurrentTemperature(temp);
                }
            }
        });
        // Called after the target temperature is shown, so the highlighted input already holds the
        // device value.
        getViewState().highlightInput();
    }

    /**
     * Drops any earlier input subscription first, so repeated calls leave a single live
     * subscriber.
     */
    public void setTemperatureInputObservable(Observable<NumpadToTemperatureTransformer.Result> dataObservable) {
        Utils.unsubscribe(subscription);
        subscription = dataObservable
                .subscribe(new Action1<NumpadToTemperatureTransformer.Result>() {
                    @Override
                    public void call(NumpadToTemperatureTransformer.Result data) {
                        // The text is shown before its error type is checked, so out-of-range
                        // input stays visible while the limit message explains it.
                        getViewState().setTargetTemperature(data.getData());
                        if (NumpadToTemperatureTransformer.Result.ErrorType.LIMIT_ERROR.equals(data.getErrorType())) {
                            showLimitMessage();
                            getViewState().runHapticFeedback();
                        } else if (NumpadToTemperatureTransformer.Result.ErrorType.LENGTH_ERROR.equals(data.getErrorType())) {
                            getViewState().runHapticFeedback();
                        } else {
                            getViewState().hideLimitMessage();
                        }
                        // Stored for every result, errors included; onSetTemperatureClick
                        // validates it again rather than relying on the last error type.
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
        // The limit check is repeated because the numpad error type is not kept. NONE hides the
        // message and returns the result; any other type gives haptic feedback and shows the
        // message.
        float enteredTemp = Utils.extractTempFromString(lastTemp);
        Utils.LimitType type = Utils.checkTempLimit(enteredTemp, currentUnit);
        if (type == Utils.LimitType.NONE) {
            getViewState().hideLimitMessage();
            getViewState().returnResult();
        } else {
            getViewState().runHapticFeedback();
            showLimitMessage();
        }
    }

    private void showLimitMessage() {
        // Any unit other than CELCIUS gets the 32 to 211.5 range; in Celsius the message shows 0.0
        // to 99.5.
        float lowLimit = currentUnit == TemperatureUnit.CELCIUS ? 0.0F : 32.0F;
        float upLimit = currentUnit == TemperatureUnit.CELCIUS ? 99.5F : 211.5F;
        getViewState().showLimitMessage(lowLimit, upLimit, currentUnit);
    }

    private void updateTargetTemperature(float temp) {
        getViewState().setTargetTemperature(String.valueOf(temp));
        // The input observable is seeded with the same text, so editing starts from the device's
        // current target.
        getViewState().initInputObservable(String.valueOf(temp));
    }

    private void updateCurrentTemperature(float temp) {
        getViewState().setCurrentTemperature(String.valueOf(temp));
    }
}
