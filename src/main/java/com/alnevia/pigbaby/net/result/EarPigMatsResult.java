/*
 * Binds the JSON "body" array to a list of EarPigMatsInfo, and keys the class does not declare are
 * skipped.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.EarPigMatsInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EarPigMatsResult extends BaseResult {

    @JsonProperty("body")
    private List<EarPigMatsInfo> body;

    /**
     * Returns the list itself, or null when "body" was missing.
     */
    public List<EarPigMatsInfo> getBody() {
        return body;
    }

    public void setBody(List<EarPigMatsInfo> body) {
        this.body = body;
    }
}
