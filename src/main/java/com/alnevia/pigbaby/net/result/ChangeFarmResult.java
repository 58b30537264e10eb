/*
 * Binds the response's JSON "body" object to one UserFarmListInfo, ignoring keys the class does
 * not map.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.UserFarmListInfo;

/**
 * Skipping unknown keys lets responses carry fields that this class does not model.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChangeFarmResult extends BaseResult {
    @JsonProperty("body")
    private UserFarmListInfo body;

    public UserFarmListInfo getBody() {
        return body;
    }

    public void setBody(UserFarmListInfo body) {
        this.body = body;
    }
}
