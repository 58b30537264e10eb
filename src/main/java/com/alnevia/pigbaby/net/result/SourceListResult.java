/*
 * Jackson maps the "body" array of a response to a list of SourceLIstinfo, keeping that type's
 * casing; unknown keys are skipped during deserialization.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.SourceLIstinfo;

import java.util.List;

/**
 * 来源填写
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class SourceListResult extends BaseResult {

    @JsonProperty("body")
    private List<SourceLIstinfo> body;

    public List<SourceLIstinfo> getBody() {
        return body;
    }

    public void setBody(List<SourceLIstinfo> body) {
        this.body = body;
    }
}
