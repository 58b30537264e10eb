/*
 * Holds the notice's text and date as Strings read from JSON, ignoring unknown keys.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The epidemic prevention notice.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EpidemicNoticeInfo {

    private String content;
    /**
     * The date is text in whatever format the JSON uses; nothing here parses it.
     */
    private String noticeDate;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNoticeDate() {
        return noticeDate;
    }

    public void setNoticeDate(String noticeDate) {
        this.noticeDate = noticeDate;
    }
}
