/*
 * Binds the JSON "body" array to a list of EarPigStatusInfo, ignoring keys the class does not map.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.EarPigStatusInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EarPigStatusResult extends BaseResult {
    @JsonProperty("body")
    private List<EarPigStatusInfo> body;
    public List<EarPigStatusInfo> getBody() {
        return body;
    }
    /**
     * Keeps the passed reference, so callers that share that list see each other's changes.
     */
    public void setBody(List<EarPigStatusInfo> body) {
        this.body = body;
    }

}
