/*
 * Wraps a single list of MainProduceInfo that Jackson reads from the key work, through getWork and
 * setWork; any other key is ignored.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MainProduceAndErrorInfo {


    /**
     * Null, not empty, when the key is absent or null.
     */
    private List<MainProduceInfo> work;


    public List<MainProduceInfo> getWork() {
        return work;
    }

    public void setWork(List<MainProduceInfo> work) {
        this.work = work;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("MainProduceAndErrorInfo{");

        sb.append(", work=").append(work);
        sb.append('}');
        return sb.toString();
    }
}
