/*
 * Holds the metadata block of a reply, of which only request_key is mapped. All other keys are
 * discarded by ignoreUnknown, and a null key is omitted on output.
 */
package com.quarilin.android.pojo.commands.wifi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Meta {

    @JsonProperty("request_key")
    private String requestKey;

    @JsonProperty("request_key")
    public String getRequestKey() {
        return requestKey;
    }

    @JsonProperty("request_key")
    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    @Override
    public String toString() {
        return "Meta{" +
                "requestKey='" + requestKey + '\'' +
                '}';
    }
}
