/*
 * Top-level envelope for a cooker status reply, pairing the cooker state under "status" with
 * request metadata under "meta". Jackson fills both fields by key name. Either field stays null if
 * its key is missing. Unknown keys are ignored, and null members are omitted on output.
 */
package com.quarilin.android.pojo.commands.wifi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CurrentCookerStatus {
    @JsonProperty("status")
    private CookerStatus cookerStatus;
    /**
     * This carries the request_key, which callers can use to link a reply to the request that
     * produced it.
     */
    @JsonProperty("meta")
    private Meta meta;

    @JsonProperty("status")
    public CookerStatus getCookerStatus() {
        return cookerStatus;
    }

    @JsonProperty("status")
    public void setCookerStatus(CookerStatus cookerStatus) {
        this.cookerStatus = cookerStatus;
    }

    @JsonProperty("meta")
    public Meta getMeta() {
        return meta;
    }

    @JsonProperty("meta")
    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    @Override
    public String toString() {
        return "CurrentCookerStatus{" +
                "cookerStatus=" + cookerStatus +
                ", meta=" + meta +
                '}';
    }
}
