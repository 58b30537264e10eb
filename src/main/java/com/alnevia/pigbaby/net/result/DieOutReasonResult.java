/*
 * Holds the DieOutResonList entries bound from the JSON "body" array, where each array element
 * becomes one DieOutResonList object.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.DieOutResonList;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown =true)
public class DieOutReasonResult extends BaseResult {
    @JsonProperty("body")
    private List<DieOutResonList> body;

    public List<DieOutResonList> getBody() {
        return body;
    }

    /**
     * Stores the given list reference unchanged.
     */
    public void setBody(List<DieOutResonList> body) {
        this.body = body;
    }
}
