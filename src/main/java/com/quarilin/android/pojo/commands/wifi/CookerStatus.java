/*
 * Jackson-bound snapshot of one cooker's state, mapping snake_case JSON keys onto Java fields
 * through matching @JsonProperty names on each field and accessor pair. Every field is a reference
 * type, so a key missing from the JSON leaves the field null rather than false or zero. Callers
 * must therefore check for null before unboxing. Unknown keys are dropped on reading, and null
 * fields are left out when writing. It is nested inside CurrentCookerStatus under the "status" key
 * and holds a nested Job under "current_job".
 */
package com.quarilin.android.pojo.commands.wifi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * ignoreUnknown means extra keys in a response do not cause deserialization to fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CookerStatus {

    @JsonProperty("cooker_id")
    private String cookerId;
    /**
     * Boxed Boolean keeps three states: true, false, or null when the key was absent.
     */
    @JsonProperty("alarm_active")
    private Boolean isAlarmActive;
    @JsonProperty("is_running")
    private Boolean isRunning;
    /**
     * Float rather than float, so an absent reading stays null instead of becoming 0.0.
     */
    @JsonProperty("current_temp")
    private Float currentTemp;
    @JsonProperty("target_temp")
    private Float targetTemp;
    @JsonProperty("temp_unit")
    private String tempUnit;
    @JsonProperty("speaker_mode")
    private Boolean speakerMode;
    /**
     * Kept apart from current_job: the JSON may carry the id, the nested object, both, or neither.
     */
    @JsonProperty("current_job_id")
    private String currentJobId;
    @JsonProperty("current_job")
    private Job currentJob;
    @JsonProperty("calibration")
    private String calibration;

    @JsonProperty("cooker_id")
    public String getCookerId() {
        return cookerId;
    }

    @JsonProperty("cooker_id")
    public void setCookerId(String cookerId) {
        this.cookerId = cookerId;
    }

    @JsonProperty("alarm_active")
    public Boolean isAlarmActive() {
        return isAlarmActive;
    }

    @JsonProperty("alarm_active")
    public void setIsAlarmActive(Boolean isAlarmActive) {
        this.isAlarmActive = isAlarmActive;
    }

    /**
     * This also relies on the annotation for the same reason, since it is an "is" getter returning
     * boxed Boolean.
     */
    @JsonProperty("is_running")
    public Boolean isRunning() {
        return isRunning;
    }

    @JsonProperty("is_running")
    public void setIsRunning(Boolean isRunning) {
        this.isRunning = isRunning;
    }

    @JsonProperty("current_temp")
    public Float getCurrentTemp() {
        return currentTemp;
    }

    @JsonProperty("current_temp")
    public void setCurrentTemp(Float currentTemp) {
        this.currentTemp = currentTemp;
    }

    @JsonProperty("target_temp")
    public Float getTargetTemp() {
        return targetTemp;
    }

    @JsonProperty("target_temp")
    public void setTargetTemp(Float targetTemp) {
        this.targetTemp = targetTemp;
    }

    @JsonProperty("temp_unit")
    public String getTempUnit() {
        return tempUnit;
    }

    @JsonProperty("temp_unit")
    public void setTempUnit(String tempUnit) {
        this.tempUnit = tempUnit;
    }

    @JsonProperty("speaker_mode")
    public Boolean getSpeakerMode() {
        return speakerMode;
    }

    @JsonProperty("speaker_mode")
    public void setSpeakerMode(Boolean speakerMode) {
        this.speakerMode = speakerMode;
    }

    @JsonProperty("current_job")
    public Job getCurrentJob() {
        return currentJob;
    }

    @JsonProperty("current_job")
    public void setCurrentJob(Job currentJob) {
        this.currentJob = currentJob;
    }

    @JsonProperty("current_job_id")
    public String getCurrentJobId() {
        return currentJobId;
    }

    @JsonProperty("current_job_id")
    public void setCurrentJobId(String currentJobId) {
        this.currentJobId = currentJobId;
    }

    @JsonProperty("calibration")
    public String getCalibration() {
        return calibration;
    }

    @JsonProperty("calibration")
    public void setCalibration(String calibration) {
        this.calibration = calibration;
    }

    /**
     * The text is built by string concatenation, so null fields print as the word null.
     */
    @Override
    public String toString() {
        return "CookerStatus{" + "cookerId='" + cookerId + '\'' +
                ", isAlarmActive=" + isAlarmActive +
                ", isRunning=" + isRunning +
                ", currentTemp=" + currentTemp +
                ", targetTemp=" + targetTemp +
                ", tempUnit='" + tempUnit + '\'' +
                ", speakerMode=" + speakerMode +
                ", currentJobId='" + currentJobId + '\'' +
                ", currentJob=" + currentJob +
                '}';
    }
}
