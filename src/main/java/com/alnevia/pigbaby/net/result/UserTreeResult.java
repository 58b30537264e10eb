/*
 * Jackson target for a department tree response: the top level of the body array becomes a List of
 * UserTreeInfo, and unknown keys are ignored.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.UserTreeInfo;

import java.util.List;

/**
 * <b>描述: </b>部门树<br>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserTreeResult extends BaseResult {

    @JsonProperty("body")
    List<UserTreeInfo> body;

    public List<UserTreeInfo> getBody() {
        return body;
    }

    public void setBody(List<UserTreeInfo> body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // The output is "UserTreeResult{body=", then the list's own toString, then "}". A null
        // list gives "UserTreeResult{body=null}".
        final StringBuffer sb = new StringBuffer("UserTreeResult{");
        sb.append("body=").append(body);
        sb.append('}');
        return sb.toString();
    }
}
