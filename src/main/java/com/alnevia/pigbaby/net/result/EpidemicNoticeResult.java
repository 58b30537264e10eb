/*
 * Binds the JSON "body" object to a single EpidemicNoticeInfo, and unknown keys are skipped.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.EpidemicNoticeInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EpidemicNoticeResult extends BaseResult {

    @JsonProperty("body")
    private EpidemicNoticeInfo body;

    public EpidemicNoticeInfo getBody() {
        return body;
    }

    /**
     * Accepts null and stores the reference without copying it.
     */
    public void setBody(EpidemicNoticeInfo body) {
        this.body = body;
    }
}
