/*
 * Holds the BatchListInfo list that Jackson binds from the JSON "body" array, and toString gives a
 * readable text form of it.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.BatchListInfo;

import java.util.List;

/**
 * Unknown JSON keys are ignored instead of failing the parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchResult extends BaseResult {
    @JsonProperty("body")
    private List<BatchListInfo>body;

    public List<BatchListInfo> getBody() {
        return body;
    }

    public void setBody(List<BatchListInfo> body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // String concatenation does not throw on null, so an unset body prints as
        // BatchResult{body=null}.
        return "BatchResult{" +
                "body=" + body +
                '}';
    }
}
