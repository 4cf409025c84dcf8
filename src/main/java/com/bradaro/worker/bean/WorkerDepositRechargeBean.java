/*
 * Holds two strings, a channel type name and a platform type; neither is limited to an enum set
 * here, so any text is accepted.
 */
package com.bradaro.worker.bean;

public class WorkerDepositRechargeBean {
    private String channelTypeEnum;
    private String platformType;

    public String getChannelTypeEnum() {
        return channelTypeEnum;
    }

    public void setChannelTypeEnum(String channelTypeEnum) {
        this.channelTypeEnum = channelTypeEnum;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }
}
