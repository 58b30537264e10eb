/*
 * Wraps the head count, event count and banner reply: on top of BaseResult's code and describe,
 * Jackson reads the JSON "body" object into body, left null when absent.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.MainMarterialAndBannerInfo;

/**
 * 首页物料与广告: head counts, event counts and banners.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MainMarterialAndBannerResult extends BaseResult {

    @JsonProperty("body")
    private MainMarterialAndBannerInfo body;

    public MainMarterialAndBannerInfo getBody() {
        return body;
    }

    public void setBody(MainMarterialAndBannerInfo body) {
        this.body = body;
    }
}
