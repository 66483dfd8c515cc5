/*
 * Runs the set-timer dialog. On first attach it formats the starting time, flattens it and seeds
 * the view's input with it. Input strings from the view go through a TimerMask and are parsed;
 * values over the cap are replaced by the flattened 99:59, with a message and haptic feedback. The
 * close and confirm actions are passed straight to the view.
 */
package com.quarilin.android.presenter.cooker;

import com.quarilin.android.common.Utils;
import com.quarilin.android.common.mask.TimerMask;
import com.quarilin.android.dialog.SetTimerView;
import com.arellomobile.mvp.MvpPresenter;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class SetTimerPresenter extends MvpPresenter<SetTimerView> {
    /**
     * 99 * 60 + 59 = 5999, matching the 99:59 noted beside it.
     */
    private static final int MAX_TIME = 5999; //99:59

    private static final String MAX_TIME_FLATTEN = Utils.flattenData("99:59");

    /**
     * Fixed at construction and used only to seed the input on first attach.
     */
    private final int initialTime;

    protected TimerMask timerMask;
    private Subscription subscription;

    public SetTimerPresenter(int initialTime) {
        this.initialTime = initialTime;
    }

    @Override
    public void onFirstViewAttach() {
        super.onFirstViewAttach();
        // The mask is created here and not in the constructor, so the data observable must not
        // emit before first attach.
        timerMask = new TimerMask();
        String formattedTime = Utils.formatCookTime(initialTime);
        String flattedTime = Utils.flattenData(formattedTime);
        getViewState().initInputObservable(flattedTime);
        getViewState().highLightInput();
    }

    public void onCloseClicked() {
        getViewState().closeDialog();
    }

    public void setDataObservable(Observable<String> dataObservable) {
        Utils.unsubscribe(subscription);
        subscription = dataObservable.subscribe(new Action1<String>() {
            @Override
            public void call(String data) {
                // The masked string is used only for parsing; the view later receives either the
                // raw input or the cap.
                String maskedData = timerMask.apply(data);
                int time = Utils.extractTimeFromString(maskedData);
                // Any parsed time above 5999 shows the flattened cap instead, so the view never
                // holds a value past 99:59.
                if (time > MAX_TIME) {
                    getViewState().setTimerData(MAX_TIME_FLATTEN);
                    getViewState().showLimitMessage();
                    getViewState().runHapticFeedback();
                } else {
                    getViewState().setTimerData(data);
                    getViewState().hideLimitMessage();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The inline check skips a subscription that was never set or has already ended.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public void onSetTimerClicked() {
        getViewState().returnResult();
    }
}
