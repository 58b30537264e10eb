/*
 * Wraps the home page reply: BaseResult carries code and describe, and Jackson reads the JSON
 * "body" object into body, null when the reply has none.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.HomePageInfo;

/**
 * 首页信息: banners, reminders, pig price and news.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HomePageInfoResult extends BaseResult {

    @JsonProperty("body")
    private HomePageInfo body;

    public HomePageInfo getBody() {
        return body;
    }

    public void setBody(HomePageInfo body) {
        this.body = body;
    }
}
