/*
 * Holds the EmergencyListInfo list bound from the JSON "body" array, and unknown keys are skipped.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.EmergencyListInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EmergencyListResult extends BaseResult {

    @JsonProperty("body")
    private List<EmergencyListInfo> body;

    /**
     * Returns the stored list without copying it, and it is null until a body is set or parsed.
     */
    public List<EmergencyListInfo> getBody() {
        return body;
    }

    public void setBody(List<EmergencyListInfo> body) {
        this.body = body;
    }
}
