/*
 * Serializable bean pairing an options string with an operateId string and a show-more flag,
 * filled by Jackson with unknown keys ignored.
 */
package com.alnevia.pigbaby.net.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FileCardBottomInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String options;
    private String operateId;
    /**
     * Mapped through isShowMore and setShowMore to the JSON key showMore; false until set.
     */
    private boolean isShowMore;

    public boolean isShowMore() {
        return isShowMore;
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    public String getOptions() {
        return options;
    }

    public void setOptions(String options) {
        this.options = options;
    }

    public String getOperateId() {
        return operateId;
    }

    public void setOperateId(String operateId) {
        this.operateId = operateId;
    }

    /**
     * All three fields are printed and the flag has no quotes, for example options='x',
     * operateId='null', isShowMore=false.
     */
    @Override
    public String toString() {
        return "FileCardBottomInfo{" +
                "options='" + options + '\'' +
                ", operateId='" + operateId + '\'' +
                ", isShowMore=" + isShowMore +
                '}';
    }
}
