/*
 * Binds the "body" array of a response to a list of PigPhaseListInfo, whereas PigPhaseResult takes
 * a single PigPhaseInfo; unknown JSON keys are ignored.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.PigPhaseListInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PigPhaseListResult extends BaseResult{
    @JsonProperty("body")
    private List<PigPhaseListInfo> body;

    public List<PigPhaseListInfo> getBody() {
        return body;
    }

    public void setBody(List<PigPhaseListInfo> body) {
        this.body = body;
    }
}
