/*
 * Response wrapper where the "body" array becomes a list of MatgroupListInfo through Jackson,
 * alongside whatever BaseResult declares; unknown keys are skipped.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.MatgroupListInfo;

import java.util.List;

/**
 * 配种计划
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MatgroupListResult extends BaseResult{

    @JsonProperty("body")
    private List<MatgroupListInfo> body;

    public List<MatgroupListInfo> getBody() {
        return body;
    }

    public void setBody(List<MatgroupListInfo> body) {
        this.body = body;
    }
}
