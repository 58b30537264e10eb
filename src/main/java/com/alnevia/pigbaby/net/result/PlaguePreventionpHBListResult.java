/*
 * Jackson binds the "body" array of a response to a list of ProBackColumnDetailInfo, an element
 * type not named after this class; unknown keys are ignored.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.ProBackColumnDetailInfo;

import java.util.List;

/**
 * 水塔消毒/疫苗接种
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PlaguePreventionpHBListResult extends BaseResult {

    /**
     * Stays null if the response omits "body".
     */
    @JsonProperty("body")
    private List<ProBackColumnDetailInfo> body;


    public List<ProBackColumnDetailInfo> getBody() {
        return body;
    }

    public void setBody(List<ProBackColumnDetailInfo> body) {
        this.body = body;
    }
}
