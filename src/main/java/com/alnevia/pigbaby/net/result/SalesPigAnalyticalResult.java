/*
 * Binds the "body" key of a response to one SalePigAnalyticalInfo; unlike its neighbours it
 * carries no ignoreUnknown annotation of its own.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.SalePigAnalyticalInfo;

public class SalesPigAnalyticalResult extends BaseResult {
    @JsonProperty("body")
    private SalePigAnalyticalInfo body;

    public SalePigAnalyticalInfo getBody() {
        return body;
    }

    public void setBody(SalePigAnalyticalInfo body) {
        this.body = body;
    }
}
