/*
 * Holds one production status entry from JSON as an id and its description, both text. Jackson
 * fills them through the setters after the empty constructor and skips extra keys.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PigPhaseListInfo {
    private String pigphasedes; // 生产状态描述
    private String pigphaseid;  //生产状态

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

    public PigPhaseListInfo() {
        super();
    }

    @Override
    public String toString() {
        // Prints the description before the id, following field declaration order; null fields
        // appear as the word null in quotes.
        final StringBuilder sb = new StringBuilder("PigPhaseListInfo{");
        sb.append("pigphasedes='").append(pigphasedes).append('\'');
        sb.append(", pigphaseid='").append(pigphaseid).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
