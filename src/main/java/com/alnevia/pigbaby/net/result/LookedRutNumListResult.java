/*
 * Holds the "body" array of a response as a list of LookedRutNumListInfo, filled by Jackson
 * through the annotated field; keys the class does not declare are ignored.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.LookedRutNumListInfo;

import java.util.List;

/**
 * 后备猪日龄超标-已查情头数
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class LookedRutNumListResult extends BaseResult {

    /**
     * The field is public, so it can be read or assigned without the getter and setter.
     */
    @JsonProperty("body")
    public List<LookedRutNumListInfo> body;

    public List<LookedRutNumListInfo> getBody() {
        return body;
    }

    public void setBody(List<LookedRutNumListInfo> body) {
        this.body = body;
    }
}
