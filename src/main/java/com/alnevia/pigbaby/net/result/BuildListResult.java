/*
 * Holds the BuildListsInfo list read from the JSON "body" array and renders it as text through
 * toString.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.BuildListsInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BuildListResult extends BaseResult {

    @JsonProperty("body")
    private List<BuildListsInfo> body;

    public List<BuildListsInfo> getBody() {
        return body;
    }

    public void setBody(List<BuildListsInfo> body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // For a two-item list the output is BuildListResult{body=[a, b]}, where a and b are each
        // item's own toString.
        return "BuildListResult{" +
                "body=" + body +
                '}';
    }
}
