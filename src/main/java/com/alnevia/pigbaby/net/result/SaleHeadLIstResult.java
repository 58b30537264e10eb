/*
 * Maps the "body" array of a response to a list of SaleHeadListInfo, ignoring unknown keys;
 * toString prints the class name and that list in braces.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.SaleHeadListInfo;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SaleHeadLIstResult extends BaseResult {
    @JsonProperty("body")
    private List<SaleHeadListInfo> body;

    public List<SaleHeadListInfo> getBody() {
        return body;
    }

    public void setBody(List<SaleHeadListInfo> body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // The label keeps the class name with its capital I, and the list prints through its
        // elements' own toString; a null body prints as "null".
        final StringBuffer sb = new StringBuffer("SaleHeadLIstResult{");
        sb.append("body=").append(body);
        sb.append('}');
        return sb.toString();
    }
}
