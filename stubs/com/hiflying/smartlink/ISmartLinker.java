// Stand-in for the HiFlying SmartLink SDK (com.hiflying.smartlink), which is not served: only the members this
// project calls. It can't configure a real device; like the SmartLink stand-in of the React Native shell, whose
// linker it uses, it reports onLinked when a device stand-in on the loopback answers, else onTimeOut.
package com.hiflying.smartlink;

import android.content.Context;

public interface ISmartLinker {
    void setOnSmartLinkListener(OnSmartLinkListener listener);

    void start(Context context, String password, String... ssid) throws Exception;

    void stop();
}
