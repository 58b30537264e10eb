/*
 * Jackson binds the "body" key of a response to a single PigPhaseInfo object; keys outside this
 * class and BaseResult are ignored.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.PigPhaseInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PigPhaseResult extends BaseResult{
    @JsonProperty("body")
    private PigPhaseInfo body;

    public PigPhaseInfo getBody() {
        return body;
    }

    public void setBody(PigPhaseInfo body) {
        this.body = body;
    }
}
