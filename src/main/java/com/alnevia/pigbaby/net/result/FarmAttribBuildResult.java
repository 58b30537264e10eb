/*
 * Holds the FarmAttribBuildInfo list that Jackson reads from the JSON "body" array, and unknown
 * keys are ignored.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.FarmAttribBuildInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FarmAttribBuildResult extends BaseResult {

    @JsonProperty("body")
    private List<FarmAttribBuildInfo> body;

    public List<FarmAttribBuildInfo> getBody() {
        return body;
    }

    /**
     * Stores the caller's list without a copy, and null is accepted.
     */
    public void setBody(List<FarmAttribBuildInfo> body) {
        this.body = body;
    }
}
