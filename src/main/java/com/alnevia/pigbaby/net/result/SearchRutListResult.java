/*
 * Despite the List in its name, binds "body" to a single SearchRutListAndNumInfo object, not a
 * JSON array; Jackson ignores keys this class does not declare.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.SearchRutListAndNumInfo;

/**
 * 查情计划
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchRutListResult extends BaseResult {

    @JsonProperty("body")
    private SearchRutListAndNumInfo body;

    public SearchRutListAndNumInfo getBody() {
        return body;
    }

    public void setBody(SearchRutListAndNumInfo body) {
        this.body = body;
    }
}
