/*
 * Jackson converts the "body" array of a response into a list of SalesProTempInfo; ignoreUnknown
 * lets keys that are not mapped here or in BaseResult pass silently.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.SalesProTempInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SalesProTempResult extends BaseResult {
    @JsonProperty("body")
    private List<SalesProTempInfo> body;


    public List<SalesProTempInfo> getBody() {
        return body;
    }

    public void setBody(List<SalesProTempInfo> body) {
        this.body = body;
    }
}
