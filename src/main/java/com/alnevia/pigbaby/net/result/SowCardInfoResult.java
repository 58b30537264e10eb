/*
 * Jackson binds the "body" key of a response to a single SowCardInfo object, ignoring unknown
 * keys; toString shows the class name and the body inside braces.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.SowCardInfo;

/**
 * 猪卡
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SowCardInfoResult extends BaseResult {

    @JsonProperty("body")
    private SowCardInfo body;

    public SowCardInfo getBody() {
        return body;
    }

    public void setBody(SowCardInfo body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // A null body appears as the text "null"; otherwise SowCardInfo's own toString supplies
        // the contents.
        return "SowCardInfoResult{" +
                "body=" + body +
                '}';
    }
}
