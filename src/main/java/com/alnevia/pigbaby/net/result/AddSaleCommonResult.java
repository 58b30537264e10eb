/*
 * Jackson reads a response's JSON "body" object into the AddSaleCommonInfo held here, and keys
 * this class does not map are skipped.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.AddSaleCommonInfo;

@JsonIgnoreProperties(ignoreUnknown=true)
public class AddSaleCommonResult extends BaseResult{

    @JsonProperty("body")
    private AddSaleCommonInfo body;

    public AddSaleCommonInfo getBody() {
        // Returns the stored object itself, or null when no "body" was parsed or set.
        return body;
    }

    public void setBody(AddSaleCommonInfo body) {
        this.body = body;
    }
}
