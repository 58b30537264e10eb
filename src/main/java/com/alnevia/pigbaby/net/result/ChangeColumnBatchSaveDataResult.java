/*
 * Carries the BatchDataInfo list that Jackson binds from the JSON "body" array, with a toString
 * for reading it.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.BatchDataInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown =true)
public class ChangeColumnBatchSaveDataResult extends BaseResult {
    /**
     * This field has no access modifier, so other classes in this package can reach it directly
     * without the setter.
     */
    @JsonProperty("body")
    List<BatchDataInfo>body;

    public List<BatchDataInfo> getBody() {
        return body;
    }

    public void setBody(List<BatchDataInfo> body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // A null list is appended as the text null, giving
        // ChangeColumnBatchSaveDataResult{body=null}.
        final StringBuffer sb = new StringBuffer("ChangeColumnBatchSaveDataResult{");
        sb.append("body=").append(body);
        sb.append('}');
        return sb.toString();
    }
}
