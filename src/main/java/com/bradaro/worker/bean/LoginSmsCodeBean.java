/*
 * Holds a phone number with an SMS code value and the uuid that goes with it, plus client type,
 * device type and location, all as Strings behind plain getters and setters. No field is checked
 * or derived, so a missing value stays null.
 */
package com.bradaro.worker.bean;

public class LoginSmsCodeBean {

    private String clientType;
    private String codeUuid;
    private String codeValue;
    private String deviceTypeEnum;
    /**
     * location is a single String, so any coordinates must be formatted into text by the caller.
     */
    private String location;
    private String phone;


    public String getClientType() {
        return clientType;
    }

    public String getCodeUuid() {
        return codeUuid;
    }

    public String getCodeValue() {
        return codeValue;
    }

    public String getDeviceTypeEnum() {
        return deviceTypeEnum;
    }

    public String getLocation() {
        return location;
    }

    public String getPhone() {
        return phone;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setCodeUuid(String codeUuid) {
        this.codeUuid = codeUuid;
    }

    public void setCodeValue(String codeValue) {
        this.codeValue = codeValue;
    }

    public void setDeviceTypeEnum(String deviceTypeEnum) {
        this.deviceTypeEnum = deviceTypeEnum;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
