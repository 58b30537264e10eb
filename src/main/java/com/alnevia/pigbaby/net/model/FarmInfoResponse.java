/*
 * Jackson fills this response bean with four string values, skipping any JSON key it has no setter
 * for; it is Serializable with a fixed version id, so serialized copies stay readable while that
 * id is unchanged.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FarmInfoResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * These hold text, not booleans, and the getters keep the is prefix, so the JSON keys are
     * isHaveFeedMode and so on; checks must compare strings and allow for null when a key is
     * absent.
     */
    private String isHaveFeedMode;
    private String isHaveCarSeat;
    private String isHaveWeighMode;
    private String isHavePigStand;

    public String getIsHaveFeedMode() {
        return isHaveFeedMode;
    }

    public void setIsHaveFeedMode(String isHaveFeedMode) {
        this.isHaveFeedMode = isHaveFeedMode;
    }

    public String getIsHaveCarSeat() {
        return isHaveCarSeat;
    }

    public void setIsHaveCarSeat(String isHaveCarSeat) {
        this.isHaveCarSeat = isHaveCarSeat;
    }

    public String getIsHaveWeighMode() {
        return isHaveWeighMode;
    }

    public void setIsHaveWeighMode(String isHaveWeighMode) {
        this.isHaveWeighMode = isHaveWeighMode;
    }

    public String getIsHavePigStand() {
        return isHavePigStand;
    }

    public void setIsHavePigStand(String isHavePigStand) {
        this.isHavePigStand = isHavePigStand;
    }

    @Override
    public String toString() {
        // StringBuffer is the synchronized form of StringBuilder; the text produced is the same.
        final StringBuffer sb = new StringBuffer("FarmInfoResponse{");
        sb.append("isHaveFeedMode='").append(isHaveFeedMode).append('\'');
        sb.append(", isHaveCarSeat='").append(isHaveCarSeat).append('\'');
        sb.append(", isHaveWeighMode='").append(isHaveWeighMode).append('\'');
        sb.append(", isHavePigStand='").append(isHavePigStand).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
