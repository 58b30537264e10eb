/*
 * Carries four bean properties that Jackson binds by getter and setter name and fills through the
 * setters. Fields missing from the JSON keep their Java defaults: resId and moudleId read 0, and
 * name and url read null.
 */
package com.alnevia.pigbaby.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * A report module of the report tab.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportFragmentInfo {

    private int resId;
    private String name;
    private String url;
    /**
     * Bound under the JSON name moudleId, spelled exactly as the accessors spell it.
     */
    private int moudleId;

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMoudleId() {
        return moudleId;
    }

    public void setMoudleId(int moudleId) {
        this.moudleId = moudleId;
    }
}
