/*
 * Holds the EpidemicSetListInfo list that Jackson binds from the JSON "body" array, ignoring keys
 * not declared here.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.EpidemicSetListInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EpidemicSetListResult extends BaseResult {
    @JsonProperty("body")
    private List<EpidemicSetListInfo> body;

    /**
     * Returns the list itself, or null when the response had no "body".
     */
    public List<EpidemicSetListInfo> getBody() {
        return body;
    }

    public void setBody(List<EpidemicSetListInfo> body) {
        this.body = body;
    }
}
