/*
 * Holds a push registration id with a channel type and a device type as three Strings, each null
 * until set.
 */
package com.bradaro.worker.bean;

public class PushRegisterDeviceBean {
    // 推送设备注册id
    private String registrationId;
    private String channelType;
    /**
     * deviceTypeEnum is a String despite its name, so its allowed values are not enforced here.
     */
    private String deviceTypeEnum;

    public String getChannelType() {
        return channelType;
    }

    public String getDeviceTypeEnum() {
        return deviceTypeEnum;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setDeviceTypeEnum(String deviceTypeEnum) {
        this.deviceTypeEnum = deviceTypeEnum;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
