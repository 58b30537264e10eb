/*
 * Holds five counts read from JSON, each kept as text rather than a number. Jackson fills them
 * through the setters after the empty constructor and ignores unknown keys. A missing key leaves
 * its count null, not zero, so code that adds or shows these values must handle null and
 * non-numeric text.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PigPhaseInfo {
    /**
     * Each count is text, so parse it before doing arithmetic; for example, a total needs every
     * value converted first.
     */
    private String mzcount;
    private String spzcount;
    private String gzcount;
    private String hbebcount;
    private String hbpccount;

    public String getMzcount() {
        return mzcount;
    }

    public void setMzcount(String mzcount) {
        this.mzcount = mzcount;
    }

    public String getSpzcount() {
        return spzcount;
    }

    public void setSpzcount(String spzcount) {
        this.spzcount = spzcount;
    }

    public String getGzcount() {
        return gzcount;
    }

    public void setGzcount(String gzcount) {
        this.gzcount = gzcount;
    }

    public String getHbebcount() {
        return hbebcount;
    }

    public void setHbebcount(String hbebcount) {
        this.hbebcount = hbebcount;
    }

    public String getHbpccount() {
        return hbpccount;
    }

    public void setHbpccount(String hbpccount) {
        this.hbpccount = hbpccount;
    }

    public PigPhaseInfo() {
        super();
    }

    @Override
    public String toString() {
        // Null counts print as the word null inside quotes.
        final StringBuffer sb = new StringBuffer("PigPhaseInfo{");
        sb.append("mzcount='").append(mzcount).append('\'');
        sb.append(", spzcount='").append(spzcount).append('\'');
        sb.append(", gzcount='").append(gzcount).append('\'');
        sb.append(", hbebcount='").append(hbebcount).append('\'');
        sb.append(", hbpccount='").append(hbpccount).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
