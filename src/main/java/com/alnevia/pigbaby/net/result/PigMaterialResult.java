/*
 * Response wrapper whose "body" JSON array Jackson binds to a list of PigMaterialInfo; undeclared
 * keys are ignored rather than causing a deserialization error.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.PigMaterialInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PigMaterialResult extends BaseResult{
    @JsonProperty("body")
    private List<PigMaterialInfo> body;
    public List<PigMaterialInfo> getBody() {
        return body;
    }
    public void setBody(List<PigMaterialInfo> body) {
        this.body = body;
    }
}
