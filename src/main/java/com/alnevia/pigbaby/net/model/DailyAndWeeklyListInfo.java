/*
 * Pairs a report's description with the address of its page, both Strings read from JSON with
 * unknown keys ignored.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A daily or weekly report and its page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DailyAndWeeklyListInfo {

    private String dailyAndWeeklyDes;
    /**
     * Stored unchecked; a missing key leaves it null.
     */
    private String url;

    public String getDailyAndWeeklyDes() {
        return dailyAndWeeklyDes;
    }

    public void setDailyAndWeeklyDes(String dailyAndWeeklyDes) {
        this.dailyAndWeeklyDes = dailyAndWeeklyDes;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
