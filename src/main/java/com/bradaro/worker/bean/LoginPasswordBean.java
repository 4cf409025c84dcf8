/*
 * Collects the string values of a phone-and-password login: phone, password, client type, device
 * type and location, each null until it is set.
 */
package com.bradaro.worker.bean;

public class LoginPasswordBean {
    private String phone;
    private String password;
    private String clientType;
    private String deviceTypeEnum;
    /**
     * This is a String here, not the Location class, so callers format the coordinates into text
     * themselves before setting it.
     */
    private String location;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getDeviceTypeEnum() {
        return deviceTypeEnum;
    }

    public void setDeviceTypeEnum(String deviceTypeEnum) {
        this.deviceTypeEnum = deviceTypeEnum;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
