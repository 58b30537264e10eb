/*
 * Reads the response's JSON "body" object into an EpidemicSetRequest instance, ignoring keys the
 * class does not map.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.EpidemicSetRequest;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EpidemicSetDetailResult extends BaseResult {

    /**
     * Jackson fills this field through the "body" key, and a missing key leaves it null.
     */
    @JsonProperty("body")
    private EpidemicSetRequest body;

    public EpidemicSetRequest getBody() {
        return body;
    }

    public void setBody(EpidemicSetRequest body) {
        this.body = body;
    }
}
