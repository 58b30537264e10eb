/*
 * Carries the BoarEliminateInfo entries that Jackson reads from the JSON "body" array, and
 * toString builds a text form of the list.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.BoarEliminateInfo;

import java.util.List;

/**
 * Keys the class does not map are ignored, so extra fields in a response do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BoarEliminateResult extends BaseResult {
    @JsonProperty("body")
    private List<BoarEliminateInfo> body;

    public List<BoarEliminateInfo> getBody() {
        return body;
    }

    public void setBody(List<BoarEliminateInfo> body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // StringBuffer.append writes "null" for a null list, so an absent body gives
        // BoarEliminateResult{body=null}.
        final StringBuffer sb = new StringBuffer("BoarEliminateResult{");
        sb.append("body=").append(body);
        sb.append('}');
        return sb.toString();
    }
}
