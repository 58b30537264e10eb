/*
 * Jackson target for a photo upload response. It extends BaseResult with the uploaded picture's
 * PicInfo in body, and unknown JSON keys are skipped.
 */
package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.alnevia.pigbaby.model.PicInfo;

/**
 * 文件上传
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UploadPhotoResult extends BaseResult {

    @JsonIgnoreProperties
    private PicInfo body;

    public PicInfo getBody() {
        return body;
    }

    public void setBody(PicInfo body) {
        this.body = body;
    }
}
