/*
 * Jackson reads the "body" array of a response into a list of RoleListInfo, skipping JSON keys
 * that neither this class nor BaseResult declares.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.RoleListInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RoleListResult extends BaseResult {
    @JsonProperty("body")
    private List<RoleListInfo> body;

    public List<RoleListInfo> getBody() {
        return body;
    }

    public void setBody(List<RoleListInfo> body) {
        this.body = body;
    }
}
