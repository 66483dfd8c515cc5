// Stand-in for the HiFlying SmartLink SDK (com.hiflying.smartlink), which is not served: only the members this
// project calls. It can't configure a real device; like the SmartLink stand-in of the React Native shell, whose
// linker it uses, it reports onLinked when a device stand-in on the loopback answers, else onTimeOut.
package com.hiflying.smartlink.v3;

import android.content.Context;

import com.hiflying.smartlink.ISmartLinker;
import com.hiflying.smartlink.OnSmartLinkListener;
import com.hiflying.smartlink.SmartLinkedModule;

import smartlink.sdk.core.SmartLinkListener;
import smartlink.sdk.core.SmartLinkResult;
import smartlink.sdk.core.linker.SmartLinker;

public final class SnifferSmartLinker implements ISmartLinker {
    private static final SnifferSmartLinker INSTANCE = new SnifferSmartLinker();
    private volatile OnSmartLinkListener listener;
    private volatile boolean stopped;

    public static SnifferSmartLinker getInstance() {
        return INSTANCE;
    }

    @Override
    public void setOnSmartLinkListener(OnSmartLinkListener listener) {
        this.listener = listener;
    }

    @Override
    public void start(Context context, String password, String... ssid) {
        stopped = false;
        final OnSmartLinkListener current = listener;
        SmartLinker linker = SmartLinker.getInstance();
        linker.setListener(new SmartLinkListener() {
            @Override
            public void onLinked(SmartLinkResult result) {
                if (!stopped && current != null) current.onLinked(new SmartLinkedModule(result.getMac(), result.getIp()));
            }

            @Override
            public void onCompleted() {
                if (!stopped && current != null) current.onCompleted();
            }

            @Override
            public void onTimeout() {
                if (!stopped && current != null) current.onTimeOut();
            }
        });
        linker.start(context, ssid.length > 0 ? ssid[0] : "", password);
    }

    @Override
    public void stop() {
        stopped = true;
    }
}
