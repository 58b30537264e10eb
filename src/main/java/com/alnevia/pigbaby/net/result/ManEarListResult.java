/*
 * Jackson maps the "body" array of a response to a list of ManEarListInfo; extra keys do not cause
 * a failure because ignoreUnknown is set.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.ManEarListInfo;

import java.util.List;

/**
 * 人工排重
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ManEarListResult extends BaseResult {

    @JsonProperty("body")
    private List<ManEarListInfo> body;

    /**
     * Null if the JSON had no "body" key or an explicit null there.
     */
    public List<ManEarListInfo> getBody() {
        return body;
    }

    public void setBody(List<ManEarListInfo> body) {
        this.body = body;
    }
}
