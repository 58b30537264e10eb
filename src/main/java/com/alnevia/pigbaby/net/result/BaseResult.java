package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * <b>描述: </b> 返回结果公共部分 <br>
 * Every reply carries a code ("c0" means success) and a describe text that ReturnCodeSetUtils
 * shows for any other code; the subclasses add the "body".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseResult implements Serializable {

    private static final long serialVersionUID = 1L;

    @JsonProperty("code")
    private String code;

    @JsonProperty("describe")
    private String describe;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }
}
