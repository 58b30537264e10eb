/*
 * Binds the "body" key of a response to one RoleDetailInfo object, while RoleListResult carries a
 * list of RoleListInfo instead; unknown keys are ignored.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.RoleDetailInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RoleDetailResult extends BaseResult {
    @JsonProperty("body")
    private RoleDetailInfo body;

    public RoleDetailInfo getBody() {
        return body;
    }

    public void setBody(RoleDetailInfo body) {
        this.body = body;
    }
}
