/*
 * Holds the "body" array of a response as a list of SearchChonEarListInfo, filled by Jackson from
 * the annotated field; undeclared keys are ignored rather than treated as errors.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.SearchChonEarListInfo;

import java.util.List;

/**
 * 耳号检索-名称检索
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchChonEarListResult extends BaseResult {

    @JsonProperty("body")
    private List<SearchChonEarListInfo> body;

    public List<SearchChonEarListInfo> getBody() {
        return body;
    }

    public void setBody(List<SearchChonEarListInfo> body) {
        this.body = body;
    }
}
