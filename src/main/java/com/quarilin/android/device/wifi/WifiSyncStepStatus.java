package com.quarilin.android.device.wifi;

/**
 * State of one wifi sync step. RESPONSE_FAILED carries the device's failure response; being a
 * shared constant, the text stays until someone clears it with setResponse(null).
 */
public enum WifiSyncStepStatus {
    DEFAULT,
    COMPLETED,
    RESPONSE_FAILED,
    RESPONSE_TIMEOUT;

    private String response;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
