/*
 * Holds the CustomervendorListInfo list that Jackson binds from the JSON "body" array.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.CustomervendorListInfo;

import java.util.List;

/**
 * Unknown keys are dropped instead of raising an error during parsing.
 */
@JsonIgnoreProperties(ignoreUnknown =true)
public class CustomervendorListResult extends BaseResult {
    @JsonProperty("body")
    private List<CustomervendorListInfo> body;

    /**
     * Returns the stored list directly, or null if no body arrived.
     */
    public List<CustomervendorListInfo> getBody() {
        return body;
    }

    public void setBody(List<CustomervendorListInfo> body) {
        this.body = body;
    }
}
