/*
 * Holds one EpidemicSetInfo read from the JSON "body" object, and unmapped keys are skipped.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.EpidemicSetInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EpidemicSetResult extends BaseResult {

    /**
     * Stays null when "body" is absent or is JSON null.
     */
    @JsonProperty("body")
    private EpidemicSetInfo body;

    public EpidemicSetInfo getBody() {
        return body;
    }

    public void setBody(EpidemicSetInfo body) {
        this.body = body;
    }
}
