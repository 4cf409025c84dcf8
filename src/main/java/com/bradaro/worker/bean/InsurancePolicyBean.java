/*
 * Carries one insurance policy's phone, policy number, policy address, insured status and order
 * number as Strings with plain getters and setters. insuredStatus is text rather than a number or
 * boolean, and every field is null until set.
 */
package com.bradaro.worker.bean;

/**
 * 保单
 */
public class InsurancePolicyBean {

    private String phone;
    private String policyNum;
    private String policyUrl;
    private String insuredStatus;
    private String orderNo;


    public String getInsuredStatus() {
        return insuredStatus;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getPolicyNum() {
        return policyNum;
    }

    public String getPolicyUrl() {
        return policyUrl;
    }

    public void setInsuredStatus(String insuredStatus) {
        this.insuredStatus = insuredStatus;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPolicyNum(String policyNum) {
        this.policyNum = policyNum;
    }

    public void setPolicyUrl(String policyUrl) {
        this.policyUrl = policyUrl;
    }
}
