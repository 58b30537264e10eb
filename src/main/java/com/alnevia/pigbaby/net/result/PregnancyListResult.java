/*
 * Response wrapper whose "body" array becomes a list of PregnancyListInfo during Jackson
 * deserialization; keys not declared are ignored instead of raising an error.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.PregnancyListInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PregnancyListResult extends BaseResult{
    @JsonProperty("body")
    private List<PregnancyListInfo> body;

    public List<PregnancyListInfo> getBody() {
        return body;
    }

    public void setBody(List<PregnancyListInfo> body) {
        this.body = body;
    }
}
