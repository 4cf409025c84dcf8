/*
 * Holds the latest-version data: a download url, description, summary, version string and a
 * forceUpdate flag.
 */
package com.bradaro.worker.bean;

public class QueryLatestVersionRequestBean {
    private String downloadUrl;
    private String description;
    private String summary;
    /**
     * A String, so plain text comparison puts "1.10" before "1.9"; numeric ordering needs the
     * parts split and parsed.
     */
    private String version;
    /**
     * An int that reads 0 when never set.
     */
    private int forceUpdate;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
