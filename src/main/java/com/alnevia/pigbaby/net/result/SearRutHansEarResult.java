/*
 * Jackson binds the "body" key of a response to a single SearRutHansEarInfo object and ignores
 * unknown keys; toString prints that object inside braces after the class name.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.alnevia.pigbaby.net.model.SearRutHansEarInfo;

/**
 * 通过耳号得到后备猪
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class SearRutHansEarResult extends BaseResult {

    @JsonProperty("body")
    private SearRutHansEarInfo body;

    public SearRutHansEarInfo getBody() {
        return body;
    }

    public void setBody(SearRutHansEarInfo body) {
        this.body = body;
    }

    @Override
    public String toString() {
        // String concatenation turns a null body into the text "null"; otherwise
        // SearRutHansEarInfo's own toString supplies the contents.
        return "SearRutHansEarResult{" +
                "body=" + body +
                '}';
    }
}
