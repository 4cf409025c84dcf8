/*
 * Describes one wallet entry: the business type as an int, plus a happenTime, businessName,
 * happenAmount, businessNo and remark, all as text.
 */
package com.bradaro.worker.bean;

public class CityWalletDetailBean {
    /**
     * An int with no named values here; it reads 0 when unset.
     */
    private int businessType;
    private String happenTime;
    private String businessName;
    /**
     * Kept as text, so any sign or number format stays as given and must be parsed before any
     * arithmetic.
     */
    private String happenAmount;
    private String businessNo;
    private String remark;

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getHappenTime() {
        return happenTime;
    }

    public void setHappenTime(String happenTime) {
        this.happenTime = happenTime;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getHappenAmount() {
        return happenAmount;
    }

    public void setHappenAmount(String happenAmount) {
        this.happenAmount = happenAmount;
    }

    public String getBusinessNo() {
        return businessNo;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
