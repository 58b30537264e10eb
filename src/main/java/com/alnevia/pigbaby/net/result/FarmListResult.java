/*
 * Binds the JSON "body" array to a list of FarmListInfo, skipping keys the class does not map.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.FarmListInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FarmListResult extends BaseResult {
    @JsonProperty("body")
    private List<FarmListInfo> body;

    /**
     * Returns the stored list directly, or null if no body was parsed.
     */
    public List<FarmListInfo> getBody() {
        return body;
    }

    public void setBody(List<FarmListInfo> body) {
        this.body = body;
    }
}
