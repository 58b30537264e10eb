/*
 * Binds "body" to a single PregnancyDetails object, while PregnancyDetailsResult binds the same
 * type as a list; unknown keys are ignored.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.PregnancyDetails;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PregnancyDetailObjectResult extends BaseResult {
    @JsonProperty("body")
    private PregnancyDetails body;

    public PregnancyDetails getBody() {
        return body;
    }

    public void setBody(PregnancyDetails body) {
        this.body = body;
    }
}
