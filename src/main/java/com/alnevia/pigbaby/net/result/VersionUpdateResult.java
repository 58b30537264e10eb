package com.alnevia.pigbaby.net.result;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * 版本升级: versionStatus "0" means up to date, any other value offers an update and "2" forces
 * it; versionContent is the release note ("@" marks a line break) and url the apk to download.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class VersionUpdateResult extends BaseResult {

    @JsonProperty("body")
    private VersionInfo body;

    public VersionInfo getBody() {
        return body;
    }

    public void setBody(VersionInfo body) {
        this.body = body;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class VersionInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private String versionStatus;
        private String versionContent;
        private String url;

        public String getVersionStatus() {
            return versionStatus;
        }

        public void setVersionStatus(String versionStatus) {
            this.versionStatus = versionStatus;
        }

        public String getVersionContent() {
            return versionContent;
        }

        public void setVersionContent(String versionContent) {
            this.versionContent = versionContent;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
