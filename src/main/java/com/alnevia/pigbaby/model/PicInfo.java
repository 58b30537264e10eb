package com.alnevia.pigbaby.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An uploaded photo: its address on the server and its type.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PicInfo {

    /**
     * Jackson binds the JSON keys "url" and "type" through these getter and setter names. Either
     * field stays null when its key is missing, and unknown keys are skipped.
     */
    private String url;
    private String type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
