/*
 * Wraps a response whose "body" array Jackson turns into a list of LookedRutListInfo; unknown keys
 * are ignored.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.LookedRutListInfo;

import java.util.List;

/**
 * 后备猪日龄超标
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class LookedRutListResult extends BaseResult {

    /**
     * Public as well as reachable through the accessors, so callers may read or replace the list
     * directly.
     */
    @JsonProperty("body")
    public List<LookedRutListInfo> body;


    public List<LookedRutListInfo> getBody() {
        return body;
    }

    public void setBody(List<LookedRutListInfo> body) {
        this.body = body;
    }

}
