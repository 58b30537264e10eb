/*
 * Deserializes a response whose "body" is a JSON array into a list of FyAdvanceDetailInfo, with
 * unknown keys dropped by the ignoreUnknown setting.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.FyAdvanceDetailInfo;

import java.util.List;

/**
 * 受孕记录
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FyAdvanceDetailResult extends BaseResult {
    @JsonProperty("body")
    private List<FyAdvanceDetailInfo> body;

    /**
     * Returns null when the response carried no "body" key.
     */
    public List<FyAdvanceDetailInfo> getBody() {
        return body;
    }

    public void setBody(List<FyAdvanceDetailInfo> body) {
        this.body = body;
    }
}
