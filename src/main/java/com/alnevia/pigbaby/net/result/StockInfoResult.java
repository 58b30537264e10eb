/*
 * Binds the "body" key of a response to a single StockInfo object through Jackson; unrecognized
 * keys are ignored instead of failing the read.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.StockInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StockInfoResult extends BaseResult {

    @JsonProperty("body")
    private StockInfo body;

    public StockInfo getBody() {
        return body;
    }

    public void setBody(StockInfo body) {
        this.body = body;
    }
}
