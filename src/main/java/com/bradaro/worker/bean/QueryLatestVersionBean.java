/*
 * Holds app code, brand, package name, platform type and version as Strings with plain getters and
 * setters.
 */
package com.bradaro.worker.bean;

/**
 * 查询最新版本
 */
public class QueryLatestVersionBean {

    private String appCode;
    /**
     * brand is free text with no normalization here.
     */
    private String brand;
    private String packageName;
    private String platformType;
    /**
     * version is plain text, so comparing two versions needs parsing; as strings "1.10" sorts
     * before "1.9".
     */
    private String version;


    public String getAppCode() {
        return appCode;
    }

    public String getBrand() {
        return brand;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getVersion() {
        return version;
    }

    public void setAppCode(String appCode) {
        this.appCode = appCode;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
