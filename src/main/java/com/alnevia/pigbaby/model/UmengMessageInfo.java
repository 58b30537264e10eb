/*
 * Two string properties that Jackson binds through their setters; either one stays null when the
 * payload omits it, and extra payload fields are ignored.
 */
package com.alnevia.pigbaby.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The message payload of a push message.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UmengMessageInfo {

    private String code;
    private String buildid;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBuildid() {
        return buildid;
    }

    public void setBuildid(String buildid) {
        this.buildid = buildid;
    }
}
