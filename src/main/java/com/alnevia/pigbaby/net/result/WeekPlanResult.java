/*
 * Jackson target for a weekly production plan response. The body array becomes a List of
 * WeekPlanInfo, unknown keys are skipped, and toString prints the list.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.WeekPlanInfo;

import java.util.List;

/**
 * <b>描述: </b>生产周计划<br>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WeekPlanResult extends BaseResult {

    @JsonProperty("body")
    private List<WeekPlanInfo> body;

    public List<WeekPlanInfo> getBody() {
        return body;
    }

    public void setBody(List<WeekPlanInfo> body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // Builds "WeekPlanResult{body=" plus the list's toString plus "}". Each element prints
        // through WeekPlanInfo's own toString, and a null body prints as "null".
        final StringBuffer sb = new StringBuffer("WeekPlanResult{");
        sb.append("body=").append(body);
        sb.append('}');
        return sb.toString();
    }
}
