/*
 * Binds the JSON "body" object to one CardResponseInfo, and unknown keys are ignored.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.CardResponseInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FileCardBoarResult extends BaseResult {

    @JsonProperty("body")
    private CardResponseInfo body;

    /**
     * Returns the stored object, or null when the response had no "body".
     */
    public CardResponseInfo getBody() {
        return body;
    }

    public void setBody(CardResponseInfo body) {
        this.body = body;
    }
}
