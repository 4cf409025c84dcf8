/*
 * Holds the fields of a login request as Strings with plain accessors and no validation: captcha
 * code and its uuid, device number, phone and an SMS business type.
 */
package com.bradaro.worker.bean;

public class LoginRequestBean {
    private String captchaCode;
    private String captchaUuid;
    private String deviceNo;
    private String phone;
    /**
     * Though its name ends in Enum, this is a free String; nothing here limits it to fixed values.
     */
    private String smsBusinessTypeEnum;

    public String getCaptchaCode() {
        return captchaCode;
    }

    public String getCaptchaUuid() {
        return captchaUuid;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getSmsBusinessTypeEnum() {
        return smsBusinessTypeEnum;
    }

    public void setCaptchaCode(String captchaCode) {
        this.captchaCode = captchaCode;
    }

    public void setCaptchaUuid(String captchaUuid) {
        this.captchaUuid = captchaUuid;
    }

    public void setDeviceNo(String deviceNo) {
        this.deviceNo = deviceNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSmsBusinessTypeEnum(String smsBusinessTypeEnum) {
        this.smsBusinessTypeEnum = smsBusinessTypeEnum;
    }
}
