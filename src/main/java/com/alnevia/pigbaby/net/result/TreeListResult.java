/*
 * Jackson converts the "body" array of a response into a list of TreeListInfo; keys with no
 * matching property here or in BaseResult are ignored.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.TreeListInfo;

import java.util.List;

/**
 * 树列表-来源填写 栋舍
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class TreeListResult extends BaseResult {

    @JsonProperty("body")
    private List<TreeListInfo> body;


    public List<TreeListInfo> getBody() {
        return body;
    }

    public void setBody(List<TreeListInfo> body) {
        this.body = body;
    }
}
