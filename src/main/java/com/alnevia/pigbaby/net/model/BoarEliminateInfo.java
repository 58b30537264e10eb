/*
 * Holds one reminder's id, its description text and a group of ear ids, read from JSON with
 * unknown keys ignored.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An abnormal production reminder with the ear ids it concerns.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BoarEliminateInfo {

    private String id;
    private String ttdes;
    /**
     * One string holds the whole group; the class does not split it, so a caller listing the ear
     * ids must do that itself.
     */
    private String earidgroup;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTtdes() {
        return ttdes;
    }

    public void setTtdes(String ttdes) {
        this.ttdes = ttdes;
    }

    public String getEaridgroup() {
        return earidgroup;
    }

    public void setEaridgroup(String earidgroup) {
        this.earidgroup = earidgroup;
    }
}
