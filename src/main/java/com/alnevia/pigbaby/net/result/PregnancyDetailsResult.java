/*
 * Jackson maps the "body" array of a response to a list of PregnancyDetails;
 * PregnancyDetailObjectResult is the variant for a single object, and unknown keys are ignored.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.PregnancyDetails;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PregnancyDetailsResult extends BaseResult{

    @JsonProperty("body")
    private List<PregnancyDetails> body;

    public List<PregnancyDetails> getBody() {
        return body;
    }

    public void setBody(List<PregnancyDetails> body) {
        this.body = body;
    }
}
