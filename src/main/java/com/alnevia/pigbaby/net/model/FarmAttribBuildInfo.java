/*
 * Jackson fills this bean from JSON with a description string, an id string and a checked flag,
 * dropping any key it has no setter for; it can also be Java-serialized under a fixed version id.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FarmAttribBuildInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String farmattribdesc;
    private String farmattribid;

    /**
     * Jackson names this property checked, taken from isChecked and setChecked; it starts false
     * and toString leaves it out.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getFarmattribdesc() {
        return farmattribdesc;
    }

    public void setFarmattribdesc(String farmattribdesc) {
        this.farmattribdesc = farmattribdesc;
    }

    public String getFarmattribid() {
        return farmattribid;
    }

    public void setFarmattribid(String farmattribid) {
        this.farmattribid = farmattribid;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("FarmAttribBuildInfo{");
        sb.append("farmattribdesc='").append(farmattribdesc).append('\'');
        sb.append(", farmattribid='").append(farmattribid).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
