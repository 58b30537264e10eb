package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * <b>描述: </b> 验证码 <br>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VerificationCodeResult extends BaseResult {
}
