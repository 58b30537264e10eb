/*
 * Wraps the temporary sales order check reply: besides BaseResult's code and describe, Jackson
 * reads the plain string "body" into body, null when absent.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * 检查销售临时单: the body is "Y" when the check passes.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SalesProTempCheckResult extends BaseResult {

    @JsonProperty("body")
    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
