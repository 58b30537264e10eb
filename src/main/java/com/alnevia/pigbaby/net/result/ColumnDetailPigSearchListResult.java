/*
 * Holds the ColumnDetailPigSearchListInfo list that Jackson reads from the JSON "body" array, and
 * unmapped keys are ignored.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.ColumnDetailPigSearchListInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ColumnDetailPigSearchListResult extends BaseResult{
    @JsonProperty("body")
    private List<ColumnDetailPigSearchListInfo>body;

    /**
     * The list is null if "body" was absent, so callers that iterate over it must handle null.
     */
    public List<ColumnDetailPigSearchListInfo> getBody() {
        return body;
    }

    public void setBody(List<ColumnDetailPigSearchListInfo> body) {
        this.body = body;
    }
}
