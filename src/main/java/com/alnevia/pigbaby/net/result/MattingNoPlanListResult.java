/*
 * Binds the "body" array of a response to a list of SowAndBoarColumnDetailInfo rather than a type
 * named after this class; unknown keys are ignored during deserialization.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.SowAndBoarColumnDetailInfo;

import java.util.List;

/**
 * 未计划配种
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class MattingNoPlanListResult extends BaseResult {

    @JsonProperty("body")
    private List<SowAndBoarColumnDetailInfo> body;

    public List<SowAndBoarColumnDetailInfo> getBody() {
        return body;
    }

    public void setBody(List<SowAndBoarColumnDetailInfo> body) {
        this.body = body;
    }
}
