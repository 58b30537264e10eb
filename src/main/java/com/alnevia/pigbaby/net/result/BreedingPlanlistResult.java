/*
 * Binds the JSON "body" object to one BreedingPlanlistAndNumInfo, and unmapped keys in the
 * response are skipped.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.BreedingPlanlistAndNumInfo;

@JsonIgnoreProperties(ignoreUnknown =true)
public class BreedingPlanlistResult extends BaseResult {
    @JsonProperty("body")
    private BreedingPlanlistAndNumInfo body;

    public BreedingPlanlistAndNumInfo getBody() {
        return body;
    }

    /**
     * Stores the reference as given, null included, with no check or copy.
     */
    public void setBody(BreedingPlanlistAndNumInfo body) {
        this.body = body;
    }
}
