/*
 * Maps a cooker job to and from snake_case JSON. Each private field carries its own JSON key, so
 * Jackson reads and writes it even where no getter or setter exists. cooker_id, is_running,
 * target_temp, temp_unit and threshold_temp have only setters in Java but are still serialized.
 * job_stage and completion_type are filled from responses through the field and only read back.
 */
package com.quarilin.android.pojo.commands.wifi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A cooker job as the cooker cloud sends and takes it. Fields use wrapper types and null ones are
 * left out, so an update carries only what was set (stopCook sends only is_running).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Job {
    @JsonProperty("cooker_id")
    private String cookerId;
    @JsonProperty("job_id")
    private String jobId;
    @JsonProperty("job_type")
    private String jobType;
    @JsonProperty("job_stage")
    private String jobStage;
    @JsonProperty("completion_type")
    private String completionType;
    /**
     * Boolean rather than boolean, so an unset flag stays null and is dropped from the body
     * instead of sending false.
     */
    @JsonProperty("is_running")
    private Boolean isRunning;
    /**
     * The target is a Float while the threshold is a Double. Both stay null, and so absent from
     * the body, until set.
     */
    @JsonProperty("target_temp")
    private Float targetTemp;
    @JsonProperty("temp_unit")
    private String tempUnit;
    @JsonProperty("threshold_temp")
    private Double thresholdTemp;
    /**
     * Stays null when the response has no timer_length, so callers that unbox it must check for
     * null first.
     */
    @JsonProperty("timer_length")
    private Integer timerLength;
    /**
     * Nested object under job_info, omitted when null.
     */
    @JsonProperty("job_info")
    private JobInfo jobInfo;

    /**
     * No getter pairs with this setter. The value leaves the object only through the annotated
     * field on serialization.
     */
    @JsonProperty("cooker_id")
    public void setCookerId(String cookerId) {
        this.cookerId = cookerId;
    }

    @JsonProperty("job_id")
    public String getJobId() {
        return jobId;
    }

    @JsonProperty("job_id")
    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    @JsonProperty("job_type")
    public String getJobType() {
        return jobType;
    }

    @JsonProperty("job_type")
    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    @JsonProperty("job_stage")
    public String getJobStage() {
        return jobStage;
    }

    @JsonProperty("completion_type")
    public String getCompletionType() {
        return completionType;
    }

    @JsonProperty("is_running")
    public void setIsRunning(Boolean isRunning) {
        this.isRunning = isRunning;
    }

    @JsonProperty("target_temp")
    public void setTargetTemp(Float targetTemp) {
        this.targetTemp = targetTemp;
    }

    @JsonProperty("temp_unit")
    public void setTempUnit(String tempUnit) {
        this.tempUnit = tempUnit;
    }

    @JsonProperty("threshold_temp")
    public void setThresholdTemp(Double thresholdTemp) {
        this.thresholdTemp = thresholdTemp;
    }

    @JsonProperty("timer_length")
    public Integer getTimerLength() {
        return timerLength;
    }

    @JsonProperty("timer_length")
    public void setTimerLength(Integer timerLength) {
        this.timerLength = timerLength;
    }

    @JsonProperty("job_info")
    public JobInfo getJobInfo() {
        return jobInfo;
    }

    @JsonProperty("job_info")
    public void setJobInfo(JobInfo jobInfo) {
        this.jobInfo = jobInfo;
    }

    /**
     * Prints every field, nulls included, for logging. It does not match what is serialized, since
     * nulls are dropped there.
     */
    @Override
    public String toString() {
        return "Job{" +
                "cookerId=" + cookerId +
                ", jobId=" + jobId +
                ", jobType=" + jobType +
                ", jobStage=" + jobStage +
                ", completionType=" + completionType +
                ", isRunning=" + isRunning +
                ", targetTemp=" + targetTemp +
                ", tempUnit=" + tempUnit +
                ", thresholdTemp=" + thresholdTemp +
                ", timerLength=" + timerLength +
                ", jobInfo=" + jobInfo +
                '}';
    }
}
