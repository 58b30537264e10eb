package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * One age choice when a batch is moved: its text and its days of age.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BatchDataInfo {

    private String desc;
    /**
     * An int, so an absent key reads as 0 and cannot be told apart from a real 0 days.
     */
    private int borndays;
    /**
     * Read and written under the key "check" (through isCheck); false when absent.
     */
    private boolean check;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getBorndays() {
        return borndays;
    }

    public void setBorndays(int borndays) {
        this.borndays = borndays;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
