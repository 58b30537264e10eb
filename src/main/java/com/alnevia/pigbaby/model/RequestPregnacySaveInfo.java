/*
 * Carries an ear id and an operate id as a request body, which Jackson reads and writes through
 * the paired getters and setters.
 */
package com.alnevia.pigbaby.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Makes Jackson skip JSON properties other than earId and operateId instead of failing on them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RequestPregnacySaveInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String earId;
    private String operateId;

    public String getEarId() {
        return earId;
    }

    public void setEarId(String earId) {
        this.earId = earId;
    }

    public String getOperateId() {
        return operateId;
    }

    public void setOperateId(String operateId) {
        this.operateId = operateId;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("RequestPregnacySaveInfo{");
        sb.append("earId='").append(earId).append('\'');
        sb.append(", operateId='").append(operateId).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
