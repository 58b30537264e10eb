/*
 * Wraps the batch details reply: code and describe come from BaseResult, and Jackson fills body
 * from the JSON "body" property, leaving it null when absent.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.BatchDetailsInfo;

/**
 * 批次详情: a single batch object.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchDetailsResult extends BaseResult {

    @JsonProperty("body")
    private BatchDetailsInfo body;

    public BatchDetailsInfo getBody() {
        return body;
    }

    public void setBody(BatchDetailsInfo body) {
        this.body = body;
    }
}
