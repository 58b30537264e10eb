/*
 * Binds the "body" key of a response to one SowAndBoarColumnDetailHasNum object, while
 * MattingNoPlanListResult takes SowAndBoarColumnDetailInfo items as a list; unknown keys are
 * ignored.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.SowAndBoarColumnDetailHasNum;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SowAndBoarColumnDetailResult extends BaseResult {

    @JsonProperty("body")
    private SowAndBoarColumnDetailHasNum body;

    public SowAndBoarColumnDetailHasNum getBody() {
        return body;
    }

    public void setBody(SowAndBoarColumnDetailHasNum body) {
        this.body = body;
    }

}
