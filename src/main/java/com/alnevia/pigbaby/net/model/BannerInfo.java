package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One home page banner: the image and the page it opens.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BannerInfo {

    /**
     * Both values are kept exactly as received, and either is null if the reply omits it.
     */
    private String imageUrl;
    private String urlTo;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrlTo() {
        return urlTo;
    }

    public void setUrlTo(String urlTo) {
        this.urlTo = urlTo;
    }
}
