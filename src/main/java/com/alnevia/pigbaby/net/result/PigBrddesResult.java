/*
 * Carries the "body" array of a response as a list of PigBrddesInfo after Jackson deserialization;
 * the ignoreUnknown setting lets extra keys pass without error.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.PigBrddesInfo;

import java.util.List;

/**
 * 猪原因
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class PigBrddesResult extends BaseResult {

    @JsonProperty("body")
    private List<PigBrddesInfo> body;

    public List<PigBrddesInfo> getBody() {
        return body;
    }

    public void setBody(List<PigBrddesInfo> body) {
        this.body = body;
    }
}
