/*
 * Envelope for a cooker job body: the job sits under the "job" key, unknown sibling keys are
 * ignored, and a null job is omitted on write.
 */
package com.quarilin.android.pojo.commands.wifi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the cooker job endpoints: the job under "job".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class JobResponse {
    @JsonProperty("job")
    private Job job;

    /**
     * Returns null when the body had no job key.
     */
    @JsonProperty("job")
    public Job getJob() {
        return job;
    }

    @JsonProperty("job")
    public void setJob(Job job) {
        this.job = job;
    }

    @Override
    public String toString() {
        return "JobResponse{" +
                "job=" + job +
                '}';
    }
}
