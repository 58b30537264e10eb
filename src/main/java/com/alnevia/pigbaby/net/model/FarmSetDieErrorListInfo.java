/*
 * Holds one threshold setting's id, name, values and on-off state as Strings read from JSON,
 * ignoring unknown keys.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * An abnormality threshold of the farm settings; num and bak may hold several values split by commas.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FarmSetDieErrorListInfo {

    private String id;
    private String name;
    /**
     * The class does not split num or bak; a caller that needs each value must split on commas and
     * parse each part itself.
     */
    private String num;
    private String bak;
    /**
     * Test with "ON".equals(light), so the null left by a missing key reads as not on.
     */
    private String light;    // ON 开启

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getBak() {
        return bak;
    }

    public void setBak(String bak) {
        this.bak = bak;
    }

    public String getLight() {
        return light;
    }

    public void setLight(String light) {
        this.light = light;
    }
}
