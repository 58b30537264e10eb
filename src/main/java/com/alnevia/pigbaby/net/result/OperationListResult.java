/*
 * Jackson reads the "body" array of a response into a list of OperationListInfo; keys not mapped
 * by this class or BaseResult are skipped rather than rejected.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.OperationListInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OperationListResult extends BaseResult {
    @JsonProperty("body")
    private List<OperationListInfo> body;

    public List<OperationListInfo> getBody() {
        return body;
    }

    public void setBody(List<OperationListInfo> body) {
        this.body = body;
    }
}
