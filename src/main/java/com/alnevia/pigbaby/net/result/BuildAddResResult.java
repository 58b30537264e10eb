/*
 * Holds the single BuildAddResInfo that Jackson reads from the response's "body" object, ignoring
 * keys not mapped here.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.BuildAddResInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BuildAddResResult extends BaseResult {
    /**
     * Stays null when the JSON has no "body" key or sets it to null.
     */
    @JsonProperty("body")
    private BuildAddResInfo body;

    public BuildAddResInfo getBody() {
        return body;
    }

    public void setBody(BuildAddResInfo body) {
        this.body = body;
    }
}
