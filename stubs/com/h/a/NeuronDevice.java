/*
 * Stand-in for the unidentified vendor BLE library (com.h.a), which is not served: the device
 * calls under their readable names (c_2 is the device).
 */
package com.h.a;

import com.google.common.util.concurrent.ListenableFuture;
import com.h.a.b.a_2;

public abstract class NeuronDevice {
    public abstract ListenableFuture<Void> connect(boolean autoConnect);

    public abstract ListenableFuture<Void> disconnect();

    public abstract a_2 getConnectionState();
}
