/*
 * Wraps the production and exception reminder reply: BaseResult carries code and describe, and
 * Jackson binds the JSON "body" object to body, null when missing.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.MainProduceAndErrorInfo;

/**
 * 首页生产与异常提醒.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MainProduceAndErrorResult extends BaseResult {

    @JsonProperty("body")
    private MainProduceAndErrorInfo body;

    public MainProduceAndErrorInfo getBody() {
        return body;
    }

    public void setBody(MainProduceAndErrorInfo body) {
        this.body = body;
    }
}
