/*
 * Jackson target for a staff list response: the JSON body array becomes a List of UserListInfo
 * with one element per entry, and unknown keys are ignored.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.UserListInfo;

import java.util.List;

/**
 * <b>描述: </b>员工列表<br>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserListResult extends BaseResult {

    @JsonProperty("body")
    private List<UserListInfo> body;

    public List<UserListInfo> getBody() {
        return body;
    }

    public void setBody(List<UserListInfo> body) {
        this.body = body;
    }
}
