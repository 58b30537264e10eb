/*
 * Holds a list of EarPigPhaseInfo that Jackson reads from the JSON "body" array, ignoring unmapped
 * keys.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.EarPigPhaseInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EarPigPhaseResult extends BaseResult {
    /**
     * An empty JSON array gives an empty list, while a missing key leaves the field null.
     */
    @JsonProperty("body")
    private List<EarPigPhaseInfo> body;

    public List<EarPigPhaseInfo> getBody() {
        return body;
    }

    public void setBody(List<EarPigPhaseInfo> body) {
        this.body = body;
    }
}
