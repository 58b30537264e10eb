/*
 * Holds the FarmSetDieErrorListInfo list that Jackson reads from the response's "body" array.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.FarmSetDieErrorListInfo;

import java.util.List;

/**
 * Unknown JSON keys are ignored, so the parse does not fail on fields this class lacks.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FarmSetDieErrorListResult extends BaseResult {
    @JsonProperty("body")
    private List<FarmSetDieErrorListInfo>body;

    public List<FarmSetDieErrorListInfo> getBody() {
        return body;
    }

    public void setBody(List<FarmSetDieErrorListInfo> body) {
        this.body = body;
    }
}
