/*
 * Holds a user's identity record, each field behind a plain getter and setter: audit status,
 * gender, identity card number, three identity image addresses, phone, name and remark. Nothing is
 * masked, checked or derived, so the card number and image addresses are handed out exactly as
 * stored.
 */
package com.bradaro.worker.bean;

/**
 * 用户实名信息
 */
public class RealNameInfoBean {

    /**
     * auditStatus is a boxed Integer, unlike InsuranceBean's int, so absence reads as null, and
     * unboxing it without a null check throws NullPointerException.
     */
    private Integer auditStatus;
    /**
     * gender is a String with no fixed set of values here.
     */
    private String gender;
    private String identityCardBackImgUrl;
    private String identityCardFrontImgUrl;
    private String identityCardNo;
    private String identityCardPersonImgUrl;
    private String phone;
    private String realName;
    /**
     * remark is free text, stored as given.
     */
    private String remark;

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public String getGender() {
        return gender;
    }

    public String getIdentityCardBackImgUrl() {
        return identityCardBackImgUrl;
    }

    public String getIdentityCardFrontImgUrl() {
        return identityCardFrontImgUrl;
    }

    public String getIdentityCardNo() {
        return identityCardNo;
    }

    public String getIdentityCardPersonImgUrl() {
        return identityCardPersonImgUrl;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public String getRemark() {
        return remark;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdentityCardBackImgUrl(String identityCardBackImgUrl) {
        this.identityCardBackImgUrl = identityCardBackImgUrl;
    }

    public void setIdentityCardFrontImgUrl(String identityCardFrontImgUrl) {
        this.identityCardFrontImgUrl = identityCardFrontImgUrl;
    }

    public void setIdentityCardNo(String identityCardNo) {
        this.identityCardNo = identityCardNo;
    }

    public void setIdentityCardPersonImgUrl(String identityCardPersonImgUrl) {
        this.identityCardPersonImgUrl = identityCardPersonImgUrl;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
