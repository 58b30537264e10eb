/*
 * Holds the BornListInfo list that Jackson binds from the JSON "body" array and prints it in
 * toString.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.BornListInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BornListResult extends  BaseResult {
    @JsonProperty("body")
    private List<BornListInfo> body;

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this result.
     */
    public List<BornListInfo> getBody() {
        return body;
    }

    public void setBody(List<BornListInfo> body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Each element prints through its own toString, and a null body prints as body=null.
        final StringBuffer sb = new StringBuffer("BornListResult{");
        sb.append("body=").append(body);
        sb.append('}');
        return sb.toString();
    }
}
