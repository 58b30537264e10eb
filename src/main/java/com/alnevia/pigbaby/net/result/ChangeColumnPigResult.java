/*
 * Wraps the list of ChangeColumnPigInfo entries bound from the JSON "body" array and gives it a
 * text form in toString.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.ChangeColumnPigInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ChangeColumnPigResult extends BaseResult {
    @JsonProperty("body")
    private List<ChangeColumnPigInfo> body;

    public List<ChangeColumnPigInfo> getBody() {
        return body;
    }

    /**
     * Keeps the caller's list as it is, so later changes to that list show up here.
     */
    public void setBody(List<ChangeColumnPigInfo> body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // The output looks like ChangeColumnPigResult{body=[...]}, or body=null when nothing was
        // set.
        final StringBuffer sb = new StringBuffer("ChangeColumnPigResult{");
        sb.append("body=").append(body);
        sb.append('}');
        return sb.toString();
    }
}
