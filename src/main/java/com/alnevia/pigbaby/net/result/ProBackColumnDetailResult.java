/*
 * Jackson binds the "body" key of a response to a single ProBackColumnDetailHasNum object rather
 * than a list; unknown keys are ignored during deserialization.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.ProBackColumnDetailHasNum;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProBackColumnDetailResult extends BaseResult {

    @JsonProperty("body")
    private ProBackColumnDetailHasNum body;

    public ProBackColumnDetailHasNum getBody() {
        return body;
    }

    public void setBody(ProBackColumnDetailHasNum body) {
        this.body = body;
    }

}
