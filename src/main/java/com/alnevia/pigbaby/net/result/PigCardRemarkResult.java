/*
 * Jackson maps the "body" array of a response onto a list of PigCardRemarkListInfo and ignores
 * unknown keys; toString renders that list as text.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.PigCardRemarkListInfo;

import java.util.List;

/**
 * 标记记录
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class PigCardRemarkResult extends BaseResult {

    @JsonProperty("body")
    private List<PigCardRemarkListInfo> body;

    public List<PigCardRemarkListInfo> getBody() {
        return body;
    }

    public void setBody(List<PigCardRemarkListInfo> body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // The list prints through its own toString, so each element shows via
        // PigCardRemarkListInfo's toString, and a missing body prints as "null".
        final StringBuffer sb = new StringBuffer("PigCardRemarkResult{");
        sb.append("body=").append(body);
        sb.append('}');
        return sb.toString();
    }
}
