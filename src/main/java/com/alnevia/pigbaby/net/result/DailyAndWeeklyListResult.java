/*
 * Carries the DailyAndWeeklyListInfo list that Jackson reads from the JSON "body" array, and
 * unmapped keys are ignored.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.DailyAndWeeklyListInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DailyAndWeeklyListResult extends BaseResult {
    @JsonProperty("body")
    private List<DailyAndWeeklyListInfo> body;

    public List<DailyAndWeeklyListInfo> getBody() {
        return body;
    }

    /**
     * Stores whatever list is passed, null or empty included, without making a copy.
     */
    public void setBody(List<DailyAndWeeklyListInfo> body) {
        this.body = body;
    }
}
