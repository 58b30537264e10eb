/*
 * Jackson binds the "body" key of a response to a single CardResponseInfo object, not a list;
 * unrecognized keys are ignored during deserialization.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.CardResponseInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FileCardSowResult extends BaseResult {
    @JsonProperty("body")
    private CardResponseInfo body;

    public CardResponseInfo getBody() {
        return body;
    }

    public void setBody(CardResponseInfo body) {
        this.body = body;
    }
}
