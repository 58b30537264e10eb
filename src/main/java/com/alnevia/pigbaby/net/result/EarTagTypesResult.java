/*
 * Holds the EarTagTypesInfo list that Jackson reads from the response's "body" array.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.EarTagTypesInfo;

import java.util.List;

/**
 * Ignoring unknown keys keeps parsing working when the response carries extra fields.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EarTagTypesResult extends BaseResult {
    @JsonProperty("body")
    private List<EarTagTypesInfo> body;

    public List<EarTagTypesInfo> getBody() {
        return body;
    }

    public void setBody(List<EarTagTypesInfo> body) {
        this.body = body;
    }
}
