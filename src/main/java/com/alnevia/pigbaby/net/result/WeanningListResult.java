/*
 * Jackson target for a weaning batch list response. Unlike the list results here, body maps to a
 * single WeaningListInfo object rather than a List.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.WeaningListInfo;

/**
 * <b>描述: </b>断奶批次列表<br>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WeanningListResult extends BaseResult {

    @JsonProperty("body")
    WeaningListInfo body;

    public WeaningListInfo getBody() {
        return body;
    }

    public void setBody(WeaningListInfo body) {
        this.body = body;
    }
}
