/*
 * Holds the ChangeColumnHavePlanListInfo list that Jackson reads from the JSON "body" array, and
 * keys the class does not declare are ignored.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.ChangeColumnHavePlanListInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown =true)
public class ChangeColumnHavePlanListResult extends BaseResult {
    @JsonProperty("body")
    private List<ChangeColumnHavePlanListInfo>body;

    /**
     * Returns the stored list reference, which is null when the response carried no "body".
     */
    public List<ChangeColumnHavePlanListInfo> getBody() {
        return body;
    }

    public void setBody(List<ChangeColumnHavePlanListInfo> body) {
        this.body = body;
    }
}
