/*
 * Jackson target for a user detail response, adding one UserDetailInfo body to BaseResult; unknown
 * JSON keys are skipped instead of failing deserialization.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.UserDetailInfo;

/**
 * <b>描述: </b>用户详情返回内容<br>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserDetailResult extends BaseResult {

    /**
     * Stays null if the response has no body key, because Jackson then never calls setBody.
     */
    @JsonProperty("body")
    private UserDetailInfo body;

    public UserDetailInfo getBody() {
        return body;
    }

    public void setBody(UserDetailInfo body) {
        this.body = body;
    }
}
