/*
 * Jackson target for a response whose "body" key holds a JSON array, bound to a list of
 * FileCardDetailsInfo; keys not declared here or in BaseResult are skipped instead of failing the
 * read.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.FileCardDetailsInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FileCardDetailResult extends BaseResult {

    @JsonProperty("body")
    private List<FileCardDetailsInfo> body;

    public List<FileCardDetailsInfo> getBody() {
        return body;
    }

    public void setBody(List<FileCardDetailsInfo> body) {
        this.body = body;
    }
}
