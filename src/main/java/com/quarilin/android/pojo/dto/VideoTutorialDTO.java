/*
 * Parses a video tutorial JSON response of the shape request -> files -> progressive[] -> url. It
 * then exposes the first progressive entry's URL through getVideoUrl. Each nested static class
 * maps one level, using @JsonGetter/@JsonSetter on the accessors. It lacks @JsonInclude, so nulls
 * are written when serializing.
 */
package com.quarilin.android.pojo.dto;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonSetter;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoTutorialDTO {

    private static final String TAG = VideoTutorialDTO.class.getSimpleName();

    private Request request;

    @JsonSetter("request")
    public void setRequest(Request request) {
        this.request = request;
    }

    @JsonGetter("request")
    public Request getRequest() {
        return request;
    }

    /**
     * Walks the chain request.files.progressive[0].url with no checks. A missing level throws
     * NullPointerException, and an empty progressive list throws IndexOutOfBoundsException.
     */
    public String getVideoUrl() {
        return request.getFiles().getProgressive().get(0).getUrl();
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Progressive {

        private String url;

        @JsonGetter("url")
        public String getUrl() {
            return url;
        }

        @JsonSetter("url")
        public void setUrl(final String url) {
            this.url = url;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Files {

        /**
         * The list stays null, not empty, when the JSON has no "progressive" key.
         */
        private List<Progressive> progressive = null;

        @JsonGetter("progressive")
        public List<Progressive> getProgressive() {
            return progressive;
        }

        @JsonSetter("progressive")
        public void setProgressive(final List<Progressive> progressive) {
            this.progressive = progressive;
        }
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Request {


        private Files files;

        @JsonGetter("files")
        public Files getFiles() {
            return files;
        }

        @JsonSetter("files")
        public void setFiles(final Files files) {
            this.files = files;
        }
    }
}
