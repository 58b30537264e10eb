/*
 * Holds the "body" array of a response as a list of PlaguePreventionListInfo, populated by Jackson
 * through the annotated field; unknown keys are dropped.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.PlaguePreventionListInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PlaguePreventionListResult extends BaseResult {
    @JsonProperty("body")
    private List<PlaguePreventionListInfo> body;

    public List<PlaguePreventionListInfo> getBody() {
        return body;
    }

    public void setBody(List<PlaguePreventionListInfo> body) {
        this.body = body;
    }
}
