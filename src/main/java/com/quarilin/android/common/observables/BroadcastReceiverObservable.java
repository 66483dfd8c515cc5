/*
 * Exposes local broadcasts as an Observable of Intents. The instance is its own OnSubscribe, so
 * each subscription stores its subscriber in a field. The receiver forwards each matching Intent
 * to that subscriber, skipping it once the subscriber has unsubscribed. getObservable registers
 * the receiver with the filter on subscribe, unregisters it on unsubscribe, and drops null
 * Intents.
 */
package com.quarilin.android.common.observables;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.quarilin.android.common.Utils;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Func1;

/**
 * Allows to wrap BroadcastReceiver to Observable and listen BroadcastReceiver instead use system BroadcastReceiver
 */
public class BroadcastReceiverObservable implements Observable.OnSubscribe<Intent> {

    /**
     * Built from this instance, so every subscription runs call below and replaces the stored
     * subscriber; only the latest one receives broadcasts.
     */
    private final Observable<Intent> observable = Observable.create(this);

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!subscriber.isUnsubscribed()) {
                subscriber.onNext(intent);
            }
        }
    };


    private Subscriber<? super Intent> subscriber;

    @Override
    public void call(Subscriber<? super Intent> subscriber) {
        this.subscriber = subscriber;
    }

    /**
     * Collects every given action into one filter, then defers to the filter overload.
     */
    public Observable<Intent> getObservable(String... actions) {
        IntentFilter intentFilter = new IntentFilter();
        for (String action : actions) {
            intentFilter.addAction(action);
        }
        return getObservable(intentFilter);
    }

    public Observable<Intent> getObservable(final IntentFilter intentFilter) {
        return observable.filter(new Func1<Intent, Boolean>() {
            @Override
            public Boolean call(Intent intent) {
                return intent != null;
            }
        }).doOnUnsubscribe(new Action0() {
            @Override
            public void call() {
                Utils.unregisterLocalReceiver(broadcastReceiver);
            }
        }).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                Utils.registerLocalReceiver(broadcastReceiver, intentFilter);
            }
        });
    }
}
