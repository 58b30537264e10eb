/*
 * Holds one CommonFarmInfo read from the JSON "body" object and prints it in toString, and unknown
 * keys are skipped while parsing.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.CommonFarmInfo;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CommonFarmInfoResult extends BaseResult {

    @JsonProperty("body")
    private CommonFarmInfo body;

    public CommonFarmInfo getBody() {
        return body;
    }

    public void setBody(CommonFarmInfo body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // The body is rendered through CommonFarmInfo's own toString, and a null body reads
        // CommonFarmInfoResult{body=null}.
        return "CommonFarmInfoResult{" +
                "body=" + body +
                '}';
    }
}
