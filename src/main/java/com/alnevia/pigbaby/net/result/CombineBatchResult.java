/*
 * Holds the CombineBatchListInfo list from the JSON "body" array, reached through the getter and
 * setter and printed by toString.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.CombineBatchListInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CombineBatchResult extends BaseResult {

    @JsonProperty("body")
    private  List<CombineBatchListInfo> body;

    public List<CombineBatchListInfo> getBody() {
        return body;
    }

    /**
     * Replaces the list reference outright, and passing null clears it.
     */
    public void setBody(List<CombineBatchListInfo> body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // The buffer starts with the class name, then appends body=, the list text and a closing
        // brace.
        final StringBuffer sb = new StringBuffer("CombineBatchResult{");
        sb.append("body=").append(body);
        sb.append('}');
        return sb.toString();
    }
}
