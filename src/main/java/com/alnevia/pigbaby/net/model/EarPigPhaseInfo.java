/*
 * Holds one phase entry as a description string and an id string read from JSON, with unknown keys
 * ignored and a toString for logs.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EarPigPhaseInfo {

    private String pigphasedes;
    private String pigphaseid;

    public String getPigphasedes() {
        return pigphasedes;
    }

    public void setPigphasedes(String pigphasedes) {
        this.pigphasedes = pigphasedes;
    }

    public String getPigphaseid() {
        return pigphaseid;
    }

    public void setPigphaseid(String pigphaseid) {
        this.pigphaseid = pigphaseid;
    }

    /**
     * The description comes first in the output, then the id, both quoted.
     */
    @Override
    public String toString() {
        return "EarPigPhaseInfo{" +
                "pigphasedes='" + pigphasedes + '\'' +
                ", pigphaseid='" + pigphaseid + '\'' +
                '}';
    }
}
