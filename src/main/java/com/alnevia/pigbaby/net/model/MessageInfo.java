/*
 * Holds one news item's title, body, icon and publish date, all Strings read from JSON with
 * unknown keys ignored.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The news item of the home page.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageInfo {

    private String title;
    private String content;
    /**
     * Only a String is stored; the class loads nothing from it.
     */
    private String imgIcon;
    /**
     * Date text as received, not parsed, so sorting by it depends on the format the JSON uses.
     */
    private String publishDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImgIcon() {
        return imgIcon;
    }

    public void setImgIcon(String imgIcon) {
        this.imgIcon = imgIcon;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }
}
