/*
 * Deserialization target for a response whose "body" array Jackson converts to a list of
 * PlaguePreventionDetailInfo; keys it does not recognize are skipped because ignoreUnknown is set.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.PlaguePreventionDetailInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PlaguePreventionDetailResult extends BaseResult{
    @JsonProperty("body")
    private List<PlaguePreventionDetailInfo> body ;

    public List<PlaguePreventionDetailInfo> getBody() {
        return body;
    }

    public void setBody(List<PlaguePreventionDetailInfo> body) {
        this.body = body;
    }
}
