/*
 * Wraps one BornDetailInfo that Jackson takes from the JSON "body" object, ignoring keys the class
 * does not declare.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.BornDetailInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BornDetailsResult extends BaseResult {
    /**
     * If the response has no "body" key, the field keeps its default of null.
     */
    @JsonProperty("body")
    private BornDetailInfo body;

    public BornDetailInfo getBody() {
        return body;
    }

    public void setBody(BornDetailInfo body) {
        this.body = body;
    }
}
