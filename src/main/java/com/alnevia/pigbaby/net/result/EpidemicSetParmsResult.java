/*
 * Binds the JSON "body" object to one EpidemicSetParmsInfo.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.EpidemicSetParmsInfo;

/**
 * Extra keys in the JSON are ignored rather than failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EpidemicSetParmsResult extends BaseResult {

    @JsonProperty("body")
    private EpidemicSetParmsInfo body;

    public EpidemicSetParmsInfo getBody() {
        return body;
    }

    /**
     * Stores the given object as it is, null included.
     */
    public void setBody(EpidemicSetParmsInfo body) {
        this.body = body;
    }
}
