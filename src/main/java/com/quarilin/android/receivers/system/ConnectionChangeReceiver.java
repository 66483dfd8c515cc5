package com.quarilin.android.receivers.system;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velvetro.aspects.annotations.ANotify;

public class ConnectionChangeReceiver extends BroadcastReceiver {

    /**
     * Every broadcast is forwarded, whatever the intent's action or extras.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        onNetworkStatusChanged();
    }

    // The notification is sent by the NotificationsAspect woven before this method.
    @ANotify(2131296729)
    private void onNetworkStatusChanged() {
    }
}
