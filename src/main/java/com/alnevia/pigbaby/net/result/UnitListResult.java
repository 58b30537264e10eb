/*
 * Maps the "body" array of a response to a list of UnitListInfo, ignoring unknown keys; toString
 * prints the class name with that list, each item rendered by UnitListInfo's toString.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.UnitListInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UnitListResult extends BaseResult {
    @JsonProperty("body")
    private List<UnitListInfo> body;

    public List<UnitListInfo> getBody() {
        return body;
    }

    public void setBody(List<UnitListInfo> body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // A missing body prints as "null" because concatenation converts null references to that
        // text.
        return "UnitListResult{" +
                "body=" + body +
                '}';
    }
}
