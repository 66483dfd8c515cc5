/*
 * Lists three sync steps, each paired with a readable label that getName returns.
 */
package com.quarilin.android.device.wifi;

public enum WifiSyncStep {
    SECRET_KEY ("Secret key"),
    ASK_CARD_ID ("Ask card id"),
    SET_SERVER_PARA ("Set server para");

    private String name;

    private WifiSyncStep(String name){
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
