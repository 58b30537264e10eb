/*
 * Holds the ColumnListInfo list that Jackson binds from the JSON "body" array and shows it through
 * toString.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.ColumnListInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ColumnListResult extends BaseResult {

    @JsonProperty("body")
    private List<ColumnListInfo> body;

    public List<ColumnListInfo> getBody() {
        return body;
    }

    public void setBody(List<ColumnListInfo> body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Concatenation calls the list's toString, so three items give ColumnListResult{body=[x,
        // y, z]}, with each item in its own text.
        return "ColumnListResult{" +
                "body=" + body +
                '}';
    }
}
