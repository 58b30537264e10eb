package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A reply whose body is a plain string, e.g. "Y" or "N".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StringBaseResult extends BaseResult {

    @JsonProperty("body")
    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
