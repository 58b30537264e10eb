/*
 * Jackson target for a user data response that carries one UserInfo in body, with a toString for
 * logging.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.UserInfo;

/**
 * <b>描述: </b> 用户数据实体 <br>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserResult extends BaseResult {

    @JsonProperty("body")
    private UserInfo body;

    public UserInfo getBody() {
        return body;
    }

    public void setBody(UserInfo body) {
        this.body = body;
    }

    /**
     * Prints only body, not any BaseResult fields; string concatenation uses UserInfo's toString
     * and prints "null" when body is unset.
     */
    @Override
    public String toString() {
        return "UserResult{" +
                "body=" + body +
                '}';
    }
}
