/*
 * Jackson-bound description of a cooker job, giving its type, temperature and unit, duration, and
 * two source identifiers. Each field maps to a snake_case JSON key through @JsonProperty on the
 * field, getter and setter. Temperature and duration are primitives, so a missing key leaves them
 * at 0 or 0.0. Because primitives are never null, NON_NULL never drops them when serializing.
 */
package com.quarilin.android.pojo.commands.wifi;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class JobInfo {

    /**
     * These three constants hold the known values for the job_type key. The setter accepts any
     * string and does not check it against them.
     */
    public static final String JOB_TYPE_MANUAL_COOK = "manual_cook";
    public static final String JOB_TYPE_ICE_BATH_TEST = "ice_bath_test";
    public static final String JOB_TYPE_TEMPERATURE_MONITOR = "temperature_monitor";

    @JsonProperty("source")
    private String source;
    @JsonProperty("temperature_unit")
    private String temperatureUnit;
    /**
     * The Java name differs from the JSON key, so renaming the field is safe, but the annotation
     * string must stay as it is.
     */
    @JsonProperty("display_item_identifier")
    private String itemId;
    /**
     * A primitive float, so an absent key reads as 0.0 and cannot be told apart from a real zero.
     */
    @JsonProperty("temperature")
    private float temperature;
    /**
     * A primitive int, so an absent key defaults to 0. Every serialized JobInfo therefore includes
     * "duration".
     */
    @JsonProperty("duration")
    private int duration;
    @JsonProperty("job_type")
    private String jobType;
    /**
     * This is stored as variationId but read from and written to the JSON key source_identifier.
     */
    @JsonProperty("source_identifier")
    private String variationId;

    @JsonProperty("source")
    public String getSource() {
        return source;
    }

    @JsonProperty("source")
    public void setSource(String source) {
        this.source = source;
    }

    @JsonProperty("temperature_unit")
    public String getTemperatureUnit() {
        return temperatureUnit;
    }

    @JsonProperty("temperature_unit")
    public void setTemperatureUnit(String temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    @JsonProperty("display_item_identifier")
    public String getItemId() {
        return itemId;
    }

    @JsonProperty("display_item_identifier")
    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    @JsonProperty("temperature")
    public float getTemperature() {
        return temperature;
    }

    @JsonProperty("temperature")
    public void setTemperature(float temperature) {
        this.temperature = temperature;
    }

    @JsonProperty("duration")
    public int getDuration() {
        return duration;
    }

    @JsonProperty("duration")
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @JsonProperty("job_type")
    public String getJobType() {
        return jobType;
    }

    @JsonProperty("job_type")
    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    @JsonProperty("source_identifier")
    public String getVariationId() {
        return variationId;
    }

    @JsonProperty("source_identifier")
    public void setVariationId(String variationId) {
        this.variationId = variationId;
    }

    @Override
    public String toString() {
        return "JobInfo{" +
                "source='" + source + '\'' +
                ", temperatureUnit='" + temperatureUnit + '\'' +
                ", itemId='" + itemId + '\'' +
                ", temperature=" + temperature +
                ", duration=" + duration +
                ", jobType='" + jobType + '\'' +
                ", variationId='" + variationId + '\'' +
                '}';
    }
}
