/*
 * Jackson reads the response's "body" object into the CommonFarSetInfo held here, ignoring keys
 * the class does not map.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.CommonFarSetInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommmonFarmSetResult extends BaseResult {
    @JsonProperty("body")
    private CommonFarSetInfo body;

    /**
     * Returns null when the response had no "body".
     */
    public CommonFarSetInfo getBody() {
        return body;
    }

    public void setBody(CommonFarSetInfo body) {
        this.body = body;
    }
}
