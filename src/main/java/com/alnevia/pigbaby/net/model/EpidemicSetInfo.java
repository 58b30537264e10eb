/*
 * Holds four integer day settings read from JSON, matinglastday, postpartumday, prenatalday and
 * afterabortionday, with unknown keys ignored and a toString for logs.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EpidemicSetInfo {
    /**
     * All four are primitive ints, so a value of 0 cannot be told apart from an absent key, and
     * none of them can be null.
     */
    private int matinglastday;
    private int postpartumday;
    private int prenatalday;
    private int afterabortionday;

    public int getMatinglastday() {
        return matinglastday;
    }

    public void setMatinglastday(int matinglastday) {
        this.matinglastday = matinglastday;
    }

    public int getPostpartumday() {
        return postpartumday;
    }

    public void setPostpartumday(int postpartumday) {
        this.postpartumday = postpartumday;
    }

    public int getPrenatalday() {
        return prenatalday;
    }

    public void setPrenatalday(int prenatalday) {
        this.prenatalday = prenatalday;
    }

    public int getAfterabortionday() {
        return afterabortionday;
    }

    public void setAfterabortionday(int afterabortionday) {
        this.afterabortionday = afterabortionday;
    }

    /**
     * Numbers are appended unquoted, so a missing key prints as matinglastday=0.
     */
    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("EpidemicSetInfo{");
        sb.append("matinglastday=").append(matinglastday);
        sb.append(", postpartumday=").append(postpartumday);
        sb.append(", prenatalday=").append(prenatalday);
        sb.append(", afterabortionday=").append(afterabortionday);
        sb.append('}');
        return sb.toString();
    }
}
